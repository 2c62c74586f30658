package unnamed;

import android.widget.TextView;

/**
 * The same TextView is also passed to the ViewHolder constructor.
 */
public final class TextViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView textView;

    public TextViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
