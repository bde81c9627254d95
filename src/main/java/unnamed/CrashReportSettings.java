/*
 * Serializable data class with twenty fields, filled by a constructor that takes a presence mask
 * followed by one value per field. maskFlags has one bit per field in declaration order, from bit
 * 0 for createdAt to bit 19 for url. A field whose bit is clear is set to null and its argument is
 * ignored. The exceptions are sequence and code, whose bits 12 and 13 must both be set, otherwise
 * construction fails with a missing-field error built from the serializer's descriptor.
 * childSerializers holds lazy serializers at the positions of updatedAt, tags and deletedAt, and
 * null everywhere else.
 */
package unnamed;

import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CrashReportSettings {
    public static final CrashReportSettingsCompanion Companion = new CrashReportSettingsCompanion();
    /**
     * Indexed by field position, twenty entries in all; each of the three lazy entries is built on
     * first use, and PUBLICATION mode lets concurrent initializers run while keeping a single
     * result.
     */
    public static final Lazy[] childSerializers = {
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerThunk(21)),
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerThunk(22)),
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerThunk(23)),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
    };
    public final Long createdAt;
    public final Boolean isActive;
    public final Date updatedAt;
    public final String title;
    public final List tags;
    public final Long ownerId;
    public final String body;
    public final Date deletedAt;
    public final Integer priority;
    public final Integer rank;
    public final String label;
    public final Boolean pinned;
    /**
     * A primitive long, so unlike most of the other fields it is never null.
     */
    public final long sequence;
    public final String code;
    public final String note;
    public final Boolean archived;
    public final Integer count;
    public final Boolean starred;
    public final String color;
    public final String url;

    public CrashReportSettings(
            int maskFlags,
            Long createdAt,
            Boolean isActive,
            Date updatedAt,
            String title,
            List tags,
            Long ownerId,
            String body,
            Date deletedAt,
            Integer priority,
            Integer rank,
            String label,
            Boolean pinned,
            long sequence,
            String code,
            String note,
            Boolean archived,
            Integer count,
            Boolean starred,
            String color,
            String url
    ) {
        // sequence and code are required fields
        if (12288 != (maskFlags & 12288)) {
            // 12288 is bits 12 and 13 together, the positions of sequence and code; the call
            // receives the mask it saw, the mask it required and the descriptor, so it can name
            // the fields that are absent.
            PluginExceptionsKt.throwMissingFieldException(maskFlags, 12288, CrashReportSettingsSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        // For example, maskFlags 12289, which is bits 0, 12 and 13, keeps createdAt, sequence and
        // code and sets every other field to null.
        if ((maskFlags & 1) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }

        if ((maskFlags & 2) == 0) {
            this.isActive = null;
        } else {
            this.isActive = isActive;
        }

        if ((maskFlags & 4) == 0) {
            this.updatedAt = null;
        } else {
            this.updatedAt = updatedAt;
        }

        if ((maskFlags & 8) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }

        if ((maskFlags & 16) == 0) {
            this.tags = null;
        } else {
            this.tags = tags;
        }

        if ((maskFlags & 32) == 0) {
            this.ownerId = null;
        } else {
            this.ownerId = ownerId;
        }

        if ((maskFlags & 64) == 0) {
            this.body = null;
        } else {
            this.body = body;
        }

        if ((maskFlags & 128) == 0) {
            this.deletedAt = null;
        } else {
            this.deletedAt = deletedAt;
        }

        if ((maskFlags & 256) == 0) {
            this.priority = null;
        } else {
            this.priority = priority;
        }

        if ((maskFlags & 512) == 0) {
            this.rank = null;
        } else {
            this.rank = rank;
        }

        if ((maskFlags & 1024) == 0) {
            this.label = null;
        } else {
            this.label = label;
        }

        if ((maskFlags & 2048) == 0) {
            this.pinned = null;
        } else {
            this.pinned = pinned;
        }

        // Assigned without a mask test because the check at the top has already required both
        // bits.
        this.sequence = sequence;
        this.code = code;

        // Bit 14 (16384) follows the two required bits, and the numbering continues up to bit 19
        // (524288) for url.
        if ((maskFlags & 16384) == 0) {
            this.note = null;
        } else {
            this.note = note;
        }

        if ((maskFlags & 32768) == 0) {
            this.archived = null;
        } else {
            this.archived = archived;
        }

        if ((maskFlags & 65536) == 0) {
            this.count = null;
        } else {
            this.count = count;
        }

        if ((maskFlags & 131072) == 0) {
            this.starred = null;
        } else {
            this.starred = starred;
        }

        if ((maskFlags & 262144) == 0) {
            this.color = null;
        } else {
            this.color = color;
        }

        if ((maskFlags & 524288) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
    }
}
