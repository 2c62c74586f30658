/*
 * Immutable record of an account's premium state: two flags, a redeemed license code, a
 * subscription tier and three long values. equals compares all seven fields, hashCode folds them
 * in in the same order, and toString prints them as name=value pairs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Account {
    public final boolean isPremium;
    public final boolean adminGrantedPremium;
    public final String redeemedLicenseCode;
    public final int subscriptionTier;
    public final long premiumExpiresAt;
    public final long playExpiresAt;
    public final long trialUsedAt;

    public Account(boolean isPremium, boolean adminGrantedPremium, String redeemedLicenseCode, int subscriptionTier, long premiumExpiresAt, long playExpiresAt, long trialUsedAt) {
        this.isPremium = isPremium;
        this.adminGrantedPremium = adminGrantedPremium;
        this.redeemedLicenseCode = redeemedLicenseCode;
        this.subscriptionTier = subscriptionTier;
        this.premiumExpiresAt = premiumExpiresAt;
        this.playExpiresAt = playExpiresAt;
        this.trialUsedAt = trialUsedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Account)) {
            return false;
        }
        Account account = (Account) other;
        // The license code may be null on either side because Intrinsics.areEqual compares it; the
        // other fields are primitives compared by value.
        return this.isPremium == account.isPremium && this.adminGrantedPremium == account.adminGrantedPremium && Intrinsics.areEqual(this.redeemedLicenseCode, account.redeemedLicenseCode) && this.subscriptionTier == account.subscriptionTier && this.premiumExpiresAt == account.premiumExpiresAt && this.playExpiresAt == account.playExpiresAt && this.trialUsedAt == account.trialUsedAt;
    }

    @Override
    public final int hashCode() {
        // The chain starts from Boolean.hashCode, which is 1231 for true and 1237 for false. A
        // premium account therefore begins at 1231 * 31 = 38161 before adminGrantedPremium and the
        // license code are folded in.
        int result = DataClassSupport.addString(DataClassSupport.addBoolean(Boolean.hashCode(this.isPremium) * 31, 31, this.adminGrantedPremium), 31, this.redeemedLicenseCode);
        result = HashMix.addLong(HashMix.addLong(IntMix.addInt(this.subscriptionTier, result, 31), 31, this.premiumExpiresAt), 31, this.playExpiresAt);
        // trialUsedAt is added last, without a multiply; Long.hashCode XORs the high and low 32
        // bits, so a value of 0 adds 0.
        return Long.hashCode(this.trialUsedAt) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Account(isPremium=").append(this.isPremium).append(", adminGrantedPremium=")
                .append(this.adminGrantedPremium).append(", redeemedLicenseCode=").append(this.redeemedLicenseCode).append(", subscriptionTier=").append(this.subscriptionTier)
                .append(", premiumExpiresAt=").append(this.premiumExpiresAt).append(", playExpiresAt=").append(this.playExpiresAt).append(", trialUsedAt=");
        return DataClassSupport.finishWithLong(this.trialUsedAt, ")", builder);
    }
}
