/*
 * Four tail states for a message: no icon, sending, sent and failed.
 */
package unnamed;

public enum MessageTailStatus {
   NO_ICON(),
   TAIL_SENDING(),
   TAIL_SENT(),
   FAILED();
}
