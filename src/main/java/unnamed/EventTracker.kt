/*
 * Tracks the support chat's user events for analytics.
 */
package unnamed

interface EventTracker
