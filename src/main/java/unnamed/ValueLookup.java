/*
 * Maps an int code to an ErrorStatus by reading ErrorCode's declared int fields through
 * reflection. The first field value equal to the argument becomes the status code, otherwise
 * 10007. The label is passed through as given.
 */
package unnamed;

import androidx.health.platform.client.error.ErrorCode;
import androidx.health.platform.client.error.ErrorStatus;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class ValueLookup {
    public static ErrorStatus findByValue(int value, String label) {
        Field[] fields = ErrorCode.class.getDeclaredFields();
        ArrayList<Field> intFields = new ArrayList<>();
        for (Field f : fields) {
            // int.class is assignable only from int.class, so only primitive int fields qualify
            // and Integer fields are skipped.
            if (f.getType().isAssignableFrom(int.class)) {
                intFields.add(f);
            }
        }
        ArrayList<Integer> intValues = new ArrayList<>(ListUtils.sizeOrDefault(intFields, 10));
        Iterator<Field> iterator = intFields.iterator();
        while (iterator.hasNext()) {
            Field f = iterator.next();
            // An inaccessible constant falls back to 10007
            int code = 10007;
            try {
                code = (Integer) f.get(null);
            } catch (IllegalAccessException e) {
            }
            intValues.add(code);
        }
        Integer specialCode = null;
        // The first match wins; a value such as 5 that matches no constant leaves specialCode
        // null, and the status gets 10007.
        for (Object obj : intValues) {
            int intValue = ((Number) obj).intValue();
            if (intValue == value) {
                specialCode = (Integer) obj;
                break;
            }
        }
        return new ErrorStatus(specialCode != null ? specialCode.intValue() : 10007, label);
    }
}
