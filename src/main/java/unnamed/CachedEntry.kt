/*
 * An entry of a cache, kept under its key.
 */
package unnamed

class CachedEntry(val key: String)
