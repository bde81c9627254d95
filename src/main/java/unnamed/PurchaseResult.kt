/*
 * A purchase record with the reason the server gave for not verifying it.
 */
package unnamed

import com.talvotix.sdk.purchases.PurchaseRecord

class PurchaseResult(@JvmField val record: PurchaseRecord, @JvmField val reason: ValidationStatus)
