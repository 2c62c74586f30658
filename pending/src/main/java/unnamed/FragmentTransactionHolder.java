/*
 * Wraps an androidx fragment transaction as a FragmentTransactionCommitter whose commit leaves the
 * held transaction untouched.
 */
package unnamed;

public final class FragmentTransactionHolder implements FragmentTransactionCommitter {
    public final androidx.fragment.app.a transaction;

    public FragmentTransactionHolder(androidx.fragment.app.a fragmentTransaction) {
        transaction = fragmentTransaction;
    }

    @Override
    public final void commit() {
        // Nothing to do.
    }
}
