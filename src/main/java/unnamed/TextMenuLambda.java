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
    public final long $startOffset$delegate;

    public TextMenuLambda(long startOffset, int variant) {
        this.variant = variant;
        this.$startOffset$delegate = startOffset;
    }

    /**
     * Always selects variant 2; the owner argument is not stored.
     */
    public TextMenuLambda(TextMenuOwner textMenuOwner, long startOffset) {
        this.variant = 2;
        this.$startOffset$delegate = startOffset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        long j = this.$startOffset$delegate;
        switch (i) {
            case 0: {
                LayoutScope layoutScope = (LayoutScope) obj;
                ComposerScope changer = (ComposerScope) obj2;
                int intValue = ((Integer) obj3).intValue();
                // getClass() only forces a null check on the scope, so a null scope throws before
                // anything is drawn.
                layoutScope.getClass();
                // shouldExecute gets the low bit and a flag that is false only when bits 0 and 4
                // equal exactly 16. For example, flags 16 give false, while 17 or 0 give true.
                if (changer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    IconRenderer.renderPrimary(j, null, changer, 0);
                } else {
                    changer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutScope layoutScope2 = (LayoutScope) obj;
                ComposerScope changer2 = (ComposerScope) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                layoutScope2.getClass();
                if (changer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    IconRenderer.renderSecondary(j, null, changer2, 0);
                } else {
                    changer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                MenuRowScope menuRowScope = (MenuRowScope) obj;
                ComposerScope changer3 = (ComposerScope) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                menuRowScope.getClass();
                if (changer3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // Opens a group that endGroup closes below on the same path; the skip path
                    // opens none.
                    changer3.startGroup(1444759095);
                    String stringResource = FormFieldState.stringResource(R.string.zuia_end_conversation_button_label, changer3);
                    SpanList spanList = new SpanList(3);
                    TextStyling textStyle = TextStyling.DEFAULT;
                    // Text size, line height and letter spacing each come from a dimension
                    // resource and are packed into a long the same way before being merged into
                    // the default style.
                    long pack = ErrorLogger.pack(ResourceDimens.dimensionResource(R.dimen.zuia_end_conversation_menu_text_size, changer3), 4294967296L);
                    long pack2 = ErrorLogger.pack(ResourceDimens.dimensionResource(R.dimen.zuia_end_conversation_menu_text_line_height, changer3), 4294967296L);
                    long pack3 = ErrorLogger.pack(ResourceDimens.dimensionResource(R.dimen.zuia_end_conversation_menu_text_letter_spacing, changer3), 4294967296L);
                    // Only the packed size, letter spacing, line height and the default font
                    // family override the default style here.
                    TextStyling merged = TextStyling.merge(textStyle, pack, FontFamilies.DEFAULT, null, pack3, 0, 0, pack2, null, null, 16646009);
                    TextComposables.Text(stringResource, null, this.$startOffset$delegate, 0L, null, 0L, spanList, 0L, 0, false, 0, 0, null, merged, changer3, 0, 0, 130042);
                    changer3.endGroup(false);
                } else {
                    changer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) obj;
                ComposerScope composerScope = (ComposerScope) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                // In this branch the first argument is a String; it is null-checked but not
                // otherwise read.
                str.getClass();
                if (composerScope.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    HashLookup.lookup(j, composerScope, 0);
                } else {
                    composerScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
