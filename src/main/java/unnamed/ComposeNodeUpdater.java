package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.functions.Function2;

/**
 * Small steps that callers share under this name: the composite key of a node being composed, an
 * int written to preferences or a state, and messages made of a prefix and a number.
 */
public abstract class ComposeNodeUpdater {

    /**
     * Remembers the key hash and hands it to the node's setter; the caller has checked that the
     * node is new or the remembered hash differs.
     */
    public static void updateCompositeKey(int rememberedHash, Composer composer, int hash, TwoArgSuspendFunction setter) {
        composer.updateRememberedValue(Integer.valueOf(rememberedHash));
        composer.apply(Integer.valueOf(hash), (Function2) setter);
    }

    public static void update(int rememberedHash, Composer composer, int hash, TwoArgSuspendFunction setter) {
        updateCompositeKey(rememberedHash, composer, hash, setter);
    }

    public static void setInt(int value, MutablePreferences preferences, Preferences.Key<Integer> key) {
        preferences.set(key, Integer.valueOf(value));
    }

    public static void set(int value, MutablePreferences preferences, Preferences.Key<Integer> key) {
        setInt(value, preferences, key);
    }

    public static void putValue(int value, MutablePreferences preferences, Preferences.Key<Integer> key) {
        setInt(value, preferences, key);
    }

    public static void setIntValue(MutableIntState state, int value) {
        state.setIntValue(value);
    }

    /** The prefix followed by the number: 3, "at index " gives "at index 3". */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String withIndex(int value, String prefix) {
        return concat(value, prefix);
    }

    public static String atIndexMessage(int value, String prefix) {
        return concat(value, prefix);
    }

    public static String formatIntMessage(int value, String prefix) {
        return concat(value, prefix);
    }

    public static String format(int value, String prefix) {
        return concat(value, prefix);
    }

    public static String buildMessage(int value, String prefix) {
        return concat(value, prefix);
    }

    public static String dayLabel(int value, String prefix) {
        return concat(value, prefix);
    }

    /** A builder holding the prefix, the number and the end mark, for the caller to finish. */
    public static StringBuilder concat(String prefix, int value, char end) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(end);
        return builder;
    }

    /** The prefix, the text and the end mark: ']', "argument [", "id" gives "argument [id]". */
    public static String concatWithSuffix(char end, String prefix, String text) {
        return prefix + text + end;
    }
}
