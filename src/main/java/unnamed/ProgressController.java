/*
 * Builder of ProgressDelta messages (protobuf-lite): forwards increments and decrements to the
 * ProgressDelta held in instance and calls copyOnWrite() first on each path.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProgressController extends GeneratedMessageLite.Builder<ProgressDelta, ProgressController> {
    public ProgressController(ProgressDelta userKeyScope) {
        super(userKeyScope);
    }

    public final void onIncrement(int i) {
        copyOnWrite();
        this.instance.setIncrement(i);
    }

    public final void onDecrement(int i) {
        copyOnWrite();
        this.instance.setDecrement(i);
    }
}
