/*
 * Stores the arguments for one BasicTextComposable.basicText call and replays them each time invoke
 * runs with a Composer, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChunkInvoker implements Function2 {
    public final String name;
    public final Modifier database;
    public final TextStyle key;
    public final Function1 callback;
    public final int count;
    public final boolean flag;
    public final int limit;
    public final int offset;
    public final int maxSize;
    public final int maxAge;

    public ChunkInvoker(String name, Modifier database, TextStyle key, Function1 callback, int count, boolean flag, int limit, int offset, int maxSize, int maxAge) {
        this.name = name;
        this.database = database;
        this.key = key;
        this.callback = callback;
        this.count = count;
        this.flag = flag;
        this.limit = limit;
        this.offset = offset;
        this.maxSize = maxSize;
        this.maxAge = maxAge;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        Composer composer = (Composer) scope;
        ((Integer) changed).getClass();
        // changed is only null-checked. maxSize has its lowest bit forced on before updateChangedFlags (for
        // example 6 becomes 7), while maxAge and the other fields are passed unchanged.
        BasicTextComposable.basicText(this.name, this.database, this.key, this.callback, this.count, this.flag, this.limit, this.offset, composer, RecomposeScopeImplKt.updateChangedFlags(this.maxSize | 1), this.maxAge);
        return Unit.INSTANCE;
    }
}
