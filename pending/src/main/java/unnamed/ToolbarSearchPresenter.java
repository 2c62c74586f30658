/*
 * Expands a menu item's action view into a Toolbar and collapses it back. g stores the item in
 * expandedItem and its view in the toolbar's T field, then moves every child not marked for the
 * expanded state into the toolbar's s0 list. d undoes this and re-adds those children. h collapses
 * when the current menu no longer holds the expanded item, and j hands the expanded item to the
 * old menu's d before a new menu replaces it. For a SearchView, g saves the IME options and d
 * restores them.
 */
package unnamed;

import androidx.appcompat.view.CollapsibleActionView;
import androidx.appcompat.view.menu.SubMenuBuilder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarSearchPresenter implements tH0 {
    public eH0 menu;
    public iH0 expandedItem;
    public final Toolbar toolbar;

    public ToolbarSearchPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final boolean a(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final boolean d(iH0 item) {
        Toolbar toolbar = this.toolbar;
        View view = toolbar.T;
        if (view instanceof CollapsibleActionView) {
            // Clears the query and restores the IME options that g saved in L0. Resetting K0 lets
            // the next expand save them again.
            SearchView searchView = (SearchView) ((CollapsibleActionView) view);
            SearchView.SearchAutoComplete searchAutoComplete = searchView.d0;
            searchAutoComplete.setText("");
            searchAutoComplete.setSelection(searchAutoComplete.length());
            searchView.J0 = "";
            searchView.clearFocus();
            searchView.v(true);
            searchAutoComplete.setImeOptions(searchView.L0);
            searchView.K0 = false;
        }
        toolbar.removeView(toolbar.T);
        toolbar.removeView(toolbar.y);
        toolbar.T = null;
        // g stored the children last-first, so walking s0 backwards re-adds them in their original
        // order: children A, B, C are stored as C, B, A and re-added as A, B, C.
        ArrayList arrayList = toolbar.s0;
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            toolbar.addView((View) arrayList.get(size));
        }
        arrayList.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        item.B = false;
        item.n.o(false);
        toolbar.u();
        return true;
    }

    @Override
    public final void f(eH0 menuBuilder, boolean z) {
    }

    @Override
    public final boolean g(iH0 menuItemImpl) {
        Toolbar toolbar = this.toolbar;
        toolbar.c();
        ViewParent parent = toolbar.y.getParent();
        // y must end up as a direct child of this toolbar. A view can have only one parent, so it
        // is detached from any other parent first.
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.y);
            }
            toolbar.addView(toolbar.y);
        }
        // Prefers the view held in z and falls back to getActionView(). The item must supply some
        // action view, because getParent is called on the result below.
        View actionView = menuItemImpl.z;
        if (actionView == null) {
            actionView = menuItemImpl.getActionView();
        }
        toolbar.T = actionView;
        this.expandedItem = menuItemImpl;
        ViewParent parent2 = actionView.getParent();
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar.T);
            }
            gx1 g = Toolbar.g();
            // Keeps only the vertical-gravity bits of b0 (mask 112) and sets horizontal gravity to
            // start (8388611). b = 2 marks the view so the loop below keeps it.
            g.a = (toolbar.b0 & 112) | 8388611;
            g.b = 2;
            toolbar.T.setLayoutParams(g);
            toolbar.addView(toolbar.T);
        }
        // Walks backwards so that removeViewAt does not shift indexes still to be visited. Every
        // child except a and views marked with b == 2 moves to s0.
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar.getChildAt(childCount);
            if (!(((gx1) childAt.getLayoutParams()).b == 2 || childAt == toolbar.a)) {
                toolbar.removeViewAt(childCount);
                toolbar.s0.add(childAt);
            }
        }
        toolbar.requestLayout();
        menuItemImpl.B = true;
        menuItemImpl.n.o(false);
        View view = toolbar.T;
        if (view instanceof CollapsibleActionView) {
            SearchView searchView = (SearchView) ((CollapsibleActionView) view);
            // K0 stops the IME options being saved twice. 33554432 is
            // EditorInfo.IME_FLAG_NO_FULLSCREEN, added on top of the saved options while the view
            // is expanded.
            if (!searchView.K0) {
                searchView.K0 = true;
                TextView textView = (TextView) searchView.d0;
                searchView.L0 = textView.getImeOptions();
                textView.setImeOptions(searchView.L0 | 33554432);
                textView.setText("");
                searchView.setIconified(false);
            }
        }
        toolbar.u();
        return true;
    }

    @Override
    public final void h() {
        // Collapses when no menu is attached or the expanded item is absent from the current menu.
        // Finding the item returns early.
        if (this.expandedItem != null) {
            eH0 menuBuilder = this.menu;
            if (menuBuilder != null) {
                int size = menuBuilder.f.size();
                for (int i = 0; i < size; i++) {
                    if (this.menu.getItem(i) == this.expandedItem) {
                        return;
                    }
                }
            }
            d(this.expandedItem);
        }
    }

    @Override
    public final void j(Context context, eH0 menu) {
        eH0 menuBuilder = this.menu;
        if (menuBuilder != null) {
            iH0 expanded = this.expandedItem;
            if (expanded != null) {
                menuBuilder.d(expanded);
            }
        }
        this.menu = menu;
    }
}
