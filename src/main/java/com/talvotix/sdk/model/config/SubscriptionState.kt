/*
 * Subscription states keyed by string values, with helpers for activity and payment.
 */
package com.talvotix.sdk.model.config

enum class SubscriptionState(val stringValue: String) {
    INACTIVE("free"),
    ACTIVE_TRIAL("trial"),
    ACTIVE_PAID("paid"),
    EXPIRED_TRIAL("trial_cancelled"),
    EXPIRED_PAID("paid_cancelled");

    companion object {
        /**
         * Matching ignores case, and any unrecognized string, including an empty one, falls back
         * to INACTIVE.
         */
        fun fromValue(value: String): SubscriptionState =
            entries.firstOrNull { it.stringValue.equals(value, ignoreCase = true) } ?: INACTIVE
    }

    val isActive: Boolean
        get() = this == ACTIVE_TRIAL || this == ACTIVE_PAID

    /**
     * True for paid plans whether still active or expired.
     */
    val isPaid: Boolean
        get() = this == ACTIVE_PAID || this == EXPIRED_PAID
}
