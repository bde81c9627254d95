/*
 * Runs one of two FirebaseRemoteConfig operations as a Callable, so it can be handed to an
 * executor or a task API that expects one.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

public final class RemoteConfigTask implements Callable {

    public final int mode;
    public final FirebaseRemoteConfig config;

    public RemoteConfigTask(FirebaseRemoteConfig config, int mode) {
        this.mode = mode;
        this.config = config;
    }

    @Override
    public final Object call() {
        // Mode 0 resets the config; every other mode, not only 1,
        // returns config.getInfo().
        switch (mode) {
            case 0:
                return config.reset();
            default:
                return config.getInfo();
        }
    }
}
