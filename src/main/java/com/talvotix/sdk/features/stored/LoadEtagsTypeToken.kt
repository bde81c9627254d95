/*
 * Captures the generic Map<String, String> type so Gson can deserialize string maps.
 */
package com.talvotix.sdk.features.stored

import com.google.gson.reflect.TypeToken

internal class LoadEtagsTypeToken : TypeToken<Map<String, String>>() {}
