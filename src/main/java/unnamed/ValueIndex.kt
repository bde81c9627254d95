/*
 * What ComposableLambdaCache's provider gives: the index of a value, -1 when absent, and the
 * value kept at an index.
 */
package unnamed

interface ValueIndex {
    fun indexOf(value: Any): Int

    fun valueAt(index: Int): Any?
}
