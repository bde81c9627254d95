/*
 * A named bootstrap task, run and timed in order by the preloader thread.
 */
package unnamed;

public final class PreloadTask {
   public final String name;
   public final Runnable task;

   public PreloadTask(String name, Runnable task) {
      this.name = name;
      this.task = task;
   }
}
