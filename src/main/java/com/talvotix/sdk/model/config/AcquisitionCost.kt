/*
 * Builds normalized acquisition-cost records from Adjust or AppsFlyer attribution data. Each
 * factory first requires a supported cost model and then a non-negative amount. If either check
 * fails, it returns the shared empty None instance. Currency falls back to USD, and the mmp field
 * records which factory produced the record.
 */
package com.talvotix.sdk.model.config

import java.math.BigDecimal

/**
 * Acquisition cost metadata reported by an attribution provider.
 * [value] is normalized as a decimal string without locale separators.
 */
data class AcquisitionCost(
    val value: String? = null,
    val currency: String? = null,
    val model: String? = null,
    val mmp: String? = null
) {
    companion object {
        val None = AcquisitionCost()
        private val supportedModels = setOf("cpi", "cpc", "cpm", "cpa")
        private const val DEFAULT_CURRENCY = "USD"

        fun fromAdjust(
            costAmount: Double?,
            costType: String?,
            costCurrency: String?
        ): AcquisitionCost {
            // The model is checked first, so an unknown type such as "cpv" yields None even when
            // the amount is valid.
            val normalizedModel = normalizeModel(costType) ?: return None
            val normalizedAmount = costAmount ?: return None
            if (!normalizedAmount.isFinite() || normalizedAmount < 0.0) return None
            // Example: 100.0 becomes "100" and 1.50 becomes "1.5"; toPlainString keeps
            // stripTrailingZeros from producing exponent notation such as 1E+2.
            val amount = BigDecimal.valueOf(normalizedAmount).stripTrailingZeros().toPlainString()
            return AcquisitionCost(
                value = amount,
                currency = normalizeCurrency(costCurrency),
                model = normalizedModel,
                mmp = "adjust"
            )
        }

        fun fromAppsFlyer(
            costCentsUsd: Long?,
            costValue: String?,
            costModel: String?,
            costCurrency: String?
        ): AcquisitionCost {
            val normalizedModel = normalizeModel(costModel) ?: return None

            // Cents take precedence over costValue and costCurrency; 1250 cents becomes "12.5"
            // USD.
            if (costCentsUsd != null) {
                if (costCentsUsd < 0) return None
                return AcquisitionCost(
                    value = BigDecimal.valueOf(costCentsUsd)
                        .movePointLeft(2)
                        .stripTrailingZeros()
                        .toPlainString(),
                    currency = "USD",
                    model = normalizedModel,
                    mmp = "appsflyer"
                )
            }

            val rawValue = costValue ?: return None
            if (rawValue.isBlank()) return None
            // Decimal commas become points, so "1,25" becomes "1.25"; otherwise the text is kept
            // exactly as given.
            val normalizedValue = rawValue.replace(',', '.')
            if (normalizedValue.trimStart().startsWith("-")) return None

            return AcquisitionCost(
                value = normalizedValue,
                currency = normalizeCurrency(costCurrency),
                model = normalizedModel,
                mmp = "appsflyer"
            )
        }

        private fun normalizeCurrency(value: String?): String {
            // Example: " eur " gives "EUR", while null or blank gives USD.
            return value?.trim()?.takeIf { it.isNotEmpty() }?.uppercase() ?: DEFAULT_CURRENCY
        }

        private fun normalizeModel(value: String?): String? {
            val normalized = value?.trim()?.lowercase()
            return normalized?.takeIf { it in supportedModels }
        }
    }
}
