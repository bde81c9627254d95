/*
 * The side bits of a WindowInsetsSides value as plain ints (Start, End, Left and Right, each a
 * pair of the layout-direction bits), and the helper that joins side names with '+'.
 */
package unnamed

object WindowInsetsSideBits {
    // Start: left under Ltr (8) or right under Rtl (1); End: right under Ltr (4) or left under Rtl (2)
    const val START = 9
    const val END = 6
    // Left: left under either direction (8, 2); Right: right under either direction (4, 1)
    const val LEFT = 10
    const val RIGHT = 5

    @JvmStatic
    fun appendSideName(text: String, names: StringBuilder) {
        if (names.isNotEmpty()) {
            names.append('+')
        }
        names.append(text)
    }
}
