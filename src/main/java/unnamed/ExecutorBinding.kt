/*
 * An executor that the support chat runs its tasks on.
 */
package unnamed

import java.util.concurrent.Executor

class ExecutorBinding(val executor: Executor)
