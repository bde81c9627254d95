/*
 * Holds an optional from/to version range read from serialized fields.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

class VersionLimit {
    @SerializedName("from")
    var versionFrom: String? = null

    @SerializedName("to")
    var versionTo: String? = null
}
