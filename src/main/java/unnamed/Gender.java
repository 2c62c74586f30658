package unnamed;

/**
 * The gender given at onboarding; UNSET until one is chosen. Declaration order fixes ordinal(),
 * which PlanAccess.getHabitCategories reads (0 suggests the cycle plan, 1 the wellness plan).
 */
public enum Gender {
    FEMALE,
    MALE,
    UNSET
}
