/*
 * Value pairing a rollout id with a variant id; two values are equal when both ids match.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.RolloutAssignment;

public final class RolloutVariant extends RolloutAssignment.RolloutVariant {
    public final String rolloutId;
    public final String variantId;

    public RolloutVariant(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }

    @Override
    public final String getRolloutId() {
        return this.rolloutId;
    }

    @Override
    public final String getVariantId() {
        return this.variantId;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof RolloutAssignment.RolloutVariant) {
            RolloutAssignment.RolloutVariant other = (RolloutAssignment.RolloutVariant) object;
            if (this.rolloutId.equals(other.getRolloutId()) && this.variantId.equals(other.getVariantId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The rollout hash is XORed with a constant and multiplied by it, then XORed with the
        // variant hash. Both ids, and which field holds which, affect the result.
        return this.variantId.hashCode() ^ ((this.rolloutId.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RolloutVariant{rolloutId=");
        sb.append(this.rolloutId);
        sb.append(", variantId=");
        // MessageConcatBuilder.finish appends the variant id and the closing brace and returns the
        // text.
        return MessageConcatBuilder.finish(sb, this.variantId, "}");
    }
}
