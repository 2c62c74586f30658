/*
 * Immutable value holding a token with its expiration and creation timestamps, compared, hashed
 * and printed field by field.
 */
package unnamed;

public final class InstallationTokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    /**
     * Parameter order is expiration, token, creation, which differs from the field order, so
     * callers must pass the expiration time first.
     */
    public InstallationTokenResult(long j, String str, long j2) {
        this.token = str;
        this.tokenExpirationTimestamp = j;
        this.tokenCreationTimestamp = j2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InstallationTokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.tokenExpirationTimestamp);
        sb.append(", tokenCreationTimestamp=");
        return UiHelpers2.appendLongAndString(this.tokenCreationTimestamp, "}", sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationTokenResult) {
            InstallationTokenResult installationTokenResult = (InstallationTokenResult) obj;
            // All three fields must match; token is dereferenced here and in hashCode, so both
            // expect it non-null.
            if (!this.token.equals(installationTokenResult.token) || this.tokenExpirationTimestamp != installationTokenResult.tokenExpirationTimestamp || this.tokenCreationTimestamp != installationTokenResult.tokenCreationTimestamp) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 after each XOR, and each long is folded into an int by XOR-ing its
        // high and low 32 bits, so objects that are equal always hash equal.
        int hashCode = (this.token.hashCode() ^ 1000003) * 1000003;
        long j = this.tokenExpirationTimestamp;
        long j2 = this.tokenCreationTimestamp;
        return ((hashCode ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)));
    }
}
