/*
 * A screen of the support chat that can be navigated to.
 */
package unnamed

interface ScreenRoute
