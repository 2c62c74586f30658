/*
 * A value object pairing two required surface edges with a list of output configs. equals,
 * hashCode and toString all use all three fields.
 */
package unnamed;

import androidx.camera.core.processing.SurfaceEdge;

import java.util.ArrayList;

public final class SurfaceEdgePair {
    public final SurfaceEdge primarySurfaceEdge;
    public final SurfaceEdge secondarySurfaceEdge;
    public final ArrayList outConfigs;

    public SurfaceEdgePair(SurfaceEdge primary, SurfaceEdge secondary, ArrayList configs) {
        // Only the two edges are checked here. A null configs list is stored as given, and equals
        // or hashCode would then throw NullPointerException.
        if (primary == null) throw new NullPointerException("Null primarySurfaceEdge");
        this.primarySurfaceEdge = primary;
        if (secondary == null) throw new NullPointerException("Null secondarySurfaceEdge");
        this.secondarySurfaceEdge = secondary;
        this.outConfigs = configs;
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof SurfaceEdgePair) {
            SurfaceEdgePair other = (SurfaceEdgePair) obj;
            // Fields are compared in declaration order, and the comparison stops at the first
            // mismatch.
            return this.primarySurfaceEdge.equals(other.primarySurfaceEdge) && 
                   this.secondarySurfaceEdge.equals(other.secondarySurfaceEdge) && 
                   this.outConfigs.equals(other.outConfigs);
        }
        return false;
    }

    public int hashCode() {
        int hash = this.primarySurfaceEdge.hashCode();
        // Mixes the three hashes as ((p ^ 1000003) * 1000003 ^ s) * 1000003 ^ c, where p, s and c
        // are the hashes of the primary edge, the secondary edge and the configs. Swapping the two
        // edges therefore changes the result.
        int productHash = (hash ^ 1000003) * 1000003;
        int secondHash = this.secondarySurfaceEdge.hashCode();
        return (productHash ^ secondHash) * 1000003 ^ this.outConfigs.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label is "In", whatever the class name is.
        sb.append("In{primarySurfaceEdge=");
        sb.append(this.primarySurfaceEdge);
        sb.append(", secondarySurfaceEdge=");
        sb.append(this.secondarySurfaceEdge);
        sb.append(", outConfigs=");
        sb.append(this.outConfigs);
        sb.append("}");
        return sb.toString();
    }
}
