/*
 * Zero-argument action that moves a Compose pager one page: back for direction 0, forward for any
 * other direction. It reads the current page, adds or subtracts one, launches a PageScrollBlock in
 * the given scope, and returns Unit without waiting for the scroll.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PageStepAction implements Function0 {
    public final int direction;
    public final CoroutineScope scope;
    public final PagerState pagerState;
    public final PagerCallback callback;

    public PageStepAction(CoroutineScope scope, PagerState pagerState, PagerCallback callback, int direction) {
        this.direction = direction;
        this.scope = scope;
        this.pagerState = pagerState;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int direction = this.direction;
        final PagerCallback callback = this.callback;
        final PagerState pagerState = this.pagerState;
        final CoroutineScope scope = this.scope;
        switch (direction) {
            case 0: {
                // The target is computed when invoked, so on page 0 this yields -1, which is
                // passed to PageScrollBlock unchanged.
                int page = pagerState.getCurrentPage() - 1;
                // getClass() calls act as null checks on scope and callback before launching.
                scope.getClass();
                callback.getClass();
                // CoroutineStart.DEFAULT schedules the coroutine right away, and invoke returns
                // before it runs.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageScrollBlock(pagerState, page, callback, null));
                return Unit.INSTANCE;
            }
            default: {
                int page = pagerState.getCurrentPage() + 1;
                scope.getClass();
                callback.getClass();
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageScrollBlock(pagerState, page, callback, null));
                return Unit.INSTANCE;
            }
        }
    }
}
