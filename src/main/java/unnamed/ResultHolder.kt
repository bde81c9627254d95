/*
 * The outcome of a state restore: the progress the server sent, if any.
 */
package unnamed

internal class ResultHolder(val kind: Int) {
    @Volatile
    var progress: String? = null
}
