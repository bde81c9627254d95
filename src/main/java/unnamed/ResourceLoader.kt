/*
 * Loads resources for the support chat's messaging, by its kind.
 */
package unnamed

class ResourceLoader(val kind: Int)
