/*
 * The app's progress as the server keeps it: the client's own state and the texts of the general
 * and counters preferences files.
 */
package com.talvotix.sdk.state.model

import com.google.gson.annotations.SerializedName

data class ApplicationState(
    @SerializedName("client_state") val clientState: String?,
    @SerializedName("general_prefs") val generalPrefs: String?,
    @SerializedName("counters_prefs") val countersPrefs: String?
)
