/*
 * How the support chat's local cache is set up, by its kind.
 */
package unnamed

class CacheConfig(val kind: Int)
