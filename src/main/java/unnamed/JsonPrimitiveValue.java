/*
 * Holds one JSON primitive, a Boolean, a lazily parsed number or a string, and gives typed views
 * of it plus value-based equality. The getters convert between forms: numbers come from the stored
 * Number or from lazily parsing a string, and strings come from any of the three kinds. equals and
 * hashCode agree by comparing integral numbers by long value, other numbers by double or
 * BigDecimal value, and everything else by the stored object's own equals.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.internal.NumberLimits;

public final class JsonPrimitiveValue extends JsonValue {
    
    public final Serializable value;
    
    /**
     * The Boolean is stored without a null check, unlike the string constructor, so value can be
     * null; equals and hashCode treat that case separately.
     */
    public JsonPrimitiveValue(Boolean value_) {
        super();
        this.value = value_;
    }
    
    public JsonPrimitiveValue(LazilyParsedNumber number) {
        super();
        this.value = number;
    }
    
    public JsonPrimitiveValue(String string) {
        super();
        // A null string throws NullPointerException here instead of being stored.
        this.value = Objects.requireNonNull(string);
    }
    
    /**
     * True only for BigInteger, Long, Integer, Short or Byte values; floating values and lazily
     * parsed numbers count as non-integral, as do strings and booleans.
     */
    public static boolean isIntegral(JsonPrimitiveValue that) {
        boolean result;
        if (that.value instanceof Number) {
            boolean z;
            Number number = (Number)that.value;
            if (!(number instanceof BigInteger) && !(number instanceof Long) && !(number instanceof Integer) && !(number instanceof Short) && !(number instanceof Byte)) {
                z = false;
            }
            else {
                z = true;
            }
            result = z;
        }
        else {
            result = false;
        }
        return result;
    }

    @Override
    public final boolean equals(Object that) {
        Class<?> clazz;
        boolean result = true;
        boolean taint = true;
        if (this == that)return true;
        
        if (that == null)return false;
        if ((Object)this.getClass() != (clazz = that.getClass()))return false;
        
        JsonPrimitiveValue crashHandler = (JsonPrimitiveValue)that;
        // Two null values are equal, and a null value never equals a non-null one.
        if (this.value == null) {
            if (crashHandler.value != null)return false;
            
            return result;
        }
        
        // When both are integral and neither is a BigInteger, they compare by long value, so
        // Integer 5 equals Long 5; if either is a BigInteger, both widen to BigInteger.
        if (JsonPrimitiveValue.isIntegral(this) && JsonPrimitiveValue.isIntegral(crashHandler)) {
            if (!(this.value instanceof BigInteger) && !(crashHandler.value instanceof BigInteger)) {
                if (this.getAsNumber().longValue() == crashHandler.getAsNumber().longValue()) {
                    return true;
                }
                
                taint = false;
            }
            else {
                taint = this.getAsBigInteger().equals(crashHandler.getAsBigInteger());
            }
        }
        else if (this.value instanceof Number && crashHandler.value instanceof Number) {
            // Unless both are BigDecimal, the numbers compare as doubles, so a lazily parsed
            // "1.50" equals a Double 1.5; two NaNs count as equal, unlike with the == operator.
            if (!(this.value instanceof BigDecimal) || !(crashHandler.value instanceof BigDecimal)) {
                double doubleValue;
                if (this.value instanceof Number) {
                    doubleValue = this.getAsNumber().doubleValue();
                }
                else {
                    doubleValue = Double.parseDouble(this.getAsString());
                }
                double doubleValue2;
                if (crashHandler.value instanceof Number) {
                    doubleValue2 = crashHandler.getAsNumber().doubleValue();
                }
                else {
                    doubleValue2 = Double.parseDouble(crashHandler.getAsString());
                }
                if (doubleValue != doubleValue2 && (!Double.isNaN(doubleValue) || !Double.isNaN(doubleValue2))) {
                    taint = false;
                }
            }
            else {
                // compareTo ignores scale, so 1.0 and 1.00 are equal here.
                BigDecimal bigDecimal;
                BigDecimal bigDecimal2;
                if (this.value instanceof BigDecimal) {
                    bigDecimal = (BigDecimal)this.value;
                }
                else {
                    bigDecimal = NumberLimits.parseBigDecimal(this.getAsString());
                }
                if (crashHandler.value instanceof BigDecimal) {
                    bigDecimal2 = (BigDecimal)crashHandler.value;
                }
                else {
                    bigDecimal2 = NumberLimits.parseBigDecimal(crashHandler.getAsString());
                }
                if (bigDecimal.compareTo(bigDecimal2) != 0) {
                    taint = false;
                }
            }
        }
        else {
            // Strings and booleans, or a number against a non-number, fall back to the stored
            // object's equals, so the string "1" never equals the number 1.
            return this.value.equals(crashHandler.value);
        }
        return taint;
    }

    /**
     * Numbers are truncated by longValue; a string must parse as a whole long, so "1.5" or a
     * boolean's "true" throws NumberFormatException.
     */
    public final long getAsLong() {
        long l;
        if (this.value instanceof Number) {
            l = this.getAsNumber().longValue();
        }
        else {
            l = Long.parseLong(this.getAsString());
        }
        return l;
    }

    /**
     * A string is wrapped for lazy parsing, so a malformed number fails only when a value is read
     * from the result; a boolean throws.
     */
    public final Number getAsNumber() {
        if (this.value instanceof Number) {
            return (Number)this.value;
        }
        boolean z = this.value instanceof String;
        if (z) {
            return new LazilyParsedNumber((String)this.value);
        }
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }

    /**
     * Each of the three accepted kinds converts; any other stored type raises AssertionError.
     */
    public final String getAsString() {
        String string;
        if (this.value instanceof String) {
            string = (String)this.value;
        }
        else if (this.value instanceof Number) {
            string = this.getAsNumber().toString();
        }
        else {
            if (!(this.value instanceof Boolean)) {
                throw new AssertionError("Unexpected value type: ".concat(String.valueOf(this.value.getClass())));
            }
            string = ((Boolean)this.value).toString();
        }
        return string;
    }

    /**
     * Kept consistent with equals: integral values hash their long value, so Integer 5 and Long 5
     * agree, other numbers hash their double bits, and a null value gives 31.
     */
    @Override
    public final int hashCode() {
        int n;
        if (this.value == null) {
            n = 31;
        }
        else {
            int n2;
            if (JsonPrimitiveValue.isIntegral(this)) {
                long asLong = this.getAsNumber().longValue();
                // Folds the high 32 bits into the low ones, so the long 5 hashes to 5.
                n2 = (int)(asLong ^ asLong >>> 32);
                return n2;
            }
            boolean z = this.value instanceof Number;
            if (z) {
                // A Double 1.5 and a lazily parsed "1.5" hash alike, since both go through
                // doubleValue.
                long doubleToLongBits = Double.doubleToLongBits(this.getAsNumber().doubleValue());
                n2 = (int)(doubleToLongBits ^ doubleToLongBits >>> 32);
                return n2;
            }
            n = this.value.hashCode();
        }
        return n;
    }
    
    /**
     * A BigInteger is returned as is, other integral values widen from their long value, and
     * anything else, floating numbers included, is parsed from its string form by
     * NumberLimits.parseBigInteger.
     */
    public final BigInteger getAsBigInteger() {
        BigInteger bigInteger;
        if (this.value instanceof BigInteger) {
            bigInteger = (BigInteger)this.value;
        }
        else if (JsonPrimitiveValue.isIntegral(this)) {
            bigInteger = BigInteger.valueOf(this.getAsNumber().longValue());
        }
        else {
            String string = this.getAsString();
            bigInteger = NumberLimits.parseBigInteger(string);
        }
        return bigInteger;
       
    }
}
