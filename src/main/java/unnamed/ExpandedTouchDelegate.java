/*
 * Forwards touches that start inside touchBounds to a delegate view, and keeps forwarding a
 * pressed gesture while it stays inside those bounds grown by the system touch slop. Forwarded
 * events are moved into the view's coordinates relative to delegateBounds. Inside the slop zone
 * but outside delegateBounds, they are placed at the view's center so the view still sees the
 * pointer on itself.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public final class ExpandedTouchDelegate extends TouchDelegate {
   public final Rect touchBounds;
   public final View delegateView;
   public final Rect expandedBounds;
   public boolean pressed;
   public final Rect delegateBounds;
   public final int touchSlop;

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      boolean retval = true;
      int x = (int) event.getX();
      int y = (int) event.getY();
      boolean return_value = false;
      // 0 to 3 are the MotionEvent down, up, move and cancel actions; any other action is not
      // forwarded.
      switch (event.getAction()) {
         case 0: {
            if (this.touchBounds.contains(x, y)) {
               this.pressed = true;
            } else {
               this.pressed = false;
               retval = false;
            }
            return_value = retval;
            break;
         }
         case 1:
         case 2: {
            return_value = this.pressed;
            // Leaving the expanded area clears retval, so the event keeps its real offset and
            // lands outside the view, and the view sees the pointer outside itself.
            if (this.pressed && !this.expandedBounds.contains(x, y))
               retval = false;
            break;
         }
         case 3: {
            retval = return_value = this.pressed;
            // A cancel is still forwarded while pressed, then the press is reset for the next
            // gesture.
            this.pressed = false;
            break;
         }
      }
      if (return_value) {
         Rect bounds = this.delegateBounds;
         View view = this.delegateView;
         // A pressed point that is outside delegateBounds but still allowed is moved to the view's
         // center instead of its true offset.
         if (retval && !bounds.contains(x, y)) {
            event.setLocation((float) (view.getWidth() / 2), (float) (view.getHeight() / 2));
         } else {
            event.setLocation((float) (x - bounds.left), (float) (y - bounds.top));
         }
         return view.dispatchTouchEvent(event);
      }
      return false;
   }

   public ExpandedTouchDelegate(Rect touchBounds, Rect delegateBounds, View view) {
      super(touchBounds, view);
      this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
      this.touchBounds = new Rect();
      this.expandedBounds = new Rect();
      this.delegateBounds = new Rect();
      this.touchBounds.set(touchBounds);
      this.expandedBounds.set(touchBounds);
      // A negative inset grows the rect: with slop 8, touch bounds (0,0,100,100) become
      // (-8,-8,108,108).
      this.expandedBounds.inset(-this.touchSlop, -this.touchSlop);
      this.delegateBounds.set(delegateBounds);
      this.delegateView = view;
   }

}
