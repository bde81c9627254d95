/*
 * Walks one directory level in post-order. Each computeNext call returns the next child, then the
 * directory itself, then null. Before listing, onEnter may veto the directory. A listing failure
 * is reported to onFail. onLeave runs once the directory's own entry has been handed out.
 */
package unnamed;

import java.io.File;

import kotlin.io.AccessDeniedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DirectoryWalkerIterator extends FileTreeIteratorBase {
    public final FileWalk walk;
    public File[] children;
    public int childIndex;
    public boolean listFailed;
    public boolean rootVisited;

    public DirectoryWalkerIterator(FileWalk fileWalk, File file) {
        super(file);
        this.walk = fileWalk;
    }

    @Override
    public final File computeNext() {
        WalkCallbacks callbacks = this.walk.callbacks;
        boolean failed = this.listFailed;
        File file = this.file;
        if (!failed && this.children == null) {
            Function1 onEnter = callbacks.onEnter;
            // A false from onEnter returns null at once. The directory is not listed, returned or
            // passed to onLeave.
            if (onEnter != null && !((Boolean) onEnter.invoke(file)).booleanValue()) {
                return null;
            }
            File[] listFiles = file.listFiles();
            this.children = listFiles;
            // listFiles returns null when the directory cannot be read. listFailed stops later
            // calls from retrying the listing, and the directory itself is still returned below.
            if (listFiles == null) {
                Function2 onFail = callbacks.onFail;
                if (onFail != null) {
                    onFail.invoke(this.file, new AccessDeniedException(this.file, null, "Cannot list files in a directory"));
                }
                this.listFailed = true;
            }
        }
        File[] children = this.children;
        if (children != null) {
            int index = this.childIndex;
            if (index < children.length) {
                // childIndex advances by one per call; for example, with three children, calls one
                // to three return them and call four falls through to the directory.
                this.childIndex = index + 1;
                return children[index];
            }
        }
        // The directory itself is returned once, after its children.
        if (!this.rootVisited) {
            this.rootVisited = true;
            return file;
        }
        Function1 onLeave = callbacks.onLeave;
        if (onLeave != null) {
            onLeave.invoke(file);
        }
        return null;
    }
}
