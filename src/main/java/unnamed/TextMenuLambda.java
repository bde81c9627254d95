/*
 * Composable content lambda taking three arguments, where the variant fixed at construction picks
 * what it draws with one stored long. Variants 0 and 1 draw a primary or secondary icon. Variant 2
 * draws the end-conversation menu label, with its sizes taken from dimension resources. Any other
 * variant passes the long to HashLookup. Every branch first checks the change flags, skips the
 * group when nothing needs drawing, and returns Unit.
 */
package unnamed;

import com.xten.ufl.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TextMenuLambda implements Function3 {
    public final int variant;
    /**
     * The single long handed to whichever renderer the variant picks; in variant 2 it is the third
     * argument to Text.
     */
    public final long color;

    public TextMenuLambda(long color, int variant) {
        this.variant = variant;
        this.color = color;
    }

    /**
     * Always selects variant 2; the owner argument is not stored.
     */
    public TextMenuLambda(TextMenuOwner textMenuOwner, long color) {
        this.variant = 2;
        this.color = color;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        long color = this.color;
        switch (variant) {
            case 0: {
                LayoutScope layoutScope = (LayoutScope) scopeArg;
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // getClass() only forces a null check on the scope, so a null scope throws before
                // anything is drawn.
                layoutScope.getClass();
                // shouldExecute gets the low bit and a flag that is false only when bits 0 and 4
                // equal exactly 16. For example, flags 16 give false, while 17 or 0 give true.
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    IconRenderer.renderPrimary(color, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutScope layoutScope = (LayoutScope) scopeArg;
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = ((Integer) changedArg).intValue();
                layoutScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    IconRenderer.renderSecondary(color, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                MenuRowScope menuRowScope = (MenuRowScope) scopeArg;
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = ((Integer) changedArg).intValue();
                menuRowScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Opens a group that endGroup closes below on the same path; the skip path
                    // opens none.
                    composer.startGroup(1444759095);
                    String stringResource = FormFieldState.stringResource(R.string.zuia_end_conversation_button_label, composer);
                    SpanList spanList = new SpanList(3);
                    TextStyling textStyle = TextStyling.DEFAULT;
                    // Text size, line height and letter spacing each come from a dimension
                    // resource and are packed into a long the same way before being merged into
                    // the default style.
                    long fontSize = ErrorLogger.pack(ResourceDimens.dimensionResource(R.dimen.zuia_end_conversation_menu_text_size, composer), 4294967296L);
                    long lineHeight = ErrorLogger.pack(ResourceDimens.dimensionResource(R.dimen.zuia_end_conversation_menu_text_line_height, composer), 4294967296L);
                    long letterSpacing = ErrorLogger.pack(ResourceDimens.dimensionResource(R.dimen.zuia_end_conversation_menu_text_letter_spacing, composer), 4294967296L);
                    // Only the packed size, letter spacing, line height and the default font
                    // family override the default style here.
                    TextStyling merged = TextStyling.merge(textStyle, fontSize, FontFamilies.DEFAULT, null, letterSpacing, 0, 0, lineHeight, null, null, 16646009);
                    TextComposables.Text(stringResource, null, this.color, 0L, null, 0L, spanList, 0L, 0, false, 0, 0, null, merged, composer, 0, 0, 130042);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) scopeArg;
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // In this branch the first argument is a String; it is null-checked but not
                // otherwise read.
                text.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    HashLookup.lookup(color, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
