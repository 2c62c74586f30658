package unnamed;

import android.net.Uri;

public final class BibleNavigationLink implements Pf0 {
  public final int kind;
  public final Qf0 callback;
  public final ScriptureLink bookRef;

  public BibleNavigationLink(Qf0 callback, ScriptureLink bookRef, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.bookRef = bookRef;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        ScriptureLink link = this.bookRef;
        String route = Qi1.i("bible?book=", Uri.encode(link.book), "").append(link.chapter).toString();
        this.callback.invoke(route);
        return rA1.a;
      }
      case 1: {
        ScriptureLink link = this.bookRef;
        String route = Qi1.i("bible?book=", Uri.encode(link.book), "").append(link.chapter).toString();
        this.callback.invoke(route);
        return rA1.a;
      }
      default: {
        ScriptureLink link = this.bookRef;
        String book = link.book;
        String route = Ww1.Y0(link.chapter, book);
        this.callback.invoke(route);
        return rA1.a;
      }
    }
  }
}
