/*
 * Gathers several small helpers. It holds preset instances that wrap an int, forwards to a
 * preferences editor, and maps a health reading to a MetricAdvice made of a level and a message;
 * in the branches shown that level runs from 1 to 4. It also speaks a list of lines through
 * VoicePlayer with pauses between them. The classifiers keep no state, and sendHeartEvents is the
 * only member that must run in a coroutine.
 */
package unnamed

import android.content.Context
import java.util.Locale
import kotlinx.coroutines.delay

class CommonUtils(val value: Int) {

    companion object {
        @JvmField
        val ONE = CommonUtils(1)
        @JvmField
        val TWO = CommonUtils(2)
        @JvmField
        val FOUR = CommonUtils(4)
        @JvmField
        val SIX = CommonUtils(6)
        @JvmField
        val TWENTY = CommonUtils(20)

        /** The editor of the named preferences file (ComposeHelpers.editSharedPreferences). */
        @JvmStatic
        fun editPrefs(mode: Int, context: Context, name: String): android.content.SharedPreferences.Editor =
            ComposeHelpers.editSharedPreferences(mode, context, name)

        /**
         * Picks a branch by the ordinal of type, not by its name, so branches 0 to 8 rely on
         * MetricType keeping its declaration order. Any higher ordinal throws. Each when checks
         * from the most severe band down, so the first band that matches wins.
         */
        @JvmStatic
        fun classifyMetric(
            type: MetricType,
            value: Double,
            secondary: Double?,
            isMale: Boolean,
            heightCm: Int,
            isPregnant: Boolean
        ): MetricAdvice? = when (type.ordinal) {
            // BMI from weight in pounds and height in centimetres
            0 -> {
                // Accepts heights of 100 to 230 cm and only a positive weight; anything else gives
                // null, not advice.
                val bmi = if (100 <= heightCm && heightCm < 231 && !(value <= 0.0)) {
                    val heightM = heightCm / 100.0
                    // The factor turns pounds into kilograms. For example, 180 lb at 180 cm gives
                    // 81.65 / 3.24, which is about 25.2, so the reading falls in the overweight
                    // band.
                    0.45359237 * value / (heightM * heightM)
                } else null
                if (bmi == null) null
                else {
                    // Locale.US keeps a dot as the decimal separator whatever the device locale.
                    val text = String.format(Locale.US, "%.1f", bmi)
                    when {
                        bmi >= 30.0 -> MetricAdvice(2, "BMI $text (obesity range).")
                        bmi >= 25.0 -> MetricAdvice(2, "BMI $text (overweight range).")
                        bmi < 18.5 -> MetricAdvice(2, "BMI $text (underweight range).")
                        else -> MetricAdvice(1, "BMI $text (healthy range).")
                    }
                }
            }
            // Waist size in inches
            1 -> {
                // The comparison is strict, so a man at exactly 40 inches still gets the healthy
                // message.
                val highCutoff = if (isMale) 40 else 35
                if (value > highCutoff)
                    MetricAdvice(2, "Above $highCutoff inches, which raises heart and diabetes risk.")
                else MetricAdvice(1, "In a healthy range.")
            }
            // Blood pressure: systolic in value, diastolic in secondary
            2 -> {
                // A missing diastolic reading counts as 0, so only the systolic value can decide
                // the band.
                val diastolic = secondary ?: 0.0
                when {
                     // The pregnancy bands come before the general ones. A pregnant reading of
                     // 165/100 gives level 4, while the same reading without pregnancy reaches
                     // only stage 2 at level 3.
                     isPregnant && (value >= 160.0 || diastolic >= 110.0) ->
                        MetricAdvice(4, "Very high for pregnancy or after birth. Call your doctor, midwife or labor and delivery now. Call 911 if you also have a severe headache, vision changes, chest pain, trouble breathing, confusion or a seizure.")
                     isPregnant && (value >= 140.0 || diastolic >= 90.0) ->
                        MetricAdvice(3, "High for pregnancy or after birth. Call your doctor or midwife today, and sooner if you have a headache, vision changes, belly pain or swelling of the face or hands.")
                     // Both limits are strict, so 180/120 falls through to stage 2.
                     value > 180.0 || diastolic > 120.0 ->
                        MetricAdvice(4, "Very high. If you also have chest pain, shortness of breath, weakness or trouble speaking, call 911. Otherwise, wait a few minutes, check again, and call your doctor today.")
                     value >= 140.0 || diastolic >= 90.0 -> MetricAdvice(3, "High (stage 2). See your doctor soon.")
                     value >= 130.0 || diastolic >= 80.0 -> MetricAdvice(3, "High (stage 1). Worth talking to your doctor.")
                     // Only systolic is checked here because any diastolic of 80 or more has
                     // already matched. So 125/70 is elevated, but 125/85 is stage 1.
                     value >= 120.0 -> MetricAdvice(2, "Elevated. Walking, less salt and less alcohol help.")
                     else         -> MetricAdvice(1, "Normal.")
                }
            }
            // Heart rate
            3 -> when {
                // Both edges, 100 and 50, count as the usual range.
                value > 100.0 -> MetricAdvice(3, "Above the usual range (60 to 100). Mention it to your doctor if it stays there.")
                value < 50.0  -> MetricAdvice(2, "Low. Common in fit people; see a doctor if you feel dizzy or faint.")
                else        -> MetricAdvice(1, "In the usual range.")
            }
            // Total cholesterol
            4 -> when {
                value >= 240.0 -> MetricAdvice(3, "High.")
                value >= 200.0 -> MetricAdvice(2, "Borderline high.")
                else         -> MetricAdvice(1, "Desirable.")
            }
            // LDL cholesterol
            5 -> when {
                value >= 190.0 -> MetricAdvice(3, "Very high. Talk to your doctor.")
                value >= 160.0 -> MetricAdvice(3, "High.")
                value >= 130.0 -> MetricAdvice(2, "Borderline high.")
                value >= 100.0 -> MetricAdvice(2, "Near optimal.")
                else         -> MetricAdvice(1, "Optimal.")
            }
            // HDL cholesterol
            6 -> when {
                value >= 60.0 -> MetricAdvice(1, "Good: this is the protective kind.")
                // Readings between the cutoff and 60 are fine. A reading of 45 is low for a woman
                // but fine for a man.
                value < (if (isMale) 40 else 50) ->
                    MetricAdvice(2, "Low. Exercise is one of the best ways to raise it.")
                else -> MetricAdvice(1, "Fine.")
            }
            // Fasting glucose
            7 -> when {
                value >= 126.0 -> MetricAdvice(3, "In the diabetes range. See your doctor.")
                value >= 100.0 -> MetricAdvice(2, "In the prediabetes range. Walking after meals helps.")
                else         -> MetricAdvice(1, "Normal.")
            }
            // HbA1c
            8 -> when {
                value >= 6.5 -> MetricAdvice(3, "In the diabetes range. See your doctor.")
                value >= 5.7 -> MetricAdvice(2, "In the prediabetes range.")
                else -> MetricAdvice(1, "Normal.")
            }
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Fixes isMale to true and heightCm to 0. Of the branches shown, only the BMI, waist and
         * HDL branches read those two values.
         */
        @JvmStatic
        fun classifyBloodPressure(systolic: Double, diastolic: Double?, isPregnant: Boolean): MetricAdvice? =
            classifyMetric(MetricType.BP, systolic, diastolic, true, 0, isPregnant)
    }

    /**
     * Returns false before playing anything when no session comes back. Otherwise it returns true
     * after the whole list, including an empty one, which plays nothing and never waits.
     */
    suspend fun sendHeartEvents(context: Context, voiceId: String, list: List<String>, delayMillis: Long): Boolean {
        val session = VoicePlayer.ensureVoiceDefaults(context, "af_heart", voiceId) ?: return false
        list.forEachIndexed { index, text ->
            // Plays the translated line when translation applies, else the original text
            if (!(LanguageManager.isSpanish() && VoicePlayer.playVoiceClip(session, Translator.translate(text)))) {
                VoicePlayer.playVoiceClip(session, text)
            }
            // Pauses between lines, not after the last one
            if (index < list.lastIndex) {
                // delay suspends rather than blocking, so cancelling the coroutine stops the
                // sequence between lines.
                delay(delayMillis)
            }
        }
        return true
    }
}
