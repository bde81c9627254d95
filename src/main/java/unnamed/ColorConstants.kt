/*
 * Colors as Compose color longs: the default paint color is opaque black.
 */
package unnamed

object ColorConstants {
    const val defaultColor: Long = 0xFF000000L shl 32
}
