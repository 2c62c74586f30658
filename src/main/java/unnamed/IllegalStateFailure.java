package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown where a when over a closed set of variants (a sealed class or an enum) meets a value that
 * none of its branches covers, such as a variant one side of the FFI knows and the other does not.
 * The flag tells whether a branch matched; callers throw this only where none did.
 */
public final class IllegalStateFailure extends NoWhenBranchMatchedException {
    public IllegalStateFailure(boolean matched) {
        super("no when branch matched (matched=" + matched + ")");
    }
}
