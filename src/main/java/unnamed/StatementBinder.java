/*
 * Binds an array of arguments to a SQLite program by position, choosing the bind method from each
 * value's runtime type; a null array binds nothing.
 */
package unnamed;

public abstract class StatementBinder {
    public static void bindArgs(androidx.sqlite.db.SupportSQLiteProgram program, Object[] objArr) {
        if (objArr == null) {
            return;
        }
        for (int index = 0; index < objArr.length; index++) {
            // Bind positions are 1-based.
            int position = index + 1;
            Object obj = objArr[index];
            // A null element binds SQL NULL, so the type checks below never see null.
            if (obj == null) {
                program.bindNull(position);
            } else if (obj instanceof byte[]) {
                program.bindBlob(position, (byte[]) obj);
            } else if (obj instanceof Float) {
                // A Float is widened to double because the program only offers bindDouble for
                // fractional values.
                program.bindDouble(position, ((Number) obj).floatValue());
            } else if (obj instanceof Double) {
                program.bindDouble(position, ((Number) obj).doubleValue());
            } else if (obj instanceof Long) {
                // Long, Integer, Short and Byte all go through bindLong, widened to long.
                program.bindLong(position, ((Number) obj).longValue());
            } else if (obj instanceof Integer) {
                program.bindLong(position, ((Number) obj).intValue());
            } else if (obj instanceof Short) {
                program.bindLong(position, ((Number) obj).shortValue());
            } else if (obj instanceof Byte) {
                program.bindLong(position, ((Number) obj).byteValue());
            } else if (obj instanceof String) {
                program.bindString(position, (String) obj);
            } else if (obj instanceof Boolean) {
                // A Boolean is stored as 1 for true and 0 for false.
                program.bindLong(position, ((Boolean) obj).booleanValue() ? 1L : 0L);
            } else {
                // Any other type, such as Character, throws IllegalArgumentException, and the
                // positions before it stay bound.
                throw new IllegalArgumentException("Cannot bind " + obj + " at index " + position + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
            }
        }
    }
}
