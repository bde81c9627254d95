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
    public final Function0 onClick;
    public final Modifier modifier;
    public final Function2 content;

    public ComposeLambda(Function0 onClick, Modifier modifier, Function2 content, int variant) {
        // This constructor produces kind 1, the ClickableBox.render branch.
        this.kind = 1;
        this.onClick = onClick;
        this.modifier = modifier;
        this.content = content;
    }

    public ComposeLambda(Modifier modifier, Function0 onClick, Function2 content) {
        // This constructor produces kind 0, the inline node branch.
        this.kind = 0;
        this.modifier = modifier;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Function2 content = this.content;
        Modifier modifier = this.modifier;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0: {
                int flags = changed;
                // The low two bits and the low bit of changed are passed to shouldExecute; for
                // example, changed=2 passes false and 0. When it declines, the whole group is
                // skipped.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Modifier baseModifier = modifier.then(ClickableBoxDefaults.baseModifier);
                    Object remembered = composer.rememberedValue();
                    // The MutableInteractionSource is created only when the slot is empty and is
                    // then stored. Later recompositions read back the same instance, so interaction
                    // state survives across recompositions.
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = InteractionSourceKt.MutableInteractionSource();
                        composer.updateRememberedValue(remembered);
                    }
                    Modifier clickableModifier = ComposedModifierKt.materializeModifier(composer, Clickables.clickable(baseModifier, (MutableInteractionSource) remembered, null, this.onClick));
                    MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(AppBootstrap.bottomCenter, false);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier nodeModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);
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
                    Updaters.set(composer, nodeModifier, ComposeUiNode.Companion.getSetModifier());
                    // The body is composed as the node's content, with changed flags of 0, before
                    // the node is closed.
                    content.invoke(composer, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(433);
                ClickableBox.render(this.onClick, modifier, content, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
