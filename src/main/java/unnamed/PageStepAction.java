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
    public final PagerState viewPager;
    public final PagerCallback listener;

    public PageStepAction(CoroutineScope scope, PagerState pagerState, PagerCallback callback, int direction) {
        this.direction = direction;
        this.scope = scope;
        this.viewPager = pagerState;
        this.listener = callback;
    }

    @Override
    public final Object invoke() {
        int direction = this.direction;
        final PagerCallback listener = this.listener;
        final PagerState viewPager = this.viewPager;
        final CoroutineScope scope = this.scope;
        switch (direction) {
            case 0: {
                int page = viewPager.getCurrentPage() - 1;
                scope.getClass();
                listener.getClass();
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageScrollBlock(viewPager, page, listener, null));
                return Unit.INSTANCE;
            }
            default: {
                int page = viewPager.getCurrentPage() + 1;
                scope.getClass();
                listener.getClass();
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageScrollBlock(viewPager, page, listener, null));
                return Unit.INSTANCE;
            }
        }
    }
}
