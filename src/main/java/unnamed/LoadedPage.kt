/*
 * One loaded page: its items and what comes next.
 */
package unnamed

interface LoadedPage {
    val items: Any?
    val next: Any?
}
