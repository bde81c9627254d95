/*
 * Runnable that scrolls a MessageLogView's list so that the item at a given position sits flush
 * against the list's bottom edge.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;

public final class MessageLogScrollTask implements Runnable {
   public final int mode;
   public final MessageLogView view;
   public final int position;

   public MessageLogScrollTask(MessageLogView view, int position, int mode) {
      this.mode = mode;
      this.view = view;
      this.position = position;
   }

   @Override
   public final void run() {
      MessageLogView logView = this.view;
      int position = this.position;
      // Both branches do the same work; mode only selects which branch runs.
      switch (this.mode) {
      case 0:
         View firstView = logView.layoutManager.findViewByPosition(position);
         // If the item has no laid-out view, nothing is scrolled.
         if (firstView != null) {
            // The offset is the list height minus the item height: a 1000-pixel list and a
            // 200-pixel item give 800, which puts the item's bottom at the list's bottom.
            int offset = logView.getMeasuredHeight() - firstView.getMeasuredHeight();
            logView.layoutManager.scrollToPositionWithOffset(position, offset);
         }
         return;

      default:
         LinearLayoutManager layoutManager = logView.layoutManager;
         View secondView = layoutManager.findViewByPosition(position);
         if (secondView != null) {
            int offset = logView.getMeasuredHeight() - secondView.getMeasuredHeight();
            layoutManager.scrollToPositionWithOffset(position, offset);
            return;
         }
      }
   }
}
