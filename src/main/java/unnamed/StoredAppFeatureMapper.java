/*
 * Maps the outcome of preloading a stored app feature. Mode 0 pairs the downloaded File with the
 * feature as a StoredAppFeatureContent, and any other mode logs a warning for a Throwable and
 * returns TRUE.
 */
package unnamed;

import android.util.Log;

import com.talvotix.sdk.features.stored.StoredAppFeature;
import com.talvotix.sdk.features.stored.StoredAppFeatureContent;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StoredAppFeatureMapper extends Lambda implements Function1 {
    public final StoredAppFeature feature;
    public final int mode;

    public StoredAppFeatureMapper(StoredAppFeature feature, int mode) {
        super(1);
        this.mode = mode;
        this.feature = feature;
    }

    @Override
    public final Object invoke(Object value) {
        StoredAppFeature storedAppFeature;
        switch (this.mode) {
            case 0:
                File file = (File) value;
                // A null file throws NullPointerException here before any content is built.
                file.getClass();
                return new StoredAppFeatureContent(this.feature, file);
            default:
                Throwable error = (Throwable) value;
                error.getClass();
                StringBuilder message = new StringBuilder("Stored app feature preload failed. ");
                storedAppFeature = this.feature;
                // The message names the feature and the failure, as in name=x, url=y,
                // error=timeout; a null error.getMessage() prints as null.
                message.append("name=" + storedAppFeature.getName() + ", url=" + storedAppFeature.getUrl() + ", error=" + error.getMessage());
                // The log tag includes the current thread's name, so each warning shows which
                // thread handled the failure.
                Log.w("[Talvotix][" + Thread.currentThread().getName() + "]", message.toString());
                return Boolean.TRUE;
        }
    }
}
