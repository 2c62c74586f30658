/*
 * Interface over appcompat menu types: it takes a presenter callback, is initialized with a
 * context and menu, applies a granted flag to a menu, answers per-item and per-submenu queries,
 * and can be reset.
 */
package unnamed;

import android.content.Context;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

public interface ConsentHandler {

    boolean canRequest(MenuItemImpl item);

    void setListener(MenuPresenter.Callback listener);

    void applyState(MenuBuilder menu, boolean isGranted);

    boolean isSupported(MenuItemImpl item);

    void reset();

    void initialize(Context context, MenuBuilder menu);

    boolean shouldShow(SubMenuBuilder subMenu);

    boolean isReady();
}
