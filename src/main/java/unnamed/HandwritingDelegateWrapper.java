/*
 * Adapts handwriting gesture calls to an optional InputConnection held by the base class.
 * Both methods forward to the delegate when one is present. With no delegate,
 * performHandwritingGesture does nothing and never calls the IntConsumer, and
 * previewHandwritingGesture returns false.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class HandwritingDelegateWrapper extends HandwritingDelegateBase {
    @Override
    public final void performHandwritingGesture(HandwritingGesture handwritingGesture, Executor executor, IntConsumer intConsumer) {
        InputConnection delegate = this.delegate;
        if (delegate != null) {
            delegate.performHandwritingGesture(handwritingGesture, executor, intConsumer);
        }
    }

    @Override
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture previewableHandwritingGesture, CancellationSignal cancellationSignal) {
        InputConnection delegate = this.delegate;
        // The && short-circuits, so a null delegate gives false without dereferencing it.
        return delegate != null && delegate.previewHandwritingGesture(previewableHandwritingGesture, cancellationSignal);
    }

    public HandwritingDelegateWrapper(InputConnection delegate, HeaderRenderingUpdate closeListener) {
        super(delegate, closeListener);
    }
}
