/*
 * Moves one page backward or forward through book.books, a list of pairs whose first item names an
 * entry and whose second list's size is that entry's last page. Each move updates the Compose page
 * number and the selected name. Pages count from 1. At an entry's edge the move crosses into the
 * neighbouring entry, and at either end of the list it does nothing.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;

public final class PageStepAction implements Function0 {
    public final BookIndex book;
    public final MutableIntState pageIndex;
    public final MutableState selectedPage;
    public final int index;
    public final int type;

    /**
     * The constructor with the int first builds a backward step (type 0); the overload with
     * BookIndex first builds a forward step.
     */
    public PageStepAction(int index, BookIndex book, MutableIntState pageIndex, MutableState selectedPage) {
        type = 0;
        this.index = index;
        this.book = book;
        this.pageIndex = pageIndex;
        this.selectedPage = selectedPage;
    }

    public PageStepAction(BookIndex book, int index, MutableIntState pageIndex, MutableState selectedPage) {
        type = 1;
        this.book = book;
        this.index = index;
        this.pageIndex = pageIndex;
        this.selectedPage = selectedPage;
    }

    @Override
    public final Object invoke() {
        if (type == 0) {
            if (pageIndex.getIntValue() > 1) {
                IntStateOps.add(pageIndex, -1);
            } else if (index > 0) {
                // From page 1 with index > 0, jumps to the previous entry's last page; an entry
                // ("X", five items) gives selected "X" and page 5.
                selectedPage.setValue((String) ((Pair) book.books.get(index - 1)).getFirst());
                pageIndex.setIntValue(((List) ((Pair) book.books.get(index - 1)).getSecond()).size());
            }
        } else if (pageIndex.getIntValue() < this.book.chapterCount((String) selectedPage.getValue())) {
            IntStateOps.add(pageIndex, 1);
        } else if (index < this.book.books.size() - 1) {
            selectedPage.setValue((String) ((Pair) this.book.books.get(index + 1)).getFirst());
            // Entering the next entry starts at page 1. index does not change, so repeated calls
            // on this instance still refer to the original position.
            pageIndex.setIntValue(1);
        }

        return UnitValue.INSTANCE;
    }

}
