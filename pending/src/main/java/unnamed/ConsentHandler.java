package unnamed;

import android.content.Context;

/**
 * Consent operations over menu entries and submenus. applyState is given whether consent was
 * granted.
 */
public interface ConsentHandler {

    boolean canRequest(MenuEntry item);

    void setListener(ConsentListener listener);

    void applyState(MenuModel menu, boolean isGranted);

    boolean isSupported(MenuEntry item);

    void reset();

    void initialize(Context context, MenuModel menu);

    boolean shouldShow(SubMenuModel subMenu);

    boolean isReady();
}
