/*
 * Value type wrapping a single int trigger, with equality based on that int.
 */
package unnamed;

public final class ProfilingTrigger extends TriggerBase {
    public final int trigger;

    public ProfilingTrigger(int trigger) {
        this.trigger = trigger;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TriggerBase) {
            if (this.trigger == ((ProfilingTrigger) o).trigger) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash is the trigger XORed with a fixed constant, so equal triggers always hash equally.
        return this.trigger ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProfilingTrigger{trigger=");
        // MessageConcatEnd.finish receives the trigger, the closing brace and the builder to
        // produce the final text.
        return MessageConcatEnd.finish(this.trigger, "}", sb);
    }
}
