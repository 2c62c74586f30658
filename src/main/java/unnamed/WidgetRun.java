/*
 * Abstract parcelable base whose subclasses must supply a debug name and a copy.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class WidgetRun extends AbstractSafeParcelable {
    public abstract String debugName();

    public abstract WidgetRun copy();
}
