/*
 * Which selection handles a text field shows.
 */
package unnamed

enum class HandleMode {
    None,
}
