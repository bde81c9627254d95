/*
 * Holds the constraint data for one view in four state objects plus a map of custom values. The
 * constructor gives every field a fixed default, and applyTo writes the layout part onto a
 * LayoutParams. clone builds a fresh instance and copies fields across, so any field clone skips
 * keeps the constructor's default rather than the source's value.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

final class ConstraintState {
   /**
    * Neither the constructor nor applyTo touches layoutId; clone copies it last.
    */
   public int layoutId;
   public final TransformState transformState;
   public final MotionState motionState;
   public final LayoutState layoutState;
   public final PropertyState propertyState;
   /**
    * Starts empty and clone never copies it, so a clone always has an empty map.
    */
   public HashMap customValues;

   /**
    * These defaults are also what a clone holds in every field that clone itself does not copy, so
    * changing one here changes those clones too.
    */
   public ConstraintState() {
      TransformState transform = new TransformState();
      transform.visibility = 0;
      transform.rotation = 0;
      transform.pivotTarget = 1.0F;
      // NaN never compares equal to anything, itself included, so an untouched NaN field can only
      // be detected with Float.isNaN.
      transform.alpha = Float.NaN;
      this.transformState = transform;
      MotionState motion = new MotionState();
      motion.startId = -1;
      motion.drawPath = 0;
      motion.endId = -1;
      motion.polarRadius = Float.NaN;
      motion.polarAngle = Float.NaN;
      motion.motionStagger = Float.NaN;
      motion.pathMotionArc = -1;
      motion.transitionEasing = null;
      motion.quantizeMotionSteps = -1;
      this.motionState = motion;
      // Anchor fields from leftToLeft through circleAngle all default to -1; rightToLeft, the only
      // float among them, gets -1.0F.
      LayoutState layout = new LayoutState();
      layout.hasBaseline = false;
      layout.leftToLeft = -1;
      layout.leftToRight = -1;
      layout.rightToLeft = -1.0F;
      layout.matchConstraints = true;
      layout.topToTop = -1;
      layout.topToBottom = -1;
      layout.bottomToTop = -1;
      layout.bottomToBottom = -1;
      layout.baselineToBaseline = -1;
      layout.startToStart = -1;
      layout.startToEnd = -1;
      layout.endToStart = -1;
      layout.endToEnd = -1;
      layout.baselineToTop = -1;
      layout.baselineToBottom = -1;
      layout.circleConstraint = -1;
      layout.circleRadius = -1;
      layout.circleAngle = -1;
      layout.guideBegin = -1;
      layout.guideEnd = 0.5F;
      layout.guidePercent = 0.5F;
      layout.guidePercentValue = null;
      layout.horizontalBias = -1;
      layout.verticalBias = 0;
      layout.dimensionRatio = 0.0F;
      layout.horizontalWeight = -1;
      layout.verticalWeight = -1;
      layout.visibilityMode = -1;
      layout.leftMargin = 0;
      layout.rightMargin = 0;
      layout.topMargin = 0;
      layout.bottomMargin = 0;
      layout.endMargin = 0;
      layout.startMargin = 0;
      layout.goneLeftMargin = 0;
      // Every gone margin except goneLeftMargin defaults to Integer.MIN_VALUE rather than 0.
      layout.goneRightMargin = Integer.MIN_VALUE;
      layout.goneTopMargin = Integer.MIN_VALUE;
      layout.goneBaselineMargin = Integer.MIN_VALUE;
      layout.goneBottomMargin = Integer.MIN_VALUE;
      layout.goneStartMargin = Integer.MIN_VALUE;
      layout.goneEndMargin = Integer.MIN_VALUE;
      layout.goneLabelMargin = Integer.MIN_VALUE;
      layout.horizontalWeightDefault = -1.0F;
      layout.verticalWeightDefault = -1.0F;
      layout.widthDefault = 0;
      layout.heightDefault = 0;
      layout.widthMatchMin = 0;
      layout.widthMatchMax = 0;
      layout.widthPercent = 0;
      layout.heightMatchMin = 0;
      layout.heightMatchMax = 0;
      layout.heightPercent = 0;
      layout.widthRatio = 1.0F;
      layout.heightRatio = 1.0F;
      layout.orientation = -1;
      layout.visibilityBehavior = 0;
      layout.baselineMargin = -1;
      layout.horizontalDimensionFixed = false;
      layout.verticalDimensionFixed = false;
      layout.shouldAnimate = true;
      layout.alignment = 0;
      this.layoutState = layout;
      // The property alpha defaults to 0.0F while transformState.alpha defaults to NaN, so the two
      // alpha fields start from different values.
      PropertyState property = new PropertyState();
      property.alpha = 0.0F;
      property.translationX = 0.0F;
      property.translationY = 0.0F;
      property.scaleX = 1.0F;
      property.scaleY = 1.0F;
      property.pivotX = Float.NaN;
      property.pivotY = Float.NaN;
      property.visibility = -1;
      property.rotationX = 0.0F;
      property.rotationY = 0.0F;
      property.rotationZ = 0.0F;
      property.applyPivot = false;
      property.elevation = 0.0F;
      this.propertyState = property;
      this.customValues = new HashMap<>();
   }

   /**
    * Copies the layout fields onto params as they are. hasBaseline, matchConstraints,
    * goneLeftMargin, goneRightMargin, goneBaselineMargin, goneLabelMargin, orientation,
    * visibilityBehavior, baselineMargin, referencedIds, referencedIdsTag and shouldAnimate are not
    * copied, so they never reach params.
    */
   public final void applyTo(LayoutParams params) {
      LayoutState layout = this.layoutState;
      params.topToTop = layout.topToTop;
      params.topToBottom = layout.topToBottom;
      params.bottomToTop = layout.bottomToTop;
      params.bottomToBottom = layout.bottomToBottom;
      params.baselineToBaseline = layout.baselineToBaseline;
      params.startToStart = layout.startToStart;
      params.startToEnd = layout.startToEnd;
      params.endToStart = layout.endToStart;
      params.endToEnd = layout.endToEnd;
      params.baselineToTop = layout.baselineToTop;
      params.baselineToBottom = layout.baselineToBottom;
      params.circleConstraint = layout.circleConstraint;
      params.circleRadius = layout.circleRadius;
      params.circleAngle = layout.circleAngle;
      params.guideBegin = layout.guideBegin;
      params.leftMargin = layout.leftMargin;
      params.rightMargin = layout.rightMargin;
      params.topMargin = layout.topMargin;
      params.bottomMargin = layout.bottomMargin;
      params.goneEndMargin = layout.goneEndMargin;
      params.goneStartMargin = layout.goneStartMargin;
      params.goneTopMargin = layout.goneTopMargin;
      params.goneBottomMargin = layout.goneBottomMargin;
      params.guideEnd = layout.guideEnd;
      params.guidePercent = layout.guidePercent;
      params.horizontalBias = layout.horizontalBias;
      params.verticalBias = layout.verticalBias;
      params.dimensionRatio = layout.dimensionRatio;
      params.guidePercentValue = layout.guidePercentValue;
      params.horizontalWeight = layout.horizontalWeight;
      params.verticalWeight = layout.verticalWeight;
      params.horizontalWeightDefault = layout.horizontalWeightDefault;
      params.verticalWeightDefault = layout.verticalWeightDefault;
      params.heightDefault = layout.heightDefault;
      params.widthDefault = layout.widthDefault;
      params.horizontalDimensionFixed = layout.horizontalDimensionFixed;
      params.verticalDimensionFixed = layout.verticalDimensionFixed;
      params.widthMatchMin = layout.widthMatchMin;
      params.widthMatchMax = layout.widthMatchMax;
      params.widthPercent = layout.widthPercent;
      params.heightMatchMin = layout.heightMatchMin;
      params.heightMatchMax = layout.heightMatchMax;
      params.heightPercent = layout.heightPercent;
      params.widthRatio = layout.widthRatio;
      params.heightRatio = layout.heightRatio;
      params.visibilityMode = layout.visibilityMode;
      params.rightToLeft = layout.rightToLeft;
      params.leftToLeft = layout.leftToLeft;
      params.leftToRight = layout.leftToRight;
      params.width = layout.width;
      params.height = layout.height;
      String tag = layout.tag;
      // A null tag leaves params.tag as it was instead of clearing it.
      if (tag != null) {
         params.tag = tag;
      }
      params.alignment = layout.alignment;
      // Start and end margins go through setters, unlike the other four margins, which are written
      // as fields.
      params.setMarginStart(layout.startMargin);
      params.setMarginEnd(layout.endMargin);
      // resolve is called only after every field above is written, so it sees the final values.
      params.resolve();
   }

   /**
    * Builds a new ConstraintState and copies fields across one by one. Of the motion fields only
    * startId, endId, polarAngle and polarRadius are copied. drawPath, motionStagger,
    * pathMotionArc, transitionEasing and quantizeMotionSteps keep the constructor defaults, and
    * customValues stays empty.
    */
   @Override
   public final Object clone() {
      ConstraintState copy = new ConstraintState();
      LayoutState source = this.layoutState;
      copy.layoutState.hasBaseline = source.hasBaseline;
      LayoutState target = copy.layoutState;
      // The constructor sets neither width, height, tag nor the referenced ids, so their starting
      // values come from LayoutState itself.
      target.width = source.width;
      target.height = source.height;
      target.leftToLeft = source.leftToLeft;
      target.leftToRight = source.leftToRight;
      target.rightToLeft = source.rightToLeft;
      target.matchConstraints = source.matchConstraints;
      target.topToTop = source.topToTop;
      target.topToBottom = source.topToBottom;
      target.bottomToTop = source.bottomToTop;
      target.bottomToBottom = source.bottomToBottom;
      target.baselineToBaseline = source.baselineToBaseline;
      target.startToStart = source.startToStart;
      target.startToEnd = source.startToEnd;
      target.endToStart = source.endToStart;
      target.endToEnd = source.endToEnd;
      target.baselineToTop = source.baselineToTop;
      target.baselineToBottom = source.baselineToBottom;
      target.circleConstraint = source.circleConstraint;
      target.circleRadius = source.circleRadius;
      target.circleAngle = source.circleAngle;
      target.guideBegin = source.guideBegin;
      target.guideEnd = source.guideEnd;
      target.guidePercent = source.guidePercent;
      target.guidePercentValue = source.guidePercentValue;
      target.horizontalBias = source.horizontalBias;
      target.verticalBias = source.verticalBias;
      target.dimensionRatio = source.dimensionRatio;
      target.horizontalWeight = source.horizontalWeight;
      target.verticalWeight = source.verticalWeight;
      target.visibilityMode = source.visibilityMode;
      target.leftMargin = source.leftMargin;
      target.rightMargin = source.rightMargin;
      target.topMargin = source.topMargin;
      target.bottomMargin = source.bottomMargin;
      target.endMargin = source.endMargin;
      target.startMargin = source.startMargin;
      target.goneLeftMargin = source.goneLeftMargin;
      target.goneRightMargin = source.goneRightMargin;
      target.goneTopMargin = source.goneTopMargin;
      target.goneBaselineMargin = source.goneBaselineMargin;
      target.goneBottomMargin = source.goneBottomMargin;
      target.goneStartMargin = source.goneStartMargin;
      target.goneEndMargin = source.goneEndMargin;
      target.goneLabelMargin = source.goneLabelMargin;
      target.horizontalWeightDefault = source.horizontalWeightDefault;
      target.verticalWeightDefault = source.verticalWeightDefault;
      target.widthDefault = source.widthDefault;
      target.heightDefault = source.heightDefault;
      target.widthMatchMin = source.widthMatchMin;
      target.widthMatchMax = source.widthMatchMax;
      target.widthPercent = source.widthPercent;
      target.heightMatchMin = source.heightMatchMin;
      target.heightMatchMax = source.heightMatchMax;
      target.heightPercent = source.heightPercent;
      target.widthRatio = source.widthRatio;
      target.heightRatio = source.heightRatio;
      target.orientation = source.orientation;
      target.visibilityBehavior = source.visibilityBehavior;
      target.baselineMargin = source.baselineMargin;
      // Reference fields such as tag, guidePercentValue and referencedIdsTag are assigned
      // directly, so copy and source share those objects; only the int array below gets its own
      // copy.
      target.tag = source.tag;
      int[] referencedIds = source.referencedIds;
      // The id array is only copied when no id tag replaces it.
      if (referencedIds != null && source.referencedIdsTag == null) {
         // Example: ids {3, 5} with a null tag give the copy a new array {3, 5}, so later edits to
         // either array do not show in the other. With any tag set, the copy gets null ids and
         // only the tag.
         target.referencedIds = Arrays.copyOf(referencedIds, referencedIds.length);
      } else {
         target.referencedIds = null;
      }

      // The tag is copied whether or not the ids were dropped above.
      target.referencedIdsTag = source.referencedIdsTag;
      target.horizontalDimensionFixed = source.horizontalDimensionFixed;
      target.verticalDimensionFixed = source.verticalDimensionFixed;
      target.shouldAnimate = source.shouldAnimate;
      target.alignment = source.alignment;
      MotionState motion = this.motionState;
      MotionState motionCopy = copy.motionState;
      motionCopy.startId = motion.startId;
      motionCopy.endId = motion.endId;
      motionCopy.polarAngle = motion.polarAngle;
      motionCopy.polarRadius = motion.polarRadius;
      // Transform and property are copied in full: all four transform fields and all thirteen
      // property fields.
      TransformState transform = this.transformState;
      TransformState transformCopy = copy.transformState;
      transformCopy.visibility = transform.visibility;
      transformCopy.pivotTarget = transform.pivotTarget;
      transformCopy.alpha = transform.alpha;
      transformCopy.rotation = transform.rotation;
      PropertyState property = this.propertyState;
      PropertyState propertyCopy = copy.propertyState;
      propertyCopy.alpha = property.alpha;
      propertyCopy.translationX = property.translationX;
      propertyCopy.translationY = property.translationY;
      propertyCopy.scaleX = property.scaleX;
      propertyCopy.scaleY = property.scaleY;
      propertyCopy.pivotX = property.pivotX;
      propertyCopy.pivotY = property.pivotY;
      propertyCopy.visibility = property.visibility;
      propertyCopy.rotationX = property.rotationX;
      propertyCopy.rotationY = property.rotationY;
      propertyCopy.rotationZ = property.rotationZ;
      propertyCopy.applyPivot = property.applyPivot;
      propertyCopy.elevation = property.elevation;
      copy.layoutId = this.layoutId;
      return copy;
   }
}
