/*
 * A handle of the article screens that an article lambda closes.
 */
package unnamed;

public interface j63 {
   void b();
}
