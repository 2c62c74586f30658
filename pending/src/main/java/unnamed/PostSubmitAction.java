/*
 * Four-argument callback that files a content report through AppViewModel.submitReport for one of
 * three document types, chosen by kind. The constructor captures the view model, two ids, the
 * reported item and an extra string. invoke receives the reason, free-text details, a boolean flag
 * and a completion function. Each branch builds a slash-separated document path from parentId and
 * itemId and reads the text from the item. It then passes a ReportCompletion bundling the flag,
 * view model, item, extra and completion.
 */
package unnamed;

import com.alvalio.app.data.AppViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PostSubmitAction implements QuadFunction {

    public final int kind;
    public final AppViewModel viewModel;
    public final String parentId;
    public final String itemId;
    /**
     * Its runtime type must match kind: CycleCirclePostDoc for 0, TestimonyCommentDoc for 1 and
     * ReadingNoteDoc otherwise, or the cast in invoke throws ClassCastException.
     */
    public final Object item;
    public final String extra;

    public PostSubmitAction(AppViewModel appViewModel, String str, String str2, Object obj, String str3, int i) {
        this.kind = i;
        this.viewModel = appViewModel;
        this.parentId = str;
        this.itemId = str2;
        this.item = obj;
        this.extra = str3;
    }

    @Override
    public final Object invoke(Object reason, Object details, Object flag, Object completion) {
        ReportReason r = (ReportReason) reason;
        String nv = (String) details;
        switch (this.kind) {
            case 0: {
                // Unboxing the flag throws NullPointerException if the caller passes null.
                boolean z = (Boolean) flag;
                Function1 done = (Function1) completion;
                // Example: parentId "c1" and itemId "p9" give "cycleCircles/c1/posts/p9".
                String string = "cycleCircles/" + this.parentId + "/posts/" + this.itemId;
                CycleCirclePostDoc circlePost = (CycleCirclePostDoc) this.item;
                String authorUid = circlePost.getAuthorUid();
                String string2 = circlePost.getText();
                String str = this.extra;
                AppViewModel appViewModel = this.viewModel;
                // The leading number given to submitReport differs per content type: 6 here, 3 for
                // testimony comments and 4 for reading notes.
                appViewModel.submitReport(6, r, string, authorUid, string2, nv, new ReportCompletion(z, appViewModel, circlePost, str, done, 0));
                break;
            }
            case 1: {
                boolean z2 = (Boolean) flag;
                Function1 done2 = (Function1) completion;
                String string3 = "testimonies/" + this.parentId + "/comments/" + this.itemId;
                TestimonyCommentDoc testimonyComment = (TestimonyCommentDoc) this.item;
                String string4 = testimonyComment.getText();
                String str2 = this.extra;
                AppViewModel appViewModel2 = this.viewModel;
                // Testimony comments pass an empty string where the other branches pass the
                // author's uid.
                appViewModel2.submitReport(3, r, string3, "", string4, nv, new ReportCompletion(z2, appViewModel2, testimonyComment, str2, done2, 1));
                break;
            }
            default: {
                boolean z3 = (Boolean) flag;
                Function1 done3 = (Function1) completion;
                String string5 = "readingGroups/" + this.parentId + "/notes/" + this.itemId;
                ReadingNoteDoc readingNoteDoc = (ReadingNoteDoc) this.item;
                String string6 = readingNoteDoc.getUid();
                String string7 = readingNoteDoc.getText();
                String str3 = this.extra;
                AppViewModel appViewModel3 = this.viewModel;
                // Any kind other than 0 or 1 lands here. The ReportCompletion is built with kind
                // 3.
                appViewModel3.submitReport(4, r, string5, string6, string7, nv, new ReportCompletion(z3, appViewModel3, readingNoteDoc, str3, done3, 3));
            }
        }
        return Unit.INSTANCE;
    }
}
