/*
 * A constraint-layout helper view that stores a requested barrier side and gives the side resolved
 * for the layout direction to a solver Barrier widget. Margin and gone-widget settings pass
 * straight to mBarrier, while setType only records the side, which takes effect when resolveRtl
 * runs.
 */
package unnamed;

import android.content.Context;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.widget.ConstraintHelper;

/**
 * mBarrier must be non-null before the margin or gone-widget setters are called.
 */
public final class Barrier extends ConstraintHelper {
    public androidx.constraintlayout.solver.widgets.Barrier mBarrier;
    public int mResolvedType;
    public int mIndicatedType;

    public Barrier(Context context) {
        super(context);
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        this.mBarrier.setAllowsGoneWidget(allowsGoneWidget);
    }

    public int getMargin() {
        return this.mBarrier.getMargin();
    }

    public int getType() {
        return this.mIndicatedType;
    }

    public void setMargin(int margin) {
        this.mBarrier.setMargin(margin);
    }

    public void setType(int type) {
        this.mIndicatedType = type;
    }

    public void setDpMargin(int margin) {
        // Converts dp to pixels and rounds by adding 0.5 before truncating. Example: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        this.mBarrier.setMargin((int) ((((float) margin) * getResources().getDisplayMetrics().density) + 0.5f));
    }

    @Override
    public final void resolveRtl(ConstraintWidget widget, boolean reversed) {
        // Types 5 and 6 become 0 and 1 in left-to-right layouts and are swapped when reversed; any
        // other type passes through unchanged.
        this.mResolvedType = this.mIndicatedType;
        if (reversed) {
            int i = this.mIndicatedType;
            if (i == 5) {
                this.mResolvedType = 1;
            } else if (i == 6) {
                this.mResolvedType = 0;
            }
        } else {
            int i2 = this.mIndicatedType;
            if (i2 == 5) {
                this.mResolvedType = 0;
            } else if (i2 == 6) {
                this.mResolvedType = 1;
            }
        }
        if (widget instanceof androidx.constraintlayout.solver.widgets.Barrier) {
            androidx.constraintlayout.solver.widgets.Barrier target = (androidx.constraintlayout.solver.widgets.Barrier) widget;
            target.setBarrierType(this.mResolvedType);
        }
    }
}
