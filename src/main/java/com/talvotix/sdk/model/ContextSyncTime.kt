/*
 * Pairs a local clock reading with a remote one, both in milliseconds.
 */
package com.talvotix.sdk.model

internal data class ContextSyncTime(
    val localTimeMillis: Long,
    val remoteTimeMillis: Long
)
