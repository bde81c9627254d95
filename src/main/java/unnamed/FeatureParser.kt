/*
 * Turns the features read from a context into complete configs: Gson leaves out the options and
 * triggers the JSON lacks and reads every number as a double, so whole numbers come back as longs
 * (5, not 5.0) and missing parts take their defaults.
 */
package unnamed

import com.talvotix.sdk.features.model.FeatureConfig
import com.talvotix.sdk.features.model.FeatureOption
import com.talvotix.sdk.features.model.FeatureTrigger

internal object FeatureParser {
    @Suppress("USELESS_ELVIS", "UNNECESSARY_SAFE_CALL")
    fun parse(features: Map<String, FeatureConfig>): Map<String, FeatureConfig> =
        features.mapValues { (_, config) ->
            FeatureConfig(
                normalize(config.defaultValue),
                (config.options ?: emptyList()).map { option ->
                    FeatureOption(normalize(option.value), option.trigger ?: FeatureTrigger())
                }
            )
        }

    private fun normalize(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
        is Map<*, *> -> value.mapValues { normalize(it.value) }
        is List<*> -> value.map { normalize(it) }
        else -> value
    }
}
