/*
 * The namespace of the name-based client ids: the same custom id gives the same client id on
 * every device.
 */
package unnamed

import java.util.UUID

object ClientIdNamespace {
    @JvmField
    val uuid: UUID = UUID.fromString("6ba7b811-9dad-11d1-80b4-00c04fd430c8")
}
