/*
 * Immutable record of four connectivity flags with value equality. equals compares all four
 * fields, hashCode folds them into one int, and toString prints them under is-prefixed names.
 */
package unnamed;

public final class NetworkState {
    public final boolean connected;
    public final boolean validated;
    public final boolean metered;
    public final boolean notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        if (this.connected != networkState.connected || this.validated != networkState.validated || this.metered != networkState.metered || this.notRoaming != networkState.notRoaming) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 0 or 1 and is folded in with multiplier 31, so the first field
        // weighs most. All true gives ((31+1)*31+1)*31+1 = 30784, all false gives 0, and only
        // connected gives 29791.
        int result = (this.connected ? 1 : 0) * 31;
        result = (result + (this.validated ? 1 : 0)) * 31;
        result = (result + (this.metered ? 1 : 0)) * 31;
        return result + (this.notRoaming ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkState(isConnected=");
        sb.append(this.connected);
        sb.append(", isValidated=");
        sb.append(this.validated);
        sb.append(", isMetered=");
        sb.append(this.metered);
        sb.append(", isNotRoaming=");
        // UiHelpers2.appendBooleanAndChar receives the builder, the last flag and the closing
        // parenthesis, and it returns the finished string.
        return UiHelpers2.appendBooleanAndChar(sb, this.notRoaming, ')');
    }
}
