/*
 * Tracks the app's measurement sessions for the measurement service that hosts it.
 */
package unnamed;

public final class MeasurementSessionTracker {
    public final ServiceHost host;

    public MeasurementSessionTracker(ServiceHost host) {
        this.host = host;
    }
}
