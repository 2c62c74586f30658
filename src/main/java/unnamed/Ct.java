package unnamed;

import android.content.Context;
import androidx.constraintlayout.solver.widgets.Barrier;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.widget.ConstraintHelper;

/**
 * T must be non-null before the margin or gone-widget setters are called.
 */
public final class Ct extends ConstraintHelper {
    public Barrier T;
    public int y;
    public int x;

    public Ct(Context context) {
        super(context);
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        this.T.setAllowsGoneWidget(allowsGoneWidget);
    }

    public int getMargin() {
        return this.T.getMargin();
    }

    public int getType() {
        return this.x;
    }

    public void setMargin(int margin) {
        this.T.setMargin(margin);
    }

    public void setType(int type) {
        this.x = type;
    }

    public void setDpMargin(int margin) {
        // Adding 0.5 rounds to the nearest pixel for non-negative values: 3 dp at density 1.5
        // gives 4.5 + 0.5, so 5 px.
        this.T.setMargin((int) ((((float) margin) * getResources().getDisplayMetrics().density) + 0.5f));
    }

    @Override
    public final void resolveRtl(ConstraintWidget widget, boolean reversed) {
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
        if (widget instanceof Barrier) {
            Barrier target = (Barrier) widget;
            target.setBarrierType(this.y);
        }
    }
}
