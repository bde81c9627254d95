/*
 * A draw style: how a shape is painted, as a fill (Fill.instance) or as a
 * Stroke. Also holds the density that drawing starts with: 1 pixel per dp and font scale 1.
 */
package unnamed;

public abstract class DrawStyle {
    public static final DrawDensity defaultDensity = new DrawDensity() {
        @Override
        public float density() {
            return 1.0F;
        }

        @Override
        public float fontScale() {
            return 1.0F;
        }
    };
}
