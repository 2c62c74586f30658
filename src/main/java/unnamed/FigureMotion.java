/*
 * Immutable value describing a figure's motion: two exercise parameter sets, a view code, an
 * anchor, a set of props and a period in milliseconds. equals, hashCode and toString all cover the
 * same six fields, so two motions built from equal parts behave as the same key in maps and sets.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class FigureMotion {
   public final ExerciseParams primary;
   public final ExerciseParams secondary;
   public final int view;
   public final Anchor anchor;
   public final Set props;
   public final int periodMs;

   public FigureMotion(ExerciseParams primary, ExerciseParams secondary, int view, Anchor anchor, Set props, int periodMs) {
      this.primary = primary;
      this.secondary = secondary;
      this.view = view;
      this.anchor = anchor;
      this.props = props;
      this.periodMs = periodMs;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FigureMotion)) {
         return false;
      } else {
         FigureMotion motion = (FigureMotion)other;
         if (!Intrinsics.areEqual(this.primary, motion.primary)) {
            return false;
         } else if (!Intrinsics.areEqual(this.secondary, motion.secondary)) {
            return false;
         } else if (this.view != motion.view) {
            return false;
         } else if (this.anchor != motion.anchor) {
            return false;
         } else if (!Intrinsics.areEqual(this.props, motion.props)) {
            return false;
         } else {
            return this.periodMs == motion.periodMs;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in the order primary, secondary, view, anchor, props, multiplying by 31
      // at each step, then adds periodMs without a multiply. It calls hashCode directly on
      // primary, secondary and anchor, so those three must be non-null.
      int hash = this.primary.hashCode() * 31;
      int withSecondary = (this.secondary.hashCode() + hash) * 31;
      int withView = IntHasher.mix(this.view, withSecondary, 31);
      int withAnchor = (this.anchor.hashCode() + withView) * 31;
      return ComposeUtils.hashCombineSet(this.props, withAnchor, 31) + Integer.hashCode(this.periodMs);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("FigureMotion(a=");
      builder.append(this.primary);
      builder.append(", b=");
      builder.append(this.secondary);
      builder.append(", view=");
      String viewName;
      switch (this.view) {
         case 1:
            viewName = "SIDE";
            break;
         case 2:
            viewName = "FRONT";
            break;
         // A view other than 1 or 2 prints the word null rather than failing.
         default:
            viewName = "null";
      }

      builder.append(viewName);
      builder.append(", anchor=");
      builder.append(this.anchor);
      builder.append(", props=");
      builder.append(this.props);
      builder.append(", periodMs=");
      return StringBuilderUtil.appendAndBuild(builder, this.periodMs, ")");
   }

   // Bits in defaults mark which arguments fall back to their default values.
   public FigureMotion(ExerciseParams primary, ExerciseParams secondary, int view, Anchor anchor, Set props, int periodMs, int defaults) {
      // Bit 1 is never tested, so primary is always used as passed. For example, defaults 0x26
      // sets bits 2, 4 and 0x20. That makes secondary equal to primary, view 1 and periodMs 1800,
      // while anchor and props keep the values passed in.
      this(primary, (defaults & 2) != 0 ? primary : secondary, (defaults & 4) != 0 ? 1 : view,
            (defaults & 8) != 0 ? Anchor.N_ANKLE : anchor, (defaults & 0x10) != 0 ? java.util.Collections.emptySet() : props,
            (defaults & 0x20) != 0 ? 1800 : periodMs);
   }
}
