/*
 * Inserts content received by a text view into its editable text. The first non-null item replaces
 * the current selection, and each later item is appended on a new line at the cursor. It returns
 * null to report the payload consumed, except that input-method content (source 2) is returned
 * untouched.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;

import java.util.Objects;

public final class ReceiveContentHelper {
    public static ContentInfoCompat receiveContent(View textView, ContentInfoCompat payload) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Objects.toString(payload);
        }
        if (payload.getSource() == 2) {
            return payload;
        }
        ContentInfoCompat compat = payload;
        ClipData clip = compat.getClip();
        int flags = compat.getFlags();
        // The view must be a TextView whose text is Editable, otherwise these casts throw.
        TextView textView2 = (TextView) textView;
        Editable editable = (Editable) textView2.getText();
        Context context = textView2.getContext();
        boolean replaced = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item itemAt = clip.getItemAt(i);
            CharSequence coerceToText;
            // Flag bit 1 is ContentInfoCompat.FLAG_CONVERT_TO_PLAIN_TEXT: items are coerced to
            // text with spans dropped. Without the flag, styled text is kept.
            if ((flags & 1) != 0) {
                coerceToText = itemAt.coerceToText(context);
                if (coerceToText instanceof Spanned) {
                    coerceToText = coerceToText.toString();
                }
            } else {
                coerceToText = itemAt.coerceToStyledText(context);
            }
            if (coerceToText != null) {
                if (!replaced) {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Selection ends may be reversed or -1, so they are ordered and clamped to 0:
                    // start 5 and end 2 replace the range 2..5. Putting the cursor at the range
                    // end first leaves it after the new text, where later items go.
                    int max = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int max2 = Math.max(0, Math.max(selectionStart, selectionEnd));
                    Selection.setSelection(editable, max2);
                    editable.replace(max, max2, coerceToText);
                    replaced = true;
                } else {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), coerceToText);
                }
            }
        }
        return null;
    }
}
