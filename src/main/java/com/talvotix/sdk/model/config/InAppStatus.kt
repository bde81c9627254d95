/*
 * Maps purchase strings case-insensitively, so "PAYING" gives PURCHASED; any unknown value
 * defaults to NEVER_PURCHASED.
 */
package com.talvotix.sdk.model.config

enum class InAppStatus(val stringValue: String) {
    NEVER_PURCHASED("free"),
    PURCHASED("paying");

    companion object {
        fun fromValue(value: String): InAppStatus {
            return entries.firstOrNull { it.stringValue.equals(value, ignoreCase = true) } ?: NEVER_PURCHASED
        }
    }
}
