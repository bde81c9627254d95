/*
 * Listens to the conversation client's events for a component of the support chat.
 */
package unnamed

class ClientListener(val component: DependencyHolder, val kind: Int)
