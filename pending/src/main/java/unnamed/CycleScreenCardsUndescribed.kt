// Lines of CycleScreenCards.kt (the "delete all period data" confirm, before the wipe): they read a phone field that
// no file declares or sets, so the wipe runs on confirm and these wait here.
package unnamed

/*
                            // Without a phone number the dialog just closes. Nothing is wiped and
                            // no message is shown.
                            if ((m.uiState.value.phone ?: "").isBlank()) {

                                showNuke = false

                                return@launch

                            }
*/
