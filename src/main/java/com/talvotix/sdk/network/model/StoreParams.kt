/*
 * Pairs a model name with objects of any type; no SerializedName annotations.
 */
package com.talvotix.sdk.network.model

data class StoreParams(
    val model: String,
    val objects: List<Any>,
)
