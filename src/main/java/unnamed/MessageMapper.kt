/*
 * Maps the support chat's messages, by its kind.
 */
package unnamed

class MessageMapper(val kind: Int)
