package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

import java.time.LocalDate;
import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.Triple;

public final class DispatchFunction implements Function1 {
    public final int id;

    public DispatchFunction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0: {
                String value = (String) p0;
                ActionQueue.enqueue(new StringAction(value, 17));
                return unit;
            }
            case 1: {
                String value = (String) p0;
                ActionQueue.enqueue(new StringAction(value, 16));
                return unit;
            }
            case 2: {
                boolean enabled = (Boolean) p0;
                ActionQueue.enqueue(new FlagAction(enabled, 9));
                return unit;
            }
            case 3: {
                boolean enabled = (Boolean) p0;
                ActionQueue.enqueue(new FlagAction(enabled, 11));
                return unit;
            }
            case 4: {
                NamedItem item = (NamedItem) p0;
                return item.name.toLowerCase(Locale.ROOT);
            }
            case 5: {
                DisposableEffectScope scope = (DisposableEffectScope) p0;
                return new DisposeResult(1);
            }
            case 6:
                return AppUiState.copy$default((AppUiState) p0, null, null, null, null, null, false, false, 0, false, null, null, 2031);
            case 7:
                return AppUiState.copy$default((AppUiState) p0, null, null, null, null, null, true, false, 0, false, null, null, 2015);
            case 8:
                return AppUiState.copy$default((AppUiState) p0, null, null, null, null, null, false, false, 0, true, null, null, 1791);
            case 9:
                return AppUiState.copy$default((AppUiState) p0, null, null, null, null, null, false, false, 0, false, null, null, 2015);
            case 10: {
                boolean enabled = (Boolean) p0;
                ActionRunner.run(new FlagAction(enabled, 13));
                return unit;
            }
            case 11: {
                String value = (String) p0;
                int ignored = ScreenConfig.value;
                return unit;
            }
            case 12: {
                AppUiState state = (AppUiState) p0;
                AppSettings settings = state.settings;
                return AppUiState.copy$default(state, null, null, null, null, null, false, false, 0, false, null,
                        AppSettings.copy$default(settings, false, false, false, false, false, false, null, null, null, 0, null, null, 0L,
                                false, 0L, 31743), 1023);
            }
            case 13: {
                AppUiState state = (AppUiState) p0;
                AppSettings settings = state.settings;
                return AppUiState.copy$default(state, null, null, null, null, null, false, false, 0, false, null,
                        AppSettings.copy$default(settings, false, false, false, false, false, false, null, null, null, 0, null, EmptyDefaults.INSTANCE, 0L,
                                false, 0L, 30719), 1023);
            }
            case 14: {
                String value = (String) p0;
                return unit;
            }
            case 15:
                return ((EmojiOption) p0).getEmoji();
            case 16: {
                // parses "stamp|text"
                String value = (String) p0;
                int separator = StringHelpers.indexOf(value, '|', 0, false, 6);
                StampedText parsed = null;
                if (separator > 0) {
                    Number stamp = NumberParsing.toLongOrNull(value.substring(0, separator));
                    if (stamp != null) {
                        parsed = new StampedText(stamp.longValue(), value.substring(separator + 1));
                    }
                }
                return parsed;
            }
            case 17:
                return !StringHelpers.isBlank(((StampedText) p0).text);
            case 18: {
                StampedText entry = (StampedText) p0;
                return entry.stamp + "|" + entry.text;
            }
            case 19: {
                Pair pair = (Pair) p0;
                return pair.getFirst() + " (" + pair.getSecond() + ")";
            }
            case 20:
                return ((LocalDate) p0).plusDays(1L);
            case 21:
                return ((LocalDate) p0).toString();
            case 22:
                return (CharSequence) ((Pair) p0).getSecond();
            case 23:
                return ((String) ((Pair) p0).getSecond()).toLowerCase(Locale.US);
            case 24: {
                Triple triple = (Triple) p0;
                return triple.getFirst() + "~" + triple.getSecond() + "~" + triple.getThird();
            }
            case 25: {
                Pair pair = (Pair) p0;
                return pair.getFirst() + "," + pair.getSecond();
            }
            case 26:
                return Labels.of((String) p0);
            case 27: {
                int number = (Integer) p0;
                return NumberLabels.format(number);
            }
            case 28:
                return Labels.of((String) p0);
            default:
                return Labels.of((String) p0);
        }
    }
}
