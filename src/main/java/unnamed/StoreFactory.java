/*
 * Creates one of two stores over the tracker's context, both named with purchases. Mode 0 gives
 * the store of purchase_records, and any other mode the store of trusted_records. Each invoke builds a new
 * store.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreFactory extends Lambda implements Function0 {
    public final PurchaseTracker owner;
    public final int mode;

    public StoreFactory(PurchaseTracker owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        PurchaseTracker owner = this.owner;
        switch (this.mode) {
            case 0:
                return new FileTextStore(owner.context, "purchases", "purchase_records");
            default:
                return new FileTextStore(owner.context, "purchases", "trusted_records");
        }
    }
}
