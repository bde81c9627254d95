/*
 * Pairs an owner with its own mutable list of items, which starts empty and is created fresh for
 * each instance.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingItems {

    public final ItemOwner owner;

    public final ArrayList items;

    public PendingItems(ItemOwner owner) {
        this.owner = owner;
        this.items = new ArrayList<>();
    }

}
