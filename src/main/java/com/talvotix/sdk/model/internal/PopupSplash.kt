/*
 * Timings, forced flag and attributes of a popup splash, built by Splashscreen.createFromModel.
 */
package com.talvotix.sdk.model.internal

data class PopupSplash(
    val time: Double,
    val timeout: Double,
    val maxWaitingTime: Double,
    val isForced: Boolean,
    override val attributes: Map<String, Any>,
) : Splashscreen()
