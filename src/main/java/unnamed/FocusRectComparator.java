/*
 * Orders accessibility nodes by their bounds in the window in reading order: top edge first, then
 * left edge, then bottom, then right. The left and right comparisons are reversed when isLayoutRtl
 * is set, so in a right-to-left layout the node further right comes first. Both nodes' bounds are
 * written into the two Rect fields, which every compare call reuses rather than allocating new
 * ones.
 */
package unnamed;

import android.graphics.Rect;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.Comparator;

public final class FocusRectComparator implements Comparator {
   public final boolean isLayoutRtl;
   public final Rect firstRect;
   public final Rect secondRect;
   public final BoundsAdapter intRect;

   public FocusRectComparator(boolean isLayoutRtl, BoundsAdapter intRect) {
      super();
      this.isLayoutRtl = isLayoutRtl;
      this.intRect = intRect;
      this.firstRect = new Rect();
      this.secondRect = new Rect();
   }

   @Override
   public int compare(Object o1, Object o2) {
      AccessibilityNodeInfoCompat first = (AccessibilityNodeInfoCompat)o1;
      AccessibilityNodeInfoCompat second = (AccessibilityNodeInfoCompat)o2;
      Rect firstRect = this.firstRect;
      first.getBoundsInWindow(firstRect);
      Rect secondRect = this.secondRect;
      second.getBoundsInWindow(secondRect);
      if (firstRect.top < secondRect.top) {
         return -1;
      } else if (firstRect.top > secondRect.top) {
         return 1;
      } else if (firstRect.left < secondRect.left) {
         // With lefts of 10 and 20, a left-to-right layout returns -1 and puts the first node
         // ahead, while a right-to-left layout returns 1.
         return this.isLayoutRtl ? 1 : -1;
      } else if (firstRect.left > secondRect.left) {
         return !this.isLayoutRtl ? 1 : -1;
      } else if (firstRect.bottom < secondRect.bottom) {
         return -1;
      } else if (firstRect.bottom > secondRect.bottom) {
         return 1;
      } else if (firstRect.right < secondRect.right) {
         return this.isLayoutRtl ? 1 : -1;
      } else {
         // Only bounds that are equal on all four edges compare as 0.
         return firstRect.right > secondRect.right ? (!this.isLayoutRtl ? 1 : -1) : 0;
      }
   }
}
