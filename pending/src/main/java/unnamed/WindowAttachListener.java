package unnamed;

import android.view.View;

import java.lang.reflect.Field;

public final class WindowAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View rootView) {
        rootView.removeOnAttachStateChangeListener(this);
        Field field = ViewCompatFlags.reflectedField;
        ViewInsetsHelper.requestApplyInsets(rootView);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
