/*
 * MarginLayoutParams subtype that adds no fields; its three constructors pass width and height,
 * XML attributes, or an existing LayoutParams straight to the platform superclass.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomMarginLayoutParams extends ViewGroup.MarginLayoutParams {

   public CustomMarginLayoutParams(int width, int height) {
      super(width, height);
   }

   public CustomMarginLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public CustomMarginLayoutParams(android.view.ViewGroup.LayoutParams source) {
      super(source);
   }

}
