/*
 * Fills the accessibility node of a TextInputLayout's field. The spoken text is the field's own
 * text if there is any. Otherwise it is the hint, joined with the placeholder when f1 is false,
 * and failing that the placeholder alone. Hint state, max length, error and label links are then
 * set on the node. Before API 26 the hint is folded into the text. The layout's c.b() object makes
 * the last changes to the node and also fills the accessibility events.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        TextInputLayout textInputLayout = this.inputLayout;
        EditText editText = textInputLayout.getEditText();
        CharSequence text = editText == null ? null : editText.getText();
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean hasText = !TextUtils.isEmpty(text);
        // true ^ x is the same as !x.
        boolean hasHint = true ^ TextUtils.isEmpty(hint);
        boolean hintExpanded = textInputLayout.f1;
        boolean hasError = !TextUtils.isEmpty(error);
        // Invalid when there is an error or a counter overflow description; the error is the one
        // reported if both are set.
        boolean contentInvalid = hasError || !TextUtils.isEmpty(counterOverflowDescription);
        String hintText = hasHint ? hint.toString() : "";
        LeadingContent leadingContent = textInputLayout.b;
        View iconView = leadingContent.iconView;
        // 0 is View.VISIBLE. A visible icon is set as labelled by this node and is read before it;
        // otherwise the label view is read before it.
        if (iconView.getVisibility() == 0) {
            nodeInfo.unwrap().setLabelFor(iconView);
            nodeInfo.unwrap().setTraversalAfter(iconView);
        } else {
            nodeInfo.unwrap().setTraversalAfter(leadingContent.labelView);
        }
        if (hasText) {
            nodeInfo.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            nodeInfo.setText(hintText);
            // Example: hint "Email" with placeholder "optional" and f1 false gives "Email,
            // optional".
            if (!hintExpanded && placeholderText != null) {
                nodeInfo.setText(hintText + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            nodeInfo.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            // API 26 and later has a separate hint field. Earlier versions append the hint to the
            // text and overwrite the text set above, so text "42" with hint "Age" becomes "42,
            // Age".
            if (Build.VERSION.SDK_INT >= 26) {
                nodeInfo.setHintText(hintText);
            } else {
                if (hasText) {
                    hintText = ((Object) text) + ", " + hintText;
                }
                nodeInfo.setText(hintText);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                nodeInfo.unwrap().setShowingHintText(!hasText);
            } else {
                // Boolean property bit 4 carries the showing-hint state through the compat layer
                // before API 26.
                nodeInfo.setBooleanProperty(4, !hasText);
            }
        }
        // A max length is reported only when the text length equals the counter max exactly,
        // otherwise -1. With max 10, a 10-char text reports 10 and a 9-char text reports -1.
        if (text == null || text.length() != counterMaxLength) {
            counterMaxLength = -1;
        }
        nodeInfo.unwrap().setMaxTextLength(counterMaxLength);
        if (contentInvalid) {
            // The error text takes priority over the counter overflow description.
            nodeInfo.unwrap().setError(hasError ? error : counterOverflowDescription);
        }
        // When U.y is non-null, the node is set as its label; this replaces the labelFor target
        // set from the icon above.
        TextView helperView = textInputLayout.U.y;
        if (helperView != null) {
            nodeInfo.unwrap().setLabelFor(helperView);
        }
        // Runs last so that c.b() sees every value set above.
        textInputLayout.c.b().n(nodeInfo);
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        this.inputLayout.c.b().o(accessibilityEvent);
    }
}
