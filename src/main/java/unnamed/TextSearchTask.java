/*
 * Coroutine body that searches verse text for the words currently held in textState. It normalizes
 * and trims the query, splits it on spaces, keeps distinct words of two or more characters, and
 * puts a space in front of each. It then scans every verse of every book in source in order. It
 * collects a SearchHit with book name, chapter number, verse number and raw text for each verse
 * whose normalized text contains every term. The scan stops at 200 hits. invoke builds a fresh
 * copy through create and runs it straight away.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;
import kotlin.collections.EmptyList;

public final class TextSearchTask extends SuspendLambda implements TwoArgSuspendFunction {
    public final BookIndex source;
    public final MutableState textState;

    public TextSearchTask(BookIndex bookIndex, MutableState state, Continuation completion) {
        super(2, completion);
        source = bookIndex;
        textState = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TextSearchTask(source, textState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TextSearchTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        ResultKt.throwOnFailure(obj);
        String normalizeWords = BibleRepository.INSTANCE.normalizeSpaced((String) textState.getValue());
        String trimmed = StringUtils.trim(normalizeWords).toString();
        char[] delimiters = {' '};
        Iterable words0 = (Iterable) StringUtils.split(trimmed, delimiters, 0, 6);
        ArrayList arrayList0 = new ArrayList();
        for (Object obj3 : words0) {
            // One-character words such as "a" are dropped before searching.
            if (((String) obj3).length() >= 2) {
                arrayList0.add(obj3);
            }
        }
        Iterable iterable0 = (Iterable) ListUtils.distinct(arrayList0);
        ArrayList arrayList1 = new ArrayList(ListUtils.collectionSizeOrDefault(iterable0, 10));
        for (Object obj4 : iterable0) {
            // The leading space means a term only matches where a space comes right before it in
            // the normalized verse. For example, " or" matches "or" and "order" after a space, but
            // not "for".
            arrayList1.add(" " + ((String) obj4));
        }
        // A query with no usable words returns an empty list without scanning any verses.
        if (arrayList1.isEmpty()) {
            obj2 = EmptyList.INSTANCE;
        } else {
            ArrayList arrayList2 = new ArrayList();
            obj2 = arrayList2;
            Iterator it = source.books.iterator();
            loop2:
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                String s2 = (String) pair.getFirst();
                Iterator it1 = ((Iterable) ((List) pair.getSecond())).iterator();
                // Incremented before use, so chapter and verse numbers start at 1.
                int i = 0;
                while (it1.hasNext()) {
                    i++;
                    Iterator it2 = ((Iterable) ((List) it1.next())).iterator();
                    int i1 = 0;
                    verses:
                    while (it2.hasNext()) {
                        i1++;
                        String s3 = (String) it2.next();
                        String norm = BibleRepository.INSTANCE.normalizeSpaced(s3);
                        // every search term must appear in the verse
                        if (!arrayList1.isEmpty()) {
                            for (Object obj6 : arrayList1) {
                                if (!StringUtils.contains(norm, ((String) obj6), false)) {
                                    // One missing term skips the verse and moves on to the next
                                    // one.
                                    continue verses;
                                }
                            }
                        }
                        arrayList2.add(new SearchHit(s2, i, i1, s3));
                        // stop after 200 hits
                        if (arrayList2.size() >= 200) {
                            // Leaves all three loops at once, so at most 200 hits come back in
                            // book, chapter and verse order.
                            break loop2;
                        }
                    }
                }
            }
        }
        return obj2;
    }
}
