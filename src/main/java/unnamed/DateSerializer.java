/*
 * Converts java.util.Date to and from text of the form yyyy-MM-dd'T'HH:mm:ss'Z' for
 * kotlinx.serialization, as a primitive string named "Date". Both directions share one static
 * SimpleDateFormat and lock on it around each use.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DateSerializer implements KSerializer {
    public static final DateSerializer INSTANCE = new DateSerializer();
    public static final SimpleDateFormat FORMAT;
    public static final SerialDescriptor descriptor;

    static {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        // 'Z' in the pattern is literal text, so the zone is fixed to UTC to make the output
        // really be UTC.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        FORMAT = simpleDateFormat;
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Date date = (Date) value;
        date.getClass();
        DateFormat dateFormat = DateSerializer.FORMAT;
        String formatted;
        // SimpleDateFormat keeps mutable state and is not thread-safe, so every use locks on the
        // shared instance.
        synchronized (dateFormat) {
            formatted = dateFormat.format(date);
        }
        formatted.getClass();
        encoder.encodeString(formatted);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        try {
            Date date;
            String text = decoder.decodeString();
            DateFormat dateFormat = DateSerializer.FORMAT;
            synchronized (dateFormat) {
                date = dateFormat.parse(text);
                // If parse returns null, the current time is used instead.
                if (date == null) {
                    date = new Date();
                }
            }
            return date;
        } catch (ParseException e) {
            // A string that cannot be parsed makes the ParseException propagate unchecked from
            // deserialize.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DateSerializer.descriptor;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
