package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class TransitionHolder {
   public View view;

   public String name;

   public ViewSnapshot values;

   public WindowId windowId;

   public TransitionSource propagation;

   public Animator animator;
}
