/*
 * The step of a Crashlytics settings load that fetches the settings once data collection is
 * allowed.
 */
package unnamed;

public final class SettingsFetchStep {
    public final SettingsFetchJob job;

    public SettingsFetchStep(SettingsFetchJob job) {
        this.job = job;
    }
}
