/*
 * Gives access to a ServiceRegistry and to a CanvasLayer helper.
 */
package unnamed;

public interface ServiceProvider {
   ServiceRegistry getRegistry();

   CanvasLayer getHelper();
}
