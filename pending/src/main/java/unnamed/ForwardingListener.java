/*
 * Lets a press that starts on an action menu item or an overflow button drag straight into the
 * popup that the button opens. onTouch runs in one of two modes, held in forwarding. Before
 * forwarding, it posts the two ForwardingRunnable callbacks on down, and once the pointer leaves
 * the view by more than touchSlop it calls tryShowPopup. After forwarding starts, it rewrites each
 * event into the popup list's coordinates and hands it to onForwardedEvent. sourceType picks the
 * casts used by getPopup, tryShowPopup and the stop step, so it must match the runtime type of
 * sourceView.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.MenuPopupWindow;

/**
 * Forwards a drag that starts on a menu button to the popup it opens.
 */
public final class ForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Scratch buffer reused for both getLocationOnScreen calls in onTouch, so forwarding allocates
     * no array per event.
     */
    public final int[] screenLocation;
    public final int tapTimeout;
    public final int longPressTimeout;
    public final float touchSlop;
    public final View view;
    /**
     * Where popups are looked up. With the overflow constructor it may differ from view, because
     * the listener is attached to that constructor's second argument.
     */
    public View sourceView;
    // 0: action menu item, 1: overflow button
    public int sourceType;
    public ForwardingRunnable longPressRunnable;
    public ForwardingRunnable tapRunnable;
    public boolean forwarding;
    /**
     * Pointer id captured on down. Detach sets it to -1, for which findPointerIndex gives a
     * negative index, so later move events are skipped.
     */
    public int pointerId;

    /**
     * Listens on the item itself and reaches its popup through the item's popup callback.
     */
    public ForwardingListener(ActionMenuItemView sourceView) {
        this((View) sourceView);
        this.sourceType = 0;
        this.sourceView = sourceView;
    }

    public ForwardingListener(OverflowHost sourceView, OverflowHost view) {
        this(view);
        this.sourceType = 1;
        this.sourceView = sourceView;
    }

    /**
     * Makes the view long-clickable and registers for attach state so that detaching can clear
     * forwarding. It does not set itself as the view's touch listener.
     */
    public ForwardingListener(View view) {
        this.screenLocation = new int[2];
        this.view = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        float scaledTouchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.touchSlop = scaledTouchSlop;
        int tapTimeout = ViewConfiguration.getTapTimeout();
        this.tapTimeout = tapTimeout;
        // Halfway between the tap and long-press timeouts; for example, timeouts of 100 and 400 ms
        // give 250 ms.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    /**
     * Both posts may be pending after a down, so they are removed on up, on cancel and when
     * forwarding starts.
     */
    public final void cancelPendingRunnables() {
        View view = this.view;
        ForwardingRunnable forwardingRunnable = this.longPressRunnable;
        if (forwardingRunnable != null) {
            view.removeCallbacks(forwardingRunnable);
        }
        ForwardingRunnable forwardingRunnable2 = this.tapRunnable;
        if (forwardingRunnable2 != null) {
            view.removeCallbacks(forwardingRunnable2);
        }
    }

    /**
     * Returns null whenever a link in the lookup chain is unset. The overflow branch dereferences
     * overflowController without a check, so it must be present. onTouch calls this again for each
     * forwarded event rather than caching the result.
     */
    public final PopupMenuPresenter getPopup() {
        switch (this.sourceType) {
            case 0:
                ItemForwarder itemForwarder = ((ActionMenuItemView) this.sourceView).mPopupCallback;
                if (itemForwarder == null) {
                    return null;
                }
                PopupProvider popupProvider = ((ItemForwarderHost) itemForwarder).presenterRef.actionButtonPopup;
                if (popupProvider != null) {
                    return popupProvider.createPopup();
                }
                return null;
            default:
                OverflowController overflowController = ((OverflowHost) this.sourceView).overflowController;
                PopupProvider popupProvider2 = overflowController.popupProvider;
                if (popupProvider2 == null) {
                    return null;
                }
                return popupProvider2.createPopup();
        }
    }

    /**
     * For an item, the popup counts as shown only if the invoker accepts the item and the popup
     * then reports isShowing. For the overflow button, it asks the controller to show the menu and
     * reports success without checking.
     */
    public final boolean tryShowPopup() {
        switch (this.sourceType) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) this.sourceView;
                MenuBuilder.ItemInvoker menuItemData = actionMenuItemView.mItemInvoker;
                if (menuItemData == null || !menuItemData.invokeItem(actionMenuItemView.mItemData)) {
                    return false;
                }
                ShowableListMenu popup = getPopup();
                if (popup == null || !popup.isShowing()) {
                    return false;
                }
                return true;
            default:
                OverflowController overflowController = ((OverflowHost) this.sourceView).overflowController;
                overflowController.showOverflowMenu();
                return true;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
    }

    /**
     * Clears forwarding so a reattached view starts in the non-forwarding mode; only the tap
     * callback is removed here.
     */
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        this.forwarding = false;
        this.pointerId = -1;
        ForwardingRunnable forwardingRunnable = this.tapRunnable;
        if (forwardingRunnable != null) {
            this.view.removeCallbacks(forwardingRunnable);
        }
    }

    /**
     * Returns true if forwarding was on before this event or is on after it, so the event that
     * ends forwarding is still consumed; otherwise it returns false.
     */
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent ev) {
        boolean nowForwarding;
        boolean wasForwarding = this.forwarding;
        View view = this.view;
        boolean result = true;
        if (!wasForwarding) {
            nowForwarding = false;
            if (view.isEnabled()) {
                int actionMasked = ev.getActionMasked();
                // Action codes are MotionEvent's: 0 is down, 1 is up, 2 is move and 3 is cancel.
                if (actionMasked != 0) {
                    if (actionMasked != 1) {
                        if (actionMasked != 2) {
                            if (actionMasked == 3) {
                                cancelPendingRunnables();
                            }
                        } else {
                            // A negative index means the pointer seen on down is absent from this
                            // event, so the move is ignored.
                            int pointerIndex = ev.findPointerIndex(this.pointerId);
                            if (pointerIndex >= 0) {
                                float x = ev.getX(pointerIndex);
                                float y = ev.getY(pointerIndex);
                                float f = this.touchSlop;
                                // Pointer left the view (plus touch slop): start forwarding
                                if (!(x >= -f) || !(y >= -f) || !(x < view.getRight() - view.getLeft() + f) || !(y < view.getBottom() - view.getTop() + f)) {
                                    // From here the gesture belongs to the popup: parents may no
                                    // longer intercept later moves, and the source view's pending
                                    // callbacks are dropped.
                                    cancelPendingRunnables();
                                    view.getParent().requestDisallowInterceptTouchEvent(true);
                                    if (tryShowPopup()) {
                                        nowForwarding = true;
                                    }
                                }
                            }
                        }
                    } else {
                        cancelPendingRunnables();
                    }
                } else {
                    // Only pointer 0 is tracked. Each callback is created once and reposted on
                    // every later down.
                    this.pointerId = ev.getPointerId(0);
                    if (this.tapRunnable == null) {
                        this.tapRunnable = new ForwardingRunnable(this, 0);
                    }
                    view.postDelayed(this.tapRunnable, this.tapTimeout);
                    if (this.longPressRunnable == null) {
                        this.longPressRunnable = new ForwardingRunnable(this, 1);
                    }
                    view.postDelayed(this.longPressRunnable, this.longPressTimeout);
                }
            }
            if (nowForwarding) {
                // Cancel the touch sequence on the source view
                long uptimeMillis = SystemClock.uptimeMillis();
                // Action 3 is ACTION_CANCEL at (0, 0), fed straight to the source view's
                // onTouchEvent and recycled right after.
                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                view.onTouchEvent(obtain);
                obtain.recycle();
            }
        } else {
            // Forwarding continues only while the popup and its list are showing, the list accepts
            // the event, and the event is neither up nor cancel.
            boolean touchForwarded = false;
            ShowableListMenu popup = getPopup();
            if (popup != null && popup.isShowing()) {
                MenuPopupWindow.MenuDropDownListView menuPopupView = (MenuPopupWindow.MenuDropDownListView) popup.getListView();
                if (menuPopupView != null && menuPopupView.isShown()) {
                    // Translate the event into the popup's coordinates
                    MotionEvent obtainNoHistory = MotionEvent.obtainNoHistory(ev);
                    int[] location = this.screenLocation;
                    // Event coordinates are view-local. Adding the view's screen position and then
                    // subtracting the list's makes them list-local; for example, a touch at (10,
                    // 5) in a view at (100, 200) over a list at (90, 250) becomes (20, -45).
                    view.getLocationOnScreen(location);
                    obtainNoHistory.offsetLocation(location[0], location[1]);
                    menuPopupView.getLocationOnScreen(location);
                    obtainNoHistory.offsetLocation(-location[0], -location[1]);
                    boolean forwardTouch = menuPopupView.onForwardedEvent(obtainNoHistory, this.pointerId);
                    obtainNoHistory.recycle();
                    int actionMasked = ev.getActionMasked();
                    touchForwarded = forwardTouch && actionMasked != 1 && actionMasked != 3;
                }
            }
            if (touchForwarded) {
                nowForwarding = true;
            } else {
                // For the overflow button, forwarding stays on while the controller has an active
                // menu; otherwise openMenu is called and forwarding ends. For an item, any showing
                // popup is dismissed and forwarding ends.
                boolean stopped;
                switch (this.sourceType) {
                    case 1:
                        OverflowController overflowController = ((OverflowHost) this.sourceView).overflowController;
                        if (overflowController.activeMenu != null) {
                            stopped = false;
                            break;
                        }
                        overflowController.openMenu();
                        stopped = true;
                        break;
                    default:
                        ShowableListMenu popup2 = getPopup();
                        if (popup2 != null && popup2.isShowing()) {
                            popup2.dismiss();
                        }
                        stopped = true;
                        break;
                }
                nowForwarding = !stopped;
            }
        }
        this.forwarding = nowForwarding;
        if (!nowForwarding && !wasForwarding) {
            result = false;
        }
        return result;
    }
}
