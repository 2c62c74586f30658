/*
 * Abstract handle over a list of gRPC address groups, with attributes, a channel, a state
 * listener, and release and reset operations left to subclasses. Its only concrete method,
 * getSingleGroup, reads getGroups and returns the sole element, failing when the list does not
 * hold exactly one.
 */
package unnamed;

import java.util.List;

public abstract class SingleGroupHolder {

    public abstract List<io.grpc.EquivalentAddressGroup> getGroups();

    public abstract void setGroups(final List<io.grpc.EquivalentAddressGroup> groups);

    public abstract io.grpc.Attributes getKind();

    public abstract Object getValue();

    public abstract io.grpc.Channel getSource();

    public abstract void setListener(io.grpc.LoadBalancer.SubchannelStateListener listener);

    public abstract void release();

    public abstract void reset();

    public io.grpc.EquivalentAddressGroup getSingleGroup() {
        List<io.grpc.EquivalentAddressGroup> inner_groups = getGroups();

        boolean isSingle = true;
        if (inner_groups == null || inner_groups.size() != 1) {
            isSingle = false;
        }

        // Throws IllegalStateException, with the list in its message, for a null, empty or
        // multi-element list.
        com.google.common.base.Preconditions.checkState(isSingle, "%s does not have exactly one group", inner_groups);

        // Reached only after checkState, with isSingle reporting whether exactly one group
        // exists.
        return (io.grpc.EquivalentAddressGroup) inner_groups.get(0);
    }

}
