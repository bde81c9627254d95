/*
 * Period kinds for a purchase, each carrying an upper-case string value.
 */
package com.talvotix.sdk.purchases.trusted

enum class PeriodType(val value: String) {
    Normal("NORMAL"),
    Trial("TRIAL")
}
