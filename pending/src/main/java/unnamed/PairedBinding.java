/*
 * Hands its FeatureSet to the FeatureBinding base and also keeps that set, together with one
 * PeerState.
 */
package unnamed;

public final class PairedBinding extends FeatureBinding {
    public final FeatureSet primary;
    public final PeerState secondary;

    public PairedBinding(FeatureSet primary, PeerState secondary, PeerState scopedSecondary) {
        super(primary);
        this.primary = primary;
        this.secondary = secondary;
    }
}
