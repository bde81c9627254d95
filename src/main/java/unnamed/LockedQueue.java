/*
 * Continuations waiting for a gate to open, guarded by lock: pending holds those waiting, spare an
 * empty list to swap in when they are resumed. The gate starts open.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LockedQueue {
   public final Object lock = new Object();
   public boolean isOpen = true;
   public List pending = new ArrayList();
   public List spare = new ArrayList();
}
