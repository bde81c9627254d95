/*
 * Makes a LifecycleHolder's root state on first use (kind 23).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RootStateFactory implements Function0 {
    public final LifecycleHolder owner;
    public final int kind;

    public RootStateFactory(LifecycleHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new RootState();
    }
}
