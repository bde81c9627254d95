/*
 * A batch of frontend events, the body that FrontendEventApi posts.
 */
package unnamed

class FrontendEventBatch
