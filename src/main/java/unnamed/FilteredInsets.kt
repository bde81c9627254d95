/*
 * Passes through the wrapped insets only on the sides whose bits are set in sides, and reports 0
 * for every other side. getTop and getBottom test the fixed bits 0x10 and 0x20.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class FilteredInsets(val delegate: WindowInsets, val sides: Int) : WindowInsets {
    override fun getTop(density: Density): Int = if (sides and 0x10 != 0) delegate.getTop(density) else 0

    /**
     * getRight and getLeft choose their bit by layout direction: 4 or 8 under Ltr, and 1 or 2
     * otherwise. For example, with sides = 4, getRight passes through under Ltr and is 0 in any
     * other direction.
     */
    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int = if (sides and
        (if (layoutDirection == LayoutDirection.Ltr) 4 else 1) != 0
        ) {
        delegate.getRight(density, layoutDirection)
    } else {
        0
    }

    override fun getBottom(density: Density): Int = if (sides and 0x20 != 0) {
        delegate.getBottom(density)
    } else {
        0
    }

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = if (sides and
        (if (layoutDirection == LayoutDirection.Ltr) 8 else 2) != 0
        ) {
        delegate.getLeft(density, layoutDirection)
    } else {
        0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilteredInsets) return false
        return delegate == other.delegate && sides == other.sides
    }

    override fun hashCode(): Int {
        return delegate.hashCode() * 31 + sides.hashCode()
    }

    /**
     * Appends the name of each set side through WindowInsetsSideBits.appendSideName in the order
     * tested, then wraps the delegate and that list.
     */
    override fun toString(): String {
        val sb = StringBuilder()

        if (sides and WindowInsetsSideBits.START == WindowInsetsSideBits.START) WindowInsetsSideBits.appendSideName("Start", sb)
        if (sides and WindowInsetsSideBits.LEFT == WindowInsetsSideBits.LEFT) WindowInsetsSideBits.appendSideName("Left", sb)
        if (sides and 0x10 == 16) WindowInsetsSideBits.appendSideName("Top", sb)
        if (sides and WindowInsetsSideBits.END == WindowInsetsSideBits.END) WindowInsetsSideBits.appendSideName("End", sb)
        if (sides and WindowInsetsSideBits.RIGHT == WindowInsetsSideBits.RIGHT) WindowInsetsSideBits.appendSideName("Right", sb)
        if (sides and 0x20 == 32) WindowInsetsSideBits.appendSideName("Bottom", sb)

        return "(" + delegate + " only " + "WindowInsetsSides($sb)" + ")"
    }
}
