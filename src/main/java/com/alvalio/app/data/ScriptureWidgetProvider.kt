package com.alvalio.app.data

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ScriptureWidget
import unnamed.broadcastWork

/**
 * The home-screen scripture widget. Placing or updating a widget, and the time-of-day tick alarm
 * ScriptureWidget arms, refresh every placed widget through ScriptureWidget.updateAll.
 */
class ScriptureWidgetProvider : AppWidgetProvider() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.alvalio.app.widget.TICK", AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                val pendingResult = goAsync()
                ScriptureWidget.scope.launch(Dispatchers.Default) { broadcastWork(context.applicationContext, pendingResult) }
            }
            else -> super.onReceive(context, intent)
        }
    }
}
