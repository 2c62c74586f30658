// ValueHolder4's pieces of unknown origin: a FlagSet constant nothing reads, a result callback that hands results and errors to an
// ErrorCallback, and a focus request that posts a FocusRunnable. No file constructs a ValueHolder4 for them, and they name classes no file
// declares (FlagSet, ErrorCallback, FocusRunnable), so they can't compile.
package unnamed;

import android.view.View;

final class ValueHolder4Unreached implements ResultCallback7 {
    public static final FlagSet DEFAULT_FLAGS = new FlagSet(false, 0, false, 0, 0);

    @Override
    public void onFailure(Throwable th) {
        ((ErrorCallback) this.target).onError(th);
    }

    @Override
    public void onSuccess(Object obj) {
        ErrorCallback errorCallback = (ErrorCallback) this.target;
        try {
            // If the result handler throws, the throwable goes to onError. onError can therefore
            // follow a partly run onResult.
            errorCallback.onResult(obj);
        } catch (Throwable th) {
            errorCallback.onError(th);
        }
    }

    /**
     * Editable or edit-mode views request focus themselves. Otherwise the view already focused in
     * the window is used, with the content root as a fallback. The runnable is posted only when
     * that view has window focus.
     */
    public void requestInitialFocus() {
        View view = (View) this.target;
        if (view == null) {
            return;
        }
        View focusCandidate;
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            focusCandidate = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            focusCandidate = view;
        }
        if (focusCandidate == null) {
            View rootView = view.getRootView();
            focusCandidate = rootView.findViewById(android.R.id.content);
        }
        if (focusCandidate != null && focusCandidate.hasWindowFocus()) {
            focusCandidate.post(new FocusRunnable(0, focusCandidate));
        }

    }
}
