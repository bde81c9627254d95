/*
 * An event of the support chat that is tracked for analytics, named by what happened and where.
 */
package unnamed;

public abstract class TrackedEvent {
    public final String name;
    public final String source;

    public TrackedEvent(String name, String source) {
        this.name = name;
        this.source = source;
    }
}
