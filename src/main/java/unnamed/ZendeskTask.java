/*
 * Runnable that, when run, reports a login outcome to a ZendeskManager; the variant chooses
 * between failure and success.
 */
package unnamed;

import com.prilarex.zendesk.ZendeskManager;

import zendesk.android.ZendeskUser;

public final class ZendeskTask implements Runnable {
    public final int variant;
    public final ZendeskManager this$0;
    public final Object val$params;

    public ZendeskTask(ZendeskManager zendeskManager, Object obj, int i) {
        this.variant = i;
        this.this$0 = zendeskManager;
        this.val$params = obj;
    }

    @Override
    public final void run() {
        int i = this.variant;
        Object obj = this.val$params;
        ZendeskManager zendeskManager = this.this$0;
        // Variant 0 casts the parameter to the failure Throwable, and any other variant casts it
        // to a ZendeskUser. The variant and the parameter type must match, or the cast throws.
        switch (i) {
            case 0:
                zendeskManager.onLoginFailed((Throwable) obj);
                return;
            default:
                zendeskManager.onLoginSuccess((ZendeskUser) obj);
                return;
        }
    }
}
