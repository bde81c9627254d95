/*
 * Badge creative content with free-form attributes that can be converted into a typed object.
 */
package com.talvotix.sdk.model.internal

import unnamed.JsonConverter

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
     * Passes attributes through the serializer's h and decodes the result as classOfT.
     */
    fun <T> parsedAttributes(classOfT: Class<T>): T {
        val json = JsonConverter.getSerializer().h(attributes)
        return JsonConverter.fromJson(classOfT, json)
    }
}
