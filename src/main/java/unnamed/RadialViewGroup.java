/*
 * Base ConstraintLayout for Material's clock face. It inflates its layout, uses a fully rounded
 * MaterialShapeDrawable filled opaque white as its background, and reads the circle radius
 * attribute. Adding or removing a child reposts one shared layout task on the view's handler.
 * Subclasses arrange their children in setupChildren once inflation finishes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import com.alvalio.app.R;

import java.lang.reflect.Field;

public abstract class RadialViewGroup extends ConstraintLayout {
    public int dimensionPx;
    public final MaterialShapeDrawable shapeDrawable;
    public final TaskRunnable5 postLayoutTask;

    public RadialViewGroup(Context context, AttributeSet attrSet) {
        super(context, attrSet, R.attr.materialClockStyle);
        LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable();
        this.shapeDrawable = materialShapeDrawable;
        // A relative size of 0.5 on all four corners makes each radius half the smaller side of
        // the bounds, so the background is a circle or pill.
        RelativeCornerSize cornerSize = new RelativeCornerSize(0.5f);
        ShapeAppearanceModel.Builder builder = materialShapeDrawable.getShapeAppearanceModel().toBuilder();
        builder.setTopLeftCornerSize(cornerSize);
        builder.setTopRightCornerSize(cornerSize);
        builder.setBottomRightCornerSize(cornerSize);
        builder.setBottomLeftCornerSize(cornerSize);
        materialShapeDrawable.setShapeAppearanceModel(builder.build());
        this.shapeDrawable.setFillColor(ColorStateList.valueOf(-1));
        MaterialShapeDrawable materialShapeDrawable2 = this.shapeDrawable;
        // Reading the field makes sure its holder class is initialized.
        Field field = ViewReflection.cachedField;
        setBackground(materialShapeDrawable2);
        // The same default style attribute as the constructor, materialClockStyle, is used here,
        // so themed values apply to both.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrSet, com.google.android.material.R.styleable.RadialViewGroup, R.attr.materialClockStyle, 0);
        // Material's materialCircleRadius attribute. It is 0 px when unset.
        this.dimensionPx = styledAttributes.getDimensionPixelSize(com.google.android.material.R.styleable.RadialViewGroup_materialCircleRadius, 0);
        // The task is created once and reused, so removeCallbacks can find and drop an earlier
        // post of the same object.
        this.postLayoutTask = new TaskRunnable5(this, 17);
        // The TypedArray is recycled after its last read and must not be used afterwards.
        styledAttributes.recycle();
    }

    @Override
    public final void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
        super.addView(view, index, layoutParams);
        // Children without an id (View.NO_ID) get a generated one, because ConstraintLayout
        // constraints refer to views by id.
        if (view.getId() == -1) {
            Field field = ViewReflection.cachedField;
            view.setId(View.generateViewId());
        }
        // getHandler is null while the view is detached, so no layout task is queued then.
        Handler handler = getHandler();
        if (handler != null) {
            TaskRunnable5 postLayout = this.postLayoutTask;
            // Removing before posting folds several additions before the next run into a single
            // queued run of the task.
            handler.removeCallbacks(postLayout);
            handler.post(postLayout);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Runs once children from XML exist, so setupChildren can see them.
        setupChildren();
    }

    @Override
    public final void onViewRemoved(View child) {
        super.onViewRemoved(child);
        Handler handler = getHandler();
        if (handler != null) {
            TaskRunnable5 postLayout = this.postLayoutTask;
            handler.removeCallbacks(postLayout);
            handler.post(postLayout);
        }
    }

    @Override
    public final void setBackgroundColor(int color) {
        // The color goes to the shape fill instead of replacing the rounded background drawable.
        this.shapeDrawable.setFillColor(ColorStateList.valueOf(color));
    }

    public abstract void setupChildren();
}
