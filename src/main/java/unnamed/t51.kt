/*
 * The state of a paged list: its items (a), the load type (g), the page size to load (l) and the
 * state of the last load (n).
 */
package unnamed

data class t51(val a: Any?, val g: Any?, val l: Int, val n: LoadState)
