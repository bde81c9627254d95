/*
 * A SlotPool whose slots are SingleShotGuards.
 */
package unnamed;

public abstract class GuardedSlotPool extends SlotPool {
}
