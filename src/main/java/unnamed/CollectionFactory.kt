/*
 * Makes a new, empty collection.
 */
package unnamed

interface CollectionFactory {
    fun createCollection(): Any
}
