/*
 * Handles the messages sent to it one at a time, in the order they wait in messageQueue.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

class MessageActor(val messageQueue: Channel<Any?>)
