package unnamed;

public final class ServiceRequest {

   public final Owner request;
   public final JobElement listener;

   public ServiceRequest(Owner request, JobElement listener) {
      this.request = request;
      this.listener = listener;
   }
}
