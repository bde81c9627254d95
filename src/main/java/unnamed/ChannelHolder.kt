/*
 * Holds a channel that it can refresh.
 */
package unnamed

interface ChannelHolder {
    fun refresh()
}
