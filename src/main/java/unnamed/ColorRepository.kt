/*
 * Hands out the user's colours from a colour storage.
 */
package unnamed

class ColorRepository(val storage: Any, val kind: Int)
