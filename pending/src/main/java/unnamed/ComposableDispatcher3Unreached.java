// ComposableDispatcher3's cases 0-17, 21-28 and its default: no caller constructs them (BodyEnergyComposables builds 18, 19 and 20 only) and their lines name classes no file declares (CareGuideComposables, OnboardingComposables, BibleSearchComposables, StartOverComposables, ActivityComposables, GoalComposables, HistoryComposables, ChartComposables, ChallengeComposables), so they can't compile.
package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Routes a composable call by the value of $arity to one fixed content function and returns
 * whatever that function returns. It hands on arg0 cast to Composer and arg1 cast to Integer. No
 * state is kept between calls, so the switch alone picks the target. Onboarding pages, Bible
 * search labels, start-over prompts, and the activity, goal, history, chart and challenge pieces
 * each sit under consecutive numbers.
 */
final class ComposableDispatcher3Unreached {
    /**
     * A non-Composer arg0 or non-Integer arg1 throws ClassCastException at its cast, before the
     * target runs; a null arg1 passes the cast unchanged.
     */
    public final Object invoke(Object arg0, Object arg1) {
        switch ($arity) {
            case 0:
                return CareGuideComposables.careGuideContent((Composer) arg0, (Integer) arg1);
            // Values 1 to 6 pick onboarding pages; for example, 3 calls settingsPage.
            case 1:
                return OnboardingComposables.connectPage((Composer) arg0, (Integer) arg1);
            case 2:
                return OnboardingComposables.grantPage((Composer) arg0, (Integer) arg1);
            case 3:
                return OnboardingComposables.settingsPage((Composer) arg0, (Integer) arg1);
            case 4:
                return OnboardingComposables.readingPage((Composer) arg0, (Integer) arg1);
            case 5:
                return OnboardingComposables.introPage((Composer) arg0, (Integer) arg1);
            case 6:
                return OnboardingComposables.finalPage((Composer) arg0, (Integer) arg1);
            // Values 7 to 11 pick Bible search pieces in the order language, title, placeholder,
            // text label and reflection prompt.
            case 7:
                return BibleSearchComposables.RenderBibleLanguage((Composer) arg0, (Integer) arg1);
            case 8:
                return BibleSearchComposables.RenderSearchTitle((Composer) arg0, (Integer) arg1);
            case 9:
                return BibleSearchComposables.RenderSearchPlaceholder((Composer) arg0, (Integer) arg1);
            case 10:
                return BibleSearchComposables.RenderTextLabel((Composer) arg0, (Integer) arg1);
            case 11:
                return BibleSearchComposables.RenderReflectionPrompt((Composer) arg0, (Integer) arg1);
            case 12:
                return StartOverComposables.StartAgainPrompt((Composer) arg0, (Integer) arg1);
            case 13:
                return StartOverComposables.StartOverMessage((Composer) arg0, (Integer) arg1);
            case 14:
                return ActivityComposables.activityCard((Composer) arg0, (Integer) arg1);
            case 15:
                return ActivityComposables.activityHeader((Composer) arg0, (Integer) arg1);
            case 16:
                return ActivityComposables.activityFooter((Composer) arg0, (Integer) arg1);
            case 17:
                return GoalComposables.goalRow((Composer) arg0, (Integer) arg1);
            // Numbering jumps from 17 to 21, so 18, 19 and 20 have no case here and fall through
            // to the default, which calls newChallengeContent.
            case 21:
                return HistoryComposables.historyBody((Composer) arg0, (Integer) arg1);
            case 22:
                return HistoryComposables.historyRow((Composer) arg0, (Integer) arg1);
            case 23:
                return HistoryComposables.historyFooter((Composer) arg0, (Integer) arg1);
            case 24:
                return ChartComposables.chartBody((Composer) arg0, (Integer) arg1);
            // Values 25 to 28 and the default all call ChallengeComposables, so the default's
            // target belongs with this group.
            case 25:
                return ChallengeComposables.arrowBackIconContent((Composer) arg0, (Integer) arg1);
            case 26:
                return ChallengeComposables.endChallengeTitleContent((Composer) arg0, (Integer) arg1);
            case 27:
                return ChallengeComposables.progressStopsContent((Composer) arg0, (Integer) arg1);
            case 28:
                return ChallengeComposables.backPledgeContent((Composer) arg0, (Integer) arg1);
            // Catches 29 and every other unlisted value, negatives included, so an out-of-range
            // $arity calls newChallengeContent instead of failing. A new case needs its own number
            // ahead of this default.
            default:
                return ChallengeComposables.newChallengeContent((Composer) arg0, (Integer) arg1);
        }
    }
}
