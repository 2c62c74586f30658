/*
 * Preferences edit block that records the last Bible book and chapter read under PrefKeys
 * BIBLE_LAST. create binds the MutablePreferences passed in to a fresh copy carrying the book and
 * chapter. invoke creates that copy and runs it. invokeSuspend then writes the single combined
 * value.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BibleLastRecorder extends SuspendLambda implements TwoArgSuspendFunction {
    public final String $bookName;
    public final int $chapter;
    public Object preferences;

    public BibleLastRecorder(String bookName, int chapter, Continuation continuation) {
        super(2, continuation);
        this.$bookName = bookName;
        this.$chapter = chapter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BibleLastRecorder recorder = new BibleLastRecorder(this.$bookName, this.$chapter, continuation);
        // The preferences object arrives as the first argument and is kept for invokeSuspend,
        // which casts it back.
        recorder.preferences = value;
        return recorder;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        BibleLastRecorder recorder = (BibleLastRecorder) create((MutablePreferences) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        recorder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        ResultKt.throwOnFailure(result);
        // Stored as "<book, at most 40 chars>|<chapter>"
        mutablePreferences.set(PrefKeys.INSTANCE.getBIBLE_LAST(), StringUtils.take(40, this.$bookName) + "|" + this.$chapter);
        return Unit.INSTANCE;
    }
}
