/*
 * The coroutine body of a page step: animates the pager to page, then tells the callback.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PageScrollBlock(
    private val pagerState: PagerState,
    private val page: Int,
    private val callback: PagerCallback,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
        callback.onPageSelected(page)
    }
}
