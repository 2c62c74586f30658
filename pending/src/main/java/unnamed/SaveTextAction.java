/*
 * Zero-argument save action: when run, it builds a SermonNote from a draft and eight MutableState
 * form fields and hands it to onSave. It then formats a reference from the captured
 * ScriptureLink's chapter and book and passes that string to onResult.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SaveTextAction implements Function0 {
    public final ScriptureLink formState;
    public final SermonNote draft;
    public final Function1 onResult;
    public final MutableState nameState, emailState, phoneState, countryState, dateState, timeState, noteState, tagState;
    public final Function1 onSave;

    /**
     * The first callback becomes onSave and the second onResult; the eight states are stored as
     * name, email, phone, country, date, time, note and tag, and are forwarded to buildSermonNote
     * in that same order.
     */
    public SaveTextAction(Function1 function1, Function1 function12, ScriptureLink scriptureLink, SermonNote sermonNote, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.onSave = function1;
        this.onResult = function12;
        this.formState = scriptureLink;
        this.draft = sermonNote;
        this.nameState = mutableState;
        this.emailState = mutableState2;
        this.phoneState = mutableState3;
        this.countryState = mutableState4;
        this.dateState = mutableState5;
        this.timeState = mutableState6;
        this.noteState = mutableState7;
        this.tagState = mutableState8;
    }

    @Override
    public final Object invoke() {
        SermonNote note = TogetherScreensKt.buildSermonNote(draft, nameState, emailState, phoneState, countryState, dateState, timeState, noteState, tagState);
        // The note is saved before the reference is reported, so onResult runs only after onSave
        // has returned.
        onSave.invoke(note);
        ScriptureLink passage = this.formState;
        String book = passage.book;
        String link = TogetherScreensKt.formatReference(passage.chapter, book);
        onResult.invoke(link);
        return Unit.INSTANCE;
    }
}
