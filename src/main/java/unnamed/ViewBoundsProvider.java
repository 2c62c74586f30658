/*
 * Gives layout code a parent's start and end edges, its children by index, and each child's start
 * and end.
 */
package unnamed;

import android.view.View;

public interface ViewBoundsProvider {
    public abstract View getChildAt(int index);

    public abstract int getParentEnd();

    public abstract int getChildEnd(View view);

    public abstract int getChildStart(View view);

    public abstract int getParentStart();
}
