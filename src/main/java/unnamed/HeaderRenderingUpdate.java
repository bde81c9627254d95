/*
 * The rendering update that an image viewer hands its conversation header on each render; it keeps
 * the header's rendering as it is. A handwriting input connection also keeps one as the listener
 * told when it closes.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class HeaderRenderingUpdate implements Function1 {
   public final ImageViewerView view;
   public final int kind;

   public HeaderRenderingUpdate(ImageViewerView view, int kind) {
      this.view = view;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object rendering) {
      return rendering;
   }
}
