/*
 * Gives Gson the full List<PurchaseRecord> type, which erasure would otherwise hide.
 */
package com.talvotix.sdk.purchases

import com.google.gson.reflect.TypeToken

class PurchaseRecordListType : TypeToken<List<PurchaseRecord>>() {}
