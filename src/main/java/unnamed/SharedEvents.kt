/*
 * The events that the support chat's parts share.
 */
package unnamed

class SharedEvents
