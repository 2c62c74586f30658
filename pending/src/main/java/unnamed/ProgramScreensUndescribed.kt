// A line of ProgramScreens.kt (a program day's Start button, before playingDay = day): it calls a view-model member,
// onProgramDayStarted, that no file declares and whose work no file shows, so it waits here.
package unnamed

/*
                                viewModel.onProgramDayStarted(day)
*/
