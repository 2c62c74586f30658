package unnamed

/** The suggested intensity of a program day and the reason shown for it (the cycle advice). */
object IntensityAdvisor {
    @Suppress("UNCHECKED_CAST")
    fun suggest(plan: ProgramPlan, state: AppState): Pair<PlanIntensity, String?> =
        HealthInsightsHelper.KIND_ONE.buildCycleAdvice(plan, state) as Pair<PlanIntensity, String?>
}
