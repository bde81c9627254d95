/*
 * The composer of a node of the article screens: it gives the values that the composition around it
 * provides.
 */
package unnamed;

public interface CompositionLocalConsumer {
   Object consume(CompositionLocalKey key);
}
