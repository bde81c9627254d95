/*
 * Runs the measurement tasks: runOnWorker on the measurement worker, runOnNetwork (network work
 * such as uploads) on the network executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskScheduler {
    public final Executor worker;
    public final Executor network;

    public TaskScheduler(Executor worker, Executor network) {
        this.worker = worker;
        this.network = network;
    }

    public final void runOnWorker(Runnable task) {
        this.worker.execute(task);
    }

    public final void runOnNetwork(Runnable task) {
        this.network.execute(task);
    }
}
