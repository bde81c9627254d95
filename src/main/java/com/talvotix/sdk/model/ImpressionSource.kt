/*
 * Pairs a source name with its kind; each kind carries a raw string.
 */
package com.talvotix.sdk.model

data class ImpressionSource(
    val name: String,
    val type: SourceType,
) {
    enum class SourceType(val rawValue: String) {
        EVENT("event"), TRIGGER("trigger"), PLACEMENT("placement")
    }
}
