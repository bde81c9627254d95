/*
 * The layout params that ConstraintState.applyTo writes: the anchors, biases, weights and sizes of a
 * view in a constraint layout, on top of its margins.
 */
package unnamed;

import android.view.ViewGroup;

final class LayoutParams extends ViewGroup.MarginLayoutParams {
   public int leftToLeft;
   public int leftToRight;
   public float rightToLeft;
   public int topToTop;
   public int topToBottom;
   public int bottomToTop;
   public int bottomToBottom;
   public int baselineToBaseline;
   public int startToStart;
   public int startToEnd;
   public int endToStart;
   public int endToEnd;
   public int baselineToTop;
   public int baselineToBottom;
   public int circleConstraint;
   public int circleRadius;
   public int circleAngle;
   public int guideBegin;
   public float guideEnd;
   public float guidePercent;
   public String guidePercentValue;
   public int horizontalBias;
   public int verticalBias;
   public float dimensionRatio;
   public int horizontalWeight;
   public int verticalWeight;
   public int visibilityMode;
   public int goneTopMargin;
   public int goneBottomMargin;
   public int goneStartMargin;
   public int goneEndMargin;
   public float horizontalWeightDefault;
   public float verticalWeightDefault;
   public int widthDefault;
   public int heightDefault;
   public int widthMatchMin;
   public int widthMatchMax;
   public int widthPercent;
   public int heightMatchMin;
   public int heightMatchMax;
   public int heightPercent;
   public float widthRatio;
   public float heightRatio;
   public boolean horizontalDimensionFixed;
   public boolean verticalDimensionFixed;
   public int alignment;
   public String tag;

   public LayoutParams(int width, int height) {
      super(width, height);
   }

   /**
    * Resolves the start and end margins into left and right ones for the layout direction.
    */
   public void resolve() {
      resolveLayoutDirection(getLayoutDirection());
   }
}
