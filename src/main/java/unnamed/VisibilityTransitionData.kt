/*
 * What an enter or exit transition animates: its fade, if it has one.
 */
package unnamed

class VisibilityTransitionData(val fade: FadeSpec?)
