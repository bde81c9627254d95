/*
 * The content groups of the context.
 */
package unnamed

import com.talvotix.sdk.model.ContentGroup

internal class ContentHolder {
    @Volatile
    var content: Map<String, ContentGroup>? = null
}
