/*
 * Holds an optional from/to version range read from serialized fields.
 */
package com.talvotix.sdk.model

import unnamed.lf5

internal class VersionLimit {
    @lf5("from")
    var versionFrom: String? = null

    @lf5("to")
    var versionTo: String? = null
}
