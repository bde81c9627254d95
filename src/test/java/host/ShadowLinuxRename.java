/*
 * The host's part (no test): Robolectric runs libcore's native file calls as no-ops unless a
 * shadow implements them; this one adds rename (android.system.Os.rename) to Robolectric's own
 * shadow of libcore.io.Linux, doing it with the JVM's file rename as a device's kernel would.
 */
package host;

import android.system.ErrnoException;
import android.system.OsConstants;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

@Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
public class ShadowLinuxRename extends ShadowLinux {
    @Implementation
    protected void rename(String oldPath, String newPath) throws ErrnoException {
        File target = new File(newPath);
        target.delete();
        if (!new File(oldPath).renameTo(target)) {
            throw new ErrnoException("rename", OsConstants.ENOENT);
        }
    }
}
