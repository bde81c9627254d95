/*
 * The motion part of a view's constraint data (ConstraintState).
 */
package unnamed;

final class MotionState {
   public int startId;
   public int drawPath;
   public int endId;
   public float polarRadius;
   public float polarAngle;
   public float motionStagger;
   public int pathMotionArc;
   public String transitionEasing;
   public int quantizeMotionSteps;
}
