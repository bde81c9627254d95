/*
 * What the app tells Crashlytics' settings server about itself: its build, the device and the
 * installation.
 */
package unnamed;

/**
 * Holds, unchanged after construction, the values SettingsHttpCall sends to Crashlytics' settings
 * server: the build, display version and source (as a decimal string) go into the query, with
 * instanceId added only when it is neither null nor empty; the app id, device model, OS versions
 * and installation id become headers, and a null one is left out.
 */
public final class SettingsRequest {
    public final String googleAppId;
    public final String deviceModel;
    public final String osBuildVersion;
    public final String osDisplayVersion;
    public final String installationId;
    public final String instanceId;
    public final String displayVersion;
    public final String buildVersion;
    public final int source;

    public SettingsRequest(String googleAppId, String deviceModel, String osBuildVersion, String osDisplayVersion, String installationId, String instanceId, String displayVersion, String buildVersion, int source) {
        this.googleAppId = googleAppId;
        this.deviceModel = deviceModel;
        this.osBuildVersion = osBuildVersion;
        this.osDisplayVersion = osDisplayVersion;
        this.installationId = installationId;
        this.instanceId = instanceId;
        this.displayVersion = displayVersion;
        this.buildVersion = buildVersion;
        this.source = source;
    }
}
