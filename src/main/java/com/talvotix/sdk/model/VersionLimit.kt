/*
 * Holds an optional from/to version range read from serialized fields.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as lf5

class VersionLimit {
    @lf5("from")
    var versionFrom: String? = null

    @lf5("to")
    var versionTo: String? = null
}
