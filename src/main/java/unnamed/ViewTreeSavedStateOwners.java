/*
 * Stores a SavedStateRegistryOwner as a view tag and finds the nearest one by walking a sequence
 * that starts at the view and advances by ViewConverter.SAVED_STATE_OWNER_PARENT, returning the
 * first non-null tag result, or null if none is found.
 */
package unnamed;

import android.view.View;

import com.alvalio.app.R;

import androidx.savedstate.SavedStateRegistryOwner;
import kotlin.sequences.SequencesKt;

public abstract class ViewTreeSavedStateOwners {
    public static final SavedStateRegistryOwner getViewSavedStateOwner(View view) {
        return (SavedStateRegistryOwner) SequencesKt.firstOrNull(SequencesKt.mapNotNull(SequencesKt.generateSequence(view, ViewConverter.SAVED_STATE_OWNER_PARENT), ViewConverter.SAVED_STATE_OWNER_TAG));
    }

    public static final void setViewSavedStateOwner(View view, SavedStateRegistryOwner owner) {
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }
}
