// SemanticsMapper's kinds 0, 2, 3 and 23: no caller constructs these kinds (callers use 18, 26-29) and their lines name classes or members no file declares (PaceSample, SemanticsCoordinate; DailyCheck has no name or id), so they can't compile.
package unnamed;

import java.util.Arrays;
import java.util.Locale;

import kotlinx.coroutines.CoroutineDispatcher;

final class SemanticsMapperUnreached {
    static Object invoke(int kind, Object obj) {
        switch (kind) {
            case 0:
                return ((DailyCheck) obj).name;
            case 2:
                return ((DailyCheck) obj).id;
            case 3:
                PaceSample activity = (PaceSample) obj;
                Object[] objArr = {activity.value};
                return String.format(Locale.US, "", Arrays.copyOf(objArr, objArr.length));
            case 23:
                SemanticsCoordinate copy = (SemanticsCoordinate) obj;
                return ((CoroutineDispatcher.Key) null).a(copy);
        }
        return null;
    }
}
