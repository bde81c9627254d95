/*
 * Receives the semantics properties of a node of the article screens.
 */
package unnamed;

public interface yc5 {
   void a(xc5 key, Object value);
}
