/*
 * The restore half of a saver: the variant says which property it restores; each gives back the
 * saved value as it is.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class RestoreStep implements Function1 {
    public final int variant;

    public RestoreStep(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
