package com.talvotix.sdk.currency

import com.google.gson.reflect.TypeToken

// Gson type token for reading the currency rates map.
class ParseRatesTypeToken: TypeToken<Map<String, String>>()
