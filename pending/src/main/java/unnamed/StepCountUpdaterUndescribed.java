// A line of StepCountUpdater.invoke (before the step delta is worked out): it calls a view-model member,
// updateSessionState, that no file declares and whose work no file shows, so it waits here.
package unnamed;

/*
        AppViewModel.updateSessionState(mutablePreferences, this.$date, todaySteps, this.$sessionId);
*/
