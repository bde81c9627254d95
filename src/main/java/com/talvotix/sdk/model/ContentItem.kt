/*
 * Describes one content entry: a required key, previews, an optional link and tags.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

class ContentItem {
    /**
     * Reading key before it is set throws UninitializedPropertyAccessException.
     */
    @SerializedName("key") lateinit var key: String
    @SerializedName("previews") var previews: List<String> = emptyList()
    @SerializedName("link") var link: String? = null
    @SerializedName("tags") var tags: List<String> = emptyList()
}
