/*
 * Wraps a payload. toString prints the declared DataCollectionDefaultChange class, not the
 * payload's runtime type, followed by the payload itself.
 */
package unnamed;

import com.google.firebase.DataCollectionDefaultChange;

public final class DataCollectionDefaultChangeEvent {
    public final DataCollectionDefaultChange payload;

    public DataCollectionDefaultChangeEvent(DataCollectionDefaultChange payload) {
        this.payload = payload;
    }

    @Override
    public final String toString() {
        return "Event{type: " + String.valueOf(DataCollectionDefaultChange.class) + ", payload: " + this.payload + "}";
    }
}
