/*
 * The client (this app's install) that a support chat request speaks for; the request sends it as
 * its client field.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class ClientDto
