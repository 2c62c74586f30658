/*
 * Applies a retrieved font to a TextView once the font request succeeds, holding the view weakly
 * so a pending request does not keep it alive; failures are ignored.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public final class FontRequestCallback extends ResourcesCompat.FontCallback {
    public final FontHolder holder;
    public final int fontWeight;
    public final int fontStyle;
    public final WeakReference viewRef;

    public FontRequestCallback(FontHolder fontHolder, int i, int i2, WeakReference weakReference) {
        this.holder = fontHolder;
        this.fontWeight = i;
        this.fontStyle = i2;
        this.viewRef = weakReference;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        Typeface typeface2 = typeface;
        // On API 28 and above, a weight other than -1 rebuilds the typeface with that weight,
        // italic when bit 2 of fontStyle (Typeface.ITALIC) is set.
        if (Build.VERSION.SDK_INT >= 28) {
            int i = this.fontWeight;
            if (i != -1) {
                typeface2 = Typeface.create(typeface2, i, (this.fontStyle & 2) != 0);
            }
        }
        FontHolder fontHolder = this.holder;
        // Only an active holder takes the font; an attached view gets the change posted to run on
        // its UI thread, a detached one gets it at once.
        if (fontHolder.active) {
            fontHolder.typeface = typeface2;
            TextView textView = (TextView) this.viewRef.get();
            if (textView != null) {
                Field field = ViewReflection.cachedField;
                if (textView.isAttachedToWindow()) {
                    textView.post(new TypefaceUpdate(textView, typeface2, fontHolder.textStyle, 0));
                } else {
                    textView.setTypeface(typeface2, fontHolder.textStyle);
                }
            }
        }
    }
}
