/*
 * DataStore edit block that upserts one verse's highlight and note into the serialized text kept
 * under BIBLE_HIGHLIGHTS. create copies the captured book, chapter, verse, colour, style and note
 * into a new instance and puts the MutablePreferences in L$0. invoke runs that instance once with
 * Unit.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BibleHighlightSaver extends SuspendLambda implements TwoArgSuspendFunction {
    public final String $bookName;
    public final String $colorHex;
    public final int $chapter;
    public final String $highlightStyle;
    public final String $note;
    public final int $verse;
    /**
     * Holds the MutablePreferences handed to create. invokeSuspend reads it back first.
     */
    public Object L$0;

    /**
     * Arguments come in the order book, chapter, verse, colour, style, note, which differs from
     * the field declaration order. create follows the argument order.
     */
    public BibleHighlightSaver(String str, int i, int i2, String str2, String str3, String str4, Continuation continuation) {
        super(2, continuation);
        this.$bookName = str;
        this.$chapter = i;
        this.$verse = i2;
        this.$colorHex = str2;
        this.$highlightStyle = str3;
        this.$note = str4;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BibleHighlightSaver bibleHighlightSaver = new BibleHighlightSaver(this.$bookName, this.$chapter, this.$verse, this.$colorHex, this.$highlightStyle, this.$note, continuation);
        bibleHighlightSaver.L$0 = value;
        return bibleHighlightSaver;
    }

    @Override // unnamed.TwoArgSuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((BibleHighlightSaver) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        ResultKt.throwOnFailure(value);
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        BibleRepository bibleStore = BibleRepository.INSTANCE;
        // This is a read-modify-write inside one edit. The current string is parsed, the entry is
        // upserted and stamped with System.currentTimeMillis(), and the result is serialized and
        // stored under the same key.
        mutablePreferences.set(prefKeys.getBIBLE_HIGHLIGHTS(), bibleStore.serializeHighlights(bibleStore.upsertNote(bibleStore.parseHighlights(mutablePreferences.get(prefKeys.getBIBLE_HIGHLIGHTS())), this.$bookName, this.$chapter, this.$verse, this.$colorHex, this.$highlightStyle, this.$note, System.currentTimeMillis())));
        return Unit.INSTANCE;
    }
}
