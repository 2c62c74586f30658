/*
 * Packs the arguments of one of two column-scoped composables into a single Function3, so either
 * can be invoked later with a ColumnScope, a Composer and an int change mask. Each constructor
 * fixes kind and fills the shared slots, and invoke reads kind to choose the call and cast each
 * slot back to the type that constructor stored.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

public final class DualModeComposable implements Function3 {
    /**
     * 0 when built by the first constructor and 1 by the second; invoke treats any nonzero value
     * like 1.
     */
    public final int kind;
    public final String title;
    public final boolean flag;
    public final String subtitle;
    /**
     * The Object slots hold different types per kind, for example second is a Context for kind 0
     * and a GiftCodeProduct for kind 1, so a constructor and its invoke case must change together
     * or the casts fail with ClassCastException.
     */
    public final Object primary;
    public final Object second;
    public final Object third;
    public final Function0 onAction;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;

    public DualModeComposable(MutableState mutableState, String string, String string2, boolean z, Context context, CoroutineScope coroutineScope, Function0 mainViewModel, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.kind = 0;
        this.primary = mutableState;
        this.title = string;
        this.subtitle = string2;
        this.flag = z;
        this.second = context;
        this.third = coroutineScope;
        this.onAction = mainViewModel;
        this.fourth = mutableState2;
        this.fifth = mutableState3;
        this.sixth = mutableState4;
        this.seventh = mutableState5;
        this.eighth = mutableState6;
        this.ninth = mutableState7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // The mask is unboxed here, so a null or non-Integer third argument fails before either
        // call is made.
        int changed = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                // Kind 0 hands every stored value to CreateFormAction in constructor order,
                // followed by the scope, composer and mask.
                return AccountScreenKt.CreateFormAction((MutableState) this.primary, this.title, this.subtitle, this.flag, (Context) this.second, (CoroutineScope) this.third, this.onAction, (MutableState) this.fourth, (MutableState) this.fifth, (MutableState) this.sixth, (MutableState) this.seventh, (MutableState) this.eighth, (MutableState) this.ninth, columnScope, composer, changed);
            default:
                // Kind 1 reads slots in a different order than they were filled: fourth, the
                // column content, goes second and third, a string, goes last.
                return GiftCodeScreenKt.GiftCodeContent((List) this.primary, (Function3) this.fourth, this.onAction, this.title, (Function0) this.fifth, this.flag, this.subtitle, (String) this.sixth, (String) this.seventh, (String) this.eighth, (String) this.ninth, (GiftCodeProduct) this.second, (String) this.third, columnScope, composer, changed);
        }
    }

    /**
     * Builds kind 1, reusing slots that kind 0 fills with states, a Context and a scope to hold
     * functions, strings and the product instead.
     */
    public DualModeComposable(List list, Function3 columnContent, Function0 action, String string, Function0 secondAction, boolean z, String subtitleText, String sixthText, String seventhText, String eighthText, String ninthText, GiftCodeProduct giftCodeProduct, String thirdText) {
        this.kind = 1;
        this.primary = list;
        this.fourth = columnContent;
        this.onAction = action;
        this.title = string;
        this.fifth = secondAction;
        this.flag = z;
        this.subtitle = subtitleText;
        this.sixth = sixthText;
        this.seventh = seventhText;
        this.eighth = eighthText;
        this.ninth = ninthText;
        this.second = giftCodeProduct;
        this.third = thirdText;
    }
}
