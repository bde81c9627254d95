/*
 * A saver made of a save step and a restore step: save runs the save step with the scope and the
 * value, restore runs the restore step on the saved form. The optional flags are kept as given.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PropertyPair implements Saver {
    public final Function2 save;
    public final Function1 restore;
    public final int flags;

    public PropertyPair(Function2 save, Function1 restore) {
        this(save, restore, 0);
    }

    public PropertyPair(Function2 save, Function1 restore, int flags) {
        this.save = save;
        this.restore = restore;
        this.flags = flags;
    }

    @Override
    public Object save(SaverScope scope, Object value) {
        return this.save.invoke(scope, value);
    }

    @Override
    public Object restore(Object value) {
        return this.restore.invoke(value);
    }
}
