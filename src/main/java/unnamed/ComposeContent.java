/*
 * Adapts a Kotlin three-argument function to a lazy-list item. invoke receives the LazyItemScope,
 * the Composer and an int, and passes them after seven captured values to
 * FaithLeaguesScreenKt.missionCardItem. The only constructor sets index to 2, so invoke takes that
 * branch; any other index throws IllegalStateException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.alvalio.app.data.AppViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/**
 * Composable content whose target is chosen by {@link #index}.
 */
public final class ComposeContent implements Function3 {
    public final Object arg3;
    public final Object arg2;
    public final Object arg5;
    public final Object arg4;
    public final State state;
    public final Object arg0;
    public final Object arg1;
    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 2:
                return FaithLeaguesScreenKt.missionCardItem((FaithLeagueDoc) this.arg0, (AppState) this.arg2, (AppViewModel) this.arg3, (State) this.arg1, (Function1) this.arg5, (MutableState) this.arg4, (MutableState) this.state, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
        throw new IllegalStateException("ComposeContent index " + this.index + " stands in ComposeContentUnreached.java");
    }

    /**
     * The argN names do not follow call order: invoke reads arg0, arg2, arg3, arg1, arg5, arg4 and
     * then state, which is the order this constructor receives them. Field assignments and the
     * call must change together.
     */
    public ComposeContent(FaithLeagueDoc faithLeagueDoc, AppState appState, AppViewModel appViewModel, State state, Function1 callback, MutableState mutableState, MutableState mutableState2) {
        this.index = 2;
        this.arg0 = faithLeagueDoc;
        this.arg2 = appState;
        this.arg3 = appViewModel;
        this.arg1 = state;
        this.arg5 = callback;
        this.arg4 = mutableState;
        this.state = mutableState2;
    }

}
