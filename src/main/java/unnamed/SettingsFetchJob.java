/*
 * Crashlytics' settings load: the HTTP call that fetches the settings and the request it sends.
 */
package unnamed;

public final class SettingsFetchJob {
    public final SettingsHttpCall settingsCall;
    public final SettingsRequest request;

    public SettingsFetchJob(SettingsHttpCall settingsCall, SettingsRequest request) {
        this.settingsCall = settingsCall;
        this.request = request;
    }
}
