package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView's fast scroller (package-private in the library): its recycler view, track and
 * thumb sizes and state, as FastScrollerScrollListener reads and sets them.
 */
public abstract class ScrollbarController {
    public RecyclerView recyclerView;
    public int minimumRange;
    public int verticalTrackLength;
    public int horizontalTrackLength;
    public boolean verticalScrollable;
    public boolean horizontalScrollable;
    public int verticalThumbOffset;
    public int verticalThumbLength;
    public int horizontalThumbOffset;
    public int horizontalThumbLength;
    public int state;

    public abstract void setState(int state);
}
