package unnamed;

import android.icu.lang.UCharacter;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;

/**
 * Applies one of several unary value operations, chosen by {@code operation},
 * to the result produced by {@code function}.
 */
public final class CelFunctionDispatcher implements Evaluator {
    public final int operation;
    public final Evaluator function;

    public CelFunctionDispatcher(Evaluator function, int operation) {
        this.operation = operation;
        this.function = function;
    }

    private final Object reverse(Object obj) {
        final ExecutionState state = (ExecutionState) obj;
        Evaluator function = this.function;
        SchemeHolder result;
        try {
            SchemeHolder scheme = (SchemeHolder) function.invoke(state);
            if (scheme.isDark()) {
                result = EmptyDelegate.INSTANCE;
            } else {
                ProtoValue value = scheme.getScheme();
                int typeCase = value != null ? value.getKindCase() : 0;
                int mapped = typeCase == 0 ? -1 : ResultKindMap.mapping[Cases.ordinalOf(typeCase)];
                if (mapped != -1 && mapped != 1) {
                    ProtoValue current = scheme.getScheme();
                    int currentCase = current.getKindCase();
                    int textCase = currentCase == 0 ? -1 : TextKindMap.mapping[Cases.ordinalOf(currentCase)];
                    if (textCase == 1) {
                        // reverse by code points so surrogate pairs stay intact
                        String s = current.getStringValue();
                        final StringBuilder builder = new StringBuilder();
                        for (int i = s.length(); i > 0; ) {
                            i = s.offsetByCodePoints(i, -1);
                            builder.append(Character.toChars(s.codePointAt(i)));
                        }
                        result = CheckoutGateway.ofString(builder.toString());
                    } else if (textCase == 2) {
                        final byte[] s = current.getBytesValue().toByteArray();
                        for (int i = 0, length = s.length / 2; i < length; i += 1) {
                            byte a = s[i];
                            s[i] = s[s.length - i - 1];
                            s[s.length - i - 1] = a;
                        }
                        final ByteString bytes = ByteString.copyFrom(s, 0, s.length);
                        MessageBuilder builder = ProtoValue.newBuilder();
                        builder.copyOnWrite();
                        ProtoValue.setBytesValue((ProtoValue) builder.instance, bytes);
                        result = new OkValue((ProtoValue) builder.build());
                    } else if (textCase == 3) {
                        result = new OkValue(ProtoValues.ofList(
                                (Iterable) ListUtils.reversed((Iterable) current.getListValue().getValuesList())));
                    } else {
                        result = EmptyDelegate.INSTANCE;
                    }
                } else {
                    result = SchemeHolder.fallbackScheme;
                }
            }
        } catch (Exception e) {
            result = EmptyDelegate.INSTANCE;
        }
        return result;
    }

    private final Object trim(Object obj) {
        final ExecutionState state = (ExecutionState) obj;
        Evaluator function = this.function;
        SchemeHolder result;
        try {
            SchemeHolder scheme = (SchemeHolder) function.invoke(state);
            if (scheme.isDark()) {
                result = EmptyDelegate.INSTANCE;
            } else {
                ProtoValue value = scheme.getScheme();
                int max = 0;
                int typeCase = value != null ? value.getKindCase() : 0;
                int mapped = typeCase == 0 ? -1 : ResultKindMap.mapping[Cases.ordinalOf(typeCase)];
                if (mapped != -1 && mapped != 1) {
                    ProtoValue current = scheme.getScheme();
                    int currentCase = current.getKindCase();
                    int textCase = currentCase == 0 ? -1 : TextKindMap.mapping[Cases.ordinalOf(currentCase)];
                    if (textCase == 1) {
                        String s = current.getStringValue();
                        int length = s.length();
                        // hashed whitespace table lookup: a char is whitespace if it maps onto itself
                        int start;
                        for (start = 0; start < length; start++) {
                            char charAt = s.charAt(start);
                            if ("\u2002\u3000\r\u0085\u200a\u2005\u2000\u3000\u2029\u000b\u3000\u2008\u2003\u205f\u3000\u1680\t \u2006\u2001\u202f\u00a0\f\u2009\u3000\u2004\u3000\u3000\u2028\n\u2007\u3000"
                                    .charAt(charAt * 1682554634 >>> WhitespaceMatcher.SHIFT) != charAt) {
                                break;
                            }
                        }
                        int end;
                        for (end = length - 1; end > start; end--) {
                            char charAt = s.charAt(end);
                            if ("\u2002\u3000\r\u0085\u200a\u2005\u2000\u3000\u2029\u000b\u3000\u2008\u2003\u205f\u3000\u1680\t \u2006\u2001\u202f\u00a0\f\u2009\u3000\u2004\u3000\u3000\u2028\n\u2007\u3000"
                                    .charAt(charAt * 1682554634 >>> WhitespaceMatcher.SHIFT) != charAt) {
                                break;
                            }
                        }
                        return CheckoutGateway.ofString(s.subSequence(start, end + 1).toString());
                    }
                    if (textCase != 2) {
                        result = EmptyDelegate.INSTANCE;
                    } else {
                        final ByteString s = current.getBytesValue();
                        while (max < s.size() && Character.isWhitespace(s.byteAt(max))) {
                            max++;
                        }
                        int min = s.size() - 1;
                        while (min >= max && Character.isWhitespace(s.byteAt(min))) {
                            min--;
                        }
                        result = max > min
                                ? new OkValue(ProtoValues.ofBytes(ByteString.EMPTY.toByteArray()))
                                : new OkValue(ProtoValues.ofBytes(s.substring(max, min + 1).toByteArray()));
                    }
                } else {
                    result = SchemeHolder.fallbackScheme;
                }
            }
        } catch (Exception e) {
            result = EmptyDelegate.INSTANCE;
        }
        return result;
    }

    private final Object timestampFromSeconds(Object obj) {
        final ExecutionState state = (ExecutionState) obj;
        Evaluator function = this.function;
        SchemeHolder result;
        try {
            SchemeHolder scheme = (SchemeHolder) function.invoke(state);
            if (scheme.isDark()) {
                result = EmptyDelegate.INSTANCE;
            } else {
                ProtoValue value = scheme.getScheme();
                int typeCase = value != null ? value.getKindCase() : 0;
                int mapped = typeCase == 0 ? -1 : ResultKindMap.mapping[Cases.ordinalOf(typeCase)];
                if (mapped != -1 && mapped != 1) {
                    if (typeCase == 3) {
                        try {
                            final long a = value.getIntValue();
                            if (a >= -62135596800L && a <= 253402300799L) {
                                result = CheckoutGateway.ofTimestamp(0, a);
                            } else {
                                result = EmptyDelegate.INSTANCE;
                            }
                        } catch (Exception e) {
                            result = EmptyDelegate.INSTANCE;
                        }
                    } else {
                        result = EmptyDelegate.INSTANCE;
                    }
                } else {
                    result = SchemeHolder.fallbackScheme;
                }
            }
        } catch (Exception e) {
            result = EmptyDelegate.INSTANCE;
        }
        return result;
    }

    private final Object timestampToMicros(Object obj) {
        final ExecutionState state = (ExecutionState) obj;
        Evaluator function = this.function;
        SchemeHolder result;
        try {
            SchemeHolder scheme = (SchemeHolder) function.invoke(state);
            if (scheme.isDark()) {
                result = EmptyDelegate.INSTANCE;
            } else {
                ProtoValue value = scheme.getScheme();
                int typeCase = value != null ? value.getKindCase() : 0;
                int mapped = typeCase == 0 ? -1 : ResultKindMap.mapping[Cases.ordinalOf(typeCase)];
                if (mapped != -1 && mapped != 1) {
                    if (typeCase == 5) {
                        try {
                            Timestamp timestamp = value.getTimestampValue();
                            long seconds = timestamp.getSeconds();
                            if (!TimestampChecks.isValid(timestamp.getNanos(), seconds)) {
                                result = EmptyDelegate.INSTANCE;
                            } else {
                                // very negative seconds are shifted by one to avoid overflow
                                result = CheckoutGateway.ofLong(timestamp.getSeconds() < -9223372036854L
                                        ? CheckedMath.checkedAdd(
                                                CheckedMath.checkedMultiply(timestamp.getSeconds() + 1L, 1000000L),
                                                timestamp.getNanos() / 1000L - 1000000L)
                                        : CheckedMath.checkedAdd(
                                                CheckedMath.checkedMultiply(timestamp.getSeconds(), 1000000L),
                                                timestamp.getNanos() / 1000L));
                            }
                        } catch (Exception e) {
                            result = EmptyDelegate.INSTANCE;
                        }
                    } else {
                        result = EmptyDelegate.INSTANCE;
                    }
                } else {
                    result = SchemeHolder.fallbackScheme;
                }
            }
        } catch (Exception e) {
            result = EmptyDelegate.INSTANCE;
        }
        return result;
    }

    private final Object timestampToMillis(Object obj) {
        final ExecutionState state = (ExecutionState) obj;
        Evaluator function = this.function;
        SchemeHolder result;
        try {
            SchemeHolder scheme = (SchemeHolder) function.invoke(state);
            if (scheme.isDark()) {
                result = EmptyDelegate.INSTANCE;
            } else {
                ProtoValue value = scheme.getScheme();
                int typeCase = value != null ? value.getKindCase() : 0;
                int mapped = typeCase == 0 ? -1 : ResultKindMap.mapping[Cases.ordinalOf(typeCase)];
                if (mapped != -1 && mapped != 1) {
                    if (typeCase == 5) {
                        try {
                            Timestamp timestamp = value.getTimestampValue();
                            long seconds = timestamp.getSeconds();
                            if (!TimestampChecks.isValid(timestamp.getNanos(), seconds)) {
                                result = EmptyDelegate.INSTANCE;
                            } else {
                                result = CheckoutGateway.ofLong(timestamp.getSeconds() < 0L && timestamp.getNanos() > 0
                                        ? CheckedMath.checkedAdd(
                                                CheckedMath.checkedMultiply(timestamp.getSeconds() + 1L, 1000L),
                                                timestamp.getNanos() / 1000000L - 1000L)
                                        : CheckedMath.checkedAdd(
                                                CheckedMath.checkedMultiply(timestamp.getSeconds(), 1000L),
                                                timestamp.getNanos() / 1000000L));
                            }
                        } catch (Exception e) {
                            result = EmptyDelegate.INSTANCE;
                        }
                    } else {
                        result = EmptyDelegate.INSTANCE;
                    }
                } else {
                    result = SchemeHolder.fallbackScheme;
                }
            }
        } catch (Exception e) {
            result = EmptyDelegate.INSTANCE;
        }
        return result;
    }

    @Override
    public final Object invoke(Object param) {
        ExecutionState state = (ExecutionState) param;
        Evaluator function = this.function;
        switch (operation) {
            case 0: {
                // square root
                SchemeHolder scheme = (SchemeHolder) function.invoke(state);
                SchemeHolder result;
                if (scheme.isDark()) {
                    result = EmptyDelegate.INSTANCE;
                } else {
                    ProtoValue value = scheme.getScheme();
                    int typeCase = value != null ? value.getKindCase() : 0;
                    int mapped = typeCase == 0 ? -1 : NumericKindMap.mapping[Cases.ordinalOf(typeCase)];
                    if (mapped != -1 && mapped != 1) {
                        if (typeCase == 3) {
                            try {
                                double val = value.getIntValue();
                                if (val < 0.0) {
                                    result = EmptyDelegate.INSTANCE;
                                } else {
                                    result = CheckoutGateway.ofDouble(Math.sqrt(val));
                                }
                            } catch (Exception e) {
                                result = EmptyDelegate.INSTANCE;
                            }
                        } else if (typeCase == 4) {
                            try {
                                double val = value.getDoubleValue();
                                if (val < 0.0) {
                                    result = EmptyDelegate.INSTANCE;
                                } else {
                                    result = CheckoutGateway.ofDouble(Math.sqrt(val));
                                }
                            } catch (Exception e) {
                                result = EmptyDelegate.INSTANCE;
                            }
                        } else {
                            result = EmptyDelegate.INSTANCE;
                        }
                    } else {
                        result = SchemeHolder.fallbackScheme;
                    }
                }
                return result;
            }
            case 1: {
                // ceiling
                SchemeHolder scheme = (SchemeHolder) function.invoke(state);
                SchemeHolder result;
                if (scheme.isDark()) {
                    result = EmptyDelegate.INSTANCE;
                } else {
                    ProtoValue value = scheme.getScheme();
                    int typeCase = value != null ? value.getKindCase() : 0;
                    int mapped = typeCase == 0 ? -1 : NumericKindMap.mapping[Cases.ordinalOf(typeCase)];
                    if (mapped != -1 && mapped != 1) {
                        if (typeCase == 3) {
                            try {
                                result = CheckoutGateway.ofLong(value.getIntValue());
                            } catch (Exception e) {
                                result = EmptyDelegate.INSTANCE;
                            }
                        } else if (typeCase == 4) {
                            try {
                                result = CheckoutGateway.ofDouble(Math.ceil(value.getDoubleValue()));
                            } catch (Exception e) {
                                result = EmptyDelegate.INSTANCE;
                            }
                        } else {
                            result = EmptyDelegate.INSTANCE;
                        }
                    } else {
                        result = SchemeHolder.fallbackScheme;
                    }
                }
                return result;
            }
            case 2: {
                // floor
                SchemeHolder scheme = (SchemeHolder) function.invoke(state);
                SchemeHolder result;
                if (scheme.isDark()) {
                    result = EmptyDelegate.INSTANCE;
                } else {
                    ProtoValue value = scheme.getScheme();
                    int typeCase = value != null ? value.getKindCase() : 0;
                    int mapped = typeCase == 0 ? -1 : NumericKindMap.mapping[Cases.ordinalOf(typeCase)];
                    if (mapped != -1 && mapped != 1) {
                        if (typeCase == 3) {
                            try {
                                result = CheckoutGateway.ofLong(value.getIntValue());
                            } catch (Exception e) {
                                result = EmptyDelegate.INSTANCE;
                            }
                        } else if (typeCase == 4) {
                            try {
                                result = CheckoutGateway.ofDouble(Math.floor(value.getDoubleValue()));
                            } catch (Exception e) {
                                result = EmptyDelegate.INSTANCE;
                            }
                        } else {
                            result = EmptyDelegate.INSTANCE;
                        }
                    } else {
                        result = SchemeHolder.fallbackScheme;
                    }
                }
                return result;
            }
            case 3: {
                // round half away from zero
                SchemeHolder scheme = (SchemeHolder) function.invoke(state);
                SchemeHolder result;
                if (scheme.isDark()) {
                    result = EmptyDelegate.INSTANCE;
                } else {
                    ProtoValue value = scheme.getScheme();
                    int typeCase = value != null ? value.getKindCase() : 0;
                    int mapped = typeCase == 0 ? -1 : NumericKindMap.mapping[Cases.ordinalOf(typeCase)];
                    if (mapped != -1 && mapped != 1) {
                        if (typeCase == 3) {
                            try {
                                result = CheckoutGateway.ofLong(value.getIntValue());
                            } catch (Exception e) {
                                result = EmptyDelegate.INSTANCE;
                            }
                        } else if (typeCase == 4) {
                            try {
                                //round(3.4)=3, round(3.5)=4, round(-3.4)=-3, round(-3.5)=-4
                                double val = value.getDoubleValue();
                                if (!Double.isInfinite(val) && !Double.isNaN(val)) {
                                    double fractionalPart = val % 1;
                                    double integralPart = val - fractionalPart;
                                    if (Math.abs(fractionalPart) >= 0.5) {
                                        val = integralPart + (val < 0.0 ? -1 : 1);
                                    } else {
                                        val = integralPart;
                                    }
                                }
                                result = CheckoutGateway.ofDouble(val);
                            } catch (Exception e) {
                                result = EmptyDelegate.INSTANCE;
                            }
                        } else {
                            result = EmptyDelegate.INSTANCE;
                        }
                    } else {
                        result = SchemeHolder.fallbackScheme;
                    }
                }
                return result;
            }
            case 4: {
                // list size
                SchemeHolder result;
                try {
                    ProtoValue value = ((SchemeHolder) function.invoke(state)).getScheme();
                    if (value == null) {
                        result = SchemeHolder.fallbackScheme;
                    } else {
                        int typeCase = value.getKindCase();
                        int mapped = typeCase == 0 ? -1 : ResultKindMap.mapping[Cases.ordinalOf(typeCase)];
                        if (mapped != 1) {
                            if (mapped != 2) {
                                result = EmptyDelegate.INSTANCE;
                            } else {
                                List valuesList = value.getListValue().getValuesList();
                                long size = valuesList.size();
                                ProtoValueBuilder builder = ProtoValue.newBuilder();
                                builder.setIntValue(size);
                                result = new OkValue((ProtoValue) builder.build());
                            }
                        } else {
                            result = SchemeHolder.fallbackScheme;
                        }
                    }
                } catch (Exception e) {
                    result = EmptyDelegate.INSTANCE;
                }
                return result;
            }
            case 5: {
                // logical not
                SchemeHolder result;
                try {
                    SchemeHolder scheme = (SchemeHolder) function.invoke(state);
                    if (scheme.isDark()) {
                        result = EmptyDelegate.INSTANCE;
                    } else {
                        ProtoValue value = scheme.getScheme();
                        int typeCase = value != null ? value.getKindCase() : 0;
                        int mapped = typeCase == 0 ? -1 : ResultKindMap.mapping[Cases.ordinalOf(typeCase)];
                        if (mapped != -1 && mapped != 1) {
                            if (typeCase == 2) {
                                try {
                                    boolean flag = value.getBoolValue();
                                    result = CheckoutGateway.ofBool(!flag);
                                } catch (Exception e) {
                                    result = EmptyDelegate.INSTANCE;
                                }
                            } else {
                                result = EmptyDelegate.INSTANCE;
                            }
                        } else {
                            result = SchemeHolder.fallbackScheme;
                        }
                    }
                } catch (Exception e) {
                    result = EmptyDelegate.INSTANCE;
                }
                return result;
            }
            case 6: {
                SchemeHolder result;
                try {
                    SchemeHolder scheme = (SchemeHolder) function.invoke(state);
                    result = CheckoutGateway.ofBool(scheme.isDark());
                } catch (Exception e) {
                    result = EmptyDelegate.INSTANCE;
                }
                return result;
            }
            case 7: {
                SchemeHolder scheme;
                try {
                    scheme = (SchemeHolder) function.invoke(state);
                    if (!Intrinsics.areEqual(scheme, EmptyDelegate.INSTANCE)) {
                        if (Intrinsics.areEqual(scheme, UnknownValue.INSTANCE)) {
                            scheme = SchemeHolder.darkScheme;
                        } else {
                            if (!(scheme instanceof OkValue)) {
                                throw new IllegalStateFailure(false);
                            }
                            scheme = SchemeHolder.lightScheme;
                        }
                    }
                } catch (Exception e) {
                    scheme = EmptyDelegate.INSTANCE;
                }
                return scheme;
            }
            case 8: {
                // is NaN
                SchemeHolder scheme = (SchemeHolder) function.invoke(state);
                SchemeHolder result;
                if (scheme.isDark()) {
                    result = EmptyDelegate.INSTANCE;
                } else {
                    ProtoValue value = scheme.getScheme();
                    int typeCase = value != null ? value.getKindCase() : 0;
                    int mapped = typeCase == 0 ? -1 : NumericKindMap.mapping[Cases.ordinalOf(typeCase)];
                    if (mapped != -1 && mapped != 1) {
                        if (typeCase == 3) {
                            try {
                                value.getIntValue();
                                result = SchemeHolder.darkScheme;
                            } catch (Exception e) {
                                result = EmptyDelegate.INSTANCE;
                            }
                        } else if (typeCase == 4) {
                            try {
                                result = CheckoutGateway.ofBool(Double.isNaN(value.getDoubleValue()));
                            } catch (Exception e) {
                                result = EmptyDelegate.INSTANCE;
                            }
                        } else {
                            result = EmptyDelegate.INSTANCE;
                        }
                    } else {
                        result = SchemeHolder.fallbackScheme;
                    }
                }
                return result;
            }
            case 9: {
                // is not NaN
                SchemeHolder scheme = (SchemeHolder) function.invoke(state);
                SchemeHolder result;
                if (scheme.isDark()) {
                    result = EmptyDelegate.INSTANCE;
                } else {
                    ProtoValue value = scheme.getScheme();
                    int typeCase = value != null ? value.getKindCase() : 0;
                    int mapped = typeCase == 0 ? -1 : NumericKindMap.mapping[Cases.ordinalOf(typeCase)];
                    if (mapped != -1 && mapped != 1) {
                        if (typeCase == 3) {
                            try {
                                value.getIntValue();
                                result = SchemeHolder.lightScheme;
                            } catch (Exception e) {
                                result = EmptyDelegate.INSTANCE;
                            }
                        } else if (typeCase == 4) {
                            try {
                                result = CheckoutGateway.ofBool(!Double.isNaN(value.getDoubleValue()));
                            } catch (Exception e) {
                                result = EmptyDelegate.INSTANCE;
                            }
                        } else {
                            result = EmptyDelegate.INSTANCE;
                        }
                    } else {
                        result = SchemeHolder.fallbackScheme;
                    }
                }
                return result;
            }
            case 10: {
                // size in bytes
                SchemeHolder scheme = (SchemeHolder) function.invoke(state);
                SchemeHolder result;
                if (scheme.isDark()) {
                    result = EmptyDelegate.INSTANCE;
                } else {
                    ProtoValue value = scheme.getScheme();
                    int typeCase = value != null ? value.getKindCase() : 0;
                    int mapped = typeCase == 0 ? -1 : NumericKindMap.mapping[Cases.ordinalOf(typeCase)];
                    if (mapped != -1 && mapped != 1) {
                        if (typeCase == 7) {
                            try {
                                long size = value.getBytesValue().size();
                                ProtoValueBuilder builder = ProtoValue.newBuilder();
                                builder.setIntValue(size);
                                result = new OkValue((ProtoValue) builder.build());
                            } catch (Exception e) {
                                result = EmptyDelegate.INSTANCE;
                            }
                        } else if (typeCase == 6) {
                            try {
                                long size = value.getStringValue().getBytes(StandardCharsets.UTF_8).length;
                                ProtoValueBuilder builder = ProtoValue.newBuilder();
                                builder.setIntValue(size);
                                result = new OkValue((ProtoValue) builder.build());
                            } catch (Exception e) {
                                result = EmptyDelegate.INSTANCE;
                            }
                        } else {
                            result = EmptyDelegate.INSTANCE;
                        }
                    } else {
                        result = SchemeHolder.fallbackScheme;
                    }
                }
                return result;
            }
            case 11: {
                // size in code points
                SchemeHolder result;
                try {
                    SchemeHolder scheme = (SchemeHolder) function.invoke(state);
                    if (scheme.isDark()) {
                        result = EmptyDelegate.INSTANCE;
                    } else {
                        ProtoValue value = scheme.getScheme();
                        int typeCase = value != null ? value.getKindCase() : 0;
                        int mapped = typeCase == 0 ? -1 : ResultKindMap.mapping[Cases.ordinalOf(typeCase)];
                        if (mapped != -1 && mapped != 1) {
                            if (typeCase == 6) {
                                try {
                                    String s = value.getStringValue();
                                    long size = s.codePointCount(0, s.length());
                                    ProtoValueBuilder builder = ProtoValue.newBuilder();
                                    builder.setIntValue(size);
                                    result = new OkValue((ProtoValue) builder.build());
                                } catch (Exception e) {
                                    result = EmptyDelegate.INSTANCE;
                                }
                            } else {
                                result = EmptyDelegate.INSTANCE;
                            }
                        } else {
                            result = SchemeHolder.fallbackScheme;
                        }
                    }
                } catch (Exception e) {
                    result = EmptyDelegate.INSTANCE;
                }
                return result;
            }
            case 12: {
                // lower case
                SchemeHolder result;
                try {
                    SchemeHolder scheme = (SchemeHolder) function.invoke(state);
                    if (scheme.isDark()) {
                        result = EmptyDelegate.INSTANCE;
                    } else {
                        ProtoValue value = scheme.getScheme();
                        int typeCase = value != null ? value.getKindCase() : 0;
                        int mapped = typeCase == 0 ? -1 : ResultKindMap.mapping[Cases.ordinalOf(typeCase)];
                        if (mapped != -1 && mapped != 1) {
                            ProtoValue current = scheme.getScheme();
                            int currentCase = current.getKindCase();
                            int textCase = currentCase == 0 ? -1 : TextKindMap.mapping[Cases.ordinalOf(currentCase)];
                            if (textCase != 1) {
                                if (textCase != 2) {
                                    result = EmptyDelegate.INSTANCE;
                                } else {
                                    final byte[] data = current.getBytesValue().toByteArray();
                                    for (int i = 0, length = data.length; i < length; i += 1) {
                                        data[i] =
                                            UCharacter.isUpperCase(data[i]) ? (byte) UCharacter.toLowerCase(data[i]) : data[i];
                                    }
                                    result = new OkValue(ProtoValues.ofBytes(data));
                                }
                            } else {
                                result = CheckoutGateway.ofString(current.getStringValue().toLowerCase(Locale.ROOT));
                            }
                        } else {
                            result = SchemeHolder.fallbackScheme;
                        }
                    }
                } catch (Exception e) {
                    result = EmptyDelegate.INSTANCE;
                }
                return result;
            }
            case 13: {
                // upper case
                SchemeHolder result;
                try {
                    SchemeHolder scheme = (SchemeHolder) function.invoke(state);
                    if (scheme.isDark()) {
                        result = EmptyDelegate.INSTANCE;
                    } else {
                        ProtoValue value = scheme.getScheme();
                        int typeCase = value != null ? value.getKindCase() : 0;
                        int mapped = typeCase == 0 ? -1 : ResultKindMap.mapping[Cases.ordinalOf(typeCase)];
                        if (mapped != -1 && mapped != 1) {
                            ProtoValue current = scheme.getScheme();
                            int currentCase = current.getKindCase();
                            int textCase = currentCase == 0 ? -1 : TextKindMap.mapping[Cases.ordinalOf(currentCase)];
                            if (textCase != 1) {
                                if (textCase != 2) {
                                    result = EmptyDelegate.INSTANCE;
                                } else {
                                    final byte[] data = current.getBytesValue().toByteArray();
                                    for (int i = 0, length = data.length; i < length; i += 1) {
                                        data[i] =
                                                UCharacter.isLowerCase(data[i]) ? (byte) UCharacter.toUpperCase(data[i]) : data[i];
                                    }
                                    result = new OkValue(ProtoValues.ofBytes(data));
                                }
                            } else {
                                result = CheckoutGateway.ofString(current.getStringValue().toUpperCase(Locale.ROOT));
                            }
                        } else {
                            result = SchemeHolder.fallbackScheme;
                        }
                    }
                } catch (Exception e) {
                    result = EmptyDelegate.INSTANCE;
                }
                return result;
            }
            case 14:
                return reverse(param);
            case 15:
                return trim(param);
            case 16: {
                // timestamp from microseconds
                SchemeHolder result;
                try {
                    SchemeHolder scheme = (SchemeHolder) function.invoke(state);
                    if (scheme.isDark()) {
                        result = EmptyDelegate.INSTANCE;
                    } else {
                        ProtoValue value = scheme.getScheme();
                        int typeCase = value != null ? value.getKindCase() : 0;
                        int mapped = typeCase == 0 ? -1 : ResultKindMap.mapping[Cases.ordinalOf(typeCase)];
                        if (mapped != -1 && mapped != 1) {
                            if (typeCase == 3) {
                                try {
                                    long micros = value.getIntValue();
                                    if (micros >= -62135596800000000L && micros <= 253402300799999999L) {
                                        long seconds = Math.floorDiv(micros, 1000000L);
                                        result = CheckoutGateway.ofTimestamp(
                                                (int) Math.floorMod(micros, (long) 1000000) * 1000, seconds);
                                    } else {
                                        result = EmptyDelegate.INSTANCE;
                                    }
                                } catch (Exception e) {
                                    result = EmptyDelegate.INSTANCE;
                                }
                            } else {
                                result = EmptyDelegate.INSTANCE;
                            }
                        } else {
                            result = SchemeHolder.fallbackScheme;
                        }
                    }
                } catch (Exception e) {
                    result = EmptyDelegate.INSTANCE;
                }
                return result;
            }
            case 17: {
                // timestamp from milliseconds
                SchemeHolder result;
                try {
                    SchemeHolder scheme = (SchemeHolder) function.invoke(state);
                    if (scheme.isDark()) {
                        result = EmptyDelegate.INSTANCE;
                    } else {
                        ProtoValue value = scheme.getScheme();
                        int typeCase = value != null ? value.getKindCase() : 0;
                        int mapped = typeCase == 0 ? -1 : ResultKindMap.mapping[Cases.ordinalOf(typeCase)];
                        if (mapped != -1 && mapped != 1) {
                            if (typeCase == 3) {
                                try {
                                    long millis = value.getIntValue();
                                    if (millis >= -62135596800000L && millis <= 253402300799999L) {
                                        long seconds = Math.floorDiv(millis, 1000L);
                                        result = CheckoutGateway.ofTimestamp(
                                                (int) Math.floorMod(millis, (long) 1000) * 1000000, seconds);
                                    } else {
                                        result = EmptyDelegate.INSTANCE;
                                    }
                                } catch (Exception e) {
                                    result = EmptyDelegate.INSTANCE;
                                }
                            } else {
                                result = EmptyDelegate.INSTANCE;
                            }
                        } else {
                            result = SchemeHolder.fallbackScheme;
                        }
                    }
                } catch (Exception e) {
                    result = EmptyDelegate.INSTANCE;
                }
                return result;
            }
            case 18:
                return timestampFromSeconds(param);
            case 19:
                return timestampToMicros(param);
            case 20:
                return timestampToMillis(param);
            default: {
                // timestamp to seconds
                SchemeHolder result;
                try {
                    SchemeHolder scheme = (SchemeHolder) function.invoke(state);
                    if (scheme.isDark()) {
                        result = EmptyDelegate.INSTANCE;
                    } else {
                        ProtoValue value = scheme.getScheme();
                        int typeCase = value != null ? value.getKindCase() : 0;
                        int mapped = typeCase == 0 ? -1 : ResultKindMap.mapping[Cases.ordinalOf(typeCase)];
                        if (mapped != -1 && mapped != 1) {
                            if (typeCase == 5) {
                                try {
                                    Timestamp timestamp = value.getTimestampValue();
                                    long seconds = timestamp.getSeconds();
                                    if (!TimestampChecks.isValid(timestamp.getNanos(), seconds)) {
                                        result = EmptyDelegate.INSTANCE;
                                    } else {
                                        long nanos = timestamp.getNanos();
                                        if (0L <= nanos && nanos < 1000000000L) {
                                            result = CheckoutGateway.ofLong(timestamp.getSeconds());
                                        } else {
                                            result = EmptyDelegate.INSTANCE;
                                        }
                                    }
                                } catch (Exception e) {
                                    result = EmptyDelegate.INSTANCE;
                                }
                            } else {
                                result = EmptyDelegate.INSTANCE;
                            }
                        } else {
                            result = SchemeHolder.fallbackScheme;
                        }
                    }
                } catch (Exception e) {
                    result = EmptyDelegate.INSTANCE;
                }
                return result;
            }
        }
    }
}
