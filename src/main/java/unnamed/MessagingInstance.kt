/*
 * The support chat's messaging, as its object graph assembles it.
 */
package unnamed

class MessagingInstance
