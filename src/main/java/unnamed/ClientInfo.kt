/*
 * This install as the support chat's client: its id and its platform.
 */
package unnamed

class ClientInfo(val clientId: String, val platform: String)
