/*
 * Stores every argument of a showCodeDialog call, so the dialog can be composed again later with
 * identical values. The composer's invoke passes a Composer and an Integer flag. The flag is cast
 * but its value is ignored: the stored changed and default bitmasks are forwarded exactly as they
 * were captured, together with the title, texts and the import and edit callbacks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StudyItemContent implements TwoArgSuspendFunction {
    public final String $title;
    public final String $subtitle;
    public final boolean $readOnly;
    public final Function0 $onImport;
    public final String $verse;
    public final String $rules;
    public final String $fullText;
    public final Function1 $onFullTextChange;
    public final int $$changed;
    public final int $$default;

    public StudyItemContent(String str, String str2, boolean z, Function0 onImport, String str3, String str4, String str5, Function1 onFullTextChange, int i, int i2) {
        this.$title = str;
        this.$subtitle = str2;
        this.$readOnly = z;
        this.$onImport = onImport;
        this.$verse = str3;
        this.$rules = str4;
        this.$fullText = str5;
        this.$onFullTextChange = onFullTextChange;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // unnamed.TwoArgSuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        TogetherScreensKt.showCodeDialog(this.$title, this.$subtitle, this.$readOnly, this.$onImport, this.$verse, this.$rules, this.$fullText, this.$onFullTextChange, composer, this.$$changed, this.$$default);
        return Unit.INSTANCE;
    }
}
