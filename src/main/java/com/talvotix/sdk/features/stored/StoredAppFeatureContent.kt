/*
 * Pairs a stored feature with the local file holding its content.
 */
package com.talvotix.sdk.features.stored

import java.io.File

internal data class StoredAppFeatureContent(
    val feature: StoredAppFeature,
    val file: File
)
