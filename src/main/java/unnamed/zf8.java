/*
 * Base of the measurement service's upload components: a is the measurement context, b the upload
 * service the component works for. U and V are the steps a component takes before its work; the
 * calls give them nothing to check here. X is the component's own start.
 */
package unnamed;

public abstract class zf8 {
    public final MeasurementContext a;
    public final ug8 b;

    public zf8(ug8 service) {
        this.a = service.context;
        this.b = service;
    }

    public final void U() {
    }

    public final void V() {
    }

    public abstract void X();
}
