/*
 * Computes the drawing bounds of a two-pose motion. Both poses' joint maps come from
 * FigureRenderer for the motion's view; the secondary pose is moved onto the primary's anchor
 * joint, each pose is offset in y by its own pelvisLift, and the union of their joint bounds is
 * widened for each prop present. It also returns the larger lowest-joint value of the raw primary
 * and the anchor-aligned secondary, plus the primary anchor position.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class PoseBoundsCalculator {

   public static PoseBounds computeBounds(FigureMotion motion) {
      ExerciseParams primary = motion.primary;
      int view = motion.view;
      HashMap primaryJoints = FigureRenderer.computeJointPositions(primary, view);
      ExerciseParams secondary = motion.secondary;
      HashMap secondaryJoints = FigureRenderer.computeJointPositions(secondary, view);
      Anchor anchor = motion.anchor;
      // Primary anchor position, reused for the aligned secondary below and returned as the
      // anchor.
      long anchorOffset = ((Offset) MapUtils.get(primaryJoints, anchor)).getPackedValue();
      long anchorDelta = OffsetBridge.minus_MK_Hz9U(anchorOffset, ((Offset) MapUtils.get(secondaryJoints, anchor)).getPackedValue());
      float secondaryBaseY = secondary.pelvisLift;
      float primaryBaseY = primary.pelvisLift;
      // shift that moves the secondary pose onto the primary pose's anchor, raised by its own base line as drawFigure draws it
      long shift = OffsetBridge.minus_MK_Hz9U(anchorDelta, OffsetKt.Offset(0.0F, secondaryBaseY));
      // Example: primary anchor (0.5, 1.0), secondary anchor (0.4, 0.9), primary base 0.8 and
      // secondary base 0.7 give anchorDelta (0.1, 0.1) and shift (0.1, -0.6).
      int shiftedCapacity = MapUtils.capacity(secondaryJoints.size());
      // LinkedHashMap keeps the shifted joints in the order the secondary map iterated them.
      LinkedHashMap shiftedSecondary = new LinkedHashMap<>(shiftedCapacity);
      for (Map.Entry entry : (Set<Map.Entry>) secondaryJoints.entrySet()) {
         shiftedSecondary.put(entry.getKey(),
               OffsetBridge.box_impl(OffsetBridge.plus_MK_Hz9U(((Offset) entry.getValue()).getPackedValue(), shift)));
      }
      int centeredCapacity = MapUtils.capacity(primaryJoints.size());
      // Primary joints only have primaryBaseY subtracted from y; they need no horizontal shift
      // because the anchor is measured from them.
      LinkedHashMap centeredPrimary = new LinkedHashMap<>(centeredCapacity);
      for (Map.Entry entry : (Set<Map.Entry>) primaryJoints.entrySet()) {
         centeredPrimary.put(entry.getKey(),
               OffsetBridge.box_impl(OffsetBridge.minus_MK_Hz9U(((Offset) entry.getValue()).getPackedValue(),
               OffsetKt.Offset(0.0F, primaryBaseY))));
      }
      // Union of both rectangles; each prop step below only takes min of left and top and max of
      // right and bottom, so it can grow the box but never shrink it.
      BoundingRect primaryBounds = FigureRenderer.jointBounds(centeredPrimary);
      BoundingRect secondaryBounds = FigureRenderer.jointBounds(shiftedSecondary);
      float left = Math.min(primaryBounds.left, secondaryBounds.left);
      float top = Math.min(primaryBounds.top, secondaryBounds.top);
      float right = Math.max(primaryBounds.right, secondaryBounds.right);
      float bottom = Math.max(primaryBounds.bottom, secondaryBounds.bottom);
      BoundingRect fromCentered = new BoundingRect(left, top, right, bottom);
      // Wrist and pelvis come from the base-adjusted primary map, so the prop boxes line up with
      // the union built from that map.
      long wrist = ((Offset) MapUtils.get(centeredPrimary, Anchor.N_WRIST)).getPackedValue();
      long pelvis = ((Offset) MapUtils.get(centeredPrimary, Anchor.PELVIS)).getPackedValue();
      Obstacle counter = Obstacle.COUNTER;
      Set props = motion.props;
      // Counter box spans from the wrist to 0.3 further in x and 0.05 further in y; a wrist at
      // (0.6, 0.4) adds (0.6, 0.4) to (0.9, 0.45).
      if (props.contains(counter)) {
         float wristX = OffsetBridge.getX_impl(wrist);
         float wristY = OffsetBridge.getY_impl(wrist);
         float counterRight = OffsetBridge.getX_impl(wrist) + 0.3F;
         float counterBottom = OffsetBridge.getY_impl(wrist) + 0.05F;
         float newLeft = Math.min(left, wristX);
         float newTop = Math.min(top, wristY);
         float newRight = Math.max(right, counterRight);
         float newBottom = Math.max(bottom, counterBottom);
         fromCentered = new BoundingRect(newLeft, newTop, newRight, newBottom);
      }
      // Wall adds a 0.07-wide strip past the current right edge and leaves top and bottom
      // unchanged; because it runs after the counter, the counter example's right edge of 0.9
      // becomes 0.97.
      if (props.contains(Obstacle.WALL)) {
         float wallX = fromCentered.right;
         float newLeft = Math.min(fromCentered.left, wallX);
         float currentTop = fromCentered.top;
         float newTop = Math.min(currentTop, currentTop);
         float newRight = Math.max(wallX, 0.07F + wallX);
         float currentBottom = fromCentered.bottom;
         float newBottom = Math.max(currentBottom, currentBottom);
         fromCentered = new BoundingRect(newLeft, newTop, newRight, newBottom);
      }
      // Chair box around the pelvis spans x from -0.14 to +0.09 and y from -0.26 to +0.06; a
      // pelvis at (0.5, 0.7) gives (0.36, 0.44) to (0.59, 0.76).
      if (props.contains(Obstacle.CHAIR)) {
         float chairLeft = OffsetBridge.getX_impl(pelvis) - 0.14F;
         float chairTop = OffsetBridge.getY_impl(pelvis) - 0.26F;
         float chairRight = OffsetBridge.getX_impl(pelvis) + 0.09F;
         float chairBottom = OffsetBridge.getY_impl(pelvis) + 0.06F;
         float newLeft = Math.min(fromCentered.left, chairLeft);
         float newTop = Math.min(fromCentered.top, chairTop);
         float newRight = Math.max(fromCentered.right, chairRight);
         float newBottom = Math.max(fromCentered.bottom, chairBottom);
         fromCentered = new BoundingRect(newLeft, newTop, newRight, newBottom);
      }
      // This extent uses the unadjusted primary joints, not centeredPrimary, so pelvisLift does
      // not affect it.
      float primaryExtent = FigureRenderer.lowestJointEdge(primaryJoints);
      int alignedCapacity = MapUtils.capacity(secondaryJoints.size());
      LinkedHashMap alignedSecondary = new LinkedHashMap<>(alignedCapacity);
      for (Map.Entry entry : (Set<Map.Entry>) secondaryJoints.entrySet()) {
         // Each secondary joint plus anchorOffset minus the secondary anchor puts the secondary
         // anchor exactly on the primary anchor, without the pelvisLift term that shift carries.
         alignedSecondary.put(entry.getKey(),
               OffsetBridge.box_impl(OffsetBridge.minus_MK_Hz9U(OffsetBridge.plus_MK_Hz9U(((Offset) entry.getValue()).getPackedValue(),
               anchorOffset), ((Offset) MapUtils.get(secondaryJoints, anchor)).getPackedValue())));
      }
      float maxExtent = Math.max(primaryExtent, FigureRenderer.lowestJointEdge(alignedSecondary));
      return new PoseBounds(fromCentered, maxExtent, anchorOffset);
   }
}
