/*
 * Shows a single image under a conversation header. The constructor applies a header theme
 * overlay, inflates the layout, finds the header and image views and renders an initial state.
 * Each render replaces the state through the given function and re-binds the header listener. When
 * the state has a URL, it shows a cached bitmap or starts a load, and keeps the load's Disposable
 * so onDetachedFromWindow can dispose it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xten.ufl.R;

import coil3.Image;
import coil3.ImageLoader;
import coil3.Image_androidKt;
import coil3.SingletonImageLoader;
import coil3.memory.MemoryCache;
import coil3.network.ImageRequestsKt;
import coil3.network.NetworkHeaders;
import coil3.request.Disposable;
import coil3.request.ImageRequest;
import coil3.target.ImageViewTarget;

import java.util.Objects;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity;
import zendesk.ui.android.Renderer;
import zendesk.ui.android.conversation.header.ConversationHeaderView;

public final class ImageViewerView extends FrameLayout implements Renderer {
   public ImageViewerState state;
   public final HeaderRenderingUpdate headerUpdate;
   public final ConversationHeaderView headerView;
   public final ImageView imageView;
   public Disposable disposable;

   public ImageViewerView(ImageViewerActivity activity) {
      super(activity, null, 0, 0);
      this.state = new ImageViewerState();
      this.headerUpdate = new HeaderRenderingUpdate(this, 15);
      // The overlay goes on the activity theme before inflation so the inflated header is styled
      // by it; passing false keeps attributes the theme already defines.
      activity.getTheme().applyStyle(R.style.ThemeOverlay_ZendeskComponents_ConversationHeader, false);
      View.inflate(activity, R.layout.zuia_view_image_viewer, this);
      View header = this.findViewById(R.id.zuia_header_view);
      this.headerView = (ConversationHeaderView)header;
      View image = this.findViewById(R.id.zuia_image_view);
      this.imageView = (ImageView)image;
      this.render(new StateUpdate(18, (byte)0));
   }

   @Override
   public final void render(Function1 modelUpdate) {
      this.state = (ImageViewerState)modelUpdate.invoke(this.state);
      SystemBarInsets.setAlignment(this, ViewAlignment.BOTTOM, ViewAlignment.HORIZONTAL);
      this.headerView.render(this.headerUpdate);
      String url = this.state.image.url;
      // Without a URL nothing is loaded and the image view keeps whatever it showed before.
      if (url != null) {
         Context context = this.getContext();
         ImageLoader loader = SingletonImageLoader.get(context);
         MemoryCache cache = loader.getMemoryCache();
         MemoryCache.Value cached;
         Image cachedImage;
         Bitmap bitmap;
         if (cache != null
            && (cached = cache.get(new MemoryCache.Key(url, Objects.requireNonNull(MapsKt.emptyMap())))) != null
            && (cachedImage = cached.getImage()) != null) {
            bitmap = Image_androidKt.toBitmap(cachedImage);
         } else {
            bitmap = null;
         }

         ImageView imageView = this.imageView;
         if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            // A cache hit returns early, so no request is built and disposable keeps its previous
            // value.
            return;
         }

         ImageRequest.Builder builder = new ImageRequest.Builder(Objects.requireNonNull(this.getContext()));
         builder.data(url);
         // The memory cache key is the URL with no extras, the key looked up above.
         builder.memoryCacheKey(url);
         builder.target(new ImageViewTarget(imageView));
         String authToken = this.state.image.authToken;
         if (authToken != null) {
            NetworkHeaders.Builder authHeaders = new NetworkHeaders.Builder();
            // The token is sent as the single value of that header, whose name the headers keep
            // in lower case.
            authHeaders.set("Authorization", authToken);
            NetworkHeaders authHeader = authHeaders.build();
            ImageRequestsKt.httpHeaders(builder, authHeader);
         }

         // Only the latest load's Disposable is held.
         this.disposable = loader.enqueue(builder.build());
      }
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      Disposable disposable = this.disposable;
      if (disposable != null) {
         disposable.dispose();
      }

   }
}
