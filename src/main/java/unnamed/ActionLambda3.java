/*
 * Runs one of several no-argument UI actions chosen by kind, with first, second and context
 * holding its inputs. Kind 0 copies a chat answer's rendered text to the clipboard and shows a
 * short toast. Kind 1 stores a book's name and resets an int state to 0. Kinds 2, 4 and any
 * unlisted number store a string-and-post pair in a state. Kind 3 navigates to the sanctuary, and
 * kind 5 passes a string and a comment to a two-argument function.
 */
package unnamed;

import kotlin.text.Regex;
import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;

import com.alvalio.app.data.AppViewModel;

import java.io.File;
import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ActionLambda3 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object context;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object context = this.context;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                Regex pattern = ChatMarkdown.pattern;
                // The message content is rendered as markdown first, so the clipboard gets the
                // rendered text rather than the raw content.
                String text = ChatMarkdown.INSTANCE.render(((ChatMessage) second).content).getText();
                ((ClipboardManager) first).setText(new AnnotatedString(text, java.util.Collections.emptyList()));
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText((Context) context, StringResources.localize("Answer copied"), 0).show();
                return unit;
            case 1:
                ((MutableState) second).setValue(((BookEntry) first).name);
                ((MutableIntState) context).setIntValue(0);
                return unit;
            case 2:
                ((MutableState) context).setValue(new Pair((String) first, (CycleCirclePostDoc) second));
                return unit;
            case 3:
                MindScreensKt.navigateToSanctuary((AppState) first, (MindItem) second, (Function1) context);
                return unit;
            case 5:
                ((TwoArgSuspendFunction) first).invoke((String) second, (TestimonyCommentDoc) context);
                return unit;
            // Reached by kind 4 and by any kind not listed above. The casts expect a String, a
            // TestimonyPostDoc and a MutableState in the first, second and context slots, and
            // other types throw ClassCastException.
            default:
                MutableState mutableState2 = (MutableState) context;
                TestimonyPostDoc testimonyPostDoc = (TestimonyPostDoc) second;
                String str2 = (String) first;
                mutableState2.setValue(new Pair(str2, testimonyPostDoc));
                return unit;
        }
    }

    /**
     * Builds the kind-3 action; first, second and context hold the state, item and callback in the
     * order navigateToSanctuary takes them.
     */
    public ActionLambda3(AppViewModel appViewModel, AppState appState, MindItem mindItem, Function1 function1) {
        this.kind = 3;
        this.first = appState;
        this.second = mindItem;
        this.context = function1;
    }

    /**
     * Slot order must match the casts in the chosen kind's branch.
     */
    public ActionLambda3(Object first, Object second, Object context, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.context = context;
    }
}
