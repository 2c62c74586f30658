/*
 * Runs one of two actions on a SearchView, chosen by mode. Mode 0 calls r(). Any other mode calls
 * onSearch(null) on the suggestions adapter, but only when it is a SearchCallbackImpl.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchViewRunnable implements Runnable {
  public final SearchView searchView;
  public final int mode;

  public SearchViewRunnable(SearchView searchView, int mode) {
    this.mode = mode;
    this.searchView = searchView;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0 -> searchView.r();
      default -> {
        Object callback = searchView.getSuggestionsAdapter();
        // Any other adapter, including a null one, makes the run do nothing.
        if (callback instanceof SearchCallbackImpl) {
          ((SearchCallback) callback).onSearch(null);
        }
      }
    }
  }
}
