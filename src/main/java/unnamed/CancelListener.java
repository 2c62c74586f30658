// androidx.core's OnApplyWindowInsetsListener over the copy's WindowInsetsCompat (the served one
// takes the served WindowInsetsCompat).
package unnamed;

import android.view.View;

public interface CancelListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
