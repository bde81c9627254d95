/*
 * Caches one ComposableLambdaEntry per receiver object in a MutableScatterMap, builds its ComposableBlock
 * lazily and reuses that block while key and arg stay the same.
 */
package unnamed

import androidx.collection.MutableScatterMap
import androidx.compose.runtime.saveable.SaveableStateHolder

class ComposableLambdaCache(
    private val composeContext: SaveableStateHolder,
    private val provider: () -> ValueIndex,
) {
    private val cache = MutableScatterMap<Any, Any>()

    fun rememberComposableLambda(key: Int, receiver: Any, arg: Any?): Function2<*, *, *> {
        val storedLambda = cache.get(receiver) as ComposableLambdaEntry?
        if (storedLambda != null && storedLambda.key == key && storedLambda.arg == arg) {
            return storedLambda.composable
                ?: ComposableBlock(818252804, true, ContentLambda(storedLambda.owner, storedLambda, 16))
                    .also { storedLambda.composable = it }
        }
        val composableLambdaEntry = ComposableLambdaEntry(this, key, receiver, arg)
        cache.put(receiver, composableLambdaEntry)
        return composableLambdaEntry.composable
            ?: ComposableBlock(818252804, true, ContentLambda(this, composableLambdaEntry, 16))
                .also { composableLambdaEntry.composable = it }
    }

    fun findValue(value: Any?): Any? {
        value?.let {
            val composableLambdaEntry = cache.get(value) as ComposableLambdaEntry?
            if (composableLambdaEntry != null) {
                return composableLambdaEntry.arg
            }
            // Values with no cached entry are looked up in the provider's result, where index -1
            // means not found and leads to null.
            val valueIndex = provider.invoke()
            val index = valueIndex.indexOf(value)
            if (index != -1) {
                return valueIndex.valueAt(index)
            }
        }
        return null
    }
}
