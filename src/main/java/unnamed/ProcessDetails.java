package unnamed;

public final class ProcessDetails extends ProcessInfo {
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
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof ProcessInfo) {
            ProcessDetails other = (ProcessDetails) (ProcessInfo) object;
            String otherName = other.processName;
            if (this.processName.equals(otherName) && this.pid == other.pid
                    && this.importance == other.importance && this.defaultProcess == other.defaultProcess) {
                return true;
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.processName.hashCode() ^ 1000003;
        int trueHash = 1231;
        hash = (hash * 1000003 ^ this.pid) * 1000003 ^ this.importance;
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
