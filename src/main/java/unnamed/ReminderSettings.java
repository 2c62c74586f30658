/*
 * An immutable set of five on/off reminder toggles, with value equality, hashing and a text form.
 * copy$default builds a new instance, taking selected fields from an existing one according to a
 * bitmask.
 */
package unnamed;

public final class ReminderSettings {
    public final boolean sitBreaks;

    public final boolean water;

    public final boolean windDown;

    public final boolean moodWatch;

    public final boolean takeEasy;

    public ReminderSettings(boolean sitBreaks, boolean water, boolean windDown, boolean moodWatch, boolean takeEasy) {
        this.sitBreaks = sitBreaks;
        this.water = water;
        this.windDown = windDown;
        this.moodWatch = moodWatch;
        this.takeEasy = takeEasy;
    }

    // Each set bit of mask takes that field from settings instead of from the argument.
    public static ReminderSettings copy$default(final ReminderSettings settings, boolean sitBreaks, boolean water, boolean windDown, boolean moodWatch, boolean takeEasy, int mask) {
        // Bits 1, 2, 4, 8 and 16 map to the fields in declaration order. For example, mask 22
        // (16+4+2) takes water, windDown and takeEasy from settings and keeps the argument values
        // for sitBreaks and moodWatch. With mask 0, settings is never read.
        if ((mask & 1) != 0) {
            sitBreaks = settings.sitBreaks;
        }

        if ((mask & 2) != 0) {
            water = settings.water;
        }

        if ((mask & 4) != 0) {
            windDown = settings.windDown;
        }

        if ((mask & 8) != 0) {
            moodWatch = settings.moodWatch;
        }

        if ((mask & 16) != 0) {
            takeEasy = settings.takeEasy;
        }

        return new ReminderSettings(sitBreaks, water, windDown, moodWatch, takeEasy);
    }

    public final boolean equals(final Object other) {
        // Identical references skip every comparison and fall through to true.
        if (this != other) {
            if (other instanceof ReminderSettings) {
                ReminderSettings settings = (ReminderSettings) other;
                boolean same;
                // The chain stops at the first differing flag, and only takeEasy is settled in the
                // final branch.
                if (this.sitBreaks != settings.sitBreaks) {
                    same = false;
                } else if (this.water != settings.water) {
                    same = false;
                } else if (this.windDown != settings.windDown) {
                    same = false;
                } else if (this.moodWatch != settings.moodWatch) {
                    same = false;
                } else {
                    same = this.takeEasy == settings.takeEasy;
                }

                if (!same) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public final int hashCode() {
        // The hash starts from sitBreaks' hash times 31, where true gives 1231 × 31 = 38161.
        // UiHelpers2.hashBoolean then folds in water, windDown and moodWatch with multiplier 31,
        // and takeEasy's hash is added last without a further multiply.
        int hash = UiHelpers2.hashBoolean(UiHelpers2.hashBoolean(UiHelpers2.hashBoolean(Boolean.hashCode(this.sitBreaks) * 31, 31, this.water), 31, this.windDown), 31, this.moodWatch);
        return Boolean.hashCode(this.takeEasy) + hash;
    }

    public final String toString() {
        // The label is "Settings(", not the class name.
        StringBuilder builder = new StringBuilder("Settings(sitBreaks=");
        builder.append(this.sitBreaks);
        builder.append(", water=");
        builder.append(this.water);
        builder.append(", windDown=");
        builder.append(this.windDown);
        builder.append(", moodWatch=");
        builder.append(this.moodWatch);
        builder.append(", takeEasy=");
        // appendFlagAndText receives the last flag and the closing ")" text.
        return VectorPathHelpers.appendFlagAndText(builder, this.takeEasy, ")");
    }
}
