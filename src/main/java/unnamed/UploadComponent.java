/*
 * Base of the measurement service's upload components: context is the measurement context, service
 * the upload service the component works for. checkOnWorkerThread and checkInitialized are the
 * steps a component takes before its work; the calls give them nothing to check here. initialize is
 * the component's own start.
 */
package unnamed;

public abstract class UploadComponent {
    public final MeasurementContext context;
    public final UploadService service;

    public UploadComponent(UploadService service) {
        this.context = service.context;
        this.service = service;
    }

    public final void checkOnWorkerThread() {
    }

    public final void checkInitialized() {
    }

    public abstract void initialize();
}
