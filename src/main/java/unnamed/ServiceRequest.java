package unnamed;

import kotlinx.coroutines.Job;

public final class ServiceRequest {

   public final Owner request;
   public final Job listener;

   public ServiceRequest(Owner request, Job listener) {
      this.request = request;
      this.listener = listener;
   }
}
