/*
 * A two-argument suspend lambda that removes every entry for one door id from the PROGRAM_DONE
 * preference, a string of entries joined by "|". invoke binds a fresh copy to the
 * MutablePreferences through create and runs the body at once. The body splits the stored string,
 * keeps the other entries and writes the rejoined string back.
 */
package unnamed;

import kotlin.text.StringsKt;
import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ProgramDoneRemover extends SuspendLambda implements TwoArgSuspendFunction {

    /**
     * The MutablePreferences set by create; invokeSuspend casts it, so it must be set before the
     * body runs.
     */
    public Object value;
    public final String doorId;

    public ProgramDoneRemover(String doorId, Continuation completion) {
        super(2, completion);
        this.doorId = doorId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProgramDoneRemover programDoneRemover = new ProgramDoneRemover(this.doorId, continuation);
        programDoneRemover.value = obj;
        return programDoneRemover;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ProgramDoneRemover programDoneRemover =
                (ProgramDoneRemover) create((MutablePreferences) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        programDoneRemover.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.value;
        ResultKt.throwOnFailure(obj);

        PrefKeys prefKeys = PrefKeys.INSTANCE;
        String currentDone = (String) mutablePreferences.get(prefKeys.getPROGRAM_DONE());
        // A missing preference counts as empty. Its single blank piece is dropped, so an empty
        // string is written back.
        if (currentDone == null) {
            currentDone = "";
        }

        // Keep non-blank entries that do not start with this id's prefix
        ArrayList cleaned = new ArrayList();
        for (Object element : (Iterable) StringUtils.split(currentDone, new String[]{"|"}, 0, 6)) {
            String s = (String) element;
            // Matching is case-sensitive on doorId plus a colon. For id "7", "7:a" is dropped but
            // "71:a" is kept, and the empty piece between "a||b" is dropped as blank.
            if (!StringUtils.isBlank(s) && !StringsKt.startsWith(s, this.doorId + ":", false)) {
                cleaned.add(element);
            }
        }
        String newDone = ListUtils.joinToString(cleaned, "|", null, null, null, 62);
        // The key is written even when no entry matched, which still strips blank entries from the
        // stored string.
        mutablePreferences.set(prefKeys.getPROGRAM_DONE(), newDone);
        return Unit.INSTANCE;
    }
}
