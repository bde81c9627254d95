/*
 * A collection that never changes; copyIntoArray copies its items to the start of an array large
 * enough for them and gives their count.
 */
package unnamed;

import java.util.Collection;

public interface ImmutableCollection extends Collection {
   int copyIntoArray(Object[] dst);
}
