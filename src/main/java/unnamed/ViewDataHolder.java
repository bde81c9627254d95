/*
 * Pairs a ViewSource with its own ObjectCache, created at construction.
 */
package unnamed;

public final class ViewDataHolder {
   public final ViewSource source;
   public final ObjectCache cache;

   public ViewDataHolder(ViewSource source) {
      this.source = source;
      this.cache = new ObjectCache(4);
   }
}
