/*
 * When EmojiCompat finishes initializing, reprocesses a TextView's current text and keeps its
 * selection. The view and filter are held weakly, so the callback does nothing once either has
 * been collected. It acts only while that same filter is still installed on the view and the view
 * is attached to a window.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * A weak referencing nullify after GC InitCallback.
 */
public final class WeakEmojiInitCallback extends InitCallback {

    public final WeakReference viewRef;
    public final WeakReference filterRef;

    public WeakEmojiInitCallback(TextView textView, TextFilterHolder textFilterHolder) {
        this.viewRef = new WeakReference<>(textView);
        this.filterRef = new WeakReference<>(textFilterHolder);
    }

    @Override
    public final void onInitialized() {
        final TextView textView = (TextView) viewRef.get();
        final InputFilter textFilterHolder = (InputFilter) filterRef.get();
        if (textFilterHolder == null || textView == null) {
            return;
        }

        final InputFilter[] filters = textView.getFilters();
        if (filters == null) {
            return;
        }
        for (int i = 0; i < filters.length; ++i) {
            // Matched by identity, so an equal but distinct filter does not count.
            if (filters[i] == textFilterHolder) {
                if (textView.isAttachedToWindow()) {
                    final CharSequence text = textView.getText();
                    final CharSequence process = EmojiCompat.get().process(text, 0, text == null ? 0 : text.length());
                    // The text is replaced only when process returns a different object from the
                    // current text.
                    if (text != process) {
                        // The selection is read from the processed text before setText and
                        // reapplied afterwards. When one bound is missing (-1), the other is kept
                        // as a cursor: start 3 with end -1 gives a cursor at 3.
                        final int selectionStart = Selection.getSelectionStart(process);
                        final int selectionEnd = Selection.getSelectionEnd(process);
                        textView.setText(process);
                        if (process instanceof Spannable) {
                            final Spannable spannable = (Spannable) process;
                            if (selectionStart >= 0 && selectionEnd >= 0) {
                                Selection.setSelection(spannable, selectionStart, selectionEnd);
                            } else if (selectionStart >= 0) {
                                Selection.setSelection(spannable, selectionStart);
                            } else if (selectionEnd >= 0) {
                                Selection.setSelection(spannable, selectionEnd);
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
