/*
 * Holds a Material shape description: a treatment and a size for each of the four corners, plus
 * four edge objects. The default constructor gives rounded corners of size zero and plain edges.
 * fromAttributes resolves a view's shape appearance and overlay style references and hands them to
 * fromStyleResource, which reads corner families and sizes from the themed attributes. isRoundRect
 * tests whether the shape is a uniform rounded rectangle for given bounds, and build copies every
 * field into a fresh instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeUtils;

public final class ShapeAppearanceBuilder {
    public StepTrustHelper bottomEdge;
    public StepTrustHelper leftEdge;
    public CornerTreatment bottomLeftCorner;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public StepTrustHelper topEdge;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment topRightCorner;
    public CornerSize topRightCornerSize;
    public StepTrustHelper rightEdge;
    public CornerTreatment topLeftCorner;
    public CornerSize topLeftCornerSize;
    
    
    public ShapeAppearanceBuilder() {
        CornerTreatment corner = new RoundedCornerTreatment();
        this.topLeftCorner = corner;
        corner = new RoundedCornerTreatment();
        this.topRightCorner = corner;
        corner = new RoundedCornerTreatment();
        this.bottomRightCorner = corner;
        corner = new RoundedCornerTreatment();
        this.bottomLeftCorner = corner;
        CornerSize size = new AbsoluteCornerSize(0.0F);
        this.topLeftCornerSize = size;
        size = new AbsoluteCornerSize(0.0F);
        this.topRightCornerSize = size;
        size = new AbsoluteCornerSize(0.0F);
        this.bottomRightCornerSize = size;
        size = new AbsoluteCornerSize(0.0F);
        this.bottomLeftCornerSize = size;
        // Edges are built with argument 0; isRoundRect checks only their class, not this argument.
        StepTrustHelper edge = new StepTrustHelper(0);
        this.topEdge = edge;
        edge = new StepTrustHelper(0);
        this.rightEdge = edge;
        edge = new StepTrustHelper(0);
        this.bottomEdge = edge;
        edge = new StepTrustHelper(0);
        this.leftEdge = edge;
    }
    
    /**
     * Leaves every field null. build uses it and then assigns all twelve fields, so any other
     * caller must fill them before use.
     */
    public ShapeAppearanceBuilder(int i) {
    }
    
    public static ShapeAppearanceBuilder fromStyleResource(Context context, int styleRes, int overlayRes, AbsoluteCornerSize defaultSize) {
        // The base style is applied first and the overlay theme on top of it, so values the
        // overlay sets override the base. An overlay of 0 means there is none.
        ContextThemeWrapper themed = new ContextThemeWrapper(context, styleRes);
        ContextThemeWrapper wrapper = themed;
        if (overlayRes != 0) {
            wrapper = new ContextThemeWrapper((Context) themed, overlayRes);
        }
        
        TypedArray array = wrapper.obtainStyledAttributes(com.google.android.material.R.styleable.ShapeAppearance);
        
        ShapeAppearanceBuilder spec;
        try {
            // cornerFamily is the shared corner family. Each corner falls back to it unless it has its
            // own value.
            int family = array.getInt(com.google.android.material.R.styleable.ShapeAppearance_cornerFamily, 0);
            // Example: cornerFamily 1 with only cornerFamilyTopLeft set to 0 gives 0 for top left
            // and 1 for the other three corners.
            int topLeftFamily = array.getInt(com.google.android.material.R.styleable.ShapeAppearance_cornerFamilyTopLeft, family);
            int topRightFamily = array.getInt(com.google.android.material.R.styleable.ShapeAppearance_cornerFamilyTopRight, family);
            int bottomRightFamily = array.getInt(com.google.android.material.R.styleable.ShapeAppearance_cornerFamilyBottomRight, family);
            int bottomLeftFamily = array.getInt(com.google.android.material.R.styleable.ShapeAppearance_cornerFamilyBottomLeft, family);
            // cornerSize is the shared size and falls back to defaultSize. The per-corner sizes then
            // fall back to it.
            CornerSize size = getCornerSize(array, com.google.android.material.R.styleable.ShapeAppearance_cornerSize, defaultSize);
            // Example: cornerSize 8dp with only cornerSizeBottomLeft set to 50% gives three
            // absolute corners of 8dp in pixels and a relative 0.5 at bottom left. With neither
            // attribute set, all four corners share defaultSize.
            CornerSize topLeftSize = getCornerSize(array, com.google.android.material.R.styleable.ShapeAppearance_cornerSizeTopLeft, size);
            CornerSize topRightSize = getCornerSize(array, com.google.android.material.R.styleable.ShapeAppearance_cornerSizeTopRight, size);
            CornerSize bottomRightSize = getCornerSize(array, com.google.android.material.R.styleable.ShapeAppearance_cornerSizeBottomRight, size);
            CornerSize bottomLeftSize = getCornerSize(array, com.google.android.material.R.styleable.ShapeAppearance_cornerSizeBottomLeft, size);
            spec = new ShapeAppearanceBuilder();
            // The assignment sits inside the call, so the new corner is stored in the field and
            // the same object is passed to ShapeUtils.resolveCornerSize. Each size is then set
            // from its attribute.
            ShapeUtils.resolveCornerSize(spec.topLeftCorner = ShapeUtils.createCorner(topLeftFamily));
            spec.topLeftCornerSize = topLeftSize;
            ShapeUtils.resolveCornerSize(spec.topRightCorner = ShapeUtils.createCorner(topRightFamily));
            spec.topRightCornerSize = topRightSize;
            ShapeUtils.resolveCornerSize(spec.bottomRightCorner = ShapeUtils.createCorner(bottomRightFamily));
            spec.bottomRightCornerSize = bottomRightSize;
            ShapeUtils.resolveCornerSize(spec.bottomLeftCorner = ShapeUtils.createCorner(bottomLeftFamily));
            spec.bottomLeftCornerSize = bottomLeftSize;
        } finally {
            // Recycling in finally releases the TypedArray even when a read throws, and the array
            // must not be used after this point.
            array.recycle();
        }
        
        return spec;
    }
    
    public static ShapeAppearanceBuilder fromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Shapes with no size attribute end up with zero-sized corners from this default.
        AbsoluteCornerSize defaultSize = new AbsoluteCornerSize(0);
        TypedArray array = context.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.MaterialShape, defStyleAttr, defStyleRes);
        // A missing reference reads as 0, and fromStyleResource skips an overlay of 0.
        int styleRes = array.getResourceId(com.google.android.material.R.styleable.MaterialShape_shapeAppearance, 0);
        int overlayRes = array.getResourceId(com.google.android.material.R.styleable.MaterialShape_shapeAppearanceOverlay, 0);
        // The array is recycled as soon as both ids are read and before delegating, so only plain
        // ints leave this block.
        array.recycle();
        return fromStyleResource(context, styleRes, overlayRes, defaultSize);
    }
    
    // Reads a dimension or fraction corner size, falling back to the given size.
    public static CornerSize getCornerSize(TypedArray array, int index, CornerSize fallback) {
        // peekValue gives null when the attribute is absent, so an unset attribute keeps the
        // fallback.
        TypedValue value = array.peekValue(index);
        if (value == null) {
            return fallback;
        }
        int type = value.type;
        // Type 5 is a dimension, converted to whole pixels with the display metrics. Type 6 is a
        // fraction, and getFraction(1, 1) returns it unscaled, so 50% becomes 0.5. Any other type,
        // such as a plain integer, falls back.
        if (type == 5) {
            return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(value.data, array.getResources().getDisplayMetrics()));
        }
        if (type == 6) {
            return new RelativeCornerSize(value.getFraction(1.0F, 1.0F));
        }
        return fallback;
    }
    
    // True when all edges and corners are the defaults and all corner sizes are equal.
    public final boolean isRoundRect(RectF bounds) {
        Class edgeClass = StepTrustHelper.class;
        // getClass().equals needs the exact class, so an instance of any subclass fails even if it
        // behaves like the default.
        boolean defaultEdges = this.leftEdge.getClass().equals(edgeClass) && this.rightEdge.getClass().equals(edgeClass)
                && this.topEdge.getClass().equals(edgeClass) && this.bottomEdge.getClass().equals(edgeClass);
        
        // Sizes are resolved against the bounds and compared with exact float equality. A relative
        // size and an absolute size count as equal when they resolve to the same number for these
        // bounds, but two values that differ only by rounding do not.
        float size = this.topLeftCornerSize.getCornerSize(bounds);
        boolean equalSizes = this.topRightCornerSize.getCornerSize(bounds) == size && this.bottomLeftCornerSize.getCornerSize(bounds) == size
                && this.bottomRightCornerSize.getCornerSize(bounds) == size;
        
        boolean defaultCorners = this.topRightCorner instanceof RoundedCornerTreatment && this.topLeftCorner instanceof RoundedCornerTreatment
                && this.bottomRightCorner instanceof RoundedCornerTreatment && this.bottomLeftCorner instanceof RoundedCornerTreatment;
        
        return defaultEdges && equalSizes && defaultCorners;
    }
    
    public final ShapeAppearanceBuilder build() {
        // The int constructor skips building default objects that would be overwritten here
        // anyway.
        ShapeAppearanceBuilder spec = new ShapeAppearanceBuilder(0);
        // The copy is shallow: the new instance shares the same treatment, size and edge objects.
        // Mutating one of those objects affects both builders, while reassigning a field on one
        // builder does not affect the other.
        CornerTreatment corner = this.topLeftCorner;
        spec.topLeftCorner = corner;
        corner = this.topRightCorner;
        spec.topRightCorner = corner;
        corner = this.bottomRightCorner;
        spec.bottomRightCorner = corner;
        corner = this.bottomLeftCorner;
        spec.bottomLeftCorner = corner;
        CornerSize size = this.topLeftCornerSize;
        spec.topLeftCornerSize = size;
        size = this.topRightCornerSize;
        spec.topRightCornerSize = size;
        size = this.bottomRightCornerSize;
        spec.bottomRightCornerSize = size;
        size = this.bottomLeftCornerSize;
        spec.bottomLeftCornerSize = size;
        StepTrustHelper edge = this.topEdge;
        spec.topEdge = edge;
        edge = this.rightEdge;
        spec.rightEdge = edge;
        edge = this.bottomEdge;
        spec.bottomEdge = edge;
        edge = this.leftEdge;
        spec.leftEdge = edge;
        return spec;
    }
}
