/*
 * Immutable holder of a factory function and a state value, copied in from a Builder and back out
 * through toBuilder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateFactoryHolder {
    public final Function0 factory;
    public final StateValue state;

    public StateFactoryHolder(Builder builder) {
        // The casts throw ClassCastException if the builder holds values of other types.
        this.factory = (Function0) builder.factory;
        this.state = (StateValue) builder.state;
    }

    public final Builder toBuilder() {
        Builder builder = new Builder(21);
        builder.factory = this.factory;
        builder.state = this.state;
        return builder;
    }
}
