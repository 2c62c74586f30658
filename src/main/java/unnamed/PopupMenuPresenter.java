/*
 * Shared base for popup menu presenters. Static helpers size the popup to its widest row and
 * detect visible icons, and the abstract setters configure anchor, offsets, gravity, modality and
 * dismissal. onItemClick routes a list click back into the menu. initialize does nothing, and
 * canRequest and isSupported always return false.
 */
package unnamed;

import android.content.Context;
import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.ShowableListMenu;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class PopupMenuPresenter implements ShowableListMenu, ConsentHandler, MenuPresenter, AdapterView.OnItemClickListener {

  public static int measureContentWidth(ListAdapter adapter, Context context, int parentWidth) {
    int count;
    int maxWidth = 0;
    View itemView = null;
    FrameLayout itemsFrame = null;
    // UNSPECIFIED specs let each row report its natural width, with no limit from the parent.
    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    int itemType = 0;
    int n = count = adapter.getCount();
    for (int i = 0; i < n; i++) {
      int positionType = adapter.getItemViewType(i);
      // A view is reused only across consecutive rows of the same view type, so the adapter never
      // gets a convertView of another type.
      if (positionType != itemType) {
        itemType = positionType;
        itemView = null;
      }
      if (itemsFrame == null) {
        itemsFrame = new FrameLayout(context);
      }
      itemView = adapter.getView(i, itemView, itemsFrame);
      itemView.measure(widthMeasureSpec, heightMeasureSpec);
      int itemWidth = itemView.getMeasuredWidth();
      // Stops at the first row at least as wide as the parent and returns parentWidth. Rows of 120
      // and 300 with a parent of 250 return 250 without measuring later rows, and an empty adapter
      // returns 0.
      if (itemWidth >= parentWidth) {
        return parentWidth;
      }
      if (itemWidth > maxWidth) {
        maxWidth = itemWidth;
      }
    }
    return maxWidth;
  }

  public static boolean hasVisibleIcons(MenuBuilder menu) {
    int count = menu.size();
    for (int i = 0; i < count; i++) {
      MenuItem item = menu.getItem(i);
      // Returns true at the first item that is both visible and has an icon. Hidden items with
      // icons, and an empty menu, give false.
      if (item.isVisible() && item.getIcon() != null) {
        return true;
      }
    }
    return false;
  }

  public Rect measuredBounds;

  @Override public final boolean canRequest(MenuItemImpl item) {
    return false;
  }

  @Override public final boolean isSupported(MenuItemImpl item) {
    return false;
  }

  @Override
  public final void initialize(Context context, MenuBuilder menu) {
  }

  public abstract void show(MenuBuilder menu);

  public abstract void setAnchorView(View anchor);

  public abstract void setForceShowIcon(boolean force);

  public abstract void setHorizontalOffset(int hOffset);

  public abstract void setVerticalOffset(int vOffset);

  public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

  public abstract void setModal(boolean flag);

  public abstract void setAnchorGravity(int gravity);

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    ListAdapter adapter = (ListAdapter) parent.getAdapter();

    MenuAdapter menuAdapter;
    // When the list has header rows, a HeaderViewListAdapter wraps the MenuAdapter. The wrapped
    // adapter supplies the menu, while the item is read from the outer adapter, whose positions
    // include the headers.
    if (adapter instanceof HeaderViewListAdapter) {
      HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
      menuAdapter = ((MenuAdapter) headerAdapter.getWrappedAdapter());
    } else {
      menuAdapter = (MenuAdapter) adapter;
    }
    int insertPosition = 0;
    // Passes flag 4 to performItemAction for a CascadingPanel and 0 otherwise, with this presenter
    // as the preferred presenter.
    if (this instanceof CascadingPanel) {
      insertPosition = 4;
    }
    menuAdapter.getAdapterMenu().performItemAction((MenuItem) adapter.getItem(position), this, insertPosition);

  }
}
