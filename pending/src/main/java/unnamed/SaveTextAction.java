package unnamed;

import androidx.compose.runtime.MutableState;

public final class SaveTextAction implements Pf0 {
    public final ScriptureLink formState;
    public final SermonNote draft;
    public final Qf0 onResult;
    public final MutableState nameState, emailState, phoneState, countryState, dateState, timeState, noteState, tagState;
    public final Qf0 onSave;

    public SaveTextAction(Qf0 function1, Qf0 function12, ScriptureLink scriptureLink, SermonNote sermonNote, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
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
        onSave.invoke(note);
        ScriptureLink passage = this.formState;
        String book = passage.book;
        String link = TogetherScreensKt.formatReference(passage.chapter, book);
        onResult.invoke(link);
        return Unit2.INSTANCE;
    }
}
