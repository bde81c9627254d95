/*
 * The view property part of a view's constraint data (ConstraintState).
 */
package unnamed;

final class PropertyState {
   public float alpha;
   public float translationX;
   public float translationY;
   public float scaleX;
   public float scaleY;
   public float pivotX;
   public float pivotY;
   public int visibility;
   public float rotationX;
   public float rotationY;
   public float rotationZ;
   public boolean applyPivot;
   public float elevation;
}
