/*
 * Holds a creative's texts, page URL, orientation values and attribute maps, each property tagged
 * by lf5 with its snake_case key. Every field starts null, so any of them may be missing.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as lf5

class CreativeInfo {
    /**
     * Several property names differ from their lf5 keys: body maps to message, url to pageUrl, key
     * to id, and value to attributes.
     */
    @lf5("body")
    var message: String? = null

    @lf5("title")
    var title: String? = null

    @lf5("action_btn")
    var actionBtn: String? = null

    @lf5("close_btn")
    var closeBtn: String? = null

    @lf5("url")
    var pageUrl: String? = null

    @lf5("close_button_show_timeout")
    var showButtonTimeout: Int? = null

    @lf5("portrait")
    var portrait: String? = null

    @lf5("landscape")
    var landscape: String? = null

    @lf5("key")
    var id: String? = null

    @lf5("lang")
    var language: String? = null

    @lf5("value")
    var attributes: Map<String, Any>? = null

    @lf5("customs")
    var customAttributes: Map<String, Any>? = null
}
