/*
 * Crashlytics' session controller as the crash check sees it: the crash marker (a CompositeHelper
 * holding the marker's name in target and Crashlytics' FileStore in delegate), the native crash
 * component, and the current session, which is the newest of the sessions left open in the
 * FileStore (session ids sort by their start).
 */
package unnamed;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.util.List;
import java.util.TreeSet;

public final class CrashController {
    public final CompositeHelper crashMarker;
    public final CrashlyticsNativeComponent nativeComponent;

    public CrashController(CompositeHelper crashMarker, CrashlyticsNativeComponent nativeComponent) {
        this.crashMarker = crashMarker;
        this.nativeComponent = nativeComponent;
    }

    // Null when no session is open.
    public String currentSessionId() {
        List<String> openSessionIds = ((FileStore) this.crashMarker.delegate).getAllOpenSessionIds();
        return openSessionIds.isEmpty() ? null : new TreeSet<>(openSessionIds).last();
    }
}
