/*
 * A two-argument composable body whose behavior is fixed by kind. Kind 0 emits a layout node with
 * a bottom-center box policy. The node's modifier is made clickable with a remembered
 * MutableInteractionSource and the stored block as the click action, and the body is composed
 * inside it. Kind 1 forwards everything to ClickableBox.render.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Function0 block;
    public final Modifier content;
    public final Function2 body;

    public ComposeLambda(Function0 block, Modifier content, Function2 body, int variant) {
        // This constructor produces kind 1, the ClickableBox.render branch.
        this.kind = 1;
        this.block = block;
        this.content = content;
        this.body = body;
    }

    public ComposeLambda(Modifier content, Function0 block, Function2 body) {
        // This constructor produces kind 0, the inline node branch.
        this.kind = 0;
        this.content = content;
        this.block = block;
        this.body = body;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Function2 body = this.body;
        Modifier content = this.content;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (kind) {
            case 0: {
                int flags = changed;
                // The low two bits and the low bit of changed are passed to shouldExecute; for
                // example, changed=2 passes false and 0. When it declines, the whole group is
                // skipped.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Modifier baseContent = content.then(ContentDefaults.baseContent);
                    Object remembered = composer.rememberedValue();
                    // The MutableInteractionSource is created only when the slot is empty and is
                    // then stored. Later recompositions read back the same instance, so interaction
                    // state survives across recompositions.
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = InteractionSourceKt.MutableInteractionSource();
                        composer.updateRememberedValue(remembered);
                    }
                    Modifier clickableContent = ComposedModifierKt.materializeModifier(composer, Clickables.clickable(baseContent, (MutableInteractionSource) remembered, null, this.block));
                    MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(AppBootstrap.bottomCenter, false);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier nodeContent = ComposedModifierKt.materializeModifier(composer, clickableContent);
                    composer.startReusableNode();
                    // While inserting, a new layout node is created; otherwise the existing node
                    // at this position is reused.
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updaters.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Updaters.set(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    Updaters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    Updaters.set(composer, nodeContent, ComposeUiNode.Companion.getSetModifier());
                    // The body is composed as the node's content, with changed flags of 0, before
                    // the node is closed.
                    body.invoke(composer, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(433);
                ClickableBox.render(this.block, content, body, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
