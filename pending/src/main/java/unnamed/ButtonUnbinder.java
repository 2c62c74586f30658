/*
 * Detaches the long-press behaviour from an end-icon layout's button when the handler is torn
 * down, choosing the action by the kind given at construction.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class ButtonUnbinder extends EndIconHandler {
    public final int kind;

    public ButtonUnbinder(EndIconLayout endIconLayout, int kind) {
        super(endIconLayout);
        this.kind = kind;
    }

    @Override
    public void tearDown() {
        switch (this.kind) {
            // Kind 0 clears both the stored listener field and the button's own listener before
            // recomputing clickability; any other kind leaves the layout untouched.
            case 0:
                EndIconLayout layout = this.endLayout;
                layout.longClickListener = null;
                CheckableImageButton checkableImageButton = layout.endIconView;
                checkableImageButton.setOnLongClickListener(null);
                EndIconUtils.updateClickability(checkableImageButton, null);
                return;
            default:
                return;
        }
    }
}
