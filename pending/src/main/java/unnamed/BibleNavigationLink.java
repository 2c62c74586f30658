/*
 * Builds a bible route for a scripture link and passes it to the callback, returning Unit so it
 * fits a no-argument Kotlin function; kind picks how the route string is made.
 */
package unnamed;

import android.net.Uri;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BibleNavigationLink implements Function0 {
  public final int kind;
  public final Function1 callback;
  public final ScriptureLink bookRef;

  public BibleNavigationLink(Function1 callback, ScriptureLink bookRef, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.bookRef = bookRef;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        ScriptureLink link = this.bookRef;
        // Uri.encode escapes the book name for the query, e.g. "Song of Songs" becomes
        // Song%20of%20Songs, and the chapter number is appended after it. Kinds 0 and 1 do the
        // same.
        String route = ViewPathUtils.newStringBuilder("bible?book=", Uri.encode(link.book), "").append(link.chapter).toString();
        this.callback.invoke(route);
        return Unit.INSTANCE;
      }
      case 1: {
        ScriptureLink link = this.bookRef;
        String route = ViewPathUtils.newStringBuilder("bible?book=", Uri.encode(link.book), "").append(link.chapter).toString();
        this.callback.invoke(route);
        return Unit.INSTANCE;
      }
      default: {
        ScriptureLink link = this.bookRef;
        String book = link.book;
        // Every other kind leaves route building to Ww1.Y0, which gets the chapter first.
        String route = Ww1.Y0(link.chapter, book);
        this.callback.invoke(route);
        return Unit.INSTANCE;
      }
    }
  }
}
