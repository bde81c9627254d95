/*
 * The save half of a saver: the variant says which property it saves; each keeps the value as it
 * is.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SaveStep implements Function2 {
    public final int variant;

    public SaveStep(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        return value;
    }
}
