/*
 * One step of a file tree walk over file: each computeNext call gives the next file, or null when
 * this step is done.
 */
package unnamed;

import java.io.File;

public abstract class FileTreeIteratorBase {
    public final File file;

    public FileTreeIteratorBase(File file) {
        this.file = file;
    }

    public abstract File computeNext();
}
