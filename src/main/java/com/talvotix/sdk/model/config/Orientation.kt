/*
 * Screen orientations, each paired with its lowercase string form.
 */
package com.talvotix.sdk.model.config

enum class Orientation(val value: String) {
    BOTH("both"),
    PORTRAIT("portrait"),
    LANDSCAPE("landscape"),
    UNKNOWN("unknown")
}
