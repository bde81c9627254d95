/*
 * The settings in force until expiresAtMillis: the session limits, the feature flags and the
 * on-demand upload rate and back-off.
 */
package unnamed

class SettingsSnapshot(
    val expiresAtMillis: Long,
    val sessionLimits: SessionLimits,
    val featureFlags: FeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)
