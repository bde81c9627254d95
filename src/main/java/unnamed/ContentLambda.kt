/*
 * The body of an entry's composable: composed with a composer and changed flags, it gives Unit.
 * The cache and the entry it belongs to are kept with it; kind tells which body it is.
 */
package unnamed

import androidx.compose.runtime.Composer

class ContentLambda(
    val owner: ComposableLambdaCache,
    val entry: ComposableLambdaEntry,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
    }
}
