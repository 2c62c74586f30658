// AppCompat's package-private AppCompatTextHelper$2: sets the received typeface on the text view
// once the posted runnable runs.
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceUpdate implements Runnable {
    public final TextView textView;
    public final Typeface typeface;
    public final int style;
    public final int kind;

    public TypefaceUpdate(TextView textView, Typeface typeface, int style, int kind) {
        this.textView = textView;
        this.typeface = typeface;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.textView.setTypeface(this.typeface, this.style);
    }
}
