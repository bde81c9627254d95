/*
 * Which kinds of reports are collected.
 */
package unnamed

class FeatureFlags(
    val collectReports: Boolean,
    val collectAnrs: Boolean,
    val collectBuildIds: Boolean,
)
