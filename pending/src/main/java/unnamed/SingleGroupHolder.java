package unnamed;

import java.util.List;

public abstract class SingleGroupHolder {

    public abstract List<SourceGroup> getGroups();

    public abstract void setGroups(final List<SourceGroup> groups);

    public abstract GroupKind getKind();

    public abstract Object getValue();

    public abstract SourceHandle getSource();

    public abstract void setListener(ChangeListener listener);

    public abstract void release();

    public abstract void reset();

    /**
     * Returns the only group. isSingle is false for a null list and for any size other than 1, for
     * example 0 or 2.
     */
    public SourceGroup getSingleGroup() {
        List<SourceGroup> inner_groups = getGroups();

        boolean isSingle = true;
        if (inner_groups == null || inner_groups.size() != 1) {
            isSingle = false;
        }

        com.google.common.base.Preconditions.checkState(isSingle, "%s does not have exactly one group", inner_groups);

        // Reached only after checkState, with isSingle reporting whether exactly one group
        // exists.
        return (SourceGroup) inner_groups.get(0);
    }

}
