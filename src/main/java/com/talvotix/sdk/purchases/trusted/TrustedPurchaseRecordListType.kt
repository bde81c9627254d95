/*
 * Gives Gson the full List<TrustedPurchaseRecord> type, which erasure would otherwise hide.
 */
package com.talvotix.sdk.purchases.trusted

import com.google.gson.reflect.TypeToken

class TrustedPurchaseRecordListType: TypeToken<List<TrustedPurchaseRecord>>()
