/*
 * Badge creative content with free-form attributes that can be converted into a typed object.
 */
package com.talvotix.sdk.model.internal

import unnamed.JsonUtils

data class BadgeCreative(
    val tag: String,
    val title: String,
    val labelText: String,
    val resource: CreativeResource,
    val placeholder: String?,
    val hasTimer: Boolean,
    val lastMinutesTimer: Int?,
    val attributes: Map<String, Any?>,
) {
    /**
     * Serializes attributes to JSON with the shared Gson and decodes the result as classOfT.
     */
    fun <T> parsedAttributes(classOfT: Class<T>): T {
        val json = JsonUtils.gson.toJson(attributes)
        return JsonUtils.gson.fromJson(json, classOfT)
    }
}
