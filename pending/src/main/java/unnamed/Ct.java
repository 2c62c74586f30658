package unnamed;

import android.content.Context;

/**
 * T must be non-null before the margin or gone-widget setters are called.
 */
public final class Ct extends yO {
    public Dt T;
    public int y;
    public int x;

    public Ct(Context context) {
        super(context);
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        this.T.g0 = allowsGoneWidget;
    }

    public int getMargin() {
        return this.T.h0;
    }

    public int getType() {
        return this.x;
    }

    public void setMargin(int margin) {
        this.T.h0 = margin;
    }

    public void setType(int type) {
        this.x = type;
    }

    public void setDpMargin(int margin) {
        // Adding 0.5 rounds to the nearest pixel for non-negative values: 3 dp at density 1.5
        // gives 4.5 + 0.5, so 5 px.
        this.T.h0 = (int) ((((float) margin) * getResources().getDisplayMetrics().density) + 0.5f);
    }

    @Override
    public final void f(NO widget, boolean reversed) {
        // Types 5 and 6 map to 0 and 1, swapped when reversed; any other type passes through
        // unchanged.
        this.y = this.x;
        if (reversed) {
            int i = this.x;
            if (i == 5) {
                this.y = 1;
            } else if (i == 6) {
                this.y = 0;
            }
        } else {
            int i2 = this.x;
            if (i2 == 5) {
                this.y = 0;
            } else if (i2 == 6) {
                this.y = 1;
            }
        }
        if (widget instanceof Dt) {
            Dt target = (Dt) widget;
            target.f0 = this.y;
        }
    }
}
