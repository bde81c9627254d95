/*
 * The side bits of a WindowInsetsSides value as plain ints (Start, End, Left and Right, each a
 * pair of the layout-direction bits), and the helper that joins side names with '+'.
 */
package unnamed

object u91 {
    // Start: left under Ltr (8) or right under Rtl (1); End: right under Ltr (4) or left under Rtl (2)
    const val k = 9
    const val l = 6
    // Left: left under either direction (8, 2); Right: right under either direction (4, 1)
    const val m = 10
    const val n = 5

    @JvmStatic
    fun x0(text: String, sb: StringBuilder) {
        if (sb.isNotEmpty()) {
            sb.append('+')
        }
        sb.append(text)
    }
}
