/*
 * The companion of CrashReportSettings, made once with the class.
 */
package unnamed;

public final class CrashReportSettingsCompanion {
}
