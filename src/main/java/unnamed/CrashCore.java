/*
 * Crashlytics' core as the crash check sees it: the controller of its sessions.
 */
package unnamed;

public final class CrashCore {
    public final CrashController controller;

    public CrashCore(CrashController controller) {
        this.controller = controller;
    }
}
