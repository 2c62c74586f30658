// DispatchFunction's kinds 0-5, 10, 11, 15-18, 26-28 and the default: no caller constructs them (callers use 6, 7, 8, 13, 20, 21) and their lines name classes no file declares (ActionQueue, StringAction, FlagAction, NamedItem, DisposeResult, ActionRunner, ScreenConfig, EmojiOption, StampedText, NumberParsing, Labels, NumberLabels), so they can't compile.
package unnamed;

final class DispatchFunctionUnreached {
    public final Object invoke(Object p0) {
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
                // Unboxing a null p0 throws NullPointerException, so this case needs a non-null
                // Boolean.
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
                // Locale.ROOT keeps the lowercasing the same whatever the device's default locale
                // is.
                return item.name.toLowerCase(Locale.ROOT);
            }
            case 5: {
                DisposableEffectScope scope = (DisposableEffectScope) p0;
                return new DisposeResult(1);
            }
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
            case 15:
                return ((EmojiOption) p0).getEmoji();
            case 16: {
                // parses "stamp|text"
                String value = (String) p0;
                // A separator at index 0 or a missing one leaves parsed null. For "42|hi" the
                // separator is at 2, the stamp is 42 and the text is "hi".
                int separator = StringHelpers.indexOf(value, '|', 0, false, 6);
                StampedText parsed = null;
                if (separator > 0) {
                    Number stamp = NumberParsing.toLongOrNull(value.substring(0, separator));
                    // A stamp that does not parse as a number also leaves parsed null, so bad
                    // input gives null rather than an exception.
                    if (stamp != null) {
                        parsed = new StampedText(stamp.longValue(), value.substring(separator + 1));
                    }
                }
                return parsed;
            }
            case 17:
                // True only when the entry's text has some non-blank content.
                return !StringHelpers.isBlank(((StampedText) p0).text);
            case 18: {
                StampedText entry = (StampedText) p0;
                // Rebuilds the "stamp|text" form that case 16 parses. Stamp 42 and text "hi" give
                // "42|hi".
                return entry.stamp + "|" + entry.text;
            }
            case 26:
                return Labels.of((String) p0);
            case 27: {
                int number = (Integer) p0;
                return NumberLabels.format(number);
            }
            case 28:
                return Labels.of((String) p0);
            // Any id without its own case lands here and is handled the same as 26 and 28, so p0
            // must be a String.
            default:
                return Labels.of((String) p0);
        }
    }
}
