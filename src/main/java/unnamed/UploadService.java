/*
 * The measurement upload service that upload components (UploadComponent) work for, in its
 * measurement context. beforeUpload is its step before an upload starts; the calls give it nothing
 * to do here.
 */
package unnamed;

public final class UploadService {
    public final MeasurementContext context;

    public UploadService(MeasurementContext context) {
        this.context = context;
    }

    public final void beforeUpload() {
    }
}
