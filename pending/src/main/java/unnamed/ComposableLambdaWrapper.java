/*
 * Adapts one stored ScriptureLink into a two-argument function a composer can call, with kind
 * choosing which screen function renders it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposableLambdaWrapper implements TwoArgSuspendFunction {
    public final int kind;
    public final ScriptureLink block;

    public ComposableLambdaWrapper(ScriptureLink scriptureLink, int i) {
        this.kind = i;
        this.block = scriptureLink;
    }

    @Override 
    public final java.lang.Object invoke(java.lang.Object composerArg, java.lang.Object changedArg) {
        int i = this.kind;

        Composer composer = (Composer) composerArg;
        // The second argument must be a boxed Integer; it is passed on unchanged as the changed
        // flags.
        int changed = ((Integer) changedArg).intValue();
        ScriptureLink readText = this.block;

        // Kind 0 draws the assist chip label, 1 the sermon note editor action, and any other value
        // the sermon card content.
        switch(i) {
            case 0: {
                return ProgramScreensKt.readAssistChipLabel(readText, composer, changed);
            }
            case 1: {
                return TogetherScreensKt.sermonNoteEditorAction(readText, composer, changed);
            }
            default: {
                return TogetherScreensKt.sermonCardContent(readText, composer, changed);
            }
        }
    }
}
