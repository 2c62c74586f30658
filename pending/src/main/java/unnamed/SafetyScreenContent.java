/*
 * Adapts one of two composable content bodies to a three-argument function of ColumnScope,
 * Composer and int. Each constructor fixes variant and stores its arguments in the same set of
 * fields, several typed only as Object. invoke casts those fields back and forwards them, with the
 * caller's scope, composer and int, to FriendStreakUi.friendStreakContent when variant is 0 or to
 * SessionPanels.sessionContent otherwise. The field names fit the first form. In variant 1, title
 * holds a MutableFloatState, circleState a Narrator, viewModel a MutableIntState, listState a List
 * and stateValue a MutableLongState.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.alvalio.app.data.AppViewModel;

import java.util.List;

public final class SafetyScreenContent implements Function3 {
    /**
     * Set by the constructor that ran: 0 for the friend-streak form, 1 for the session form. Any
     * value other than 0 takes the session branch in invoke.
     */
    public final int variant;
    public final Object circleState;
    public final MutableState errorState;
    public final boolean expanded;
    public final Object listState;
    public final State loadedState;
    public final MutableState stateValue;
    public final Object title;
    public final Object viewModel;
    public final Context context;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument must be an Integer. It is unboxed and passed unchanged as the last
        // argument of either content function.
        int intValue = ((Integer) obj3).intValue();
        switch (this.variant) {
            // These casts match only the types the first constructor stores. A field holding a
            // variant-1 type would throw ClassCastException here.
            case 0:
                String str = (String) this.title;
                State state = this.loadedState;
                MutableState mutableState = this.errorState;
                State state2 = (State) this.circleState;
                MutableState mutableState2 = (MutableState) this.listState;
                MutableState mutableState3 = this.stateValue;
                boolean z = this.expanded;
                return FriendStreakUi.friendStreakContent(str, state, z, this.context, (AppViewModel) this.viewModel, mutableState, state2, mutableState2, mutableState3, columnScope, composer, intValue);
            // The casts here undo the second constructor's assignments: title is a
            // MutableFloatState and circleState a Narrator, and likewise for the other slots.
            default:
                MutableFloatState mutableFloatState = (MutableFloatState) this.title;
                boolean z2 = this.expanded;
                Context context = this.context;
                Narrator narrator = (Narrator) this.circleState;
                MutableIntState mutableIntState = (MutableIntState) this.viewModel;
                MutableState mutableState4 = this.errorState;
                List list = (List) this.listState;
                State state3 = this.loadedState;
                MutableLongState mutableLongState = (MutableLongState) this.stateValue;
                return SessionPanels.sessionContent(mutableFloatState, z2, context, narrator, mutableIntState, mutableState4, list, state3, mutableLongState, columnScope, composer, intValue);
        }
    }

    /**
     * Builds the friend-streak form. The Object-typed slots hold a String title, an AppViewModel,
     * a State circle and a MutableState list.
     */
    public SafetyScreenContent(String title, State loadedState, boolean expanded, Context context, AppViewModel viewModel, MutableState errorState, State circleState, MutableState listState, MutableState stateValue) {
        this.variant = 0;
        this.title = title;
        this.loadedState = loadedState;
        this.expanded = expanded;
        this.context = context;
        this.viewModel = viewModel;
        this.errorState = errorState;
        this.circleState = circleState;
        this.listState = listState;
        this.stateValue = stateValue;
    }

    /**
     * Builds the session form. The parameter names are reused, so they do not describe what each
     * slot holds in this variant.
     */
    public SafetyScreenContent(MutableFloatState title, boolean expanded, Context context, Narrator circleState, MutableIntState viewModel, MutableState errorState, List listState, State loadedState, MutableLongState stateValue) {
        this.variant = 1;
        this.title = title;
        this.expanded = expanded;
        this.context = context;
        this.circleState = circleState;
        this.viewModel = viewModel;
        this.errorState = errorState;
        this.listState = listState;
        this.loadedState = loadedState;
        this.stateValue = stateValue;
    }
}
