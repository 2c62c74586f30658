/*
 * A flag links the two scroll callbacks: onScrolled records real movement and onScrollStateChanged
 * consumes it once the list is idle.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

// Notifies the callback when a scroll that actually moved comes to rest.
public final class ScrollEndListener extends RecyclerView.OnScrollListener {
    public final ScrollEndCallback callback;
    public boolean scrolled;
    
    public ScrollEndListener(ScrollEndCallback callback) {
        this.callback = callback;
        this.scrolled = false;
    }
    
    @Override
    public final void onScrollStateChanged(RecyclerView view, int state) {
        // State 0 is idle. The flag is cleared before the callback, so a drag that ends without
        // movement, or a second idle event, calls nothing.
        if (state == 0 && this.scrolled) {
            this.scrolled = false;
            this.callback.onScrollEnded();
        }
    }
    
    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        if (dx != 0 || dy != 0) {
           this.scrolled = true;
        }
    }
}
