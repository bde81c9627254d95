/*
 * Describes one content entry: a required key, previews, an optional link and tags.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as JsonName

class ContentItem {
    /**
     * Reading key before it is set throws UninitializedPropertyAccessException.
     */
    @JsonName("key") lateinit var key: String
    @JsonName("previews") var previews: List<String> = emptyList()
    @JsonName("link") var link: String? = null
    @JsonName("tags") var tags: List<String> = emptyList()
}
