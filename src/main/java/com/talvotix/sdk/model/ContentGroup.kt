/*
 * Wraps a list of content items, which is empty by default.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

class ContentGroup {
    @SerializedName("items") var items: List<ContentItem> = emptyList()
}
