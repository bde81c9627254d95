/*
 * Describes an image creative with optional portrait and landscape sources, an optional
 * background, a button timeout and extra attributes.
 */
package com.talvotix.sdk.model.internal

import com.talvotix.sdk.model.CreativeBackground

internal data class ImageCreative(
    val portrait: String? = null,
    val landscape: String? = null,
    val background: CreativeBackground?,
    val showButtonTimeout: Int,
    override val attributes: Map<String, Any>,
) : Creative()
