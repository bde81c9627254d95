/*
 * Marks a taken slot whose subscriber is not waiting (kotlinx.coroutines keeps its own such symbol,
 * NONE, private to the library).
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class ActiveMarker {
   public static final Symbol INSTANCE = new Symbol("NONE");
}
