/*
 * Implements a Kotlin one-argument function whose behaviour is fixed at construction by an integer
 * kind. Kind 0 tests whether the argument is an Activity. Every other kind treats the argument as
 * a List of parameters and checks its length against the arity that kind needs. It then wraps the
 * Function1 elements, or the list itself, in a BinaryFunction, UnaryFunction or ListFunction
 * tagged with a variant number. An instance holds nothing but kind, so it can be invoked any
 * number of times.
 */
package unnamed;

import android.app.Activity;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class FunctionFactory2 implements Function1 {
   /**
    * Shared instance for kind 0, which returns a Boolean rather than a wrapper.
    */
   public static final FunctionFactory2 ACTIVITY_CHECK = new FunctionFactory2(0);
   /**
    * Shared instance for kind 1, whose invoke throws UnsupportedFunctionException once the
    * argument is cast to List.
    */
   public static final FunctionFactory2 THROWING = new FunctionFactory2(1);
   /**
    * Selects the branch in invoke. Values 0 to 28 have their own cases, and any other value,
    * negative or above 28, reaches the default unary branch with variant 9.
    */
   public final int kind;

   public FunctionFactory2(int kind) {
      this.kind = kind;
   }

   /**
    * Binary kinds 2, 4, 6, 8, 9, 11, 14, 15, 16, 19, 20, 21, 22, 23 and 24 produce BinaryFunction
    * variants 0 to 14 in that order. Unary kinds 3, 5, 7, 10, 17, 25, 26, 27, 28 and the default
    * produce UnaryFunction variants 0 to 9. Kinds 12, 13 and 18 produce ListFunction. For example,
    * kind 9 with a two-element list of functions f and g returns BinaryFunction(f, g, 4).
    */
   @Override
   public final Object invoke(Object object) {
      switch (this.kind) {
         case 0:
            // The argument is not cast here, so any object is accepted, null included, and the
            // result is false unless it is an Activity.
            return object instanceof Activity;
         case 1: {
            // The cast runs before the throw, so a non-List argument raises ClassCastException
            // instead of UnsupportedFunctionException.
            List params = (List) object;
            throw new UnsupportedFunctionException();
         }
         case 2: {
            List params = (List) object;
            // Every branch except kinds 0, 1 and 18 has a guard of this shape. A list of the wrong
            // length is reported through ArityChecks.fail, with the actual size in the message,
            // for example 3 for a three-element list.
            if (params.size() != 2) {
               ArityChecks.fail("Function should have exactly 2 params, but %d were given.", params.size());
               throw null;
            }

            // Elements are cast without a check, so a non-Function1 element raises
            // ClassCastException. Order is kept, with element 0 becoming the first operand.
            Function1 first = (Function1)params.get(0);
            Function1 second = (Function1)params.get(1);
            // The third argument is the only thing that distinguishes the fifteen binary kinds.
            return new BinaryFunction(first, second, 0);
         }
         case 3: {
            List params = (List) object;
            // Unary kinds need exactly one element, so an empty list or a two-element list is
            // rejected here.
            if (params.size() != 1) {
               ArityChecks.fail("Function should have exactly 1 params, but %d were given.", params.size());
               throw null;
            }

            Function1 function = (Function1)params.get(0);
            // Variant 0 is the first of the ten unary variants.
            return new UnaryFunction(function, 0);
         }
         case 4: {
            List params = (List) object;
            if (params.size() != 2) {
               ArityChecks.fail("Function should have exactly 2 params, but %d were given.", params.size());
               throw null;
            }

            Function1 first = (Function1)params.get(0);
            Function1 second = (Function1)params.get(1);
            // Kind 4 keeps the same operand order as kind 2 and differs only in variant 1.
            return new BinaryFunction(first, second, 1);
         }
         case 5: {
            List params = (List) object;
            if (params.size() != 1) {
               ArityChecks.fail("Function should have exactly 1 params, but %d were given.", params.size());
               throw null;
            }

            Function1 function = (Function1)params.get(0);
            return new UnaryFunction(function, 1);
         }
         case 6: {
            List params = (List) object;
            if (params.size() != 2) {
               ArityChecks.fail("Function should have exactly 2 params, but %d were given.", params.size());
               throw null;
            }

            Function1 first = (Function1)params.get(0);
            Function1 second = (Function1)params.get(1);
            return new BinaryFunction(first, second, 2);
         }
         case 7: {
            List params = (List) object;
            if (params.size() != 1) {
               ArityChecks.fail("Function should have exactly 1 params, but %d were given.", params.size());
               throw null;
            }

            Function1 function = (Function1)params.get(0);
            return new UnaryFunction(function, 2);
         }
         case 8: {
            List params = (List) object;
            if (params.size() != 2) {
               ArityChecks.fail("Function should have exactly 2 params, but %d were given.", params.size());
               throw null;
            }

            Function1 first = (Function1)params.get(0);
            Function1 second = (Function1)params.get(1);
            // Kind 8 maps to variant 3. Binary variant numbers skip the unary and list kinds, so
            // they are not the kind minus a fixed offset.
            return new BinaryFunction(first, second, 3);
         }
         case 9: {
            List params = (List) object;
            if (params.size() != 2) {
               ArityChecks.fail("Function should have exactly 2 params, but %d were given.", params.size());
               throw null;
            }

            Function1 first = (Function1)params.get(0);
            Function1 second = (Function1)params.get(1);
            // Kind 9 follows kind 8 directly with variant 4, because no unary kind lies between
            // them.
            return new BinaryFunction(first, second, 4);
         }
         case 10: {
            List params = (List) object;
            if (params.size() != 1) {
               ArityChecks.fail("Function should have exactly 1 params, but %d were given.", params.size());
               throw null;
            }

            Function1 function = (Function1)params.get(0);
            // Kind 10 gives unary variant 3, counting only the unary kinds 3, 5, 7 and 10.
            return new UnaryFunction(function, 3);
         }
         case 11: {
            List params = (List) object;
            if (params.size() != 2) {
               ArityChecks.fail("Function should have exactly 2 params, but %d were given.", params.size());
               throw null;
            }

            Function1 first = (Function1)params.get(0);
            Function1 second = (Function1)params.get(1);
            return new BinaryFunction(first, second, 5);
         }
         case 12: {
            List params = (List) object;
            if (params.size() != 2) {
               ArityChecks.fail("Function should have exactly 2 params, but %d were given.", params.size());
               throw null;
            }

            // Unlike the binary branches, the whole two-element list goes to ListFunction without
            // its elements being cast, so their types are not checked here. This is variant 0.
            return new ListFunction(params, 0);
         }
         case 13: {
            List params = (List) object;
            if (params.size() != 2) {
               ArityChecks.fail("Function should have exactly 2 params, but %d were given.", params.size());
               throw null;
            }

            // Same as kind 12 except for variant 1.
            return new ListFunction(params, 1);
         }
         case 14: {
            List params = (List) object;
            if (params.size() != 2) {
               ArityChecks.fail("Function should have exactly 2 params, but %d were given.", params.size());
               throw null;
            }

            Function1 first = (Function1)params.get(0);
            Function1 second = (Function1)params.get(1);
            return new BinaryFunction(first, second, 6);
         }
         case 15: {
            List params = (List) object;
            if (params.size() != 2) {
               ArityChecks.fail("Function should have exactly 2 params, but %d were given.", params.size());
               throw null;
            }

            Function1 first = (Function1)params.get(0);
            Function1 second = (Function1)params.get(1);
            return new BinaryFunction(first, second, 7);
         }
         case 16: {
            List params = (List) object;
            if (params.size() != 2) {
               ArityChecks.fail("Function should have exactly 2 params, but %d were given.", params.size());
               throw null;
            }

            Function1 first = (Function1)params.get(0);
            Function1 second = (Function1)params.get(1);
            return new BinaryFunction(first, second, 8);
         }
         case 17: {
            List params = (List) object;
            if (params.size() != 1) {
               ArityChecks.fail("Function should have exactly 1 params, but %d were given.", params.size());
               throw null;
            }

            Function1 function = (Function1)params.get(0);
            return new UnaryFunction(function, 4);
         }
         case 18: {
            // Kind 18 has no arity guard, so a list of any length, empty included, reaches
            // ListFunction through its single-argument constructor.
            List params = (List) object;
            OkValue ok = OkValues.lightScheme;
            return new ListFunction(params);
         }
         case 19: {
            List params = (List) object;
            if (params.size() != 2) {
               ArityChecks.fail("Function should have exactly 2 params, but %d were given.", params.size());
               throw null;
            }

            Function1 first = (Function1)params.get(0);
            Function1 second = (Function1)params.get(1);
            // Kind 19 resumes the binary sequence at variant 9, after unary kind 17 and list kind
            // 18.
            return new BinaryFunction(first, second, 9);
         }
         case 20: {
            List params = (List) object;
            if (params.size() != 2) {
               ArityChecks.fail("Function should have exactly 2 params, but %d were given.", params.size());
               throw null;
            }

            Function1 first = (Function1)params.get(0);
            Function1 second = (Function1)params.get(1);
            return new BinaryFunction(first, second, 10);
         }
         case 21: {
            List params = (List) object;
            if (params.size() != 2) {
               ArityChecks.fail("Function should have exactly 2 params, but %d were given.", params.size());
               throw null;
            }

            Function1 first = (Function1)params.get(0);
            Function1 second = (Function1)params.get(1);
            return new BinaryFunction(first, second, 11);
         }
         case 22: {
            List params = (List) object;
            if (params.size() != 2) {
               ArityChecks.fail("Function should have exactly 2 params, but %d were given.", params.size());
               throw null;
            }

            Function1 first = (Function1)params.get(0);
            Function1 second = (Function1)params.get(1);
            return new BinaryFunction(first, second, 12);
         }
         case 23: {
            List params = (List) object;
            if (params.size() != 2) {
               ArityChecks.fail("Function should have exactly 2 params, but %d were given.", params.size());
               throw null;
            }

            Function1 first = (Function1)params.get(0);
            Function1 second = (Function1)params.get(1);
            return new BinaryFunction(first, second, 13);
         }
         case 24: {
            List params = (List) object;
            if (params.size() != 2) {
               ArityChecks.fail("Function should have exactly 2 params, but %d were given.", params.size());
               throw null;
            }

            Function1 first = (Function1)params.get(0);
            Function1 second = (Function1)params.get(1);
            // Kind 24 is the last binary kind, with variant 14.
            return new BinaryFunction(first, second, 14);
         }
         case 25: {
            List params = (List) object;
            if (params.size() != 1) {
               ArityChecks.fail("Function should have exactly 1 params, but %d were given.", params.size());
               throw null;
            }

            Function1 function = (Function1)params.get(0);
            // Kinds 25 to 28 are consecutive unary kinds and take variants 5 to 8 in order.
            return new UnaryFunction(function, 5);
         }
         case 26: {
            List params = (List) object;
            if (params.size() != 1) {
               ArityChecks.fail("Function should have exactly 1 params, but %d were given.", params.size());
               throw null;
            }

            Function1 function = (Function1)params.get(0);
            return new UnaryFunction(function, 6);
         }
         case 27: {
            List params = (List) object;
            if (params.size() != 1) {
               ArityChecks.fail("Function should have exactly 1 params, but %d were given.", params.size());
               throw null;
            }

            Function1 function = (Function1)params.get(0);
            return new UnaryFunction(function, 7);
         }
         case 28: {
            List params = (List) object;
            if (params.size() != 1) {
               ArityChecks.fail("Function should have exactly 1 params, but %d were given.", params.size());
               throw null;
            }

            Function1 function = (Function1)params.get(0);
            return new UnaryFunction(function, 8);
         }
         default: {
            // Reached by kind 29 and by any kind outside 0 to 28. It produces unary variant 9
            // after the one-element check.
            List params = (List) object;
            if (params.size() != 1) {
               ArityChecks.fail("Function should have exactly 1 params, but %d were given.", params.size());
               throw null;
            }

            Function1 function = (Function1)params.get(0);
            return new UnaryFunction(function, 9);
         }
      }
   }
}
