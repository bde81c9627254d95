/*
 * The group a ReferenceCountedTask belongs to; a disposed task takes itself out of it.
 */
package unnamed;

public interface TaskGroup {
    void removeTask(ReferenceCountedTask task);
}
