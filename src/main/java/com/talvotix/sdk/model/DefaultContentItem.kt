/*
 * All four strings are lateinit, so reading any of them before it is set throws.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as lf5

class DefaultContentItem {
    @lf5("image")
    lateinit var image: String

    @lf5("type")
    lateinit var type: String

    @lf5("name")
    lateinit var name: String

    @lf5("filename")
    lateinit var filename: String
}
