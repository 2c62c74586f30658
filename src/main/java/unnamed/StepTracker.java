/*
 * The sample deques and the lastMove, lastFix, lastSampleTime, temperature and pause fields are
 * read here but written by callers. update is called with the current time: it counts the gap
 * since the previous call, at most 30 s, and classifies the activity from the speed and cadence
 * estimates. It then picks a pace zone, grows distance by a curve factor times body mass times
 * hours, feeds the stride calibration window, and credits whole seconds to pace zones and walk
 * phases. snapshot reads the same state and estimators to build a LiveWalk.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.Pair;
import kotlin.collections.EmptyList;

/**
 * Turns timestamped walk readings into the live walk view and the running totals: speed, cadence,
 * pace zone, activity state and the per-zone and per-phase time.
 */
public final class StepTracker {
public final WalkEnvironment environment;
public final NamedValue2 segmentTable;
public final BodyMetrics calibration;
public final long startTime;
public final boolean enabled;
// ---- evidence assembled as we go ----
public final java.util.ArrayDeque speedSamples = new java.util.ArrayDeque();
/**
 * Pairs of time in ms and a reading whose value times 3.6 gives km/h; only readings from the last
 * 10 s are used.
 */
public final java.util.ArrayDeque cadenceSamples = new java.util.ArrayDeque();
public final ArrayList points = new ArrayList();
public long elapsedMillis;
public double odometer;
/**
 * -1 means no move recorded yet; lastFix and lastSampleTime use the same convention.
 */
public long lastMove = -1L;

/**
 * Starts at Float.MAX_VALUE, so calibration stays off until a value of at most 8 is stored.
 */
public float minSpeed = Float.MAX_VALUE;
public Float temperature;
public Float fallbackSpeed;
public long lastFix = -1L;

/**
 * Activity state 1 to 4 as classified in update; snapshot reports 1 while paused.
 */
public int state = 1;
public long lastUpdate;
public long lastStepTime = -1L;
/**
 * Pairs of time in ms and cumulative step count, read by estimateCadence.
 */
public final java.util.ArrayDeque<Pair<Long, Long>> distanceSamples = new java.util.ArrayDeque();

public int totalSteps;
public double lastDistance;
public long lastSampleTime = -1L;
public Object timeline;
public double distance;
public PaceZone pace;

public boolean paused;
public boolean autoPaused;
public boolean skipNext;

public int segmentId;
public int lapCount;
public int lapIndex;
public double lastX;
public double lastY;
public double baseDistance;
public Object segmentSource;
public long lastCheckTime = -1L;
/**
 * Whole seconds per pace zone, indexed by PaceZone ordinal in update.
 */
public final int[] stepsByPace;
public int unzonedSteps;
public int mainSteps;
public int mainPowerSteps;
public boolean warmUpSeen;
public boolean coolDownSeen;
public int briskSteps;
public int pausedSeconds;
private long pausedRemainderMillis;

public double bias;
public double distanceAdjustment;
public int prevSteps;

public int sumSteps;
public double sumDistance;
public double sumEnergy;
public boolean wasCounting;
public volatile boolean firstRun;
public volatile List notices;

public StepTracker(WalkEnvironment environment, NamedValue2 segmentTable, BodyMetrics calibration, long startTime, long lastUpdate, boolean enabled) {
this.environment = environment;
this.segmentTable = segmentTable;
this.calibration = calibration;
this.startTime = startTime;
this.enabled = enabled;
this.lastUpdate = lastUpdate;
this.stepsByPace = new int[PaceZone.ZONES_LIST.size()];
this.firstRun = true;
this.notices = EmptyList.INSTANCE;
}

/**
 * True only outdoors with a recorded move no more than 10 s before atMillis.
 */
public final boolean isOutdoorRecent(long atMillis) {
if (this.environment != WalkEnvironment.OUTDOOR) {
return false;
}
long moveTime = this.lastMove;
return moveTime >= 0 && atMillis - moveTime <= 10000L;
}

/** Steps per minute across the recent step-count samples; null without enough history, 0 once samples stop arriving. */
public final Integer estimateCadence(long atMillis) {
long sampleTime = this.lastSampleTime;
if (sampleTime < 0) return null;
if (atMillis - sampleTime > 12000L) return 0; // stopped-ish

java.util.ArrayDeque samples = this.distanceSamples;
Pair latest = (Pair)samples.peekLast();
if (latest == null) {
    return null;
}
Object o;
Iterator iterator = samples.iterator();

// From the head, take the first sample no more than 30 s older than the latest; spans under 8 s
// give null. Example: 50 steps over 20 000 ms gives 50 × 60 000 / 20 000 = 150 steps per minute.
do {
if (!iterator.hasNext()) {
o = null;
break;
}
o = iterator.next();
Pair oldest = (Pair)o;
if (((Number)latest.getFirst()).longValue() - ((Number)oldest.getFirst()).longValue() > 30000L) continue;
break;
} while (true);

Pair oldest = (Pair)o;
if (oldest == null) {
return null;
}
long timeSpan = ((Number)latest.getFirst()).longValue() - ((Number)oldest.getFirst()).longValue();
if (timeSpan < 8000L) {
return null;
}
return Integer.valueOf(MathUtil.roundToInt(((double)(((Number)latest.getSecond()).longValue() - ((Number)oldest.getSecond()).longValue())) * 60000.0 / timeSpan));
}

/** Best speed now in km/h: distance-derived when available, checked against the recent sensor readings, else the last fallback reading. Null indoors or without a recent move. */
public final Double estimateSpeed(long atMillis) {
if (this.environment != WalkEnvironment.OUTDOOR
|| this.lastMove < 0
|| atMillis - this.lastMove > 10000L) {
return null;
}
Pair from = (Pair)this.speedSamples.peekLast();
if (from == null) {
return null;
}
Object found = null;
// The start pair is the first from the head within 15 s of the newest; pairs under 5 s apart give
// no distance value, and a negative metre change counts as zero.
Iterator iterator = this.speedSamples.iterator();
while (iterator.hasNext()) {
Object sample = iterator.next();
Pair candidate = (Pair)sample;
if (((Number)from.getFirst()).longValue() - ((Number)candidate.getFirst()).longValue() <= 15000L) {
found = sample;
break;
}
}
Pair to = (Pair)found;
if (to == null) {
return null;
}
long elapsed = ((Number)from.getFirst()).longValue() - ((Number)to.getFirst()).longValue();
Double distanceKmh = null;
if (elapsed >= 5000L) {
double meters = (((Number)from.getSecond()).doubleValue() - ((Number)to.getSecond()).doubleValue()) / ((double)elapsed / 1000.0);
double safeMpsStart = Math.max(0.0, meters);
distanceKmh = Double.valueOf(safeMpsStart * 3.6);
}
ArrayList<Pair> recentSamples = new ArrayList();
Iterator iterator3 = this.cadenceSamples.iterator();
while (iterator3.hasNext()) {
Object fromCandidate = iterator3.next();
Pair cadenceSample = (Pair)fromCandidate;
if (atMillis - ((Number)cadenceSample.getFirst()).longValue() <= 10000L) {
recentSamples.add(cadenceSample);
}
}
Collection localCollection = new ArrayList(ListUtils.sizeOrDefault(recentSamples, 10));
for (Pair s : recentSamples) {
localCollection.add(Float.valueOf(((Number)s.getSecond()).floatValue()));
}
List pitches = ListUtils.sorted(localCollection);
Double cadenceKmh = null;
// Needs at least three recent readings; the sorted list goes to PercentilesKt.percentile with 2.
if (pitches.size() >= 3) {
double p10 = ((Number)PercentilesKt.percentile(2, pitches)).doubleValue();
cadenceKmh = Double.valueOf(p10 * 3.6);
}
if (distanceKmh == null) {
Float fb = this.fallbackSpeed;
if (cadenceKmh == null) {
if (fb != null && fb.floatValue() >= 0.0F) {
return Double.valueOf(fb.floatValue() * 3.6);
}
return null;
}
return cadenceKmh;
}
if (cadenceKmh == null) {
return distanceKmh;
}
// With both values, the reading-based one wins when it lies within max(1.5, 35% of the distance
// value): distance 5.0 and reading 6.5 differ by 1.5, under 1.75, so 6.5 is returned.
return Math.abs(cadenceKmh.doubleValue() - distanceKmh.doubleValue()) <= Math.max(1.5, distanceKmh.doubleValue() * 0.35) ? cadenceKmh : distanceKmh;
}

/** Adds a route point unless it is within 4 of the previous one in the same segment. */
public final void addPoint(double x, double y, boolean force) {
ArrayList out = this.points;
// force skips the check; the 4 m test runs against lastX and lastY, which move only when a point
// is stored, and a new segment always stores its first point.
if (!force && !out.isEmpty() && ((RoutePoint)ListUtils.last(out)).segment == this.segmentId && RecordParser.haversineMeters(this.lastX, this.lastY, x, y) < 4.0) {
return;
}
PaceZone z = this.pace;
out.add(new RoutePoint(x, y, z != null ? z.ordinal() : -1, this.segmentId));
this.lastX = x;
this.lastY = y;
}

public final synchronized LiveWalk snapshot(long atTimeMillis) {
int totalSeconds = (int)(this.elapsedMillis / 1000L);
Double speedKmh = this.paused ? null : this.estimateSpeed(atTimeMillis);
Integer cadenceSpm = this.paused ? null : this.estimateCadence(atTimeMillis);
WalkCursor resolved = this.segmentTable.segmentAt(totalSeconds);
Double derivedSpeedKmh = null;
// With cadence but no speed, speed is stride times the pairTable factor at that cadence times spm
// times 0.06, turning metres per minute into km/h: stride 0.7, factor 1.0 and 120 spm give 5.04.
if (speedKmh == null && cadenceSpm != null) {
BodyMetrics calibration = this.calibration;
int spm = cadenceSpm.intValue();
double avg = calibration.isCalibrated() ? calibration.calibratedStride : calibration.estimatedStride();
double averageSpeedKmh = spm <= 0 ? 1.0 : RecordParser.interpolate(PrimitiveSetFactory.pairTable, (double)spm);
derivedSpeedKmh = avg * averageSpeedKmh * (double)spm * 0.06;
}
boolean isPaused = this.paused;
WalkEnvironment finalEnvironment = this.environment;
NamedValue2 finalSegmentTable = this.segmentTable;
double odometer = this.odometer + this.bias;
double steps = this.totalSteps;
Double finalSpeed = speedKmh != null ? speedKmh : derivedSpeedKmh;
PaceZone finalPace = this.paused ? null : pace;
List finalPoints = ListUtils.toList(this.points);
int lockStatus;
// Outdoors on the first run only: 2 before any fix, 5 if the fix is over 20 s old, 4 if the
// temperature is above 35 or unknown or there was no move in 10 s, else 3; otherwise 1.
if (this.environment == WalkEnvironment.OUTDOOR && this.firstRun) {
Float temp = this.temperature;
if (lastFix < 0) {
lockStatus = 2;
} else if (atTimeMillis - lastFix > 20000L) {
lockStatus = 5;
} else if ((temp == null ? 999.0f : temp) > 35.0f || atTimeMillis - lastMove > 10000L) {
lockStatus = 4;
} else {
lockStatus = 3;
}
} else {
lockStatus = 1;
}
Float finalTemp = this.temperature;
// Pause wins over the state-4 text, which wins over the state-3 POWER text; otherwise the cue
// comes from the current phase and pace.
String headline = this.paused ? "Paused"
: (this.state == 4 ? "You seem to be in a vehicle. Your walk is on hold and will carry on when you're on foot."
: ((this.state == 3 && this.pace == PaceZone.POWER) ? "Running. Each minute counts as two active minutes."
: RecordParser.cueFor(resolved.phase, pace)));

return new LiveWalk(
true,
isPaused,
finalEnvironment,
finalSegmentTable,
totalSeconds,
odometer,
(int)steps,
finalSpeed,
cadenceSpm,
finalPace,
resolved,
finalPoints,
lockStatus,
finalTemp,
headline,
MathUtil.roundToInt(this.distance),
SetFactory.asList(this.stepsByPace),
this.unzonedSteps,
this.paused ? 1 : this.state,
this.pausedSeconds,
this.enabled);
}

public final void update(long updatedTimeMillis) {
// While paused only lastUpdate moves, so pause time never enters elapsedMillis.
if (this.paused) {
this.lastUpdate = updatedTimeMillis;
return;
}
// A 2-minute gap counts as 30 s, and a clock that went backwards counts as 0.
long waitMillis = MathUtils.coerceIn(updatedTimeMillis - this.lastUpdate, 0L, 30000L);
this.lastUpdate = updatedTimeMillis;
if (waitMillis == 0) {
return;
}
Double speedKmh = this.estimateSpeed(updatedTimeMillis);
Integer cadenceSpm = this.estimateCadence(updatedTimeMillis);
// While on hold, seconds go to pausedSeconds, with fractions carried to the next call, and the
// calibration window is dropped.
if (this.skipNext || this.autoPaused) {
// time spent this way is put on hold as vehicle time
this.pausedRemainderMillis += waitMillis;
this.pausedSeconds += (int)(this.pausedRemainderMillis / 1000L);
this.pausedRemainderMillis %= 1000L;
this.state = 4;
this.pace = null;
this.lastCheckTime = -1L;
return;
}
long beforeElapsed = this.elapsedMillis;
int beforeSecond = (int)(beforeElapsed / 1000L);
long afterElapsed = this.elapsedMillis = beforeElapsed + waitMillis;
// Counts second boundaries crossed: 1 800 ms plus 400 ms crosses one, 200 ms plus 300 ms crosses
// none.
int secondsIncrement = (int)(afterElapsed / 1000L) - beforeSecond;
int activityCategory;
Double vDown = speedKmh;
if (vDown == null || Double.isNaN(vDown.doubleValue())) {
vDown = null;
}
// Tests run in order, so 15 km/h at 150 spm fails the first on cadence and is classed 3; state 2
// needs cadence of 20 or 1 km/h with no cadence.
if (vDown != null && vDown.doubleValue() >= 14.0 && (cadenceSpm == null || cadenceSpm.intValue() < 60)) {
activityCategory = 4;
} else if (cadenceSpm != null && cadenceSpm.intValue() >= 140
|| vDown != null && vDown.doubleValue() >= 9.5 && (cadenceSpm == null || cadenceSpm.intValue() >= 110)) {
activityCategory = 3;
} else if (cadenceSpm != null && cadenceSpm.intValue() >= 20
|| vDown != null && vDown.doubleValue() >= 1.0 && cadenceSpm == null) {
activityCategory = 2;
} else {
activityCategory = 1;
}
this.state = activityCategory;
if (activityCategory == 3) {
this.briskSteps += secondsIncrement;
}
// In state 2 a measured speed above 9 with cadence present is dropped, so the cadence-derived
// estimate is used instead.
if (speedKmh != null
&& this.state == 2
&& cadenceSpm != null
&& speedKmh.doubleValue() > 9.0) {
speedKmh = null;
}

BodyMetrics calibration = this.calibration;
Pair[] stepsToEnergyMap = PrimitiveSetFactory.pairTable;
Integer cadence = cadenceSpm;
double strideScalingFactor = 1.0;
Double effectiveSpeedKmh;
if (speedKmh != null) {
effectiveSpeedKmh = speedKmh;
} else if (cadence != null && cadence.intValue() >= 20) {
int spm = cadence.intValue();
double avg = calibration.isCalibrated() ? calibration.calibratedStride : calibration.estimatedStride();
effectiveSpeedKmh = avg
* (spm <= 0 ? strideScalingFactor : RecordParser.interpolate(stepsToEnergyMap, (double) spm))
* (double) spm
* 0.06;
} else {
effectiveSpeedKmh = null;
}
// In state 3, pace is forced to POWER below unless the effective speed is known and under 6.44.
boolean isBrisk = this.state == 3 && (effectiveSpeedKmh == null || effectiveSpeedKmh.doubleValue() >= 6.44);
WalkEnvironment environment = this.environment;
PaceZone rawPace;
if (environment == WalkEnvironment.OUTDOOR && speedKmh != null) {
double speed = speedKmh.doubleValue();
// A measured speed under 1 yields a zone only with a cadence of at least 20; otherwise pace is
// null.
if (!(speed < 1.0) || (cadenceSpm != null ? cadenceSpm.intValue() : 0) >= 20) {
// fastest zone whose minimum speed is reached
List zones = PaceZone.ZONES_LIST;
ListIterator iterator = zones.listIterator(zones.size());
Object match = null;
while (iterator.hasPrevious()) {
Object candidate = iterator.previous();
if (speed >= ((PaceZone) candidate).minSpeedKmh) {
match = candidate;
break;
}
}
rawPace = (PaceZone) match;
if (rawPace == null) {
rawPace = PaceZone.STROLL;
}
} else {
rawPace = null;
}
} else if (cadence != null && cadence.intValue() >= 20) {
int spm = cadence.intValue();
// fastest zone whose minimum cadence is reached
List zones = PaceZone.ZONES_LIST;
ListIterator iterator = zones.listIterator(zones.size());
Object match = null;
while (iterator.hasPrevious()) {
Object candidate = iterator.previous();
if (spm >= ((PaceZone) candidate).minCadence) {
match = candidate;
break;
}
}
rawPace = (PaceZone) match;
if (rawPace == null) {
rawPace = PaceZone.STROLL;
}
} else {
rawPace = null;
}

if (rawPace != null && isBrisk) {
rawPace = PaceZone.POWER;
}
this.pace = rawPace;

double stepsPerMetreFactor;
// Without a pace the factor is 1.5; otherwise the curve is read at the effective speed, or at the
// zone's minimum when none is known, with longSizes in state 3 from 6.44 km/h up.
if (rawPace == null) {
stepsPerMetreFactor = 1.5;
} else {
double sKmh = effectiveSpeedKmh != null ? effectiveSpeedKmh.doubleValue() : rawPace.minSpeedKmh;
boolean brisk = this.state == 3;
boolean indoor = environment == WalkEnvironment.INDOOR;
Pair[] walkCurve = indoor ? ShapeTables.mediumSizes : ShapeTables.shortSizes;
if (brisk) {
stepsPerMetreFactor = sKmh < 6.44 ? RecordParser.interpolate(walkCurve, sKmh) : RecordParser.interpolate(ShapeTables.longSizes, sKmh);
} else {
stepsPerMetreFactor = RecordParser.interpolate(walkCurve, sKmh);
}
}
double beforeDistance = this.distance;
int bodyMass = calibration.weightKg;
// Weights from 30 to 250 kg are used as given; anything else counts as 70.
double massKg = 30 <= bodyMass && bodyMass < 251 ? (double) bodyMass : 70.0;

// Example: factor 3.5, 70 kg and a 1 000 ms gap add 3.5 × 70 × 1 / 3600 ≈ 0.068.
double increment = stepsPerMetreFactor * massKg * ((double) waitMillis / 1000.0) / 3600.0;

this.distance = increment + beforeDistance;
// ---- calibration -----------------------------------------------
// Stride energy is accumulated only over windows of at least 30 s that were walked
// outdoors throughout at 80..135 steps per minute.
boolean onFootOutdoors = speedKmh != null
&& this.isOutdoorRecent(updatedTimeMillis)
&& this.minSpeed <= 8.0F
&& this.state == 2;
long windowStart = this.lastCheckTime;
boolean restartWindow = true;
// Any call inside the window that is not on foot outdoors clears wasCounting, spoiling the whole
// window.
if (windowStart >= 0L) {
if (!onFootOutdoors) {
this.wasCounting = false;
}
long windowMillis = updatedTimeMillis - windowStart;
// Windows under 30 s stay open; at 30 s or more they are scored and a new one starts from this
// call.
if (windowMillis < 30000L) {
restartWindow = false;
} else {
double walkedDistance = this.odometer - this.lastDistance;
int walkedSteps = this.totalSteps - this.prevSteps;
double stepCount = walkedSteps;
double stepsPerMinute = 60000.0 * stepCount / windowMillis;
// Example: 45 steps over 30 000 ms is 90 per minute, inside 80..135, so with a rising odometer the
// window counts; its energy uses the estimated stride scaled by pairTable at the rounded rate.
if (this.wasCounting && walkedDistance > 0.0 && 80.0 <= stepsPerMinute && stepsPerMinute <= 135.0) {
this.sumDistance += walkedDistance;
this.sumSteps += walkedSteps;
double oldEnergy = this.sumEnergy;
double energyCalc = calibration.estimatedStride() * stepCount;
int rateInt = MathUtil.roundToInt(stepsPerMinute);
double modifier = rateInt > 0 ? RecordParser.interpolate(stepsToEnergyMap, rateInt) : strideScalingFactor;
this.sumEnergy = energyCalc * modifier + oldEnergy;
}
}
}
if (restartWindow) {
this.lastCheckTime = updatedTimeMillis;
this.lastDistance = this.odometer;
this.prevSteps = this.totalSteps;
this.wasCounting = onFootOutdoors;
}
// ---- attribute the elapsed seconds: pace zone + segment/phase time ------

if (secondsIncrement > 0) {
// The phase is looked up at the second where this gap began, and every crossed second goes to that
// phase and the current pace.
WalkCursor sm = this.segmentTable.segmentAt(beforeSecond);
PaceZone paceZone2 = this.pace;
if (paceZone2 == null) {
this.unzonedSteps += secondsIncrement;
} else {
int zoneOrd = paceZone2.ordinal();
this.stepsByPace[zoneOrd] += secondsIncrement;
}

WalkPhase activePhase = sm.phase;
// Finished segments credit no phase; MAIN seconds also count toward mainPowerSteps when the pace
// ordinal reaches the phase's target ordinal.
if (activePhase != null && !sm.finished) {
WalkPhase2 kind = activePhase.kind;
if (kind == WalkPhase2.WARM_UP) {
this.warmUpSeen = true;
}
if (kind == WalkPhase2.COOL_DOWN) {
this.coolDownSeen = true;
}
if (kind == WalkPhase2.MAIN) {
this.mainSteps += secondsIncrement;
if (paceZone2 != null && paceZone2.ordinal() >= activePhase.target.ordinal()) {
this.mainPowerSteps += secondsIncrement;
}
}
}
}
}
}
