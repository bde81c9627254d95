/*
 * Pairs a resource URL with the kind of resource it holds.
 */
package com.talvotix.sdk.model.internal

data class CreativeResource(
    val type: CreativeResourceType,
    val url: String,
)
