/*
 * Implements a zero-argument callback whose effect is picked by an integer kind, with three
 * untyped slots cast to whatever that kind needs: state holders, callbacks, strings or a date
 * picker state. Callers fill the slots through one of three constructors that differ only in
 * parameter order, then invoke it. Kinds not listed in the switch do nothing.
 */
package unnamed

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A small UI action whose behaviour is picked by [kind]; the three slots hold
 * whatever that action needs.
 */
class DeferredAction2 : Function0<Unit> {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(kind: Int, second: MutableState<*>, first: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(first: Any?, third: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    // The flag only tells this overload apart from the one above.
    constructor(third: Any?, first: Any?, second: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
    }

    override fun invoke() {
        when (kind) {
            1 -> {
                // Kind 1 clears the state in second when first is set, and otherwise runs the
                // callback in third.
                if ((first as BookEntry?) != null) {
                    (second as MutableState<Any?>).value = null
                } else {
                    (third as Function0<Unit>).invoke()
                }
            }
            // The callback gets the stored long value before the boolean state is set to false.
            13 -> {
                (first as Function1<Long, Unit>).invoke(
                    (third as MutableLongState).longValue
                )
                (second as MutableState<Boolean>).value = false
            }
            // Toggles the item in two selection slots. With "a" and null, tapping "b" fills the
            // second slot, and tapping "a" clears the first. Once both slots are full, a third
            // item such as "c" changes nothing.
            14 -> {
                val firstPick = second as MutableState<String?>
                val item = first as String?
                if (item == firstPick.value) {
                    firstPick.value = null
                } else {
                    val secondPick = third as MutableState<String?>
                    if (item == secondPick.value) {
                        secondPick.value = null
                    } else if (firstPick.value == null) {
                        firstPick.value = item
                    } else if (secondPick.value == null) {
                        secondPick.value = item
                    }
                }
            }
            // The two-string callback runs only when both strings are non-null.
            15 -> {
                val left = first as String?
                if (left != null) {
                    val right = third as String?
                    if (right != null) {
                        (second as Function2<String, String, Unit>).invoke(left, right)
                    }
                }
            }
            21 -> {
                // The boolean state is set to false even when no date is selected.
                val selectedDateMillis = (first as DatePickerState).selectedDateMillis
                // The formatter uses UTC, so the picker's millis map to a calendar day without a
                // local offset, for example 0 gives "1970-01-01".
                if (selectedDateMillis != null) {
                    (third as Function1<String, Unit>).invoke(
                        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                            .format(Date(selectedDateMillis))
                    )
                }
                (second as MutableState<Boolean>).value = false
            }
        }
    }
}
