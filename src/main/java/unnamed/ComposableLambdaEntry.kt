/*
 * One entry of a ComposableLambdaCache: the key and argument its composable was made for, the
 * cache that owns it, and the composable once built.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

class ComposableLambdaEntry(
    val owner: ComposableLambdaCache,
    val key: Int,
    val receiver: Any,
    val arg: Any?,
) {
    var composable: ComposableLambda? = null
}
