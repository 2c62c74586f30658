/*
 * Represents a named function call over argument expressions as one KeySelector node. The
 * constructor looks the function up by name in FunctionRegistry.functions, using
 * FunctionFactory2.THROWING when the name is absent, and copies the argument list into an array.
 * describe renders the call as text. evaluate evaluates each argument against a SchemaConfig and
 * hands the resulting list to the function. toProto builds a FunctionMessage holding the name, the
 * converted arguments and the options, then wraps it in a ProtoValue. Each of these three recurses
 * into the arguments, so nested calls are handled by the same methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import com.google.protobuf.GeneratedMessageLite;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionExpression extends KeySelector {
    public final String name;
    public final FunctionOptions reflectionHelper;
    public final Function1 function;
    public final KeySelector[] args;

    public FunctionExpression(String name, ArrayList args) {
        super();
        FunctionOptions options = FunctionOptions.DEFAULT;
        // An unknown name is not rejected here; it gets FunctionFactory2.THROWING in its place, so
        // construction succeeds for any name.
        Function1 function1 = (Function1) ((Map) FunctionRegistry.functions).get(name);
        if (function1 == null) {
            function1 = FunctionFactory2.THROWING;
        }
        // Copying into a new array means later changes to the caller's list do not alter this
        // expression.
        KeySelector[] args2 = (KeySelector[]) args.toArray(new KeySelector[0]);
        this.name = name;
        function = function1;
        this.args = args2;
        // Options are always FunctionOptions.DEFAULT; the constructor takes no options argument.
        reflectionHelper = options;
    }

    @Override
    public String describe() {
        KeySelector[] selectors = args;
        int length = this.args.length;
        ArrayList args = new ArrayList(length);
        for (int i = 0; i < length; ++i) {
            args.add(selectors[i].describe());
        }
        StringBuilder sb = new StringBuilder();
        sb.append("fn(");
        sb.append(name);
        sb.append('[');
        // Example: a call named f whose two arguments describe as a and b produces fn(f[a,b]).
        String string = ListUtils.joinToString(args, ",", null, null, null, 62);
        sb.append(string);
        sb.append("])");
        return sb.toString();
    }

    @Override
    public Function1 evaluate(SchemaConfig config) {
        KeySelector[] list = args;
        int length = args.length;
        ArrayList args = new ArrayList(length);
        for (int i = 0; i < length; ++i) {
            // Arguments are evaluated left to right against the same config, and each evaluation
            // yields a Function1.
            args.add(list[i].evaluate(config));
        }
        // The looked-up function receives the whole list of evaluated arguments and returns the
        // Function1 that becomes this expression's result.
        return (Function1) function.invoke(args);
    }

    @Override
    public ProtoValue toProto(CleanableHandle sources) {
        // Create the function message builder
        GeneratedMessageLite.Builder rpcBuilder = FunctionMessage.newBuilder();

        // Add the function name to the message
        rpcBuilder.copyOnWrite();
        // copyOnWrite precedes each direct change to builder.instance so the builder's own message
        // is modified.
        FunctionMessage rpcInstance = (FunctionMessage) rpcBuilder.instance;
        String funcName = this.name;
        FunctionMessage.setName(rpcInstance, funcName);

        // Add all function arguments to the message
        KeySelector[] exprArgs = this.args;
        int argCount = exprArgs.length;

        for (int i = 0; i < argCount; i++) {
            // Convert each argument to protobuf format
            KeySelector currentArg = exprArgs[i];
            // Arguments are converted and added in array order, so the message keeps the same
            // argument order as args.
            ProtoValue argValue = currentArg.toProto(sources);

            // Add the converted argument to the message
            rpcBuilder.copyOnWrite();
            FunctionMessage updatedRpc = (FunctionMessage) rpcBuilder.instance;
            FunctionMessage.addArg(updatedRpc, argValue);
        }

        // Add the options through the builder's putOptions
        MapPutFunction mapPut = new MapPutFunction(
                2,
                rpcBuilder,
                FunctionMessageBuilder.class,
                "putOptions",
                "putOptions(Ljava/lang/String;Lcom/google/firestore/v1/Value;)Lcom/google/firestore/v1/Function$Builder;",
                8,
                0
        );
        FunctionOptions encoder = this.reflectionHelper;
        // getClass only fails fast if the options field is null; forEach is static and does not
        // read encoder.
        encoder.getClass();
        FunctionOptions.forEach(mapPut);

        // Wrap the function in a value message
        GeneratedMessageLite.Builder valueBuilder = ProtoValue.newBuilder();
        valueBuilder.copyOnWrite();
        ProtoValue valueInstance = (ProtoValue) valueBuilder.instance;
        // The function message is built only after its name, arguments and options are all set,
        // and is then stored as the value's function field.
        FunctionMessage completedRpc = (FunctionMessage) rpcBuilder.build();
        ProtoValue.setFunctionValue(completedRpc, valueInstance);

        return (ProtoValue) valueBuilder.build();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FunctionExpression)) {
            return false;
        }
        FunctionExpression expression = (FunctionExpression) other;
        // Two expressions are equal when their names match, their argument arrays match element by
        // element, and their options are equal.
        if (!Intrinsics.areEqual(this.name, expression.name)) {
            return false;
        } else if (!Arrays.equals(this.args, expression.args)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.reflectionHelper, expression.reflectionHelper);
        }
    }

    @Override
    public int hashCode() {
        // With a name hash n and an args hash a, the result is (n * 31 + a) * 31 +
        // OptionDefaults.EMPTY.hashCode(); name must be non-null here.
        return (((this.name.hashCode() * 31) + Arrays.hashCode(this.args)) * 31) + OptionDefaults.EMPTY.hashCode();
    }
}
