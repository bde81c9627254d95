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

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity;
import zendesk.ui.android.conversation.header.ConversationHeaderView;

public final class ImageViewerView extends FrameLayout implements ViewRenderer {
   public ImageViewerState state;
   public final HeaderListener headerListener;
   public final ConversationHeaderView headerView;
   public final ImageView imageView;
   public Disposable disposable;

   public ImageViewerView(ImageViewerActivity activity) {
      super(activity, null, 0, 0);
      this.state = new ImageViewerState(new StateFactory(1));
      this.headerListener = new HeaderListener(this, 15);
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
      CollectionToArrays.setAlignment(this, ViewAlignment.BOTTOM, ViewAlignment.HORIZONTAL);
      this.headerView.c(this.headerListener);
      String url = this.state.image.url;
      // Without a URL nothing is loaded and the image view keeps whatever it showed before.
      if (url != null) {
         Context context = this.getContext();
         ImageLoader loader = ImageLoaders.instance.get(context);
         ImageCache cache = loader.cache();
         CacheResult cached;
         CanvasLayer cachedImage;
         Bitmap bitmap;
         if (cache != null
            && (cached = cache.get(new CacheKey(url, Objects.requireNonNull(FallbackHolder.headers)))) != null
            && (cachedImage = cached.image) != null) {
            bitmap = BitmapConverter.toBitmap(cachedImage);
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

         ImageRequestBuilder builder = new ImageRequestBuilder(Objects.requireNonNull(this.getContext()));
         builder.url = url;
         Map headers = FallbackHolder.headers;
         Map copiedHeaders = CopyUtils.copyOf(headers);
         builder.cacheKey = url;
         if (copiedHeaders != null) {
            // The copy is used when CopyUtils returns one, otherwise the shared map; either way
            // the builder gets its own LinkedHashMap.
            headers = copiedHeaders;
         }

         builder.headers = new LinkedHashMap<>(headers);
         builder.cacheEnabled = true;
         RequestKey defaultKey = ImageKeys.DEFAULT;
         builder.target = new ImageViewTarget(imageView);
         String authToken = this.state.image.authToken;
         if (authToken != null) {
            Map authHeaders = new LinkedHashMap<>();
            // Locale.ROOT keeps the lowercasing independent of the device locale, so the name is
            // "authorization" everywhere.
            String headerName = "Authorization".toLowerCase(Locale.ROOT);
            // The token is sent as the single value of that header.
            authHeaders.put(headerName, ListUtils.listOf(new String[]{authToken}));
            MigrationSource authHeader = new MigrationSource(MapUtils.immutableCopy(authHeaders));
            RequestKey altKey = AuthKeys.ALT;
            builder.headerBuilder().add(AuthKeys.AUTHORIZATION, authHeader);
         }

         // Only the latest load's Disposable is held.
         this.disposable = loader.load(builder.build());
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
