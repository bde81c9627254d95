/*
 * Creative variant with no display fields, carrying nothing but its attributes map.
 */
package com.talvotix.sdk.model.internal

internal data class NoUiCreative(override val attributes: Map<String, Any>) : Creative()
