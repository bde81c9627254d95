/*
 * Receives the semantics properties of a node of the article screens.
 */
package unnamed;

public interface SemanticsReceiver {
   void set(SemanticsKey key, Object value);
}
