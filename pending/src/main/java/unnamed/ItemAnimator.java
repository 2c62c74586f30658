/*
 * Base for item animators that keeps animation durations and a link to the owning list, and
 * declares the hooks subclasses implement. removeChild ends a holder's animation: it makes the
 * holder recyclable and drops its shadow links. It then either removes and recycles the holder's
 * hidden view or detaches a view that is still a child. clearAnimatingView passes a holder back to
 * its owning RecyclerView.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemAnimator {
    public CacheStore3 recyclerRef;
    public long addDuration;
    public long changeDuration;
    public ArrayList pendingHolders;
    public long removeDuration;
    public long moveDuration;

    public final void removeChild(AnimatedItem viewHolder) {
        boolean removed = true;
        CacheStore3 recyclerRef = this.recyclerRef;
        // With no owner link the holder stays untouched and is not even made recyclable.
        if (recyclerRef == null) return;
        viewHolder.setRecyclable(true);
        if (viewHolder.shadowedHolder != null && viewHolder.shadowingHolder == null) {
            viewHolder.shadowedHolder = null;
        }
        viewHolder.shadowingHolder = null;
        // With flag bit 16 set, work stops once the shadow links are cleared.
        if ((viewHolder.flags & 16) != 0) return;
        RecyclerView recyclerView2 = (RecyclerView) recyclerRef.target;
        recyclerView2.Z();
        ConnectivityTimer childHelper = recyclerView2.e;
        TaggedHolder taggedHolder = (TaggedHolder) childHelper.callback;
        RecyclerView recyclerView3 = (RecyclerView) taggedHolder.view;
        View view = viewHolder.itemView;
        int indexOfChild = recyclerView3.indexOfChild(view);
        // A result of -1 means the view is no longer a child, so it is only unhidden; removed
        // stays true and the holder is still recycled.
        if (indexOfChild == -1) {
            childHelper.unhideView(view);
        } else {
            ChildBitSet hiddenBits = (ChildBitSet) childHelper.bucket;
            // A visible child sets removed to false, which skips recycling and leaves the detach
            // step below as the only way it is taken out.
            if (hiddenBits.get(indexOfChild)) {
                hiddenBits.clear(indexOfChild);
                childHelper.unhideView(view);
                taggedHolder.removeChildAt(indexOfChild);
            } else {
                removed = false;
            }
        }
        if (removed) {
            AnimatedItem holder = RecyclerView.H(view);
            ViewRecycler recycler = recyclerView2.b;
            recycler.unscrap(holder);
            recycler.recycle(holder);
        }
        recyclerView2.a0(!removed);
        if (removed || !viewHolder.isDetached()) return;
        recyclerView2.removeDetachedView(view, false);
    }

    public abstract void endAnimations();

    public abstract boolean isRunning();

    /**
     * Holders that are ignored, have flag bit 4 set or have no owning RecyclerView are left alone.
     */
    public static void clearAnimatingView(AnimatedItem viewHolder) {
        boolean ignored;
        int flags = viewHolder.flags;
        if (viewHolder.isIgnored()) {
            ignored = true;
        } else {
            ignored = false;
        }
        if (ignored) return;
        boolean valid;
        if ((flags & 4) != 0) {
            valid = false;
        } else {
            valid = true;
        }
        if (!valid) return;
        RecyclerView recyclerView = viewHolder.ownerRecyclerView;
        if (recyclerView == null) return;
        recyclerView.E(viewHolder);
    }

    public abstract void animateRemove(AnimatedItem viewHolder);

    public abstract boolean animateChange(AnimatedItem oldHolder, AnimatedItem newHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo);
}
