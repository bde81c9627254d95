/*
 * Alert text with an optional title and a required message and button labels.
 */
package com.talvotix.sdk.model.internal

internal data class SystemAlertCreative(
    val title: String? = null,
    val message: String,
    val closeBtn: String,
    val actionBtn: String,
    override val attributes: Map<String, Any>,
) : Creative()
