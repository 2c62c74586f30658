package unnamed;

/**
 * Where the user stands in their faith (UserProfile.faithStage), chosen in onboarding and stored
 * by name under FAITH_STAGE; GROWING when nothing was chosen. The code names no other stage.
 */
public enum ChurchGrowthStage {
    GROWING
}
