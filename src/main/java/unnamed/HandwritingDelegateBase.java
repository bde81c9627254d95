/*
 * An input connection that passes every call to its delegate, and keeps the listener to tell when
 * the connection closes.
 */
package unnamed;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public abstract class HandwritingDelegateBase extends InputConnectionWrapper {
    public InputConnection delegate;
    public final HeaderRenderingUpdate closeListener;

    public HandwritingDelegateBase(InputConnection delegate, HeaderRenderingUpdate closeListener) {
        super(delegate, false);
        this.delegate = delegate;
        this.closeListener = closeListener;
    }
}
