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
    public final CharSequence input;
    public final Modifier settings;
    public final long startTime;
    public final long endTime;
    /**
     * Holds a FontAttribute when kind is 0 and a Map when kind is 1; invoke casts it back on that
     * assumption.
     */
    public final Object data;
    public final long timeout;
    public final DecorationAttribute policy;
    public final long interval;
    public final int retryCount;
    public final boolean enabled;
    public final int width;
    public final int height;
    public final Function1 callback;
    public final TextStyle config;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    public BatchInvoker(String input, Modifier settings, long startTime, long endTime, FontAttribute data, long timeout, DecorationAttribute policy, long interval, int retryCount, boolean enabled, int width, int height, Function1 callback, TextStyle config, int flagsA, int flagsC, int flagsB) {
        kind = 0;
        this.input = input;
        this.settings = settings;
        this.startTime = startTime;
        this.endTime = endTime;
        this.data = data;
        this.timeout = timeout;
        this.policy = policy;
        this.interval = interval;
        this.retryCount = retryCount;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.callback = callback;
        this.config = config;
        this.flagsA = flagsA;
        this.flagsB = flagsC;
        this.flagsC = flagsB;
    }

    public BatchInvoker(AnnotatedString input, Modifier settings, long startTime, long endTime, long timeout, DecorationAttribute policy, long interval, int retryCount, boolean enabled, int width, int height, Map data, Function1 callback, TextStyle config, int flagsA, int flagsC, int flagsB) {
        kind = 1;
        // Storing an AnnotatedString in the CharSequence field works because it implements CharSequence, which is
        // what lets both constructors share this field.
        this.input = input;
        this.settings = settings;
        this.startTime = startTime;
        this.endTime = endTime;
        this.timeout = timeout;
        this.policy = policy;
        this.interval = interval;
        this.retryCount = retryCount;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.data = data;
        this.callback = callback;
        this.config = config;
        this.flagsA = flagsA;
        this.flagsB = flagsC;
        this.flagsC = flagsB;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        switch (kind) {
            case 0: {
                String text = (String) input;
                FontAttribute extra = (FontAttribute) data;
                Composer composer = (Composer) scope;
                ((Integer) changed).getClass();
                // The changed argument is only null-checked above. flagsA has its lowest bit
                // forced on before updateChangedFlags (for example 4 becomes 5), flagsB goes through
                // updateChangedFlags unchanged, and flagsC is passed as stored.
                int flagsUpdated = RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
                int flagsUpdatedB = RecomposeScopeImplKt.updateChangedFlags(flagsB);
                MaterialText.text(text, settings, startTime, endTime, extra, timeout, policy, interval, retryCount, enabled, width, height, callback, config, composer, flagsUpdated, flagsUpdatedB, flagsC);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 takes this branch, so the casts here hold only for objects
            // built by the AnnotatedString constructor.
            default: {
                AnnotatedString text = (AnnotatedString) input;
                Map map = (Map) data;
                Composer composer = (Composer) scope;
                ((Integer) changed).getClass();
                int flagsUpdated = RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
                int flagsUpdatedB = RecomposeScopeImplKt.updateChangedFlags(flagsB);
                MaterialText.annotatedText(text, settings, startTime, endTime, timeout, policy, interval, retryCount, enabled, width, height, map, callback, config, composer, flagsUpdated, flagsUpdatedB, flagsC);
                return Unit.INSTANCE;
            }
        }
    }
}
