/*
 * Watches whether the network can be reached.
 */
package unnamed

interface NetworkObserver
