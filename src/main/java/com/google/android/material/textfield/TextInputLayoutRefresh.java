package com.google.android.material.textfield;

/**
 * Calls what TextInputLayout keeps package-private: the refreshes after a caption change
 * (updateEditTextBackground, updateLabelState, updateTextInputBoxState), which the bundled copy of
 * IndicatorViewController (HelperTextManager) makes.
 */
public final class TextInputLayoutRefresh {
    private TextInputLayoutRefresh() {
    }

    public static void updateEditTextBackground(TextInputLayout layout) {
        layout.updateEditTextBackground();
    }

    public static void updateLabelState(TextInputLayout layout, boolean animate) {
        layout.updateLabelState(animate);
    }

    public static void updateTextInputBoxState(TextInputLayout layout) {
        layout.updateTextInputBoxState();
    }
}
