/*
 * The measurement upload service that upload components (zf8) work for, in its measurement
 * context. j0 is its step before an upload starts; the calls give it nothing to do here.
 */
package unnamed;

public final class ug8 {
    public final MeasurementContext context;

    public ug8(MeasurementContext context) {
        this.context = context;
    }

    public final void j0() {
    }
}
