/*
 * Pairs a model name with objects of any type; no JsonKey annotations.
 */
package com.talvotix.sdk.network.model

data class StoreParams(
    val model: String,
    val objects: List<Any>,
)
