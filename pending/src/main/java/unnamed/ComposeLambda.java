/*
 * Bundles one captured value and one boolean behind a single two-argument invoke, and the final
 * kind field picks the branch. Kinds 0, 1 and 3 to 8 take a Composer and a boxed int and forward
 * them, after the captured value and flag, to a composable function. Kind 2 forwards a
 * CoroutineContext and one of its elements instead. Kind 9 and the default branch search a
 * CharSequence from a start index and return a Pair of match index and match length, or null when
 * nothing matches. The captured value must have the type its kind casts to, or invoke throws
 * ClassCastException.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlinx.coroutines.CoroutineContextKt;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;

public final class ComposeLambda implements TwoArgSuspendFunction {

    /**
     * Final, so an instance takes the same branch on every call; any value outside 0 to 9 falls to
     * the default string search.
     */
    public final int kind;
    /**
     * Checked only by the cast in invoke, never at construction: a String for kind 0, a char array
     * for kind 9, a List of strings for the default branch, and so on.
     */
    public final Object captured;
    /**
     * Forwarded unchanged to the delegate for kinds 0 to 8, and read as the ignore-case switch by
     * kind 9 and the default search.
     */
    public final boolean flag;

    /**
     * Stores the same three fields as the second constructor; the two differ only in parameter
     * order.
     */
    public ComposeLambda(Object captured, boolean flag, int kind) {
        this.kind = kind;
        this.captured = captured;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            // The Composer and the change mask are unboxed from the two generic arguments and
            // passed after the captured value and flag.
            case 0: {
                Composer composer = (Composer)first;
                int changed = ((Integer)second).intValue();
                return AccountScreenKt.UsernameField2(((String)this.captured), this.flag, composer, changed);
            }
            case 1: {
                Composer composer = (Composer)first;
                int changed = ((Integer)second).intValue();
                return CoachScreens.routineDoneItem(((Session)this.captured), this.flag, composer, changed);
            }
            case 2: {
                // Unlike the composable kinds, both arguments here are coroutine context objects,
                // and the captured value must be a DisplayNameHolder.
                CoroutineContext coroutineContextLike = (CoroutineContext)first;
                CoroutineContext.Element semanticsCoordinate = (CoroutineContext.Element)second;
                return CoroutineContextKt.a(((DisplayNameHolder)this.captured), this.flag, coroutineContextLike, semanticsCoordinate);
            }
            case 3: {
                Composer composer = (Composer)first;
                int changed = ((Integer)second).intValue();
                return HomeScreenCards.scannedCodeDialogContent(((Uri)this.captured), this.flag, composer, changed);
            }
            // From kind 4 to kind 8 the flag comes before the captured value in the delegate call.
            case 4: {
                Composer composer = (Composer)first;
                int changed = ((Integer)second).intValue();
                return LiveStudySheetKt.sendIconContent(this.flag, ((MutableState)this.captured), composer, changed);
            }
            case 5: {
                Composer composer = (Composer)first;
                int changed = ((Integer)second).intValue();
                return ProfileScreenKt.deleteAccountOption(this.flag, ((Function0)this.captured), composer, changed);
            }
            case 6: {
                Composer composer = (Composer)first;
                int changed = ((Integer)second).intValue();
                return ProfileScreenKt.deleteAccountConfirm(this.flag, ((DeleteAccountParams)this.captured), composer, changed);
            }
            case 7: {
                Composer composer = (Composer)first;
                int changed = ((Integer)second).intValue();
                return SafetyScreensKt.checkInDialog(this.flag, ((AppState2)this.captured), composer, changed);
            }
            case 8: {
                Composer composer = (Composer)first;
                int changed = ((Integer)second).intValue();
                return SafetyScreensKt.safetyListSection(this.flag, ((ArrayList)this.captured), composer, changed);
            }
            case 9: {
                CharSequence charSequence = (CharSequence)first;
                int startIndex = ((Integer)second).intValue();
                // A char hit always covers one character, so a match becomes the Pair (index, 1),
                // and a negative index becomes null.
                int index = StringUtils.indexOfAny(charSequence, ((char[])this.captured), startIndex, this.flag);
                return index < 0 ? null : new Pair(Integer.valueOf(index), 1);
            }
            // Searches for whichever candidate string occurs first, scanning positions from
            // startIndex upward.
            default: {
                CharSequence charSequence = (CharSequence)first;
                int startIndex = ((Integer)second).intValue();
                Collection strings = (List)this.captured;
                boolean ignoreCase = this.flag;
                Pair result = null;
                Pair match;
                // Finds the first of the strings that occurs at or after startIndex
                search: {
                    // With a single candidate and case-sensitive matching, a plain indexOf search
                    // is enough and the position loop is skipped.
                    if(!ignoreCase && strings.size() == 1) {
                        Iterable iterable = (Iterable)strings;
                        Object element;
                        if(iterable instanceof List) {
                            element = ListUtils.single((List)iterable);
                        }
                        else {
                            Iterator iterator = iterable.iterator();
                            if(!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection is empty.");
                            }
                            element = iterator.next();
                            if(iterator.hasNext()) {
                                throw new IllegalArgumentException("Collection has more than one element.");
                            }
                        }
                        String string = (String)element;
                        int index = StringUtils.indexOf(charSequence, string, startIndex, false, 4);
                        if(index >= 0) {
                            // The matched string is kept for now so that its length can be taken
                            // at the end.
                            match = new Pair(index, string);
                        }
                        else {
                            match = null;
                        }
                    }
                    else {
                        // A negative start is clamped to 0, so the search never looks before the
                        // text.
                        if(startIndex < 0) {
                            startIndex = 0;
                        }
                        // The range includes the text length itself, so the position just past the
                        // last character is tried too. For "abc" with candidates ["c", "x"] from
                        // 0, positions 0, 1 and 2 are tried, and "c" matches at 2.
                        IntProgression indices = new IntRange(startIndex, charSequence.length());
                        int step = indices.getStep();
                        int last = indices.getLast();
                        // Plain Strings and other CharSequences use different region comparisons
                        // but the same scan.
                        if(charSequence instanceof String) {
                            if(step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while(true) {
                                    String found = null;
                                    // At each position the candidates are tried in list order and
                                    // the first that matches wins, not the longest. For "abc" with
                                    // ["ab", "abc"] the result is (0, 2).
                                    for(Object candidate: strings) {
                                        String string = (String)candidate;
                                        if(NumberParser.regionMatches(0, startIndex, string.length(), string, ((String)charSequence), ignoreCase)) {
                                            found = string;
                                            break;
                                        }
                                    }
                                    if(found != null) {
                                        match = new Pair(startIndex, found);
                                        break search;
                                    }
                                    // Stops once the last position has been tested, before
                                    // stepping past it.
                                    if(startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                            }
                            // Reached only when no position matched; a start beyond the text
                            // length gives an empty range, so the result is null.
                            match = null;
                        }
                        else {
                            if(step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while(true) {
                                    String found = null;
                                    for(Object candidate: strings) {
                                        String string = (String)candidate;
                                        if(StringUtils.regionMatches(string, 0, charSequence, startIndex, string.length(), ignoreCase)) {
                                            found = string;
                                            break;
                                        }
                                    }
                                    if(found != null) {
                                        match = new Pair(startIndex, found);
                                        break search;
                                    }
                                    if(startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                            }
                            // The same no-match result as the String branch, here for
                            // CharSequences that are not Strings.
                            match = null;
                        }
                    }
                }

                // Turns (index, matched string) into (index, matched length), for example (2, "c")
                // into (2, 1).
                if(match != null) {
                    Integer length = ((String)match.getSecond()).length();
                    result = new Pair(match.getFirst(), length);
                }
                return result;
            }
        }
    }

    /**
     * Parameter order swapped relative to the first constructor; the resulting object is the same.
     */
    public ComposeLambda(boolean flag, Object captured, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.captured = captured;
    }
}
