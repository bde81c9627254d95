/*
 * The modifier a clickable box's own modifier is followed by: Compose's empty modifier, which
 * adds nothing.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ClickableBoxDefaults {
    public static final Modifier baseModifier = Modifier.Companion;

    private ClickableBoxDefaults() {
    }
}
