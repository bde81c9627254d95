/*
 * Function object that captures a data source and an enabled flag. Each invocation casts its first
 * argument to ComposerScope, ignores the second, and renders through EmptyCollections.render with
 * changed flags computed from 1.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParameterizedInvoker implements Function2 {

    public final DataSource dataSource;
    public final boolean enabled;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerScope composer = (ComposerScope) composerArg;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        EmptyCollections.render(this.dataSource, this.enabled, composer, changed);
        return Unit.INSTANCE;
    }

    public ParameterizedInvoker(DataSource dataSource, boolean enabled, int flags) {
        super();
        this.dataSource = dataSource;
        this.enabled = enabled;
    }
}
