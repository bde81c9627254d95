/*
 * A profiling trigger value (ProfilingTrigger).
 */
package unnamed;

public abstract class TriggerBase {
}
