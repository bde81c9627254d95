/*
 * Holds a badge type and its info; both are lateinit, so they must be set before reading.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

class BadgeCreativeModel {
    @SerializedName("type")
    lateinit var type : String;

    @SerializedName("info")
    lateinit var info : BadgeCreativeInfo;
}
