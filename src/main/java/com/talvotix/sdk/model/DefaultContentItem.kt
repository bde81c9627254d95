/*
 * All four strings are lateinit, so reading any of them before it is set throws.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

class DefaultContentItem {
    @SerializedName("image")
    lateinit var image: String

    @SerializedName("type")
    lateinit var type: String

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("filename")
    lateinit var filename: String
}
