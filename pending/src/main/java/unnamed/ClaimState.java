package unnamed;

public final class ClaimState extends ClaimBase {
    // The argument is ignored; the shared sentinel value is stored instead.
    public final boolean tryClaim(final Object index) {
        final Object claimed = ClaimBase.CLAIMED;
        boolean result;
        if (ClaimBase.claimUpdater.compareAndSet(((ClaimBase) (this)), null, claimed)) {
            ClaimBase.onClaimed(((ClaimBase) (this)));
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}
