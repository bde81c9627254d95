/*
 * The key an event is dispatched under.
 */
package unnamed

interface EventKey
