/*
 * Captures every argument of one of two MaterialText calls so the call can be replayed later
 * through invoke(scope, changed). The String constructor sets kind 0 and targets MaterialText.text,
 * and the AnnotatedString constructor sets kind 1 and targets MaterialText.annotatedText. The
 * shared fields are typed broadly (CharSequence, Object) so one class can hold either argument set,
 * and invoke casts them back according to kind. Each replay passes the Composer along and rewrites
 * two of the flag words through updateChangedFlags before the call.
 */
package unnamed;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BatchInvoker implements Function2 {
    /**
     * Selects which call invoke makes; the constructors only ever set 0 or 1.
     */
    public final int kind;
    public final CharSequence text;
    public final Modifier modifier;
    public final long color;
    public final long fontSize;
    /**
     * Holds a FontAttribute when kind is 0 and a Map when kind is 1; invoke casts it back on that
     * assumption.
     */
    public final Object data;
    public final long letterSpacing;
    public final DecorationAttribute decoration;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Function1 onTextLayout;
    public final TextStyle style;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public BatchInvoker(String text, Modifier modifier, long color, long fontSize, FontAttribute data, long letterSpacing, DecorationAttribute decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, int changed, int changed1, int defaults) {
        kind = 0;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.data = data;
        this.letterSpacing = letterSpacing;
        this.decoration = decoration;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    public BatchInvoker(AnnotatedString text, Modifier modifier, long color, long fontSize, long letterSpacing, DecorationAttribute decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map data, Function1 onTextLayout, TextStyle style, int changed, int changed1, int defaults) {
        kind = 1;
        // Storing an AnnotatedString in the CharSequence field works because it implements CharSequence, which is
        // what lets both constructors share this field.
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.decoration = decoration;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.data = data;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                String plainText = (String) text;
                FontAttribute attribute = (FontAttribute) data;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The changed argument is only null-checked above. changed has its lowest bit
                // forced on before updateChangedFlags (for example 4 becomes 5), changed1 goes through
                // updateChangedFlags unchanged, and defaults is passed as stored.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                MaterialText.text(plainText, modifier, color, fontSize, attribute, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, updatedChanged, updatedChanged1, defaults);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 takes this branch, so the casts here hold only for objects
            // built by the AnnotatedString constructor.
            default: {
                AnnotatedString annotatedText = (AnnotatedString) text;
                Map inlineContent = (Map) data;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                MaterialText.annotatedText(annotatedText, modifier, color, fontSize, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style, composer, updatedChanged, updatedChanged1, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
