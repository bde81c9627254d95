/*
 * The flow that a ContinuationState's call holds across a suspension.
 */
package unnamed;

public interface FlowReference {
}
