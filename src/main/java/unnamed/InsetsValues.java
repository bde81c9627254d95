/*
 * Immutable value holding four integer insets, compared and hashed field by field in left, top,
 * right, bottom order.
 */
package unnamed;

public final class InsetsValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The pattern match checks the type and binds the cast value in one step; null or any
        // other type returns false.
        if (!(o instanceof InsetsValues insetsValues)) {
            return false;
        }
        return this.left == insetsValues.left && this.top == insetsValues.top && this.right == insetsValues.right && this.bottom == insetsValues.bottom;
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 chain: insets (1,2,3,4) give ((1*31+2)*31+3)*31+4 = 31810, so equal
        // insets always hash equally.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        return MessageConcatBuilder.startWithInts("InsetsValues(left=", this.left, ", top=", this.top, ", right=")
                .append(this.right).append(", bottom=").append(this.bottom).append(")").toString();
    }
}
