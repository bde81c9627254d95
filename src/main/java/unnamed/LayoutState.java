/*
 * The layout part of a view's constraint data (ConstraintState): anchors, margins, sizes and
 * weights.
 */
package unnamed;

/**
 * Plain public fields with no logic, so nothing here checks ranges or keeps fields consistent.
 * Many names match LayoutParams fields one for one, so a field added to one must be kept in step
 * wherever values move between them.
 */
final class LayoutState {
   public boolean hasBaseline;
   public int leftToLeft;
   public int leftToRight;
   public float rightToLeft;
   public boolean matchConstraints;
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
   /**
    * Margins are plain fields here, while LayoutParams inherits its margins from
    * MarginLayoutParams and turns start and end into left and right only when resolve runs.
    */
   public int leftMargin;
   public int rightMargin;
   public int topMargin;
   public int bottomMargin;
   public int endMargin;
   public int startMargin;
   public int goneLeftMargin;
   public int goneRightMargin;
   public int goneTopMargin;
   public int goneBaselineMargin;
   public int goneBottomMargin;
   public int goneStartMargin;
   public int goneEndMargin;
   /**
    * goneLeftMargin, goneRightMargin, goneBaselineMargin and goneLabelMargin have no same-named
    * field in LayoutParams.
    */
   public int goneLabelMargin;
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
   public int orientation;
   public int visibilityBehavior;
   public int baselineMargin;
   public boolean horizontalDimensionFixed;
   public boolean verticalDimensionFixed;
   public boolean shouldAnimate;
   public int alignment;
   public int width;
   public int height;
   public String tag;
   /**
    * referencedIds and referencedIdsTag, like orientation and shouldAnimate, exist only here, not
    * in LayoutParams.
    */
   public int[] referencedIds;
   public String referencedIdsTag;
}
