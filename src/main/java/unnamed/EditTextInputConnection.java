/*
 * Wraps an EditText's input connection so that delete requests from the keyboard first go to
 * SurroundingTextHelper together with the view's editable text. The wrapped connection's own
 * deletion runs only when the helper returns false. Construction also lets EmojiCompat update the
 * editor attributes when it is configured.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EditTextInputConnection extends InputConnectionWrapper {
    public final SurroundingTextHelper helper;
    public final EditText targetView;

    public EditTextInputConnection(EditText editText, InputConnection inputConnection, EditorInfo outAttrs) {
        // Passing false fixes the wrapped target so it cannot be swapped later.
        super(inputConnection, false);
        this.helper = new SurroundingTextHelper(9);
        this.targetView = editText;
        // EmojiCompat.get throws when the library is not initialized, so it is only called after
        // isConfigured returns true.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(outAttrs);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int i, int i2) {
        Editable editableText = this.targetView.getEditableText();
        // The final false makes the helper read both counts as UTF-16 units, before and after the
        // cursor.
        return SurroundingTextHelper.handleDeleteSurroundingText(this, editableText, i, i2, false) || super.deleteSurroundingText(i, i2);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        Editable editableText = this.targetView.getEditableText();
        // Here true makes the helper read both counts as code points.
        return SurroundingTextHelper.handleDeleteSurroundingText(this, editableText, i, i2, true) || super.deleteSurroundingTextInCodePoints(i, i2);
    }
}
