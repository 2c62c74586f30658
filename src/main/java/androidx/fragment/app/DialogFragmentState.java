package androidx.fragment.app;

/**
 * Reads what DialogFragment keeps package-private: whether its dialog has been created
 * (DialogFragment.onHasView), which the copy of its fragment container asks.
 */
public final class DialogFragmentState {
    private DialogFragmentState() {
    }

    public static boolean isDialogCreated(DialogFragment fragment) {
        return fragment.onHasView();
    }
}
