/*
 * Splash screen variant that carries only a timeout value and attributes.
 */
package com.talvotix.sdk.model.internal

internal data class NoSplash(
    val timeout: Double,
    override val attributes: Map<String, Any>,
) : Splashscreen()
