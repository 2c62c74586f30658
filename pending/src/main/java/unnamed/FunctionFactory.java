/*
 * Builds a function object from a List of argument functions, with the branch picked by the mode
 * set at construction. invoke checks the list size against the arity that mode requires (one, two
 * or three) and either pulls out the elements as Function1 values or passes the whole list on. The
 * result is a TernaryFunction, BinaryFunction, ListFunction or CelFunctionDispatcher carrying a
 * per-mode numeric tag. Modes 1, 2, 3 and 19 do no size check. A wrong size goes to
 * ArgumentErrors.raise with the actual count. The only state is the mode, so one instance can be
 * invoked any number of times.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Builds a function from a list of argument functions, checking that the
 * list has the arity the selected mode expects.
 */
public final class FunctionFactory implements Function1 {

    /**
     * Any int is accepted here. Values 0 through 26 have their own branch, and every other value,
     * negative ones included, reaches the default branch.
     */
    public final int mode;

    public FunctionFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example: a factory with mode 5 given a two-element list returns BinaryFunction(first,
        // second, 16). The same factory given three elements calls raise, which formats the
        // message with 3.
        switch (this.mode) {
            case 0: {
                // obj must be a List, or the cast throws ClassCastException. A null obj passes the
                // cast and then fails at size().
                List list = (List) obj;
                // The size must match exactly. Extra elements are refused, not ignored, and an
                // empty list fails the check like any other wrong size.
                if (list.size() == 3) {
                    // Each element is cast to Function1 before any object is built, so a
                    // non-function element throws ClassCastException and nothing is constructed.
                    Function1 first = (Function1) list.get(0);
                    Function1 second = (Function1) list.get(1);
                    Function1 third = (Function1) list.get(2);
                    // Modes 20 and 21 build the same three-argument shape with tags 1 and 2, so
                    // the tag is the only difference between these three modes.
                    return new TernaryFunction(first, second, third, 0);
                }
                // The format argument is the real size. A one-element list yields "...but 1 were
                // given."
                ArgumentErrors.raise("Function should have exactly 3 params, but %d were given.", list.size());
                // throw null ends the branch without a return value. Should raise return normally,
                // it throws a NullPointerException instead.
                throw null;
            }
            // Modes 1 to 3 hand the list over unchecked, so any size is accepted here, including
            // an empty list. The tag is mode plus 2, giving 3, 4 and 5.
            case 1:
                return new ListFunction((List) obj, 3);
            case 2:
                return new ListFunction((List) obj, 4);
            case 3:
                return new ListFunction((List) obj, 5);
            case 4: {
                List list = (List) obj;
                if (list.size() == 2) {
                    Function1 first = (Function1) list.get(0);
                    Function1 second = (Function1) list.get(1);
                    // Modes 4 through 9 share this two-element shape and differ only in the tag,
                    // which is mode plus 11, running from 15 to 20.
                    return new BinaryFunction(first, second, 15);
                }
                ArgumentErrors.raise("Function should have exactly 2 params, but %d were given.", list.size());
                throw null;
            }
            case 5: {
                List list = (List) obj;
                if (list.size() == 2) {
                    Function1 first = (Function1) list.get(0);
                    Function1 second = (Function1) list.get(1);
                    return new BinaryFunction(first, second, 16);
                }
                ArgumentErrors.raise("Function should have exactly 2 params, but %d were given.", list.size());
                throw null;
            }
            case 6: {
                List list = (List) obj;
                if (list.size() == 2) {
                    Function1 first = (Function1) list.get(0);
                    Function1 second = (Function1) list.get(1);
                    return new BinaryFunction(first, second, 17);
                }
                ArgumentErrors.raise("Function should have exactly 2 params, but %d were given.", list.size());
                throw null;
            }
            case 7: {
                List list = (List) obj;
                if (list.size() == 2) {
                    Function1 first = (Function1) list.get(0);
                    Function1 second = (Function1) list.get(1);
                    return new BinaryFunction(first, second, 18);
                }
                ArgumentErrors.raise("Function should have exactly 2 params, but %d were given.", list.size());
                throw null;
            }
            case 8: {
                List list = (List) obj;
                if (list.size() == 2) {
                    Function1 first = (Function1) list.get(0);
                    Function1 second = (Function1) list.get(1);
                    return new BinaryFunction(first, second, 19);
                }
                ArgumentErrors.raise("Function should have exactly 2 params, but %d were given.", list.size());
                throw null;
            }
            case 9: {
                List list = (List) obj;
                if (list.size() == 2) {
                    Function1 first = (Function1) list.get(0);
                    Function1 second = (Function1) list.get(1);
                    return new BinaryFunction(first, second, 20);
                }
                ArgumentErrors.raise("Function should have exactly 2 params, but %d were given.", list.size());
                throw null;
            }
            case 10: {
                List list = (List) obj;
                if (list.size() == 2) {
                    // Modes 10 to 12 check for two elements but pass the whole list on rather than
                    // casting its elements. A non-function element is therefore not caught at this
                    // point. The tag is mode minus 4, giving 6, 7 and 8.
                    return new ListFunction(list, 6);
                }
                ArgumentErrors.raise("Function should have exactly 2 params, but %d were given.", list.size());
                throw null;
            }
            case 11: {
                List list = (List) obj;
                if (list.size() == 2) {
                    return new ListFunction(list, 7);
                }
                ArgumentErrors.raise("Function should have exactly 2 params, but %d were given.", list.size());
                throw null;
            }
            case 12: {
                List list = (List) obj;
                if (list.size() == 2) {
                    return new ListFunction(list, 8);
                }
                ArgumentErrors.raise("Function should have exactly 2 params, but %d were given.", list.size());
                throw null;
            }
            case 13: {
                List list = (List) obj;
                if (list.size() == 1) {
                    Function1 first = (Function1) list.get(0);
                    // Modes 13 to 18 wrap a single function, with the tag equal to mode minus 3,
                    // running from 10 to 15.
                    return new CelFunctionDispatcher(first, 10);
                }
                ArgumentErrors.raise("Function should have exactly 1 params, but %d were given.", list.size());
                throw null;
            }
            case 14: {
                List list = (List) obj;
                if (list.size() == 1) {
                    Function1 first = (Function1) list.get(0);
                    return new CelFunctionDispatcher(first, 11);
                }
                ArgumentErrors.raise("Function should have exactly 1 params, but %d were given.", list.size());
                throw null;
            }
            case 15: {
                List list = (List) obj;
                if (list.size() == 1) {
                    Function1 first = (Function1) list.get(0);
                    return new CelFunctionDispatcher(first, 12);
                }
                ArgumentErrors.raise("Function should have exactly 1 params, but %d were given.", list.size());
                throw null;
            }
            case 16: {
                List list = (List) obj;
                if (list.size() == 1) {
                    Function1 first = (Function1) list.get(0);
                    return new CelFunctionDispatcher(first, 13);
                }
                ArgumentErrors.raise("Function should have exactly 1 params, but %d were given.", list.size());
                throw null;
            }
            case 17: {
                List list = (List) obj;
                if (list.size() == 1) {
                    Function1 first = (Function1) list.get(0);
                    return new CelFunctionDispatcher(first, 14);
                }
                ArgumentErrors.raise("Function should have exactly 1 params, but %d were given.", list.size());
                throw null;
            }
            case 18: {
                List list = (List) obj;
                if (list.size() == 1) {
                    Function1 first = (Function1) list.get(0);
                    return new CelFunctionDispatcher(first, 15);
                }
                ArgumentErrors.raise("Function should have exactly 1 params, but %d were given.", list.size());
                throw null;
            }
            case 19:
                // Like modes 1 to 3, mode 19 applies no size check, and its tag is 9.
                return new ListFunction((List) obj, 9);
            case 20: {
                List list = (List) obj;
                if (list.size() == 3) {
                    Function1 first = (Function1) list.get(0);
                    Function1 second = (Function1) list.get(1);
                    Function1 third = (Function1) list.get(2);
                    // Modes 20 and 21 use tag mode minus 19, giving 1 and 2.
                    return new TernaryFunction(first, second, third, 1);
                }
                ArgumentErrors.raise("Function should have exactly 3 params, but %d were given.", list.size());
                throw null;
            }
            case 21: {
                List list = (List) obj;
                if (list.size() == 3) {
                    Function1 first = (Function1) list.get(0);
                    Function1 second = (Function1) list.get(1);
                    Function1 third = (Function1) list.get(2);
                    return new TernaryFunction(first, second, third, 2);
                }
                ArgumentErrors.raise("Function should have exactly 3 params, but %d were given.", list.size());
                throw null;
            }
            case 22: {
                List list = (List) obj;
                if (list.size() == 1) {
                    Function1 first = (Function1) list.get(0);
                    // Modes 22 to 26 use tag mode minus 6, running from 16 to 20.
                    return new CelFunctionDispatcher(first, 16);
                }
                ArgumentErrors.raise("Function should have exactly 1 params, but %d were given.", list.size());
                throw null;
            }
            case 23: {
                List list = (List) obj;
                if (list.size() == 1) {
                    Function1 first = (Function1) list.get(0);
                    return new CelFunctionDispatcher(first, 17);
                }
                ArgumentErrors.raise("Function should have exactly 1 params, but %d were given.", list.size());
                throw null;
            }
            case 24: {
                List list = (List) obj;
                if (list.size() == 1) {
                    Function1 first = (Function1) list.get(0);
                    return new CelFunctionDispatcher(first, 18);
                }
                ArgumentErrors.raise("Function should have exactly 1 params, but %d were given.", list.size());
                throw null;
            }
            case 25: {
                List list = (List) obj;
                if (list.size() == 1) {
                    Function1 first = (Function1) list.get(0);
                    return new CelFunctionDispatcher(first, 19);
                }
                ArgumentErrors.raise("Function should have exactly 1 params, but %d were given.", list.size());
                throw null;
            }
            case 26: {
                List list = (List) obj;
                if (list.size() == 1) {
                    Function1 first = (Function1) list.get(0);
                    return new CelFunctionDispatcher(first, 20);
                }
                ArgumentErrors.raise("Function should have exactly 1 params, but %d were given.", list.size());
                throw null;
            }
            default: {
                List list = (List) obj;
                if (list.size() == 1) {
                    Function1 first = (Function1) list.get(0);
                    // Example: mode 27, or mode -1, lands here and, given a one-element list,
                    // returns a dispatcher tagged 21.
                    return new CelFunctionDispatcher(first, 21);
                }
                ArgumentErrors.raise("Function should have exactly 1 params, but %d were given.", list.size());
                throw null;
            }
        }
    }
}
