/*
 * Maps status strings case-insensitively, so "Authorized" gives AUTHORIZED; any unmatched string,
 * including an empty one, gives UNKNOWN.
 */
package com.talvotix.sdk.model.config

enum class AuthorizationStatus(val stringValue: String) {
    AUTHORIZED("authorized"),
    UNAUTHORIZED("unauthorized"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(value: String): AuthorizationStatus {
            return entries.firstOrNull { it.stringValue.equals(value, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
