/*
 * Adapts a two-argument function to Android's Layout.TextInclusionStrategy. Each isSegmentInside
 * call passes the line-range and segment rectangles to the function and unboxes its result as a
 * boolean.
 */
package unnamed;

import android.graphics.RectF;
import android.text.Layout;

import androidx.compose.ui.text.android.AndroidLayoutApi34;

public final class TextInclusionAdapter implements Layout.TextInclusionStrategy {
    public final TwoArgSuspendFunction insideCheck;

    public TextInclusionAdapter(TwoArgSuspendFunction check) {
        this.insideCheck = check;
    }

    @Override
    public final boolean isSegmentInside(RectF lineRangeRectF, RectF segmentRectF) {
        return (Boolean) insideCheck.invoke(lineRangeRectF, segmentRectF);
    }
}
