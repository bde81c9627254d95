/*
 * The agent who serves a support chat conversation.
 */
package unnamed;

public final class AgentData {
}
