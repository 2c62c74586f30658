/*
 * Packs the arguments for one of three composable calls into a single two-argument function
 * object, so only a Composer and an Integer are needed at call time. Each constructor fixes kind
 * and fills the eight shared fields in its own order, and invoke casts those fields back to the
 * types that constructor stored. Kind 0 feeds TemperatureScreenKt.confirmButton, kind 1 feeds
 * TogetherScreensKt.sermonEditorContent, and any other kind feeds
 * WebPlansPaywallKt.checkoutDialogContent. The field names do not fit every kind: for the checkout
 * call, errorState holds a PlayCheckout and viewModelRef an AppViewModel.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;

import com.alvalio.app.data.AppViewModel;

public final class ComposeLambda7 implements TwoArgSuspendFunction {
    public final int kind;

    /**
     * These Object fields hold a different type for each kind, and kind is final and set alongside
     * them, so the casts in invoke match what that constructor stored.
     */
    public final Object source;
    public final Object extra;
    public final boolean flag;
    public final MutableState textState;
    public final MutableState focusState;
    public final Object errorState;
    public final Object viewModelRef;
    public final Object listState;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p0;
                int i = (Integer) p1;
                MutableState mutableState = (MutableState) this.viewModelRef;
                MutableState mutableState2 = (MutableState) this.listState;
                return TemperatureScreenKt.confirmButton((TwoArgSuspendFunction) this.source, (Double) this.extra, this.flag, this.textState, this.focusState, (MutableState) this.errorState, mutableState, mutableState2, composer, i);
            }
            case 1: {
                Composer composer = (Composer) p0;
                int i = (Integer) p1;
                MutableState mutableState3 = (MutableState) this.listState;
                String str = (String) this.extra;
                return TogetherScreensKt.sermonEditorContent(this.flag, (FivePartFunction) this.source, this.textState, this.focusState, (MutableState) this.errorState, (MutableState) this.viewModelRef, mutableState3, str, composer, i);
            }
            default: {
                Composer composer = (Composer) p0;
                int i = (Integer) p1;
                return WebPlansPaywallKt.checkoutDialogContent((WebCheckoutCode) this.source, (ClipboardManager) this.extra, this.textState, (PlayCheckout) this.errorState, (AppViewModel) this.viewModelRef, (GiftCodeProduct) this.listState, this.focusState, this.flag, composer, i);
            }

        }
    }

    /**
     * Kind 0: the Double goes into extra, and the last two MutableStates go into viewModelRef and
     * listState, which invoke passes as the seventh and eighth arguments of confirmButton.
     */
    public ComposeLambda7(TwoArgSuspendFunction kCallable, Double value, boolean flag, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.kind = 0;
        this.source = kCallable;
        this.extra = value;
        this.flag = flag;
        this.textState = mutableState;
        this.focusState = mutableState2;
        this.errorState = mutableState3;
        this.viewModelRef = mutableState4;
        this.listState = mutableState5;
    }

    /**
     * Kind 1: the String is stored in extra and passed last before the Composer, after the five
     * MutableStates in field order.
     */
    public ComposeLambda7(boolean flag, FivePartFunction function5Part, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, String str) {
        this.kind = 1;
        this.flag = flag;
        this.source = function5Part;
        this.textState = mutableState;
        this.focusState = mutableState2;
        this.errorState = mutableState3;
        this.viewModelRef = mutableState4;
        this.listState = mutableState5;
        this.extra = str;
    }

    /**
     * Kind 2: only textState and focusState hold MutableStates here; the other Object fields carry
     * the checkout code, clipboard, Play checkout, view model and gift product.
     */
    public ComposeLambda7(WebCheckoutCode webCheckoutCode, ClipboardManager clipboardManager, MutableState mutableState, PlayCheckout playCheckout, AppViewModel appViewModel, GiftCodeProduct giftCodeProduct, MutableState mutableState2, boolean flag) {
        this.kind = 2;
        this.source = webCheckoutCode;
        this.extra = clipboardManager;
        this.textState = mutableState;
        this.errorState = playCheckout;
        this.viewModelRef = appViewModel;
        this.listState = giftCodeProduct;
        this.focusState = mutableState2;
        this.flag = flag;
    }
}
