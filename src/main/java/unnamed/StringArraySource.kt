/*
 * Hands out an empty array of strings.
 */
package unnamed

interface StringArraySource {
    fun getEmptyStrings(): Array<String>
}
