/*
 * What the support chat's image viewer shows: the image's URL and the token to load it with, both
 * null until a rendering update sets them.
 */
package unnamed;

public final class ImageViewerState {
   public final Image image;

   public ImageViewerState() {
      this(new Image(null, null));
   }

   public ImageViewerState(Image image) {
      this.image = image;
   }

   public static final class Image {
      public final String url;
      public final String authToken;

      public Image(String url, String authToken) {
         this.url = url;
         this.authToken = authToken;
      }
   }
}
