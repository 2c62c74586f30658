package unnamed;

import android.view.View;

import com.alvalio.app.R;

public abstract class ViewTreeSavedStateOwners {
    public static final SavedStateOwner getViewSavedStateOwner(View view) {
        return (SavedStateOwner) ContextUtils.firstOrNull(ContextUtils.mapNotNull(ContextUtils.generate(ViewConverter.PARENT, view), ViewConverter.OWNER));
    }

    public static final void setViewSavedStateOwner(View view, SavedStateOwner owner) {
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }
}
