/*
 * Wraps one asset path as a ContentSource value whose equality, hash code and string form all come
 * from that path alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AssetPath implements ContentSource {
    public final String path;

    public AssetPath(String path) {
        this.path = path;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identical references are equal at once; otherwise the other object must be an AssetPath
        // whose path compares equal under Intrinsics.areEqual.
        if (this != obj) {
            if (!(obj instanceof AssetPath)) {
                return false;
            }
            AssetPath other = (AssetPath) obj;
            if (!Intrinsics.areEqual(this.path, other.path)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public final String toString() {
        // Builds the text "Asset(path=" followed by the path and a closing parenthesis.
        return ComposeHelpers.appendTwoStrings(new StringBuilder("Asset(path="), this.path, ")");
    }
}
