/*
 * Holds the state of the support chat's messaging screens.
 */
package unnamed

class StateHolder
