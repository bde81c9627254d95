/*
 * Creates one of two stores over owner.a, both named with purchases. Mode 0 gives a k57 for
 * purchase_records, and any other mode gives a ty6 for trusted_records. Each invoke builds a new
 * store.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StoreFactory extends l53 implements Function0 {
    public final g57 owner;
    public final int mode;

    public StoreFactory(g57 owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        g57 owner = this.owner;
        switch (this.mode) {
            case 0:
                return new k57(owner.a, "purchases", "purchase_records");
            default:
                return new ty6(owner.a, "purchases", "trusted_records");
        }
    }
}
