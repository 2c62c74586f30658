/*
 * Runs one of two state updates on the SubchannelRef held by a PacketPump, chosen by kind at
 * construction. Kind 0 finishes a pending step, either starting the pump's transport or promoting
 * it to the active subchannel. Other kinds drop the transport from the ref's set; once a shut-down
 * ref has none left, they queue a ConnectionTask on the ref's executor.
 */
package unnamed;

public final class SubchannelTask implements Runnable {
    public final int kind;
    public final PacketPump owner;

    public SubchannelTask(PacketPump packetPump, int i) {
        this.kind = i;
        this.owner = packetPump;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Clears pendingTask before anything else, so the ref drops its hold on this task on
            // every path below.
            case 0:
                ((SubchannelRef) this.owner.ref).pendingTask = null;
                if (((SubchannelRef) this.owner.ref).activeTransport != null) {
                    Preconditions6.checkState("Unexpected non-null activeTransport", ((SubchannelRef) this.owner.ref).activeSubchannel == null);
                    ((ManagedTransport) this.owner.subchannel).start(((SubchannelRef) this.owner.ref).activeTransport);
                    return;
                }
                ManagedTransport pending = ((SubchannelRef) this.owner.ref).pendingSubchannel;
                ManagedTransport subchannel = (ManagedTransport) this.owner.subchannel;
                // Compared by reference: if another subchannel replaced the pending one, or it was
                // cleared, the task returns without changing state.
                if (pending == subchannel) {
                    ((SubchannelRef) this.owner.ref).activeSubchannel = subchannel;
                    ((SubchannelRef) this.owner.ref).pendingSubchannel = null;
                    SubchannelRef subchannelRef = (SubchannelRef) this.owner.ref;
                    SubchannelRef.updateState(subchannelRef, ChannelState.READY);
                    return;
                }
                return;
            default:
                ((SubchannelRef) this.owner.ref).transports.remove((ManagedTransport) this.owner.subchannel);
                // Both conditions are required: state must be SHUTDOWN and the transport set must
                // be empty after this removal.
                if (((SubchannelRef) this.owner.ref).stateHolder.state != ChannelState.SHUTDOWN || !((SubchannelRef) this.owner.ref).transports.isEmpty()) {
                    return;
                }
                SubchannelRef subchannelRef2 = (SubchannelRef) this.owner.ref;
                ConnectionTask connectionTask = new ConnectionTask(subchannelRef2, 2);
                subchannelRef2.executor.execute(connectionTask);
                return;
        }
    }
}
