package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

// Maps image type ordinals to the case labels of a switch over ImageType.
public abstract class ImageTypeSwitchMap {
   public static final int[] IMAGE_TYPE_CASES = new int[ImageHeaderParser.ImageType.values().length];

   static {
      // Each assignment is guarded on its own, so a constant missing at runtime leaves only its
      // own slot at 0 and class initialization still succeeds.
      try {
         IMAGE_TYPE_CASES[ImageHeaderParser.ImageType.WEBP.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         IMAGE_TYPE_CASES[ImageHeaderParser.ImageType.WEBP_A.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         IMAGE_TYPE_CASES[ImageHeaderParser.ImageType.ANIMATED_WEBP.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
   }
}
