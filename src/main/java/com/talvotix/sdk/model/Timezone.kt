/*
 * How an LTO's start, end and finish timestamps are read: CLIENT times are the device's wall
 * clock and get shifted by its UTC offset, UTC times are used as they are.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

enum class Timezone {
    @SerializedName("client")
    CLIENT,

    @SerializedName("utc")
    UTC
}
