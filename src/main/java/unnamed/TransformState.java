/*
 * The transform part of a view's constraint data (ConstraintState).
 */
package unnamed;

final class TransformState {
   public int visibility;
   public int rotation;
   public float pivotTarget;
   public float alpha;
}
