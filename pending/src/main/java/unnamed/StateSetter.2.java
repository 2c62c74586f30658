/*
 * StateSetter is a one-argument callback that writes its argument into a Compose MutableState, and
 * the kind given at construction picks what happens. Most kinds cast the argument to String and
 * store the result of StringUtils.truncate with a limit fixed per kind. Boolean kinds store the
 * value as given. Kind 7 returns a PlaybackDisposer, and kind 12 stores a CommentAuthor. Kind 2
 * also writes a preference and hands a normalized phone number to SafetySharing. A caller must
 * pair each kind with an argument of the type its case casts to, or invoke throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StateSetter implements Function1 {
    /**
     * Fixed for the life of the instance. Kinds 0 to 28 have their own case, and any other value,
     * negative ones included, takes the default branch.
     */
    public final int kind;
    /**
     * A raw MutableState with no type check, so the type stored is whatever the chosen case
     * writes, for example a String for kind 0 or a CommentAuthor for kind 12.
     */
    public final MutableState state;

    public StateSetter(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String lit = (String) obj;
                this.state.setValue(StringUtils.truncate(500, lit));
                return Unit.INSTANCE;
            // Kinds 1, 8, 11 and 15 call booleanValue and discard the result. The call still
            // unboxes, so a null argument throws NullPointerException and a non-Boolean throws
            // ClassCastException before setValue runs.
            case 1:
                ((Boolean) obj).booleanValue();
                this.state.setValue(obj);
                return Unit.INSTANCE;
            case 2:
                String it = (String) obj;
                // The state receives the text limited to 16, but normalizePhone below is given the
                // full input it, not the limited copy.
                this.state.setValue(StringUtils.truncate(16, it));
                SafetySharing safetySharing = SafetySharing.INSTANCE;
                String normalized = FormatUtils.normalizePhone(it);
                // When normalization returns null, only the state above changes. No preference is
                // written and nothing is shared.
                if (normalized != null) {
                    // Remember that an emergency number was chosen, then share the normalized number.
                    Context context = SafetySharing.context;
                    // A missing context skips only the preference write. SafetySharing.update at
                    // the end of this block still runs.
                    if (context != null) {
                        // Mode 0 is Context.MODE_PRIVATE, so the preference file is private to the
                        // app.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("alvalio_safety", 0);
                        if (sharedPreferences != null) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            if (editor != null) {
                                SharedPreferences.Editor chosenEditor = editor.putBoolean("emergencyNumberChosen", true);
                                if (chosenEditor != null) {
                                    // apply queues the write to disk in the background and does
                                    // not report failure.
                                    chosenEditor.apply();
                                }
                            }
                        }
                    }
                    SafetySharing.update(new StringTask(normalized, 25));
                }
                return Unit.INSTANCE;
            case 3:
                String it2 = (String) obj;
                this.state.setValue(StringUtils.truncate(60, it2));
                return Unit.INSTANCE;
            case 4:
                String it3 = (String) obj;
                this.state.setValue(StringUtils.truncate(200, it3));
                return Unit.INSTANCE;
            case 5:
                String it4 = (String) obj;
                this.state.setValue(StringUtils.truncate(40, it4));
                return Unit.INSTANCE;
            case 6:
                String it5 = (String) obj;
                this.state.setValue(StringUtils.truncate(300, it5));
                return Unit.INSTANCE;
            case 7:
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                // Unlike the other kinds, this one returns an object instead of Unit. The scope
                // and this same state are passed into the new PlaybackDisposer.
                return new PlaybackDisposer(scope, this.state, 1);
            case 8:
                ((Boolean) obj).booleanValue();
                this.state.setValue(obj);
                return Unit.INSTANCE;
            case 9:
                String it6 = (String) obj;
                this.state.setValue(StringUtils.truncate(6, it6));
                return Unit.INSTANCE;
            case 10:
                String it7 = (String) obj;
                this.state.setValue(StringUtils.truncate(30, it7));
                return Unit.INSTANCE;
            case 11:
                ((Boolean) obj).booleanValue();
                this.state.setValue(obj);
                return Unit.INSTANCE;
            case 12:
                TestimonyCommentDoc it8 = (TestimonyCommentDoc) obj;
                String key = it8.getAuthorKey();
                // The author key is kept either way. Only the shown name changes, and an anonymous
                // comment is shown as "this person" instead of its display name.
                this.state.setValue(new CommentAuthor(key, it8.getAnonymous() ? "this person" : it8.displayName()));
                return Unit.INSTANCE;
            case 13:
                String it9 = (String) obj;
                this.state.setValue(StringUtils.truncate(300, it9));
                return Unit.INSTANCE;
            case 14:
                String it10 = (String) obj;
                this.state.setValue(StringUtils.truncate(600, it10));
                return Unit.INSTANCE;
            case 15:
                ((Boolean) obj).booleanValue();
                this.state.setValue(obj);
                return Unit.INSTANCE;
            case 16:
                String it11 = (String) obj;
                this.state.setValue(StringUtils.truncate(300, it11));
                return Unit.INSTANCE;
            case 17:
                String it12 = (String) obj;
                this.state.setValue(StringUtils.truncate(600, it12));
                return Unit.INSTANCE;
            case 18:
                String it13 = (String) obj;
                this.state.setValue(StringUtils.truncate(160, it13));
                return Unit.INSTANCE;
            case 19:
                String it14 = (String) obj;
                this.state.setValue(StringUtils.truncate(160, it14));
                return Unit.INSTANCE;
            case 20:
                String it15 = (String) obj;
                this.state.setValue(StringUtils.truncate(160, it15));
                return Unit.INSTANCE;
            case 21:
                String it16 = (String) obj;
                this.state.setValue(StringUtils.truncate(600, it16));
                return Unit.INSTANCE;
            case 22:
                String it17 = (String) obj;
                // Kinds 22, 23 and 24 share the largest limit, 8000.
                this.state.setValue(StringUtils.truncate(8000, it17));
                return Unit.INSTANCE;
            case 23:
                String it18 = (String) obj;
                this.state.setValue(StringUtils.truncate(8000, it18));
                return Unit.INSTANCE;
            case 24:
                String it19 = (String) obj;
                this.state.setValue(StringUtils.truncate(8000, it19));
                return Unit.INSTANCE;
            case 25:
                String it20 = (String) obj;
                this.state.setValue(StringUtils.truncate(80, it20));
                return Unit.INSTANCE;
            case 26:
                String it21 = (String) obj;
                this.state.setValue(StringUtils.truncate(140, it21));
                return Unit.INSTANCE;
            case 27:
                String it22 = (String) obj;
                this.state.setValue(StringUtils.truncate(80, it22));
                return Unit.INSTANCE;
            case 28:
                String it23 = (String) obj;
                this.state.setValue(StringUtils.truncate(300, it23));
                return Unit.INSTANCE;
            default:
                // Anything unmatched is cast to String and limited to 4000, so a kind of the wrong
                // type fails here with ClassCastException.
                String it24 = (String) obj;
                this.state.setValue(StringUtils.truncate(4000, it24));
                return Unit.INSTANCE;
        }
    }
}
