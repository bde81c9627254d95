/*
 * Hosts measurement components; container is the measurement context they share.
 */
package unnamed;

public final class ServiceHost {
    public final MeasurementContext container;

    public ServiceHost(MeasurementContext container) {
        this.container = container;
    }
}
