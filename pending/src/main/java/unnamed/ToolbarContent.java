/*
 * Compose content lambda for a column. It captures a view model, a coroutine scope, a context,
 * three callbacks, two fixed booleans and a set of Compose state holders. Each invoke forwards all
 * of them unchanged to LiveRoomScreens.startRoomSheet, followed by the ColumnScope receiver, the
 * Composer and the changed-flags int. The MutableState and MutableLongState holders are shared
 * with whoever created this object, so writes made by the sheet are seen by every other reader of
 * those holders.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

public final class ToolbarContent implements Function3 {
    public final LiveGroup viewModel;
    public final CoroutineScope scope;
    public final Context context;
    public final Function0 onStart;
    public final Function0 onPause;
    public final Function0 onStop;
    public final MutableState running;
    public final MutableState paused;
    /**
     * Plain booleans, unlike the state holders, are fixed for this instance: a new ToolbarContent
     * must be built for keepScreenOn or locked to change.
     */
    public final boolean keepScreenOn;
    public final MutableState showDialog;
    public final MutableState showBanner;
    public final boolean locked;
    public final MutableState selected;
    public final MutableLongState elapsedTime;
    public final MutableState expanded;
    public final MutableState titleState;
    public final MutableState subtitleState;

    /**
     * Arguments map one-to-one, in order, onto the fields: the first boolean becomes keepScreenOn,
     * the second becomes locked, and mutableState6 through mutableState8 become expanded,
     * titleState and subtitleState.
     */
    public ToolbarContent(LiveGroup liveGroup, CoroutineScope coroutineScope, Context context, Function0 function0, Function0 function02, Function0 function03, MutableState mutableState, MutableState mutableState2, boolean z, MutableState mutableState3, MutableState mutableState4, boolean z2, MutableState mutableState5, MutableLongState mutableLongState, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.viewModel = liveGroup;
        this.scope = coroutineScope;
        this.context = context;
        this.onStart = function0;
        this.onPause = function02;
        this.onStop = function03;
        this.running = mutableState;
        this.paused = mutableState2;
        this.keepScreenOn = z;
        this.showDialog = mutableState3;
        this.showBanner = mutableState4;
        this.locked = z2;
        this.selected = mutableState5;
        this.elapsedTime = mutableLongState;
        this.expanded = mutableState6;
        this.titleState = mutableState7;
        this.subtitleState = mutableState8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // Unboxing the cast Integer throws NullPointerException if the third argument is null.
        int intValue = (Integer) obj3;
        MutableState titleState = this.titleState;
        MutableState subtitleState = this.subtitleState;
        return LiveRoomScreens.startRoomSheet(this.viewModel, this.scope, this.context, this.onStart, this.onPause, this.onStop, this.running, this.paused, this.keepScreenOn, this.showDialog, this.showBanner, this.locked, this.selected, this.elapsedTime, this.expanded, titleState, subtitleState, columnScope, composer, intValue);
    }
}
