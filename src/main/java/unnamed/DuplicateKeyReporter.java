/*
 * Builds, but does not throw, an IllegalArgumentException describing two values that share one
 * key.
 */
package unnamed;

public final class DuplicateKeyReporter {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateKeyReporter(Object obj, Object obj2, Object obj3) {
        this.key = obj;
        this.firstValue = obj2;
        this.secondValue = obj3;
    }

    public final IllegalArgumentException createDuplicateKeyException() {
        String[] strArr = {"Multiple entries with same key: ", String.valueOf(this.key), "=", String.valueOf(this.firstValue), " and "};
        StringBuilder sb = new StringBuilder();
        // Appends the five prefix pieces, then the key and second value, so key a with values 1
        // and 2 gives "Multiple entries with same key: a=1 and a=2"; null parts print as "null".
        for (int i = 0; i < 5; i++) {
            sb.append(strArr[i]);
        }
        sb.append(String.valueOf(this.key));
        sb.append("=");
        sb.append(String.valueOf(this.secondValue));
        return new IllegalArgumentException(sb.toString());
    }
}
