/*
 * The app that the support chat's conversations belong to, as the server knows it.
 */
package unnamed

class AppIdentity(val id: String, val status: String, val name: String, val enabled: Boolean)
