package unnamed;

import android.widget.TextView;

/**
 * The same TextView is also passed to the AnimatedItem constructor.
 */
public final class TextViewHolder extends AnimatedItem {
    public final TextView textView;

    public TextViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
