/*
 * Defines four fixed energy phases, each carrying a title, an emoji, a hex color, a description
 * and three pools of suggestions for workouts, nutrition and reflection. All data is passed
 * through the constructor when the enum class is first initialized and is kept in public final
 * fields, so callers read it straight off a constant. Every phase has the same shape: seven
 * workout tips, six nutrition tips and four reflections. Because of that, a pool index that is
 * valid for one phase is valid for all of them.
 */
package unnamed;

import java.util.List;

/**
 * Declaration order sets ordinal() and the order returned by values(), so adding or reordering
 * constants changes both.
 */
public enum EnergyPhase {
    /**
     * Highest-intensity phase, with tips that push effort, extra fuel and spending energy on hard
     * tasks. Arguments follow the constructor order: title, emoji, color, description, then the
     * workout, nutrition and reflection pools.
     */
    PEAK("Peak Drive", "⚡", "#10B981",
            "Push day in your week: go hard on steps, heavy workouts and your biggest tasks.",
            ListUtils.listOf(new String[]{"Heaviest lifting session of the week", "Push for your longest or fastest walk/run", "Interval training: a good day for your hardest session", "Tackle the physically demanding task you've been putting off", "A sport or activity that pushes your top-end speed", "Add an extra set or rep to your usual routine today", "Race a personal best — pace, distance, or weight"}),
            ListUtils.listOf(new String[]{"Protein with every meal to support harder training", "Don't skimp on carbs — you need the fuel for intensity", "Hydrate well before and after harder sessions", "A real breakfast today — you'll need the fuel early", "Electrolytes if today's session runs long or hot", "Don't let a big training day turn into a big skipped-meal day"}),
            ListUtils.listOf(new String[]{"Use this high-energy window for the task you'd normally avoid.", "Spend today's energy on your hardest priority, not just your busiest one.", "This is the day to have the conversation you've been putting off.", "Peak energy doesn't last — use it on purpose, not just on autopilot."})),
    /**
     * Consistency phase, with tips that favor repeating earlier workouts and meals at moderate
     * intensity rather than raising effort.
     */
    BUILD("Build Mode", "💪", "#F59E0B",
            "Great energy for consistency. Build your step streak and repeat yesterday's habits.",
            ListUtils.listOf(new String[]{"Repeat a workout that worked well earlier this week", "Steady-pace walk or run — consistency over intensity", "Moderate strength session at the same weights as last time", "Stack one small new habit on top of an existing one", "A workout that's easy to repeat tomorrow, not just today", "Keep today's session short but don't skip it", "Trade intensity for consistency — show up at the same time as usual"}),
            ListUtils.listOf(new String[]{"Keep meals consistent and simple — repeatable beats perfect", "Batch-prep something today to make tomorrow easier", "Steady hydration through the day, not just around workouts", "Same meal times as yesterday — rhythm matters more than variety this phase", "Keep a protein source on hand for when you don't feel like cooking", "Don't let a busy day turn into a skipped-meal day"}),
            ListUtils.listOf(new String[]{"This is a maintenance phase — discipline matters more than intensity.", "Boring and consistent beats exciting and occasional.", "Repeat what worked yesterday instead of reinventing today.", "Small, steady reps build the week — don't overthink it."})),
    /**
     * Recovery phase, with tips that limit effort to easy movement and mobility and nutrition
     * advice aimed at sleep and muscle recovery.
     */
    REST("Active Rest", "🌙", "#8B5CF6",
            "Recovery time. Focus on gentle walks, mobility work, and good sleep.",
            ListUtils.listOf(new String[]{"Easy walk, no pace targets", "Mobility work — hips, shoulders, lower back", "Light stretching or foam rolling before bed", "An extra rest day is a win today, not a loss", "A slow bike ride or swim instead of a hard session", "Gentle yoga or breathing work to wind the week down", "Just move enough to stay loose — nothing performance-driven"}),
            ListUtils.listOf(new String[]{"Prioritize sleep-supporting foods — skip heavy, late meals", "Protein and carbs after training help your muscles recover", "Ease off caffeine later in the day", "Hydrate well — recovery runs on water as much as rest", "A lighter dinner tonight if you're winding down", "Protein still matters on rest days — don't skip it entirely"}),
            ListUtils.listOf(new String[]{"Recovery is training too — protect your sleep tonight.", "Listen more than you speak today.", "A quiet night in is a legitimate plan, not a consolation prize.", "Give yourself permission to do less today — it's part of the plan."})),
    /**
     * Reset phase, with tips that favor low-pressure activity with others and preparing for the
     * coming week.
     */
    RESET("Reset Day", "🔄", "#F43F5E",
            "Full reset. Prioritize sleep, time with people you love, and planning the week.",
            ListUtils.listOf(new String[]{"Walk with no goal other than being outside", "Play — a sport or game that doesn't feel like training", "A full rest day if your body is asking for it", "Light movement with family or friends over solo training", "A hike or outdoor activity with no pace pressure", "Stretch and reset before the week ahead", "Whatever movement sounds fun today — let that decide it"}),
            ListUtils.listOf(new String[]{"Cook something you enjoy, not just something efficient", "Share a meal with people you care about if you can", "Don't overthink food today — keep it low-pressure", "Prep one thing today that makes Monday easier", "Hydrate well heading into the new week", "A relaxed, unhurried meal beats a rushed, perfect one"}),
            ListUtils.listOf(new String[]{"Plan next week's priorities today, while your mind is clear.", "Full rest today pays off as full energy later in the week.", "Reflect before you plan — what actually worked this week?", "Protect today's downtime; the week will ask for output again soon enough."})),
    /**
     * The lone semicolon ends the constant list so the fields and the constructor can follow.
     */
    ;

    // Shared companion instance for this enum
    public static final EnergyPhaseCompanion Companion = new EnergyPhaseCompanion();

    public final String title;
    public final String emoji;
    /**
     * Color as a '#RRGGBB' hex string, and each constant supplies a six-digit value in that form.
     */
    public final String color;
    public final String description;
    /**
     * Raw List of tip strings: the element type is not enforced, so elements come back as Object
     * and must be cast to String.
     */
    public final List workoutTips;
    public final List nutritionTips;
    /**
     * Four short reflections per phase, written as full sentences with ending punctuation, unlike
     * the tip lists.
     */
    public final List reflections;

    /**
     * Runs once per constant during class initialization; the lists are stored by reference, not
     * copied.
     */
    EnergyPhase(String title, String emoji, String color, String description, List workoutTips, List nutritionTips, List reflections) {
        this.title = title;
        this.emoji = emoji;
        this.color = color;
        this.description = description;
        this.workoutTips = workoutTips;
        this.nutritionTips = nutritionTips;
        this.reflections = reflections;
    }
}
