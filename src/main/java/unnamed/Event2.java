/*
 * Wraps a payload. toString prints the declared Payload class, not the payload's runtime type,
 * followed by the payload itself.
 */
package unnamed;

public final class Event2 {
    public final Payload _payload;

    public Event2(Payload payload) {
        this._payload = payload;
    }

    @Override
    public final String toString() {
        return "Event{type: " + String.valueOf(Payload.class) + ", payload: " + this._payload + "}";
    }
}
