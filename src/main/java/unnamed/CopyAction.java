/*
 * What a text cell's copy menu item does: the cell's item, whose text is copied, and the callback
 * that receives it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CopyAction {
    public final Function1 onCopy;
    public final Item item;

    public CopyAction(Function1 onCopy, Item item) {
        this.onCopy = onCopy;
        this.item = item;
    }

    public static final class Item {
        public final String text;

        public Item(String text) {
            this.text = text;
        }
    }
}
