/*
 * Captures the seventeen values the live room body needs and supplies them, with the padding,
 * Composer and changed flags received at call time, to a single composable call. Nothing here
 * reads or changes a field apart from that call. The MutableState fields therefore stay shared
 * with whoever else holds the same state objects, and writes made by the body content are seen
 * through them.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

public final class ComposeScreenLambda2 implements Function3 {

    public final LiveRoomState model;

    public final boolean showHeader;

    public final boolean showFooter;

    public final Function0 actions;

    public final boolean enabled;

    public final Bar settings;

    public final boolean expanded;

    public final MutableState errorState;

    public final State uiState;

    public final MutableState pendingSave;

    public final MutableState saveFailed;

    public final CoroutineScope scope;

    public final Context context;

    public final SnackbarHostState snackbarState;

    public final MutableState titleState;

    public final ConfigModel navigator;

    public final MutableState visibleState;

    /**
     * Each parameter is stored one for one, and invoke passes the fields on in exactly this order.
     * Adding or reordering a capture means changing the constructor, the field list and the
     * forwarded call together.
     */
    public ComposeScreenLambda2(LiveRoomState model, boolean showHeader, boolean showFooter, Function0 actions, boolean enabled, Bar settings, boolean expanded, MutableState errorState, State uiState, MutableState pendingSave, MutableState saveFailed, CoroutineScope scope, Context context, SnackbarHostState snackbarState, MutableState titleState, ConfigModel navigator, MutableState visibleState) {
        this.model = model;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.actions = actions;
        this.enabled = enabled;
        this.settings = settings;
        this.expanded = expanded;
        this.errorState = errorState;
        this.uiState = uiState;
        this.pendingSave = pendingSave;
        this.saveFailed = saveFailed;
        this.scope = scope;
        this.context = context;
        this.snackbarState = snackbarState;
        this.titleState = titleState;
        this.navigator = navigator;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // The first argument must be PaddingValues, so this lambda fits a three-argument content
        // slot that supplies padding; any other first argument fails the cast.
        PaddingValues padding = (PaddingValues) first;
        Composer composer = (Composer) second;
        // The boxed changed flags are unboxed before the call, so a null third argument throws
        // here.
        int intValue = (Integer) third;
        return LiveRoomScreens.liveRoomBodyContent(this.model, this.showHeader, this.showFooter, this.actions, this.enabled, this.settings, this.expanded, this.errorState, this.uiState, this.pendingSave, this.saveFailed, this.scope, this.context, this.snackbarState, this.titleState, this.navigator, this.visibleState, padding, composer, intValue);
    }
}
