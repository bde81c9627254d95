/*
 * One loaded page: its items (a) and what comes next (b).
 */
package unnamed

interface q61 {
    val a: Any?
    val b: Any?
}
