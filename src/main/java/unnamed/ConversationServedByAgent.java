/*
 * Immutable chat event carrying a conversation id, a timestamp and agent data, with value equality
 * and hashing over all three fields.
 */
package unnamed;

public final class ConversationServedByAgent extends ChatEvent {
    public final AgentData data;
    public final String conversationId;
    public final long timestamp;
    public ConversationServedByAgent(String conversationId, long timestamp, AgentData data) {
        this.conversationId = conversationId;
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ConversationServedByAgent) {
                ConversationServedByAgent that = (ConversationServedByAgent) other;
                // A mismatch in any one of id, timestamp or data returns false; the same instance
                // returns true without comparing.
                if (!conversationId.equals(that.conversationId) || this.timestamp != that.timestamp || !data.equals(that.data)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The id hash times 31 is combined with the timestamp by OrdinalHashHelpers.combine, and
        // the data hash is then added. Equal events therefore hash equally.
        return data.hashCode() + OrdinalHashHelpers.combine(this.timestamp, this.conversationId.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // startWithLong receives the timestamp, the prefix, the id and the timestamp label; the
        // data and the closing parenthesis are appended after it.
        StringBuilder sb = MessageConcatBuilder.start(this.timestamp, "ConversationServedByAgent(id=", this.conversationId, ", timestamp=");
        sb.append(", data=");
        sb.append(data);
        sb.append(")");
        return sb.toString();
    }
}
