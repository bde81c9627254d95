/*
 * Told the page a pager has been scrolled to.
 */
package unnamed

fun interface PagerCallback {
    fun onPageSelected(page: Int)
}
