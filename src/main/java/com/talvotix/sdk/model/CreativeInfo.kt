/*
 * Holds a creative's texts, page URL, orientation values and attribute maps, each property tagged
 * by SerializedName with its snake_case key. Every field starts null, so any of them may be missing.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

class CreativeInfo {
    /**
     * Several property names differ from their SerializedName keys: body maps to message, url to pageUrl, key
     * to id, and value to attributes.
     */
    @SerializedName("body")
    var message: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("action_btn")
    var actionBtn: String? = null

    @SerializedName("close_btn")
    var closeBtn: String? = null

    @SerializedName("url")
    var pageUrl: String? = null

    @SerializedName("close_button_show_timeout")
    var showButtonTimeout: Int? = null

    @SerializedName("portrait")
    var portrait: String? = null

    @SerializedName("landscape")
    var landscape: String? = null

    @SerializedName("key")
    var id: String? = null

    @SerializedName("lang")
    var language: String? = null

    @SerializedName("value")
    var attributes: Map<String, Any>? = null

    @SerializedName("customs")
    var customAttributes: Map<String, Any>? = null
}
