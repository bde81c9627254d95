/*
 * Hands out WorkManager's JobScheduler ids: the next id is kept in the work database's
 * preferences.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class JobIdAllocator {
    public final WorkDatabase database;

    public JobIdAllocator(WorkDatabase database) {
        this.database = database;
    }
}
