/*
 * The data the support chat keeps for one user identity, written as JSON.
 */
package unnamed

import android.content.Context
import kotlinx.serialization.json.Json

class UserDataStore(val context: Context, val identityId: String, val json: Json)
