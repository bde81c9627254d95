/*
 * Runnable that, when run, reports a login outcome to a ZendeskManager; the variant chooses
 * between failure and success.
 */
package unnamed;

import com.prilarex.zendesk.ZendeskManager;

import zendesk.android.ZendeskUser;

public final class ZendeskTask implements Runnable {
    public final int variant;
    public final ZendeskManager manager;
    public final Object params;

    public ZendeskTask(ZendeskManager manager, Object params, int variant) {
        this.variant = variant;
        this.manager = manager;
        this.params = params;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        Object params = this.params;
        ZendeskManager manager = this.manager;
        // Variant 0 casts the parameter to the failure Throwable, and any other variant casts it
        // to a ZendeskUser. The variant and the parameter type must match, or the cast throws.
        switch (variant) {
            case 0:
                manager.onLoginFailed((Throwable) params);
                return;
            default:
                manager.onLoginSuccess((ZendeskUser) params);
                return;
        }
    }
}
