/*
 * Immutable pair of an Owner and a coroutine Job, both set once at construction.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class ServiceRequest {

   public final Owner owner;
   public final Job job;

   public ServiceRequest(Owner owner, Job job) {
      this.owner = owner;
      this.job = job;
   }
}
