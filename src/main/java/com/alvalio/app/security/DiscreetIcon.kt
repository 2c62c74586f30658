// The discreet home-screen icon switch, as the cycle privacy card calls it: the launcher swap of SettingToggle's kind 1.
package com.alvalio.app.security

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import unnamed.SettingToggle

object DiscreetIcon {
    /** Shows the app as the plain "Notes" launcher entry (on) or the usual one (off). */
    fun setOn(context: Context, on: Boolean) {
        SettingToggle(context, mutableStateOf<Any?>(on), 1).invoke(on)
    }
}
