/*
 * Builder of m28 messages (protobuf-lite): forwards increments and decrements to the m28 held in
 * instance and calls copyOnWrite() first on each path.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProgressController extends GeneratedMessageLite.Builder<m28, ProgressController> {
    public ProgressController(m28 userKeyScope) {
        super(userKeyScope);
    }

    public final void onIncrement(int i) {
        copyOnWrite();
        this.instance.u(i);
    }

    public final void onDecrement(int i) {
        copyOnWrite();
        this.instance.v(i);
    }
}
