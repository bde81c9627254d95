/*
 * Maps the content of the support chat's messages, by its kind.
 */
package unnamed

class ContentMapper(val kind: Int)
