/*
 * Holds a fixed catalogue of FigureMotion constants, each created once during static
 * initialization of this class and exposed as a public static final field. Each motion pairs two
 * ExerciseParams poses with an int that is 0 or 2 here, an optional Anchor, an optional obstacle
 * set from SetOps, and one or two trailing ints. A pose is built either with the fourteen-argument
 * constructor or through ExerciseParams.derive from one of five private base poses. Java runs
 * these initializers in textual order, so each base pose is declared above the motions that read
 * it. Two getters hand out motions already stored in fields.
 */
package unnamed;

import java.util.Set;

/**
 * Registry of the predefined {@link FigureMotion}s, all built when the class is initialized.
 */
public abstract class BodyPartRegistry {

    /**
     * The two poses mirror each other: the two three-value groups trade places and so do the two
     * two-value pairs, while the final int differs (4339 against 4255). The same swap pattern
     * recurs in pelvisRoll, pelvisYaw and shoulderRollLeft.
     */
    public static final FigureMotion pelvisSway = new FigureMotion(
            new ExerciseParams(0,0, 72,-6,0, 0,0,0, -30,-12, 38,85, 0, 4339),
            new ExerciseParams(0,0, 0,0,0, 72,-6,0, 38,85, -30,-12, 0, 4255),
            0, Anchor.PELVIS, null, 700, 20);

    /**
     * Mirrored like pelvisSway, but both poses share the final int 4243, so the swap changes only
     * the grouped values.
     */
    public static final FigureMotion pelvisRoll = new FigureMotion(
            new ExerciseParams(0,0, 24,4,0, -20,-32,0, -22,-8, 22,34, 0, 4243),
            new ExerciseParams(0,0, -20,-32,0, 24,4,0, 22,34, -22,-8, 0, 4243),
            0, Anchor.PELVIS, null, 650, 20);

    /**
     * Mirrored like pelvisSway, with the leading value 168 kept in both poses and the 10 in the
     * third slot of one group moving along with that group.
     */
    public static final FigureMotion pelvisYaw = new FigureMotion(
            new ExerciseParams(168,0, 52,-12,0, -34,-105,10, -50,35, 50,145, 0, 4114),
            new ExerciseParams(168,0, -34,-105,10, 52,-12,0, 50,145, -50,35, 0, 4226),
            0, Anchor.PELVIS, null, 520, 20);

    /**
     * The poses differ only in the two pairs (78,82 against 102,108), which are equal to each
     * other inside each pose; the third constructor argument is 2 here rather than the 0 used by
     * most entries.
     */
    public static final FigureMotion spineBend = new FigureMotion(
            new ExerciseParams(0,0, 0,0,0, 0,0,0, 78,82, 78,82, 0, 4351),
            new ExerciseParams(0,0, 0,0,0, 0,0,0, 102,108, 102,108, 0, 4351),
            2, Anchor.PELVIS, null, 800, 16);

    /** Shared base pose; the same instance is reused by several motions. */
    private static final ExerciseParams HIP_BASE = new ExerciseParams(
            0,0, 0,0,0, 0,0,0, 40,-41, 40,-41, 0, 4351);

    /**
     * ExerciseParams.derive takes a base plus twelve values grouped 2, 5, 2, 2, 1, a different
     * shape from the constructor's fourteen. Here the two derived poses differ only in the first
     * value, 174 against 186. HIP_BASE must stay declared above this field, because reading a
     * static field by simple name before its declaration is a compile-time forward-reference
     * error.
     */
    public static final FigureMotion hipLeftSwing = new FigureMotion(
            ExerciseParams.derive(HIP_BASE, 174,0, 0,0,0,0,0, 0,0, 0,0, 8190),
            ExerciseParams.derive(HIP_BASE, 186,0, 0,0,0,0,0, 0,0, 0,0, 8190),
            2, Anchor.PELVIS, null, 1300, 16);

    /**
     * Only the two pairs swap between the poses (70,95 and -55,-30); everything else is zero apart
     * from the final int.
     */
    public static final FigureMotion hipRightSwing = new FigureMotion(
            new ExerciseParams(0,0, 0,0,0, 0,0,0, 70,95, -55,-30, 0, 4351),
            new ExerciseParams(0,0, 0,0,0, 0,0,0, -55,-30, 70,95, 0, 4351),
            0, Anchor.PELVIS, null, 1100, 20);

    /**
     * The poses differ only in the second leading value, 18 against -18, which places them
     * symmetrically around zero.
     */
    public static final FigureMotion headNod = new FigureMotion(
            new ExerciseParams(0,18, 0,0,0, 0,0,0, 0,0, 0,0, 0, 8189),
            new ExerciseParams(0,-18, 0,0,0, 0,0,0, 0,0, 0,0, 0, 8189),
            2, Anchor.PELVIS, null, 2200, 16);

    public static final FigureMotion chestRise = new FigureMotion(
            new ExerciseParams(0,0, 0,0,0, 0,0,0, 4,0, -4,0, 0, 6911),
            new ExerciseParams(0,-4, 0,0,0, 0,0,0, -14,-6, -18,-8, 0, 4349),
            0, Anchor.PELVIS, null, 1400, 20);

    /**
     * The second pose shares its first eight values (146,0, 82,-28,0, 82,-28,0) with seatedTurn's
     * first pose, so the two motions meet on those values; edit both together to keep that.
     */
    public static final FigureMotion seatedLean = new FigureMotion(
            new ExerciseParams(0,0, 0,0,0, 0,0,0, 10,14, 4,8, 0, 4351),
            new ExerciseParams(146,0, 82,-28,0, 82,-28,0, 95,95, 92,92, 0, 4242),
            0, null, null, 1600, 28);

    /**
     * The only directly constructed pose in this class that passes a non-zero float, 0.1f, as the
     * thirteenth argument; every other one passes 0.
     */
    public static final FigureMotion seatedTurn = new FigureMotion(
            new ExerciseParams(146,0, 82,-28,0, 82,-28,0, -40,-25, -40,-25, 0, 4242),
            new ExerciseParams(0,0, 0,0,30, 0,0,30, 168,172, 165,170, 0.1f, 111),
            0, null, null, 800, 28);

    /**
     * The first pose is HIP_BASE itself, not a fresh instance, so this motion, sideLying and the
     * derive calls of hipLeftSwing all read the same object.
     */
    public static final FigureMotion elbowBend = new FigureMotion(
            HIP_BASE,
            ExerciseParams.derive(HIP_BASE, 0,0, 85,-5,-20,-85,10, 0,0, 0,0, 7955),
            0, null, null, 1600, 28);

    /**
     * Its first pose has exactly the same fourteen values as BUTTERFLY_BASE but is a separate
     * instance, and its second pose reappears unchanged as rightAnkleFlex's first pose.
     */
    public static final FigureMotion leftAnklePoint = new FigureMotion(
            new ExerciseParams(-90,0, 140,20,0, 138,22,0, 90,90, 90,90, 0, 4242),
            new ExerciseParams(-73,0, 115,15,0, 113,17,0, 75,90, 75,90, 0, 4242),
            0, Anchor.N_ANKLE, SetOps.of(Obstacle.MAT), 1600, 4);

    /**
     * Only the first three-value group changes between the poses, from 115,15,0 to 150,88,0; the
     * anchor is F_ANKLE where leftAnklePoint uses N_ANKLE.
     */
    public static final FigureMotion rightAnkleFlex = new FigureMotion(
            new ExerciseParams(-73,0, 115,15,0, 113,17,0, 75,90, 75,90, 0, 4242),
            new ExerciseParams(-73,0, 150,88,0, 113,17,0, 75,90, 75,90, 0, 4242),
            0, Anchor.F_ANKLE, SetOps.of(Obstacle.MAT), 1200, 4);

    public static final FigureMotion leftToeCurl = new FigureMotion(
            new ExerciseParams(0,0, 0,0,0, 0,0,0, 62,80, 0,0, 0, 7423),
            new ExerciseParams(0,0, 0,0,35, 0,0,35, 62,80, 0,0, 0, 7279),
            0, Anchor.N_TOE, SetOps.of(Obstacle.COUNTER), 1300, 4);

    public static final FigureMotion crouchSquat = new FigureMotion(
            new ExerciseParams(0,0, 70,-10,0, 0,0,0, -20,0, 25,40, 0, 4851),
            new ExerciseParams(0,0, 0,0,0, 28,-24,0, 20,30, -15,0, 0, 6303),
            0, Anchor.N_ANKLE, SetOps.of(Obstacle.STEP), 1500, 4);

    public static final FigureMotion chairSit = new FigureMotion(
            new ExerciseParams(168,0, 90,0,0, 90,0,0, 80,82, 78,80, 0, 4242),
            new ExerciseParams(0,0, 0,0,0, 0,0,0, 70,75, 68,72, 0, 4351),
            0, null, SetOps.of(Obstacle.CHAIR), 1800, 12);

    /**
     * The three-value groups swap between the poses (24,4,0 and -20,-30,0) while the pairs stay
     * fixed, the reverse of hipRightSwing.
     */
    public static final FigureMotion weightShift = new FigureMotion(
            new ExerciseParams(0,0, 24,4,0, -20,-30,0, 2,0, -2,0, 0, 4243),
            new ExerciseParams(0,0, -20,-30,0, 24,4,0, 2,0, -2,0, 0, 4243),
            0, Anchor.PELVIS, SetOps.of(Obstacle.WEIGHTS), 700, 4);

    public static final FigureMotion shoulderRollLeft = new FigureMotion(
            new ExerciseParams(140,0, 45,-20,0, -40,-82,60, -40,-20, 60,80, 0, 4114),
            new ExerciseParams(140,0, -40,-82,60, 45,-20,0, 60,80, -40,-20, 0, 4226),
            0, Anchor.PELVIS, null, 800, 20);

    /** Shared base pose; the same instance is reused by several motions. */
    private static final ExerciseParams WRIST_BASE = new ExerciseParams(
            105,0, -75,-75,15, -75,-75,15, 0,0, 0,0, 0, 4098);

    /**
     * WRIST_BASE is passed unchanged as the first pose; the second is a fresh pose whose leading
     * and grouped values move slightly from the base's 105 and -75 and whose pairs change from 0,0
     * to -67,56.
     */
    public static final FigureMotion leftWristTwist = new FigureMotion(
            WRIST_BASE,
            new ExerciseParams(93,0, -85,-85,15, -85,-85,15, -67,56, -67,56, 0, 4098),
            0, Anchor.N_TOE, SetOps.of(Obstacle.MAT), 1500, 4);

    public static final FigureMotion rightHipFold = new FigureMotion(
            new ExerciseParams(150,0, -30,-30,0, -30,-30,0, 60,60, 60,60, 0, 4242),
            new ExerciseParams(140,0, -40,-40,0, -40,-40,0, -10,95, -10,95, 0, 4242),
            0, Anchor.N_TOE, SetOps.of(Obstacle.COUNTER), 1500, 4);

    /**
     * Both poses derive from WRIST_BASE with 50,-85 in different slots of the five-value group,
     * slots one and two for the first pose and three and four for the second, each with its own
     * final int.
     */
    public static final FigureMotion leftWristBend = new FigureMotion(
            ExerciseParams.derive(WRIST_BASE, 0,0,50,-85,0,0,0, 0,0,0,0, 8163),
            ExerciseParams.derive(WRIST_BASE, 0,0,0,0,50,-85,0, 0,0,0,0, 7967),
            0, Anchor.N_WRIST, SetOps.of(Obstacle.MAT), 520, 4);

    public static final FigureMotion rightWristAngle = new FigureMotion(
            new ExerciseParams(101,0, -79,-79,15, -79,-79,15, 0,90, 0,90, 0, 4098),
            new ExerciseParams(102,0, -78,-78,15, -78,-78,15, 0,90, 0,90, 0, 4098),
            0, Anchor.N_TOE, SetOps.of(Obstacle.MAT), 2400, 4);

    public static final FigureMotion rightWristTwist = new FigureMotion(
            new ExerciseParams(104,0, -76,-76,20, -76,-76,20, 178,180, 0,90, 0, 4098),
            new ExerciseParams(106,0, -74,-74,20, -74,-74,20, 175,178, 0,90, 0, 4098),
            0, Anchor.N_TOE, SetOps.of(Obstacle.MAT), 2400, 4);

    /**
     * WRIST_BASE is again shared as the first pose; the derived second pose puts 22,150 in the
     * first pair and leaves the other derive inputs at zero.
     */
    public static final FigureMotion leftWristRoll = new FigureMotion(
            WRIST_BASE,
            ExerciseParams.derive(WRIST_BASE, 0,0,0,0,0,0,0, 22,150, 0,0, 7423),
            0, Anchor.F_WRIST, SetOps.of(Obstacle.MAT), 900, 4);

    public static final FigureMotion handHold = new FigureMotion(
            new ExerciseParams(112,-10, 15,-10,0, 15,-10,0, 0,0, 0,0, 0, 4240),
            new ExerciseParams(112,-10, 15,-10,0, 15,-10,0, -60,10, -60,10, 0, 4240),
            0, null, SetOps.of(Obstacle.WEIGHTS), 1400, 12);

    /**
     * The only motion passing a single trailing int, so it goes through a different FigureMotion
     * constructor overload than every other entry.
     */
    public static final FigureMotion boxLift = new FigureMotion(
            new ExerciseParams(0,0, 0,0,0, 0,0,0, 92,178, 92,178, 0, 4351),
            new ExerciseParams(0,0, 0,0,0, 0,0,0, 168,172, 168,172, 0, 4351),
            2, Anchor.PELVIS, SetOps.of(Obstacle.WEIGHTS), 1500);

    /** Shared base pose; the same instance is reused by several motions. */
    private static final ExerciseParams LEG_RAISE_BASE = new ExerciseParams(
            90,0, 0,-90,-90, 0,-90,-90, 0,0, 0,0, 0, 4098);

    /**
     * LEG_RAISE_BASE serves both as the first pose and as the base of the second, which places
     * -92,-90 in slots three and four of the five-value group and 92,90 in the first pair.
     */
    public static final FigureMotion leftKneeBend = new FigureMotion(
            LEG_RAISE_BASE,
            ExerciseParams.derive(LEG_RAISE_BASE, 0,0, 0,0,-92,-90,0, 92,90, 0,0, 7327),
            0, Anchor.N_KNEE, SetOps.of(Obstacle.MAT), 1800, 4);

    /**
     * Both poses derive from LEG_RAISE_BASE and differ only in the leading pair, 92,-28 against
     * 86,38.
     */
    public static final FigureMotion leftKneeLift = new FigureMotion(
            ExerciseParams.derive(LEG_RAISE_BASE, 92,-28, 0,0,0,0,0, 0,0, 0,0, 8188),
            ExerciseParams.derive(LEG_RAISE_BASE, 86,38, 0,0,0,0,0, 0,0, 0,0, 8188),
            0, Anchor.N_KNEE, SetOps.of(Obstacle.MAT), 2400, 4);

    /** Shared base pose for several derived motions. */
    private static final ExerciseParams BUTTERFLY_BASE = new ExerciseParams(
            -90,0, 140,20,0, 138,22,0, 90,90, 90,90, 0, 4242);

    /**
     * The first three-value group stays 180,90,0 in both poses while the second group and the
     * first pair change.
     */
    public static final FigureMotion rightKneeBend = new FigureMotion(
            new ExerciseParams(-90,0, 180,90,0, 178,92,0, 180,180, 178,178, 0, 4242),
            new ExerciseParams(-90,0, 180,90,0, 100,96,0, -110,-105, 178,178, 0, 4242),
            0, Anchor.PELVIS, SetOps.of(Obstacle.MAT), 1800, 4);

    /**
     * The poses share everything except the two pairs, which move together from 85,88 to 97,98.
     */
    public static final FigureMotion kneeTwist = new FigureMotion(
            new ExerciseParams(-100,25, 180,90,0, 178,92,0, 85,88, 85,88, 0, 4240),
            new ExerciseParams(-100,25, 180,90,0, 178,92,0, 97,98, 97,98, 0, 4240),
            0, Anchor.PELVIS, SetOps.of(Obstacle.MAT), 500, 4);

    /**
     * The two three-value groups swap between poses, as in weightShift, with the rest fixed.
     */
    public static final FigureMotion kneeStretch = new FigureMotion(
            new ExerciseParams(-100,25, -150,120,0, 100,100,0, 140,120, 140,120, 0, 4240),
            new ExerciseParams(-100,25, 100,100,0, -150,120,0, 140,120, 140,120, 0, 4240),
            0, Anchor.PELVIS, SetOps.of(Obstacle.MAT), 1100, 4);

    public static final FigureMotion armRaiseLeft = new FigureMotion(
            new ExerciseParams(-90,0, 90,90,150, 90,90,150, 40,90, -150,-110, 0, 4098),
            new ExerciseParams(-90,0, 120,120,170, 90,90,150, 40,90, -150,-110, 0, 4098),
            0, Anchor.PELVIS, SetOps.of(Obstacle.MAT), 1500, 4);

    /**
     * Read only by armSpreadRight, so it must stay declared above that field to avoid an illegal
     * forward reference.
     */
    private static final ExerciseParams HIP_SPREAD_BASE = new ExerciseParams(
            90,-12, -90,-90,-95, -90,-90,-95, 92,92, 92,92, 0, 4096);

    /**
     * The derived poses mirror each other: one puts -102,-102 in slots three and four of the
     * five-value group with 104,104 in the first pair, the other puts them in slots one and two
     * with 104,104 in the second pair.
     */
    public static final FigureMotion armSpreadRight = new FigureMotion(
            ExerciseParams.derive(HIP_SPREAD_BASE, 0,0, 0,0,-102,-102,0, 104,104, 0,0, 7327),
            ExerciseParams.derive(HIP_SPREAD_BASE, 0,0, -102,-102,0,0,0, 0,0, 104,104, 5107),
            0, Anchor.PELVIS, SetOps.of(Obstacle.MAT), 700, 4);

    public static final FigureMotion lungeLeft = new FigureMotion(
            new ExerciseParams(70,0, 52,-90,-90, 50,-90,-90, 75,80, 73,80, 0, 4096),
            new ExerciseParams(73,0, 52,-90,-90, 50,-90,-90, 75,80, 73,80, 0, 4096),
            0, Anchor.N_KNEE, SetOps.of(Obstacle.MAT), 3200, 4);

    public static final FigureMotion lungeRight = new FigureMotion(
            new ExerciseParams(62,0, 0,-90,-90, 0,-90,-90, 78,86, 76,86, 0, 4098),
            new ExerciseParams(58,0, 2,-90,-90, 2,-90,-90, 80,88, 78,88, 0, 4098),
            0, Anchor.N_KNEE, SetOps.of(Obstacle.MAT), 3200, 4);

    public static final FigureMotion sideStretch = new FigureMotion(
            new ExerciseParams(0,0, 88,-15,0, -30,-95,-90, 175,178, 172,176, 0, 4115),
            new ExerciseParams(0,0, 92,-18,0, -26,-95,-90, 176,179, 173,177, 0, 4115),
            0, null, SetOps.of(Obstacle.MAT), 3000, 12);

    /**
     * Only the leading value (140 to 150) and the first pair (30,20 to 178,180) change between the
     * poses.
     */
    public static final FigureMotion sideBend = new FigureMotion(
            new ExerciseParams(140,0, 88,-15,0, -30,-95,-90, 30,20, 35,10, 0, 4114),
            new ExerciseParams(150,0, 88,-15,0, -30,-95,-90, 178,180, 35,10, 0, 4114),
            0, null, SetOps.of(Obstacle.MAT), 2200, 12);

    public static final FigureMotion armSwing = new FigureMotion(
            new ExerciseParams(165,0, 90,90,175, 90,90,175, 60,90, 58,90, 0, 4098),
            new ExerciseParams(112,10, 90,90,175, 90,90,175, 86,90, 84,90, 0, 4096),
            0, Anchor.PELVIS, SetOps.of(Obstacle.MAT), 3200, 4);

    public static final FigureMotion wallPushLean = new FigureMotion(
            new ExerciseParams(150,10, 4,-2,0, 4,-2,0, 20,20, 18,18, 0, 4240),
            new ExerciseParams(26,18, 6,-4,0, 6,-4,0, 4,0, 2,0, 0, 4240),
            0, null, null, 3000, 28);

    /**
     * BUTTERFLY_BASE is the base for this and three later motions; both poses here set only the
     * five-value group and the first pair, and they share the first pair -100,-95.
     */
    public static final FigureMotion legLift = new FigureMotion(
            ExerciseParams.derive(BUTTERFLY_BASE, 0,0, 120,55,118,57,0, -100,-95, 0,0, 7315),
            ExerciseParams.derive(BUTTERFLY_BASE, 0,0, 110,65,108,67,0, -100,-95, 0,0, 7315),
            0, Anchor.PELVIS, SetOps.of(Obstacle.MAT), 3200, 4);

    /**
     * Each pose keeps its two pairs equal (50,110, then 52,112), and the five-value group shifts
     * by two in each of its first four slots.
     */
    public static final FigureMotion legSwing = new FigureMotion(
            ExerciseParams.derive(BUTTERFLY_BASE, 0,0, 126,62,124,64,0, 50,110, 50,110, 4243),
            ExerciseParams.derive(BUTTERFLY_BASE, 0,0, 124,64,122,66,0, 52,112, 52,112, 4243),
            0, Anchor.PELVIS, SetOps.of(Obstacle.MAT), 3600, 4);

    /**
     * The only entry with two obstacles, built from an array with SetOps.ofAll instead of
     * SetOps.of.
     */
    public static final FigureMotion wallLean = new FigureMotion(
            new ExerciseParams(-90,0, 180,180,178, 179,179,178, -120,-100, -118,-100, 0, 4098),
            new ExerciseParams(-90,0, 180,180,178, 179,179,178, -122,-102, -120,-102, 0, 4098),
            0, Anchor.PELVIS, SetOps.ofAll(new Obstacle[]{Obstacle.WALL, Obstacle.MAT}), 3600, 4);

    public static final FigureMotion lowerBack = new FigureMotion(
            new ExerciseParams(-90,0, -150,135,0, -152,133,0, 140,110, 140,110, 0, 4242),
            new ExerciseParams(-84,0, -146,138,0, -148,136,0, 138,108, 138,108, 0, 4242),
            0, Anchor.PELVIS, SetOps.of(Obstacle.MAT), 1600, 4);

    /**
     * The second derived pose adds -91 as the first leading value, raises both pairs by two, and
     * passes a final int one lower than the first.
     */
    public static final FigureMotion armRaiseRight = new FigureMotion(
            ExerciseParams.derive(BUTTERFLY_BASE, 0,0, 0,0,0,0,0, 45,120, 45,118, 4351),
            ExerciseParams.derive(BUTTERFLY_BASE, -91,0, 0,0,0,0,0, 47,122, 47,120, 4350),
            0, Anchor.PELVIS, SetOps.of(Obstacle.MAT), 4000, 4);

    /**
     * The five-value group and the first pair rise slightly between the poses, while the second
     * pair stays 0,0.
     */
    public static final FigureMotion armReach = new FigureMotion(
            ExerciseParams.derive(BUTTERFLY_BASE, 0,0, 160,95,150,60,0, 150,120, 0,0, 7315),
            ExerciseParams.derive(BUTTERFLY_BASE, 0,0, 165,98,156,64,0, 152,122, 0,0, 7315),
            0, Anchor.PELVIS, SetOps.of(Obstacle.MAT), 3200, 4);

    public static final FigureMotion kickBack = new FigureMotion(
            new ExerciseParams(0,0, -5,-175,-100, 0,0,0, -15,-20, 85,90, 0, 4323),
            new ExerciseParams(0,0, -8,-176,-100, 0,0,0, -18,-22, 85,90, 0, 4323),
            0, Anchor.F_ANKLE, SetOps.of(Obstacle.WALL), 3000, 4);

    public static final FigureMotion jumpPose = new FigureMotion(
            new ExerciseParams(181,-6, 0,0,0, 0,0,0, -30,-18, -32,-18, 0, 4348),
            new ExerciseParams(184,-12, 0,0,0, 0,0,0, -40,-25, -42,-25, 0, 4348),
            0, null, null, 2800, 28);

    public static final FigureMotion diveStretch = new FigureMotion(
            new ExerciseParams(150,0, 28,28,165, 6,-8,0, 60,62, 58,60, 0, 4226),
            new ExerciseParams(115,0, 28,28,165, 8,-10,0, 10,8, 8,6, 0, 4226),
            0, Anchor.F_ANKLE, null, 1700, 20);

    /**
     * Only the third value of the first three-value group changes, from 60 to 125.
     */
    public static final FigureMotion ropeClimb = new FigureMotion(
            new ExerciseParams(0,0, 28,0,60, 0,0,0, 62,80, 0,0, 0, 7395),
            new ExerciseParams(0,0, 28,0,125, 0,0,0, 62,80, 0,0, 0, 7395),
            0, Anchor.F_ANKLE, SetOps.of(Obstacle.COUNTER), 900, 4);

    public static final FigureMotion benchPress = new FigureMotion(
            new ExerciseParams(158,0, 96,-38,0, 96,-38,0, 80,86, 78,84, 0, 4242),
            new ExerciseParams(160,0, 98,-40,0, 98,-40,0, 81,87, 79,85, 0, 4242),
            0, null, SetOps.of(Obstacle.COUNTER), 3000, 12);

    public static final FigureMotion kettlebellHold = new FigureMotion(
            new ExerciseParams(179,0, 0,0,0, 62,-28,0, 62,80, -8,0, 0, 6302),
            new ExerciseParams(181,0, 0,0,0, 64,-30,0, 62,80, -6,0, 0, 6302),
            0, null, SetOps.of(Obstacle.COUNTER), 2600, 12);

    /**
     * The three-value groups swap between poses in the same pattern as weightShift, with smaller
     * values.
     */
    public static final FigureMotion rowPose = new FigureMotion(
            new ExerciseParams(0,0, 12,2,0, -10,-14,0, 45,55, 40,50, 0, 4243),
            new ExerciseParams(0,0, -10,-14,0, 12,2,0, 45,55, 40,50, 0, 4243),
            0, Anchor.PELVIS, null, 1300, 20);

    public static final FigureMotion plankPose = new FigureMotion(
            new ExerciseParams(0,0, 7,0,0, -7,0,0, 25,30, 20,25, 0, 4315),
            new ExerciseParams(182,0, 7,0,0, -7,0,0, 28,33, 18,22, 0, 4314),
            0, Anchor.PELVIS, null, 2600, 20);

    /**
     * Third user of the shared HIP_BASE instance, again as the unchanged first pose with a derived
     * second pose.
     */
    public static final FigureMotion sideLying = new FigureMotion(
            HIP_BASE,
            ExerciseParams.derive(HIP_BASE, 0,0, 34,34,0,0,0, 0,0, 0,0, 8179),
            2, Anchor.F_ANKLE, null, 1500, 16);

    /**
     * Both poses set only the first three-value group, whose first two values are equal (22, then
     * 46), plus the pairs.
     */
    public static final FigureMotion pushUp = new FigureMotion(
            new ExerciseParams(0,0, 22,22,0, 0,0,0, 70,80, 70,80, 0, 4339),
            new ExerciseParams(0,0, 46,46,0, 0,0,0, 75,84, 66,76, 0, 4339),
            2, Anchor.F_ANKLE, null, 1700, 16);

    public static final FigureMotion armHang = new FigureMotion(
            new ExerciseParams(178,24, 5,-90,-90, 4,-90,-90, 25,150, 28,148, 0, 4096),
            new ExerciseParams(177,28, 5,-90,-90, 4,-90,-90, 25,150, 28,148, 0, 4096),
            0, Anchor.N_KNEE, null, 4000, 20);

    public static final FigureMotion kneelPose = new FigureMotion(
            new ExerciseParams(0,-10, 0,0,0, 0,0,0, 152,158, 152,158, 0, 4349),
            new ExerciseParams(0,-12, 0,0,0, 0,0,0, 156,162, 156,162, 0, 4349),
            2, Anchor.PELVIS, null, 3000, 16);

    /**
     * The poses differ only in the leading pair, 165,6 against 166,4.
     */
    public static final FigureMotion shrugPose = new FigureMotion(
            new ExerciseParams(165,6, 144,5,0, 142,7,0, 35,30, 33,28, 0, 4240),
            new ExerciseParams(166,4, 144,5,0, 142,7,0, 35,30, 33,28, 0, 4240),
            0, Anchor.PELVIS, null, 4000, 20);

    /** Single pose without an end pose. */
    public static final FigureMotion bridgeHold = new FigureMotion(
            new ExerciseParams(-90,0, 90,90,170, 92,92,170, -150,100, -150,100, 0, 4098),
            null,
            0, Anchor.PELVIS, null, 0, 54);

    /**
     * The only motion using Obstacle.BOOK.
     */
    public static final FigureMotion bookHold = new FigureMotion(
            new ExerciseParams(172,26, 84,-100,-90, 82,-96,-90, 28,95, 26,92, 0, 4096),
            new ExerciseParams(171,30, 84,-100,-90, 82,-96,-90, 30,98, 26,92, 0, 4096),
            0, Anchor.PELVIS, SetOps.of(Obstacle.BOOK), 3000, 4);

    public static final FigureMotion crawlPose = new FigureMotion(
            new ExerciseParams(0,0, 72,-112,0, 0,0,0, 172,186, 172,186, 0, 4339),
            new ExerciseParams(181,0, 72,-112,0, 0,0,0, 173,187, 173,187, 0, 4338),
            2, Anchor.F_ANKLE, null, 3600, 16);

    /**
     * cradlePose, reachPose and tuckPose share one layout: the second pose sets the leading value
     * to 181 and lowers the final int by one. reachPose keeps cradle's first pair and puts 8,4 in
     * the second, and tuckPose does the reverse.
     */
    public static final FigureMotion cradlePose = new FigureMotion(
            new ExerciseParams(0,0, 0,0,0, 0,0,0, 112,78, 112,78, 0, 4351),
            new ExerciseParams(181,0, 0,0,0, 0,0,0, 113,79, 113,79, 0, 4350),
            2, Anchor.PELVIS, null, 3000, 16);

    public static final FigureMotion reachPose = new FigureMotion(
            new ExerciseParams(0,0, 0,0,0, 0,0,0, 112,78, 8,4, 0, 4351),
            new ExerciseParams(181,0, 0,0,0, 0,0,0, 113,79, 8,4, 0, 4350),
            2, Anchor.PELVIS, null, 3000, 16);

    public static final FigureMotion tuckPose = new FigureMotion(
            new ExerciseParams(0,0, 0,0,0, 0,0,0, 8,4, 112,78, 0, 4351),
            new ExerciseParams(181,0, 0,0,0, 0,0,0, 8,4, 113,79, 0, 4350),
            2, Anchor.PELVIS, null, 3000, 16);

    /**
     * The first pose is ExerciseCatalog.DEFAULT_PARAMS, so initializing this class also
     * initializes ExerciseCatalog if it has not been initialized yet.
     */
    public static final FigureMotion standPose = new FigureMotion(
            ExerciseCatalog.DEFAULT_PARAMS,
            new ExerciseParams(181,0, 0,0,0, 0,0,0, 0,0, 0,0, 0, 8190),
            0, Anchor.PELVIS, null, 3600, 20);

    /**
     * Returns the object held in kneelPose itself, so callers share it with anyone reading the
     * field.
     */
    public static FigureMotion getKneelPose() { return kneelPose; }
    /**
     * Returns the object held in standPose itself, the same instance as the public field.
     */
    public static FigureMotion getStandPose() { return standPose; }
}
