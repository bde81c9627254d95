/*
 * Makes a list that later changes of its source do not reach.
 */
package unnamed

object FrozenLists {
    fun freeze(items: List<Any?>): List<Any?> = items.toList()
}
