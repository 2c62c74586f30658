/*
 * Maps exercise names to FigureMotion values from BodyPartRegistry, and picks a Tint art variant
 * from gender, life stage and age. classifyExercise lowercases the name and walks an ordered chain
 * of substring tests built on containsAny, so the position of each test decides between
 * overlapping names. imageKeys is a read-only view over the motion-to-key map held in
 * VitalityNamesKt. The class is abstract and all its members are static.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class ExerciseCatalog {

    /**
     * A shared parameter set whose float arguments are all zero, built once when the class loads.
     */
    public static final ExerciseParams DEFAULT_PARAMS = new ExerciseParams(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
            0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 8191);


    /**
     * The exercise key whose picture shows each figure motion: exerciseKeysByMotion (VitalityNames.kt),
     * read on each use, so it is worked out only once BodyPartRegistry's motions are all assigned.
     */
    public static final java.util.Map<FigureMotion, String> imageKeys = new java.util.AbstractMap<FigureMotion, String>() {
        // Only entrySet is overridden, so AbstractMap answers get, containsKey and size by
        // iterating these entries on every call, and put throws UnsupportedOperationException.
        @Override
        public java.util.Set<java.util.Map.Entry<FigureMotion, String>> entrySet() {
            return VitalityNamesKt.getExerciseKeysByMotion().entrySet();
        }
    };

    public static final Set KNOWN_EXERCISES;

    static {
        // Filled once in the static initializer with eighteen upper-case, underscore-joined keys;
        // no method in this class reads it.
        KNOWN_EXERCISES = HexUtilsKt.setOf(new String[] { "ANKLE_CIRCLES", "CAT_COW", "CHEST_OPENER", "CLOCK_REACH", "FIGURE_FOUR", "HAMSTRING_SWEEP", "HEEL_TO_TOE", "KNEES_TO_CHEST", "LEGS_UP_WALL", "PUPPY_POSE", "QUAD_STRETCH", "RECLINED_BUTTERFLY", "SEATED_FOLD", "SHOULDER_ROLLS", "SIDE_LEG_RAISE", "SINGLE_LEG_STAND", "SUPINE_TWIST", "TANDEM_STANCE" });
    }

    /**
     * Picks one of three art variants for the given gender and stage; the
     * index wraps modulo 3, so negative values are accepted too.
     */
    public static final Tint selectVariant(Gender gender, ActivityType ageStage, int ageYears) {
        // Folds any int into 0..2, so list.get never goes out of range: ageYears 7 gives 1, and -4
        // gives (-1 + 3) % 3 = 2.
        int seed = ((ageYears % 3) + 3) % 3;
        Tint poseVariant;
        // Gender is compared by reference, so null falls through to the last branch. ageStage is
        // read only for FEMALE; a FEMALE at any other stage, and any other gender, gets the
        // standard list.
        if (gender == Gender.MALE) {
            Tint[] arrayOfTint = { Tint.MALE_A, Tint.MALE_B, Tint.MALE_C };
            List list = ListUtils.of(arrayOfTint);
            Tint standard = Tint.STANDARD;
            poseVariant = (Tint) list.get(seed);
        } else if (gender == Gender.FEMALE && ageStage == ActivityType.POSTMENOPAUSE) {
            // Seeds 0 and 2 both yield POSTMENOPAUSE_A here, so age 5 (seed 2) gives the same art
            // as age 3 (seed 0).
            Tint[] arrayOfTint = { Tint.POSTMENOPAUSE_A, Tint.POSTMENOPAUSE_B, Tint.POSTMENOPAUSE_A };
            List list = ListUtils.of(arrayOfTint);
            Tint standard = Tint.STANDARD;
            poseVariant = (Tint) list.get(seed);
        } else {
            Tint[] arrayOfTint = { Tint.STANDARD, Tint.STANDARD_B, Tint.STANDARD_C };
            List list = ListUtils.of(arrayOfTint);
            Tint standard = Tint.STANDARD;
            poseVariant = (Tint) list.get(seed);
        }
        return poseVariant;
    }

    /**
     * Overload that always picks the first variant.
     */
    public static Tint selectDefaultVariant(Gender gender, ActivityType ageStage) {
        return selectVariant(gender, ageStage, 0);
    }

    /** classifyExercise under the name the Vitality screen calls it by. */
    public static FigureMotion kindForName(String name, boolean isPose) {
        return classifyExercise(name, isPose);
    }

    /**
     * Picks the exercise type for an exercise name by keyword; the first
     * matching keyword wins. Poses always get the standing pose.
     */
    public static final FigureMotion classifyExercise(String name, boolean isPose) {
        // The pose check comes first, so name is not read when isPose is true; otherwise a null
        // name throws NullPointerException at toLowerCase.
        if (isPose) return BodyPartRegistry.standPose;
        // Lowering with Locale.ROOT keeps the result independent of the device language. Every
        // needle below is already lower-case, so matching ignores case: "Side Plank Hold" becomes
        // "side plank hold".
        String n = name.toLowerCase(Locale.ROOT);
        // Order matters because the tests are substring matches. Longer phrases sit before their
        // shorter parts, so "squat jump" is caught here before the plain "squat" test further
        // down.
        if (containsAny(n, "squat jump")) {
            return BodyPartRegistry.seatedTurn;
        } else if (containsAny(n, "mountain climber")) {
            return BodyPartRegistry.leftWristBend;
        } else if (containsAny(n, "skater")) {
            return BodyPartRegistry.shoulderRollLeft;
        } else if (containsAny(n, "incline push", "counter push")) {
            return BodyPartRegistry.rightHipFold;
        } else if (containsAny(n, "push-up", "push up")) {
            return BodyPartRegistry.leftWristTwist;
        } else if (containsAny(n, "shoulder tap")) {
            return BodyPartRegistry.leftWristRoll;
        } else if (containsAny(n, "side plank")) {
            // For example, "side plank hold" stops here and never reaches the plain "plank" test
            // in the next branch.
            return BodyPartRegistry.rightWristTwist;
        } else if (containsAny(n, "plank")) {
            return BodyPartRegistry.rightWristAngle;
        } else if (containsAny(n, "reverse lunge")) {
            return BodyPartRegistry.elbowBend;
        } else if (containsAny(n, "low lunge")) {
            return BodyPartRegistry.sideStretch;
        } else if (containsAny(n, "world's greatest", "worlds greatest")) {
            return BodyPartRegistry.sideBend;
        } else if (containsAny(n, "bridge with march", "bridge march")) {
            return BodyPartRegistry.rightAnkleFlex;
        } else if (containsAny(n, "bridge")) {
            return BodyPartRegistry.leftAnklePoint;
        } else if (containsAny(n, "row")) {
            return BodyPartRegistry.handHold;
        } else if (containsAny(n, "farmer")) {
            return BodyPartRegistry.weightShift;
        } else if (containsAny(n, "sit-to-stand", "squat to chair")) {
            return BodyPartRegistry.chairSit;
        } else if (containsAny(n, "supported squat")) {
            return BodyPartRegistry.benchPress;
        } else if (containsAny(n, "squat")) {
            return BodyPartRegistry.seatedLean;
        } else if (containsAny(n, "step-up", "step up")) {
            return BodyPartRegistry.crouchSquat;
        } else if (containsAny(n, "calf")) {
            return BodyPartRegistry.leftToeCurl;
        } else if (containsAny(n, "bird dog")) {
            return BodyPartRegistry.leftKneeBend;
        } else if (containsAny(n, "dead bug")) {
            return BodyPartRegistry.rightKneeBend;
        } else if (containsAny(n, "hundred")) {
            return BodyPartRegistry.kneeTwist;
        } else if (containsAny(n, "single-leg stretch")) {
            return BodyPartRegistry.kneeStretch;
        } else if (containsAny(n, "side-lying")) {
            return BodyPartRegistry.armRaiseLeft;
        } else if (containsAny(n, "swimming")) {
            return BodyPartRegistry.armSpreadRight;
        } else if (containsAny(n, "cat-cow", "cat cow")) {
            return BodyPartRegistry.leftKneeLift;
        } else if (containsAny(n, "child")) {
            return BodyPartRegistry.lungeLeft;
        } else if (containsAny(n, "puppy")) {
            return BodyPartRegistry.lungeRight;
        } else if (containsAny(n, "forward fold") && containsAny(n, "seated")) {
            return BodyPartRegistry.armSwing;
        } else if (containsAny(n, "forward fold")) {
            return BodyPartRegistry.wallPushLean;
        } else if (containsAny(n, "open book")) {
            return BodyPartRegistry.legLift;
        } else if (containsAny(n, "twist")) {
            // Lying or floor wording decides between the two twists: "supine twist" returns
            // legLift, the same motion as "open book", and "standing twist" returns hipRightSwing.
            if (containsAny(n, "supine", "lying", "reclined", "on your back", "floor")) {
                return BodyPartRegistry.legLift;
            } else {
                return BodyPartRegistry.hipRightSwing;
            }
        } else if (containsAny(n, "butterfly")) {
            return BodyPartRegistry.legSwing;
        } else if (containsAny(n, "legs up")) {
            return BodyPartRegistry.wallLean;
        } else if (containsAny(n, "knees-to-chest", "knees to chest")) {
            return BodyPartRegistry.lowerBack;
        } else if (containsAny(n, "figure-4", "figure 4")) {
            return BodyPartRegistry.armReach;
        } else if (containsAny(n, "breath", "breathing", "rest")) {
            return BodyPartRegistry.armRaiseRight;
        } else if (containsAny(n, "quad stretch")) {
            return BodyPartRegistry.kickBack;
        } else if (containsAny(n, "chest opener")) {
            return BodyPartRegistry.jumpPose;
        } else if (containsAny(n, "hamstring")) {
            return BodyPartRegistry.diveStretch;
        } else if (containsAny(n, "ankle")) {
            return BodyPartRegistry.ropeClimb;
        } else if (containsAny(n, "single-leg stand")) {
            return BodyPartRegistry.kettlebellHold;
        } else if (containsAny(n, "heel-to-toe")) {
            return BodyPartRegistry.rowPose;
        } else if (containsAny(n, "tandem")) {
            return BodyPartRegistry.plankPose;
        } else if (containsAny(n, "side leg raise")) {
            return BodyPartRegistry.sideLying;
        } else if (containsAny(n, "clock reach")) {
            return BodyPartRegistry.pushUp;
        } else if (containsAny(n, "arm circle")) {
            return BodyPartRegistry.spineBend;
        } else if (containsAny(n, "hip circle")) {
            return BodyPartRegistry.hipLeftSwing;
        } else if (containsAny(n, "neck")) {
            return BodyPartRegistry.headNod;
        } else if (containsAny(n, "shoulder roll")) {
            return BodyPartRegistry.chestRise;
        } else if (containsAny(n, "march")) {
            return BodyPartRegistry.pelvisSway;
        } else if (containsAny(n, "fast effort", "run")) {
            return BodyPartRegistry.pelvisYaw;
        } else if (containsAny(n, "brisk effort", "walk", "easy pace")) {
            return BodyPartRegistry.pelvisRoll;
        } else if (containsAny(n, "stretch")) {
            return BodyPartRegistry.kickBack;
        } else {
            // Reached when no test matched, including for an empty name; the fallback is the same
            // motion as "march".
            return BodyPartRegistry.pelvisSway;
        }
    }

    /**
     * Returns true at the first needle found in text; with no needles it returns false.
     */
    public static final boolean containsAny(String text, String... needles) {
        boolean found = false;
        for (String needle : needles) {
            if (StringUtils.contains(text, needle, false)) {
                found = true;
                break;
            }
        }
        return found;
    }
}
