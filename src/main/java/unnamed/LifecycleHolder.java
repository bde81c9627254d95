/*
 * Compose modifier node that reports its attachment to a shared AttachmentTracker and resolves a
 * value for each layout context through resolver. While the node is attached, each non-null result
 * is cached. While it is detached, or when resolver yields null, the last cached value is returned
 * instead, starting at ResolvedValue.DEFAULT. The root state is built lazily on first request.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

public final class LifecycleHolder extends Modifier.Node implements LayoutAwareNode, RootProvider {
    public AttachmentTracker attachment;
    public ResolvedValue cachedValue;
    public Function1 resolver;
    public Navigator navigator;
    public Scope scope;
    public final Lazy rootLazy;
    public Presenter presenter;

    public LifecycleHolder(AttachmentTracker attachment, Scope scope, Navigator navigator, Function1 resolver) {
        this.attachment = attachment;
        this.scope = scope;
        this.navigator = navigator;
        this.resolver = resolver;
        this.rootLazy = LazyKt.lazy(new RootStateFactory(this, 23));
        this.cachedValue = ResolvedValue.DEFAULT;
    }

    @Override
    public final void onDetach() {
        AttachmentTracker tracker = this.attachment;
        tracker.state = AttachState.Detached;
        // Clearing node drops the tracker's reference to this detached node.
        tracker.node = null;
    }

    @Override
    public final void onAttach() {
        AttachmentTracker tracker = this.attachment;
        tracker.state = AttachState.Attached;
        tracker.node = this;
    }

    @Override
    public final long packedValue(LayoutContext context) {
        return resolve(context).packed();
    }

    @Override
    public final RootState rootState() {
        return (RootState) this.rootLazy.getValue();
    }

    @Override
    public final ResolvedValue resolve(LayoutContext context) {
        if (!isAttached()) {
            return this.cachedValue;
        } else {
            // The resolver runs only while attached, so a detached node never calls it.
            ResolvedValue value = (ResolvedValue) this.resolver.invoke(context);
            if (value == null) {
                return this.cachedValue;
            }
            this.cachedValue = value;

            return value;
        }
    }

}
