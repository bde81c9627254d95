/*
 * The callbacks of a file tree walk, each optional: onEnter may veto a directory, onLeave runs after
 * it, onFail gets a directory that cannot be listed with the exception.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WalkCallbacks {
    public Function1 onEnter;
    public Function1 onLeave;
    public Function2 onFail;
}
