package unnamed;

import android.view.View;
import android.view.Window;

/**
 * androidx.activity's EdgeToEdgeImpl (private in the library): the step that the EdgeToEdgeStyle
 * copy, its API 23 implementation, overrides.
 */
public abstract class EdgeToEdgeHandler {
    public abstract void apply(SystemBarColors statusStyle, SystemBarColors navigationStyle,
            Window window, View view, boolean statusBarDark, boolean navigationBarDark);
}
