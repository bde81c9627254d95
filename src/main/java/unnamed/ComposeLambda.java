/*
 * A two-argument composable body whose behavior is fixed by kind. Kind 0 emits a layout node with
 * a bottom-center box policy. The node's modifier is made clickable with a remembered
 * InteractionState and the stored block as the click action, and the body is composed inside it.
 * Kind 1 forwards everything to ClickableBox.render.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Function0 block;
    public final ComposeContent content;
    public final ComposeState body;

    public ComposeLambda(Function0 block, ComposeContent content, ComposeState body, int variant) {
        // This constructor produces kind 1, the ClickableBox.render branch.
        this.kind = 1;
        this.block = block;
        this.content = content;
        this.body = body;
    }

    public ComposeLambda(ComposeContent content, Function0 block, ComposeState body) {
        // This constructor produces kind 0, the inline node branch.
        this.kind = 0;
        this.content = content;
        this.block = block;
        this.body = body;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        ComposeState body = this.body;
        ComposeContent content = this.content;
        NodeComposer composer = (NodeComposer) obj;
        Integer changed = (Integer) obj2;
        switch (kind) {
            case 0: {
                int flags = changed;
                // The low bit and the low two bits of changed are passed to shouldExecute; for
                // example, changed=2 passes 0 and false. When it declines, the whole group is
                // skipped.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ComposeContent baseContent = content.then(ContentDefaults.baseContent);
                    Object remembered = composer.rememberedValue();
                    // The InteractionState is created only when the slot is empty and is then
                    // stored. Later recompositions read back the same instance, so interaction
                    // state survives across recompositions.
                    if (remembered == SlotMarkers.empty) {
                        remembered = new InteractionState();
                        composer.updateRememberedValue(remembered);
                    }
                    ComposeContent clickableContent = ModifierSupport.materialize(composer, Clickables.clickable(baseContent, (InteractionState) remembered, null, false, null, this.block, 28));
                    LayoutPolicy policy = LayoutMeasurer.boxPolicy(AppBootstrap.bottomCenter, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValues locals = composer.currentLocals();
                    ComposeContent nodeContent = CommonUtils.materializeContent(composer, clickableContent);
                    composer.startReusableNode();
                    // While inserting, a new layout node is created; otherwise the existing node
                    // at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNode);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(composer, policy, NodeSetters.measurePolicy);
                    Updaters.set(composer, locals, NodeSetters.locals);
                    Updaters.set(composer, hashCode, NodeSetters.compositeKeyHash);
                    Updaters.finishUpdate(composer);
                    Updaters.set(composer, nodeContent, NodeSetters.modifier);
                    // The body is composed as the node's content, with changed flags of 0, before
                    // the node is closed.
                    body.invoke(composer, 0);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int flags = NumberUtils.mixFlags(433);
                ClickableBox.render(this.block, content, body, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
