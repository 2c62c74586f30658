/*
 * Thin static wrappers over Android view APIs: building translation requests and reading responses
 * keyed on "android:text", rounded corners from window insets, a callback cast and content flags.
 * Each one forwards to a single platform call, except the two empty methods.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationCallback;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class ViewApiHelper {
    public static void setTranslationText(ViewTranslationRequest.Builder b,
            TranslationRequestValue v) {
        // getTranslatedText reads the response under this same key, so the two must stay in step.
        b.setValue("android:text", v);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets i) {
        // The platform returns null when the display has no rounded corner at that position, so
        // callers must handle null.
        return i.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets i) {
        return i.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static ViewTranslationCallback asViewTranslationCallback(Object cb) {
        // Unchecked cast: any object that is not a ViewTranslationCallback throws
        // ClassCastException here.
        return (ViewTranslationCallback) cb;
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse r) {
        return r.getValue("android:text");
    }

    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(
            AutofillId id, long flags) {
        return new ViewTranslationRequest.Builder(id, flags);
    }

    public static void noOpTranslation() {}

    public static void noOpAutofill() {}

    public static void setContentFlags(ContentInfo.Builder b, int flags) {
        b.setFlags(flags);
    }
}
