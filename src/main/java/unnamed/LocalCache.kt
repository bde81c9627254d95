/*
 * The support chat's local cache, kept in the app's storage.
 */
package unnamed

import android.content.Context

class LocalCache(val config: CacheConfig, val context: Context)
