/*
 * Protobuf enum verifier whose category field picks which set of wire values isInRange accepts;
 * seven shared instances cover categories 0 to 6. Categories 0, 4 and 5 test plain case lists, and
 * categories 3 and 6 test a few literal values. Category 1 maps each code to an ordinal and
 * accepts any code that maps to a nonzero one, and category 2 accepts a code only if it resolves
 * to a BillingBroadcastAction constant. Values outside a set return false, negative ones included.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class ValidityChecker implements Internal.EnumVerifier {
	/**
	 * Each instance holds only its immutable category, so one shared instance can serve every call
	 * for that category.
	 */
	public static final ValidityChecker CATEGORY_0 = new ValidityChecker(0);
	public static final ValidityChecker CATEGORY_1 = new ValidityChecker(1);
	public static final ValidityChecker CATEGORY_2 = new ValidityChecker(2);
	public static final ValidityChecker CATEGORY_3 = new ValidityChecker(3);
	public static final ValidityChecker CATEGORY_4 = new ValidityChecker(4);
	public static final ValidityChecker CATEGORY_5 = new ValidityChecker(5);
	public static final ValidityChecker CATEGORY_6 = new ValidityChecker(6);

	/**
	 * Fixed at construction; the constructor is public, so values outside 0 to 6 are possible and
	 * fall to the default branch.
	 */
	public final int category;

	public ValidityChecker(int category) {
		this.category = category;
	}

	@Override
	public boolean isInRange(int value) {
		boolean result;
		switch (this.category) {
			// Accepts 0 to 15 and 22 to 36; 16 to 21 and anything above 36 are rejected.
			case 0 -> {
				switch (value) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
					case 10:
					case 11:
					case 12:
					case 13:
					case 14:
					case 15:
						result = true;
						break;
					default:
						// Reached for every value outside 0 to 15, so this second list adds the
						// upper run without overlapping the first.
						switch (value) {
							case 22:
							case 23:
							case 24:
							case 25:
							case 26:
							case 27:
							case 28:
							case 29:
							case 30:
							case 31:
							case 32:
							case 33:
							case 34:
							case 35:
							case 36:
								result = true;
								break;
							default:
								result = false;
						}
				}
			}
			// Accepts 0 to 79, 90, 91, 93, 94 and 96 to 152; 80 to 89, 92 and 95 have no case and
			// return false.
			case 1 -> {
				// Known codes map to a nonzero ordinal, unknown codes to 0.
				int mapped;
				switch (value) {
					// Codes 0 to 79 map to themselves plus one, for example 40 to 41, so none of
					// them lands on the reject marker 0.
					case 0:
						mapped = 1;
						break;
					case 1:
						mapped = 2;
						break;
					case 2:
						mapped = 3;
						break;
					case 3:
						mapped = 4;
						break;
					case 4:
						mapped = 5;
						break;
					case 5:
						mapped = 6;
						break;
					case 6:
						mapped = 7;
						break;
					case 7:
						mapped = 8;
						break;
					case 8:
						mapped = 9;
						break;
					case 9:
						mapped = 10;
						break;
					case 10:
						mapped = 11;
						break;
					case 11:
						mapped = 12;
						break;
					case 12:
						mapped = 13;
						break;
					case 13:
						mapped = 14;
						break;
					case 14:
						mapped = 15;
						break;
					case 15:
						mapped = 16;
						break;
					case 16:
						mapped = 17;
						break;
					case 17:
						mapped = 18;
						break;
					case 18:
						mapped = 19;
						break;
					case 19:
						mapped = 20;
						break;
					case 20:
						mapped = 21;
						break;
					case 21:
						mapped = 22;
						break;
					case 22:
						mapped = 23;
						break;
					case 23:
						mapped = 24;
						break;
					case 24:
						mapped = 25;
						break;
					case 25:
						mapped = 26;
						break;
					case 26:
						mapped = 27;
						break;
					case 27:
						mapped = 28;
						break;
					case 28:
						mapped = 29;
						break;
					case 29:
						mapped = 30;
						break;
					case 30:
						mapped = 31;
						break;
					case 31:
						mapped = 32;
						break;
					case 32:
						mapped = 33;
						break;
					case 33:
						mapped = 34;
						break;
					case 34:
						mapped = 35;
						break;
					case 35:
						mapped = 36;
						break;
					case 36:
						mapped = 37;
						break;
					case 37:
						mapped = 38;
						break;
					case 38:
						mapped = 39;
						break;
					case 39:
						mapped = 40;
						break;
					case 40:
						mapped = 41;
						break;
					case 41:
						mapped = 42;
						break;
					case 42:
						mapped = 43;
						break;
					case 43:
						mapped = 44;
						break;
					case 44:
						mapped = 45;
						break;
					case 45:
						mapped = 46;
						break;
					case 46:
						mapped = 47;
						break;
					case 47:
						mapped = 48;
						break;
					case 48:
						mapped = 49;
						break;
					case 49:
						mapped = 50;
						break;
					case 50:
						mapped = 51;
						break;
					case 51:
						mapped = 52;
						break;
					case 52:
						mapped = 53;
						break;
					case 53:
						mapped = 54;
						break;
					case 54:
						mapped = 55;
						break;
					case 55:
						mapped = 56;
						break;
					case 56:
						mapped = 57;
						break;
					case 57:
						mapped = 58;
						break;
					case 58:
						mapped = 59;
						break;
					case 59:
						mapped = 60;
						break;
					case 60:
						mapped = 61;
						break;
					case 61:
						mapped = 62;
						break;
					case 62:
						mapped = 63;
						break;
					case 63:
						mapped = 64;
						break;
					case 64:
						mapped = 65;
						break;
					case 65:
						mapped = 66;
						break;
					case 66:
						mapped = 67;
						break;
					case 67:
						mapped = 68;
						break;
					case 68:
						mapped = 69;
						break;
					case 69:
						mapped = 70;
						break;
					case 70:
						mapped = 71;
						break;
					case 71:
						mapped = 72;
						break;
					case 72:
						mapped = 73;
						break;
					case 73:
						mapped = 74;
						break;
					case 74:
						mapped = 75;
						break;
					case 75:
						mapped = 76;
						break;
					case 76:
						mapped = 77;
						break;
					case 77:
						mapped = 78;
						break;
					case 78:
						mapped = 79;
						break;
					case 79:
						mapped = 80;
						break;
					// The ordinals stop being a plain offset here: 90 maps to 81 and 93 to 84,
					// leaving 83 and 86 for codes 102 and 103 further down.
					case 90:
						mapped = 81;
						break;
					case 91:
						mapped = 82;
						break;
					case 93:
						mapped = 84;
						break;
					case 94:
						mapped = 85;
						break;
					default:
						// Codes above 95 land here after the first switch misses; 92 and 95 also
						// pass through and reach the inner default.
						switch (value) {
							case 96:
								mapped = 87;
								break;
							case 97:
								mapped = 88;
								break;
							case 98:
								mapped = 89;
								break;
							case 99:
								mapped = 90;
								break;
							case 100:
								mapped = 91;
								break;
							case 101:
								mapped = 92;
								break;
							case 102:
								// Out of sequence, like the entries for 126, 127, 145, 146 and 147
								// below; only whether the ordinal is nonzero decides the result,
								// so the ordering does not change which codes are accepted.
								mapped = 83;
								break;
							case 103:
								mapped = 86;
								break;
							case 104:
								mapped = 93;
								break;
							case 105:
								mapped = 94;
								break;
							case 106:
								mapped = 95;
								break;
							case 107:
								mapped = 96;
								break;
							case 108:
								mapped = 97;
								break;
							case 109:
								mapped = 98;
								break;
							case 110:
								mapped = 99;
								break;
							case 111:
								mapped = 100;
								break;
							case 112:
								mapped = 101;
								break;
							case 113:
								mapped = 102;
								break;
							case 114:
								mapped = 103;
								break;
							case 115:
								mapped = 104;
								break;
							case 116:
								mapped = 105;
								break;
							case 117:
								mapped = 106;
								break;
							case 118:
								mapped = 107;
								break;
							case 119:
								mapped = 108;
								break;
							case 120:
								mapped = 109;
								break;
							case 121:
								mapped = 110;
								break;
							case 122:
								mapped = 111;
								break;
							case 123:
								mapped = 112;
								break;
							case 124:
								mapped = 113;
								break;
							case 125:
								mapped = 114;
								break;
							case 126:
								mapped = 117;
								break;
							case 127:
								mapped = 119;
								break;
							case 128:
								mapped = 120;
								break;
							case 129:
								mapped = 121;
								break;
							case 130:
								mapped = 122;
								break;
							case 131:
								mapped = 123;
								break;
							case 132:
								mapped = 124;
								break;
							case 133:
								mapped = 125;
								break;
							case 134:
								mapped = 126;
								break;
							case 135:
								mapped = 127;
								break;
							case 136:
								mapped = 128;
								break;
							case 137:
								mapped = 129;
								break;
							case 138:
								mapped = 130;
								break;
							case 139:
								mapped = 131;
								break;
							case 140:
								mapped = 132;
								break;
							case 141:
								mapped = 133;
								break;
							case 142:
								mapped = 134;
								break;
							case 143:
								mapped = 135;
								break;
							case 144:
								mapped = 136;
								break;
							case 145:
								mapped = 115;
								break;
							case 146:
								mapped = 116;
								break;
							case 147:
								mapped = 118;
								break;
							case 148:
								mapped = 137;
								break;
							case 149:
								mapped = 138;
								break;
							case 150:
								mapped = 139;
								break;
							case 151:
								mapped = 140;
								break;
							case 152:
								mapped = 141;
								break;
							default:
								// 0 is the reject marker; every listed code maps to 1 or more.
								mapped = 0;
						}
				}

				// For example, 102 maps to 83 and returns true, while 92 maps to 0 and returns
				// false.
				result = mapped != 0 ? true : false;
			}
			// Accepts 0 to 3, the same set as category 3, by resolving each code to a
			// BillingBroadcastAction constant and rejecting a null.
			case 2 -> {
				BillingBroadcastAction action;
				switch (value) {
					case 0 -> action = BillingBroadcastAction.BROADCAST_ACTION_UNSPECIFIED;
					case 1 -> action = BillingBroadcastAction.PURCHASES_UPDATED_ACTION;
					case 2 -> action = BillingBroadcastAction.LOCAL_PURCHASES_UPDATED_ACTION;
					case 3 -> action = BillingBroadcastAction.ALTERNATIVE_BILLING_ACTION;
					default -> action = null;
				}

				result = action != null ? true : false;
			}
			case 3 -> result = value == 0 || value == 1 || value == 2 || value == 3;
			// Accepts 0 to 13 and 17 to 20; 21 and above are rejected as well.
			case 4 -> {
				boolean inRange;
				switch (value) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
					case 10:
					case 11:
					case 12:
					case 13:
					case 17:
					case 18:
					case 19:
					case 20:
						inRange = true;
						break;
					// Listing 14, 15 and 16 beside default does not change the result; they return
					// false like any unlisted value.
					case 14:
					case 15:
					case 16:
					default:
						inRange = false;
				}

				result = inRange;
			}
			// Accepts 0 to 7; 8 and above and all negatives return false.
			case 5 -> {
				boolean inRange;
				switch (value) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
						inRange = true;
						break;
					default:
						inRange = false;
				}

				result = inRange;
			}
			// Category 6 and the default branch both accept only 0 and 1, so any category outside
			// 0 to 6 behaves like category 6.
			case 6 -> result = value == 0 || value == 1;
			default -> result = value == 0 || value == 1;
		}

		return result;
	}
}
