/*
 * Scroll listener that recomputes a ScrollbarController's thumb geometry after each scroll. For
 * each axis it checks that the content range exceeds the track and that the track is at least
 * minimumRange. It then sizes and places the thumb in proportion to the scroll offset and range.
 * When neither axis can scroll, the state becomes 0; otherwise state 0 or 1 becomes 1, and other
 * states are left alone.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class FastScrollerScrollListener extends RecyclerView.OnScrollListener {

    /**
     * The {@link ScrollbarController} to communicate with, notifying about the scroll offset.
     */
    public final ScrollbarController scroller;

    /**
     * Creates a new scroll listener, which will notify the given scrollbar controller about the scroll
     * offset of a recycler view
     *
     * @param scroller The scrollbar controller to be notified about the scroll offset of a recycler view
     */
    public FastScrollerScrollListener(final ScrollbarController scroller) {
        this.scroller = scroller;
    }

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        int horizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
        int verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        // Ranges come from the controller's own recycler view, while offsets come from the view
        // passed in.
        int verticalScrollRange = scroller.recyclerView.computeVerticalScrollRange();
        scroller.verticalScrollable =
                verticalScrollRange - scroller.verticalTrackLength > 0 && scroller.verticalTrackLength >= scroller.minimumRange;
        int horizontalScrollRange = scroller.recyclerView.computeHorizontalScrollRange();
        scroller.horizontalScrollable =
                horizontalScrollRange - scroller.horizontalTrackLength > 0 && scroller.horizontalTrackLength >= scroller.minimumRange;

        if (!scroller.verticalScrollable && !scroller.horizontalScrollable) {
            // setState is called only when the state actually changes.
            if (scroller.state != 0) {
                scroller.setState(0);
            }
        } else {
            if (scroller.verticalScrollable) {
                // The offset is shifted by half a track before scaling: with track 1000, range
                // 4000 and offset 1000, the result is 1000 * 1500 / 4000 = 375.
                scroller.verticalThumbOffset = (int) ((scroller.verticalTrackLength * (verticalScrollOffset +
                        ((float) scroller.verticalTrackLength / 2))) / verticalScrollRange);
                // Length is track squared over range, capped at the track: 1000 * 1000 / 4000
                // gives 250.
                scroller.verticalThumbLength = Math
                        .min(scroller.verticalTrackLength, (scroller.verticalTrackLength * scroller.verticalTrackLength) / verticalScrollRange);
            }

            if (scroller.horizontalScrollable) {
                scroller.horizontalThumbOffset = (int) ((scroller.horizontalTrackLength * (horizontalScrollOffset + ((float) scroller
                        .horizontalTrackLength / 2))) / horizontalScrollRange);
                scroller.horizontalThumbLength = Math.min(scroller.horizontalTrackLength,
                        (scroller.horizontalTrackLength * scroller.horizontalTrackLength) / horizontalScrollRange);
            }

            // Any state other than 0 or 1 is kept as it is.
            if (scroller.state == 0 || scroller.state == 1) {
                scroller.setState(1);
            }
        }
    }
}
