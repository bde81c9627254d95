/*
 * Binds a message row view by looking up its avatar, content container and receipt view once, when
 * the holder is created, and keeps the listener for message actions.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.xten.ufl.R;

import zendesk.ui.android.conversation.avatar.AvatarImageView;
import zendesk.ui.android.conversation.receipt.MessageReceiptView;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
	public final MessageActionListener listener;
  public final AvatarImageView avatarView;

  public final LinearLayout contentContainer;

  public final MessageReceiptView receiptView;

  public MessageViewHolder(View view, MessageActionListener listener) {
      super(view);
      this.listener = listener;

      // Each lookup is cast to its concrete widget type, so a view of a different type under that
      // id throws ClassCastException, and a missing id leaves the field null.
      this.avatarView = (AvatarImageView) view.findViewById(R.id.zma_avatar_view);

      this.contentContainer = (LinearLayout) view.findViewById(R.id.zma_message_content);

      this.receiptView = (MessageReceiptView) view.findViewById(R.id.zma_message_receipt);
  }
}
