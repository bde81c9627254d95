/*
 * Kinds of purchase event, each carrying an upper-case string as its value.
 */
package com.talvotix.sdk.purchases.trusted

enum class PurchaseType(val value: String) {
    NoneRenewingPurchase("NON_RENEWING_PURCHASE"),
    InitialPurchase("INITIAL_PURCHASE"),
    Renewal("RENEWAL"),
    Cancellation("CANCELLATION")
}
