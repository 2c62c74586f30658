// The circle prompt as CycleCirclesScreen names it (com.alvalio.app.ui.screens.components.StateFormats), pointed at DateUtil.selectPrompt.
package com.alvalio.app.ui.screens.components

import unnamed.DateUtil

/** Today's prompt for a circle: fixed for the circle id within a local day; the circle's name picks the pool (DateUtil.selectPrompt). */
object StateFormats {
    fun format(circleId: String, circleName: String): String = DateUtil.selectPrompt(circleId, circleName)
}
