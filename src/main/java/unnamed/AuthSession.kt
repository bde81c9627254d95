/*
 * The client's identity as its tokens see it: the local preferences holding the client id, and the
 * notifier of a change of that id.
 */
package unnamed

class AuthSession(@JvmField val authStorage: SessionStore) {
    @JvmField
    val notifier = ClientIdNotifier()
}
