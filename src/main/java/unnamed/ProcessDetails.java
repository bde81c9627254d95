/*
 * Immutable value type for a Crashlytics event's process details: name, pid, importance and
 * whether it is the default process. Equality accepts any Application.ProcessDetails and compares
 * all four values through its getters, so it also matches other implementations. hashCode mixes
 * the same four values.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application;

public final class ProcessDetails extends Application.ProcessDetails {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean defaultProcess;

    public ProcessDetails(int pid, int importance, boolean defaultProcess, String processName) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }

    @Override
    public final String getProcessName() {
        return this.processName;
    }

    @Override
    public final int getPid() {
        return this.pid;
    }

    @Override
    public final int getImportance() {
        return this.importance;
    }

    @Override
    public final boolean isDefaultProcess() {
        return this.defaultProcess;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof Application.ProcessDetails) {
            Application.ProcessDetails other = (Application.ProcessDetails) object;
            String otherName = other.getProcessName();
            if (this.processName.equals(otherName) && this.pid == other.getPid()
                    && this.importance == other.getImportance() && this.defaultProcess == other.isDefaultProcess()) {
                return true;
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next value, in the order name, pid,
        // importance, flag, so equal details give equal hashes.
        int hash = this.processName.hashCode() ^ 1000003;
        int trueHash = 1231;
        hash = (hash * 1000003 ^ this.pid) * 1000003 ^ this.importance;
        // The flag contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        int flagHash = 1237;
        hash *= 1000003;
        if (this.defaultProcess) {
            flagHash = trueHash;
        }

        hash ^= flagHash;
        return hash;
    }

    @Override
    public final String toString() {
        return "ProcessDetails{processName=" + this.processName + ", pid=" + this.pid + ", importance=" + this.importance + ", defaultProcess=" + this.defaultProcess + "}";
    }
}
