// ComposableLambda3's kind 3: the multi-select dialog's restart (SelectionDialogsKt.MultiSelectDialog), a composable in no file, so the kind can't compile.
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Holds the arguments of one composable call so that invoke can replay that call. Only kind 3 does
 * anything.
 */
final class ComposableLambda3Unreached {
    Object arg0, arg1, arg3, arg4, arg5;
    Function0 arg2;
    int flags, extraFlags;

    /**
     * For kind 3 the stored fields are cast back and passed with arg4 before arg0. The stored
     * flags and extraFlags go last, after the composer. The flags argument is only cast and
     * checked through getClass(), so a null there throws NullPointerException. Any other kind
     * returns Unit and calls nothing.
     */
    Object invoke(int kind, Object composer, Object flags) {
        switch (kind) {
            case 3:
                Composer composer5 = (Composer) composer;
                ((Integer) flags).getClass();
                int i = this.flags;
                int i3 = extraFlags;
                SelectionDialogsKt.MultiSelectDialog((String) arg4, (String) arg0, (List) arg1, (Set) arg3,
                        (Function1) arg5, arg2, composer5, i, i3);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
