/*
 * What became of a dispatched event: nobody took it, or it was kept to be handled later.
 */
package unnamed

enum class DispatchResult {
    IGNORED,
    SCHEDULED,
}
