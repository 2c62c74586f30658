// Formatter's kinds 4, 5, 13, 17 and 20: no caller constructs these kinds (callers use 0-3, 7, 8, 15, 23, 25-28) and their lines name classes no file declares (WakeLockManager, SyncCursor, ExtraEntry, MedicineEntry, ColorProvider), so they can't compile.
package unnamed;

final class FormatterUnreached {
    /**
     * Turns obj into a value chosen by kind: a Unit after a side effect, a key string, a label or
     * a name. A kind with no case throws IllegalArgumentException.
     */
    static Object invoke(int kind, Object obj) {
        switch (kind) {
            case 4: {
                float value = (Float) obj;

                List items = WakeLockManager.items;
                WakeLockManager.applyValue(value);
                return Unit.INSTANCE;
            }
            case 5: {
                SyncCursor cursor = (SyncCursor) obj;

                // The five cursor fields are joined with ~ in a fixed order. For example, entity
                // "logs", since 100, lastId 7, page 2 and version 1 give "logs~100~7~2~1".
                StringBuilder sb5 = new StringBuilder();
                sb5.append(cursor.entity);
                sb5.append("~");
                sb5.append(cursor.since);
                sb5.append("~");
                sb5.append(cursor.lastId);
                sb5.append("~");
                sb5.append(cursor.page);
                sb5.append("~");
                sb5.append(cursor.version);
                return sb5.toString();
            }
            case 13: {
                ExtraEntry extraEntry = (ExtraEntry) obj;
                // Kind 13 returns the label of the entry's kind, not anything held on the entry
                // itself.
                return extraEntry.kind.label;
            }
            case 17: {
                MedicineEntry medicineEntry = (MedicineEntry) obj;
                return medicineEntry.name;
            }
            case 20: {
                BestRecord record = (BestRecord) obj;

                double weight = record.weight;
                int reps = record.reps;
                // A weight is shown next to the reps only when it is positive; 0.0 or less gives
                // the bare count, so 8 reps at 0.0 gives "8".
                if (weight > 0.0) {
                    return ColorProvider.concatIntStrings(reps, "\u00d7", ExerciseUtils.formatWeight(weight));
                }
                return String.valueOf(reps);
            }
        }
        throw new IllegalArgumentException("Unknown kind: " + kind);
    }
}
