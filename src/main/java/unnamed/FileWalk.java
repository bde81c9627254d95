/*
 * A file tree walk and the callbacks its steps call.
 */
package unnamed;

public final class FileWalk {
    public final WalkCallbacks callbacks;

    public FileWalk(WalkCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
