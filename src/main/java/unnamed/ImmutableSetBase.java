/*
 * Base of the immutable sets; asList gives the same items as a list, in the set's order.
 */
package unnamed;

import java.util.AbstractSet;

public abstract class ImmutableSetBase extends AbstractSet implements ImmutableCollection {
   public abstract ImmutableCollection asList();
}
