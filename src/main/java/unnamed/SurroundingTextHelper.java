package unnamed;

import android.text.Editable;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiCompat;

/**
 * For the bundled copy of emoji2's input connection (EditTextInputConnection), as emoji2 keeps its
 * delete helper package-private: deleting around the cursor removes a whole emoji where one stands
 * there.
 */
public final class SurroundingTextHelper {
    // The variant the copy builds it with (EditTextInputConnection passes 9); only one exists.
    public final int variant;

    public SurroundingTextHelper(int variant) {
        this.variant = variant;
    }

    public static boolean handleDeleteSurroundingText(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        return EmojiCompat.handleDeleteSurroundingText(inputConnection, editable, beforeLength, afterLength, inCodePoints);
    }
}
