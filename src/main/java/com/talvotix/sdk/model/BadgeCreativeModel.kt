/*
 * Holds a badge type and its info; both are lateinit, so they must be set before reading.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as JsonKey

class BadgeCreativeModel {
    @JsonKey("type")
    lateinit var type : String;

    @JsonKey("info")
    lateinit var info : BadgeCreativeInfo;
}
