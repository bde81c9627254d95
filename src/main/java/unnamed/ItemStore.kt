/*
 * A store of items.
 */
package unnamed

class ItemStore
