/*
 * Protocol-buffers lite-style message holding one daily check-in: date, energy, category, sleep
 * quality, score and streak. The static setters each write one field on a given instance and set
 * that field's presence bit in bitField0_, and newBuilder starts a DailyCheckInBuilder from the
 * shared default instance. setCategory translates an incoming category number into the value
 * stored in category_. dynamicMethod is a single dispatch hook that returns, depending on the
 * integer code it receives, a fixed byte, schema information, a new instance, a builder or the
 * default instance.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class DailyCheckIn extends GeneratedMessageBase {
    /**
     * Created once in the static block and registered there; newBuilder and dynamicMethod return
     * this very object rather than a copy, so every caller shares it.
     */
    private static final DailyCheckIn DEFAULT_INSTANCE;
    /**
     * Presence bits: 0x1 energy, 0x2 date, 0x4 category, 0x8 sleep quality, 0x10 score and 0x20
     * streak; the setters shown only ever set bits, never clear them.
     */
    private int bitField0_;
    /**
     * Holds the translated value chosen in setCategory, not the number the caller passed in.
     */
    private int category_;
    private String date_ = "";
    private int energy_;
    private int score_;
    private int streak_;
    private String sleepQuality_ = "";

    /**
     * s.getClass() throws NullPointerException for a null date before the bit or the field is
     * touched, so a null leaves the message unchanged.
     */
    public static void setDate(final DailyCheckIn dailyCheckIn, final String s) {
        s.getClass();
        dailyCheckIn.bitField0_ |= 0x2;
        dailyCheckIn.date_ = s;
    }

    /**
     * Bit 0x1 is set even for 0, so an explicit zero energy can be told apart from one that was
     * never set.
     */
    public static void setEnergy(final DailyCheckIn dailyCheckIn, final int energy_) {
        dailyCheckIn.bitField0_ |= 0x1;
        dailyCheckIn.energy_ = energy_;
    }

    /**
     * The cast expects createBuilder to produce a DailyCheckInBuilder, the type dynamicMethod
     * returns for code 5.
     */
    public static DailyCheckInBuilder newBuilder() {
        return (DailyCheckInBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Sets presence bit 0x8 along with the value.
     */
    public static void setSleepQuality(final DailyCheckIn dailyCheckIn, final String sleepQuality_) {
        dailyCheckIn.bitField0_ |= 0x8;
        dailyCheckIn.sleepQuality_ = sleepQuality_;
    }

    /**
     * Writes 0 and still marks the streak as present, so afterwards it reads as an explicit zero
     * rather than as unset.
     */
    public static void resetStreak(final DailyCheckIn dailyCheckIn) {
        dailyCheckIn.bitField0_ |= 0x20;
        dailyCheckIn.streak_ = 0;
    }

    /**
     * Sets presence bit 0x10 together with the score.
     */
    public static void setScore(final DailyCheckIn dailyCheckIn, final int score_) {
        dailyCheckIn.bitField0_ |= 0x10;
        dailyCheckIn.score_ = score_;
    }

    // Maps the category number to its stored enum value; unknown numbers throw.
    public static void setCategory(final DailyCheckIn dailyCheckIn, final int n) {
        // From 1 to 80 the stored value is the number minus one, so 1 stores 0 and 80 stores 79.
        // Above 80 that rule no longer holds, and no number maps to 80 through 89, 92 or 95. No
        // two numbers share a stored value.
        switch (n) {
            // Any number outside 1 to 141, including 0 and negatives, reaches throw null and
            // raises NullPointerException, leaving category_ and bit 0x4 unchanged.
            default: {
                throw null;
            }
            // Start of the plain offset range: for example, 5 stores 4 and 40 stores 39.
            case 1: {
                dailyCheckIn.category_ = 0;
                break;
            }
            case 2: {
                dailyCheckIn.category_ = 1;
                break;
            }
            case 3: {
                dailyCheckIn.category_ = 2;
                break;
            }
            case 4: {
                dailyCheckIn.category_ = 3;
                break;
            }
            case 5: {
                dailyCheckIn.category_ = 4;
                break;
            }
            case 6: {
                dailyCheckIn.category_ = 5;
                break;
            }
            case 7: {
                dailyCheckIn.category_ = 6;
                break;
            }
            case 8: {
                dailyCheckIn.category_ = 7;
                break;
            }
            case 9: {
                dailyCheckIn.category_ = 8;
                break;
            }
            case 10: {
                dailyCheckIn.category_ = 9;
                break;
            }
            case 11: {
                dailyCheckIn.category_ = 10;
                break;
            }
            case 12: {
                dailyCheckIn.category_ = 11;
                break;
            }
            case 13: {
                dailyCheckIn.category_ = 12;
                break;
            }
            case 14: {
                dailyCheckIn.category_ = 13;
                break;
            }
            case 15: {
                dailyCheckIn.category_ = 14;
                break;
            }
            case 16: {
                dailyCheckIn.category_ = 15;
                break;
            }
            case 17: {
                dailyCheckIn.category_ = 16;
                break;
            }
            case 18: {
                dailyCheckIn.category_ = 17;
                break;
            }
            case 19: {
                dailyCheckIn.category_ = 18;
                break;
            }
            case 20: {
                dailyCheckIn.category_ = 19;
                break;
            }
            case 21: {
                dailyCheckIn.category_ = 20;
                break;
            }
            case 22: {
                dailyCheckIn.category_ = 21;
                break;
            }
            case 23: {
                dailyCheckIn.category_ = 22;
                break;
            }
            case 24: {
                dailyCheckIn.category_ = 23;
                break;
            }
            case 25: {
                dailyCheckIn.category_ = 24;
                break;
            }
            case 26: {
                dailyCheckIn.category_ = 25;
                break;
            }
            case 27: {
                dailyCheckIn.category_ = 26;
                break;
            }
            case 28: {
                dailyCheckIn.category_ = 27;
                break;
            }
            case 29: {
                dailyCheckIn.category_ = 28;
                break;
            }
            case 30: {
                dailyCheckIn.category_ = 29;
                break;
            }
            case 31: {
                dailyCheckIn.category_ = 30;
                break;
            }
            case 32: {
                dailyCheckIn.category_ = 31;
                break;
            }
            case 33: {
                dailyCheckIn.category_ = 32;
                break;
            }
            case 34: {
                dailyCheckIn.category_ = 33;
                break;
            }
            case 35: {
                dailyCheckIn.category_ = 34;
                break;
            }
            case 36: {
                dailyCheckIn.category_ = 35;
                break;
            }
            case 37: {
                dailyCheckIn.category_ = 36;
                break;
            }
            case 38: {
                dailyCheckIn.category_ = 37;
                break;
            }
            case 39: {
                dailyCheckIn.category_ = 38;
                break;
            }
            case 40: {
                dailyCheckIn.category_ = 39;
                break;
            }
            case 41: {
                dailyCheckIn.category_ = 40;
                break;
            }
            case 42: {
                dailyCheckIn.category_ = 41;
                break;
            }
            case 43: {
                dailyCheckIn.category_ = 42;
                break;
            }
            case 44: {
                dailyCheckIn.category_ = 43;
                break;
            }
            case 45: {
                dailyCheckIn.category_ = 44;
                break;
            }
            case 46: {
                dailyCheckIn.category_ = 45;
                break;
            }
            case 47: {
                dailyCheckIn.category_ = 46;
                break;
            }
            case 48: {
                dailyCheckIn.category_ = 47;
                break;
            }
            case 49: {
                dailyCheckIn.category_ = 48;
                break;
            }
            case 50: {
                dailyCheckIn.category_ = 49;
                break;
            }
            case 51: {
                dailyCheckIn.category_ = 50;
                break;
            }
            case 52: {
                dailyCheckIn.category_ = 51;
                break;
            }
            case 53: {
                dailyCheckIn.category_ = 52;
                break;
            }
            case 54: {
                dailyCheckIn.category_ = 53;
                break;
            }
            case 55: {
                dailyCheckIn.category_ = 54;
                break;
            }
            case 56: {
                dailyCheckIn.category_ = 55;
                break;
            }
            case 57: {
                dailyCheckIn.category_ = 56;
                break;
            }
            case 58: {
                dailyCheckIn.category_ = 57;
                break;
            }
            case 59: {
                dailyCheckIn.category_ = 58;
                break;
            }
            case 60: {
                dailyCheckIn.category_ = 59;
                break;
            }
            case 61: {
                dailyCheckIn.category_ = 60;
                break;
            }
            case 62: {
                dailyCheckIn.category_ = 61;
                break;
            }
            case 63: {
                dailyCheckIn.category_ = 62;
                break;
            }
            case 64: {
                dailyCheckIn.category_ = 63;
                break;
            }
            case 65: {
                dailyCheckIn.category_ = 64;
                break;
            }
            case 66: {
                dailyCheckIn.category_ = 65;
                break;
            }
            case 67: {
                dailyCheckIn.category_ = 66;
                break;
            }
            case 68: {
                dailyCheckIn.category_ = 67;
                break;
            }
            case 69: {
                dailyCheckIn.category_ = 68;
                break;
            }
            case 70: {
                dailyCheckIn.category_ = 69;
                break;
            }
            case 71: {
                dailyCheckIn.category_ = 70;
                break;
            }
            case 72: {
                dailyCheckIn.category_ = 71;
                break;
            }
            case 73: {
                dailyCheckIn.category_ = 72;
                break;
            }
            case 74: {
                dailyCheckIn.category_ = 73;
                break;
            }
            case 75: {
                dailyCheckIn.category_ = 74;
                break;
            }
            case 76: {
                dailyCheckIn.category_ = 75;
                break;
            }
            case 77: {
                dailyCheckIn.category_ = 76;
                break;
            }
            case 78: {
                dailyCheckIn.category_ = 77;
                break;
            }
            case 79: {
                dailyCheckIn.category_ = 78;
                break;
            }
            case 80: {
                dailyCheckIn.category_ = 79;
                break;
            }
            // The offset changes here: 81 stores 90 and 82 stores 91, not 80 and 81.
            case 81: {
                dailyCheckIn.category_ = 90;
                break;
            }
            case 82: {
                dailyCheckIn.category_ = 91;
                break;
            }
            // 83 stores 102, out of step with its neighbours 82 (91) and 84 (93).
            case 83: {
                dailyCheckIn.category_ = 102;
                break;
            }
            case 84: {
                dailyCheckIn.category_ = 93;
                break;
            }
            case 85: {
                dailyCheckIn.category_ = 94;
                break;
            }
            // 86 stores 103, after which 87 through 92 store 96 through 101.
            case 86: {
                dailyCheckIn.category_ = 103;
                break;
            }
            case 87: {
                dailyCheckIn.category_ = 96;
                break;
            }
            case 88: {
                dailyCheckIn.category_ = 97;
                break;
            }
            case 89: {
                dailyCheckIn.category_ = 98;
                break;
            }
            case 90: {
                dailyCheckIn.category_ = 99;
                break;
            }
            case 91: {
                dailyCheckIn.category_ = 100;
                break;
            }
            case 92: {
                dailyCheckIn.category_ = 101;
                break;
            }
            // From 93 to 114 the stored value is the number plus 11, so 100 stores 111.
            case 93: {
                dailyCheckIn.category_ = 104;
                break;
            }
            case 94: {
                dailyCheckIn.category_ = 105;
                break;
            }
            case 95: {
                dailyCheckIn.category_ = 106;
                break;
            }
            case 96: {
                dailyCheckIn.category_ = 107;
                break;
            }
            case 97: {
                dailyCheckIn.category_ = 108;
                break;
            }
            case 98: {
                dailyCheckIn.category_ = 109;
                break;
            }
            case 99: {
                dailyCheckIn.category_ = 110;
                break;
            }
            case 100: {
                dailyCheckIn.category_ = 111;
                break;
            }
            case 101: {
                dailyCheckIn.category_ = 112;
                break;
            }
            case 102: {
                dailyCheckIn.category_ = 113;
                break;
            }
            case 103: {
                dailyCheckIn.category_ = 114;
                break;
            }
            case 104: {
                dailyCheckIn.category_ = 115;
                break;
            }
            case 105: {
                dailyCheckIn.category_ = 116;
                break;
            }
            case 106: {
                dailyCheckIn.category_ = 117;
                break;
            }
            case 107: {
                dailyCheckIn.category_ = 118;
                break;
            }
            case 108: {
                dailyCheckIn.category_ = 119;
                break;
            }
            case 109: {
                dailyCheckIn.category_ = 120;
                break;
            }
            case 110: {
                dailyCheckIn.category_ = 121;
                break;
            }
            case 111: {
                dailyCheckIn.category_ = 122;
                break;
            }
            case 112: {
                dailyCheckIn.category_ = 123;
                break;
            }
            case 113: {
                dailyCheckIn.category_ = 124;
                break;
            }
            case 114: {
                dailyCheckIn.category_ = 125;
                break;
            }
            // 115 and 116 store 145 and 146, above the values of the cases that follow.
            case 115: {
                dailyCheckIn.category_ = 145;
                break;
            }
            case 116: {
                dailyCheckIn.category_ = 146;
                break;
            }
            // 117 stores 126, continuing the run that ended with 114 storing 125.
            case 117: {
                dailyCheckIn.category_ = 126;
                break;
            }
            // 118 stores 147; 119 through 136 then store 127 through 144, which is the number plus
            // 8.
            case 118: {
                dailyCheckIn.category_ = 147;
                break;
            }
            case 119: {
                dailyCheckIn.category_ = 127;
                break;
            }
            case 120: {
                dailyCheckIn.category_ = 128;
                break;
            }
            case 121: {
                dailyCheckIn.category_ = 129;
                break;
            }
            case 122: {
                dailyCheckIn.category_ = 130;
                break;
            }
            case 123: {
                dailyCheckIn.category_ = 131;
                break;
            }
            case 124: {
                dailyCheckIn.category_ = 132;
                break;
            }
            case 125: {
                dailyCheckIn.category_ = 133;
                break;
            }
            case 126: {
                dailyCheckIn.category_ = 134;
                break;
            }
            case 127: {
                dailyCheckIn.category_ = 135;
                break;
            }
            case 128: {
                dailyCheckIn.category_ = 136;
                break;
            }
            case 129: {
                dailyCheckIn.category_ = 137;
                break;
            }
            case 130: {
                dailyCheckIn.category_ = 138;
                break;
            }
            case 131: {
                dailyCheckIn.category_ = 139;
                break;
            }
            case 132: {
                dailyCheckIn.category_ = 140;
                break;
            }
            case 133: {
                dailyCheckIn.category_ = 141;
                break;
            }
            case 134: {
                dailyCheckIn.category_ = 142;
                break;
            }
            case 135: {
                dailyCheckIn.category_ = 143;
                break;
            }
            case 136: {
                dailyCheckIn.category_ = 144;
                break;
            }
            // From 137 to 141 the stored value is the number plus 11, ending with 141 storing 152.
            case 137: {
                dailyCheckIn.category_ = 148;
                break;
            }
            case 138: {
                dailyCheckIn.category_ = 149;
                break;
            }
            case 139: {
                dailyCheckIn.category_ = 150;
                break;
            }
            case 140: {
                dailyCheckIn.category_ = 151;
                break;
            }
            case 141: {
                dailyCheckIn.category_ = 152;
                break;
            }
        }
        // The presence bit is set only after a case has matched, because the default branch throws
        // before reaching this line.
        dailyCheckIn.bitField0_ |= 0x4;
    }

    static {
        // DEFAULT_INSTANCE is assigned inside the call, so it is already set when it is registered
        // and before newBuilder or dynamicMethod can use it.
        registerDefaultInstance(DailyCheckIn.class, DEFAULT_INSTANCE = new DailyCheckIn());
    }

    @Override
    public final Object dynamicMethod(final int n, GeneratedMessageBase argument) {
        // The code is shifted down by one: 1 gives the byte 1, 3 gives schema information, 4 a new
        // empty instance, 5 a builder and 6 the default instance; 2, and any code below 1 or above
        // 6, ends in throw null.
        final int n2 = n - 1;
        if (n2 == 0) {
            // Code 1 returns the byte 1 for every instance without looking at any field.
            return (byte) 1;
        }
        if (n2 != 2) {
            if (n2 != 3) {
                if (n2 != 4) {
                    if (n2 == 5) {
                        return DailyCheckIn.DEFAULT_INSTANCE;
                    }
                    // throw null raises NullPointerException for any code that no branch handles.
                    throw null;
                } else {
                    // Each call creates a new builder seeded with the shared default instance.
                    return new DailyCheckInBuilder(DailyCheckIn.DEFAULT_INSTANCE);
                }
            } else {
                // Each call returns a new message with every field at its initial value and no
                // presence bits set.
                return new DailyCheckIn();
            }
        } else {
            // The object array goes to newMessageInfo together with the info string and the
            // default instance; CategoryVerifier is the only entry that is not a string, in the
            // fifth position.
            final Object[] array = {"", "", "", "", CategoryVerifier.INSTANCE, "", "", ""};
            return newMessageInfo(DailyCheckIn.DEFAULT_INSTANCE, "", array);
        }
    }
}
