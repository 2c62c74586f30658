/*
 * Immutable value type of one int and four flags with structural equality. equals compares every
 * field, hashCode folds them into one int, and toString prints them in declaration order.
 */
package unnamed;

/**
 * Age and risk factors of a person.
 */
public final class RiskProfile {
    public final int age;
    public final boolean smoked;
    public final boolean heavySmoker;
    public final boolean higherProstateRisk;
    public final boolean boneRisk;

    @Override
	public final boolean equals(Object other) {
		if (this == other) {
            return true;
        } else {
            // Any object that is not a RiskProfile, null included, is unequal. Fields are checked
            // in declaration order, and the first mismatch returns false.
            if ((other instanceof RiskProfile)) {
				RiskProfile profile = (RiskProfile)other;
				if (age != profile.age) {
					return false;
				} else if (smoked != profile.smoked) {
					return false;
				} else if (heavySmoker != profile.heavySmoker) {
					return false;
				} else if (higherProstateRisk != profile.higherProstateRisk) {
					return false;
				} else {
					return boneRisk == profile.boneRisk;
				}
            } else {
                return false;
            }
        }
    }
	
    @Override
    public final int hashCode() {
		// Starts from the age's hash times 31, then brings in smoked, heavySmoker and
		// higherProstateRisk in turn through UiHelpers2.hashBoolean. boneRisk's hash is added last
		// with no further multiplier.
		int result = UiHelpers2.hashBoolean(Integer.hashCode(age) * 31, 31, smoked);
		result = UiHelpers2.hashBoolean(result, 31, heavySmoker);
		result = UiHelpers2.hashBoolean(result, 31, higherProstateRisk);
		return result + Boolean.hashCode(boneRisk);
	}

    @Override
	public final String toString() {
        // The printed label is Profile, not the class name RiskProfile.
        StringBuilder builder = new StringBuilder("Profile(age=");
        builder.append(age);
        builder.append(", smoked=");
        builder.append(smoked);
        builder.append(", heavySmoker=");
        builder.append(heavySmoker);
        builder.append(", higherProstateRisk=");
        builder.append(higherProstateRisk);
        builder.append(", boneRisk=");
		return VectorPathHelpers.appendFlagAndText(builder, boneRisk, ")");
	}

	public RiskProfile(int age, boolean smoked, boolean heavySmoker, boolean higherProstateRisk, boolean boneRisk) {
		this.age = age;
		this.smoked = smoked;
		this.heavySmoker = heavySmoker;
		this.higherProstateRisk = higherProstateRisk;
		this.boneRisk = boneRisk;
	}
}
