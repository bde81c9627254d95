/*
 * Builder of ProgressDelta messages (protobuf-lite): forwards increments and decrements to the
 * ProgressDelta held in instance and calls copyOnWrite() first on each path.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProgressDeltaBuilder extends GeneratedMessageLite.Builder<ProgressDelta, ProgressDeltaBuilder> {
    public ProgressDeltaBuilder(ProgressDelta defaultInstance) {
        super(defaultInstance);
    }

    public final void setIncrement(int increment) {
        copyOnWrite();
        this.instance.setIncrement(increment);
    }

    public final void setDecrement(int decrement) {
        copyOnWrite();
        this.instance.setDecrement(decrement);
    }
}
