// The ambience synth's sound effects: the bank of decaying sines the loop (WorkDispatcher kind 0) mixes in for a bell, a soft or a low tone.
package unnamed

object SoundEffectBanks {
    /**
     * BELL is the struck tone of the faith mixer (AudioSynthTask's bells): 392 Hz and 2x, 2.76x and 5.4x
     * that, at its levels and time constants. SOFT (an in-breath) and LOW (an out-breath or hold) are one
     * sine each, at the bell's fundamental level and time constant, pitched on the mixer's pad chord
     * (220.5 and 110 Hz) so BELL > SOFT > LOW.
     */
    @JvmStatic
    fun forEffect(effect: SoundEffect): DecayingSineBank = when (effect) {
        SoundEffect.BELL -> DecayingSineBank(
            floatArrayOf(392f, 392f * 2, 392f * 2.76f, 392f * 5.4f),
            floatArrayOf(0.5f * 0.5f, 0.25f * 0.5f, 0.18f * 0.5f, 0.1f * 0.5f),
            floatArrayOf(2.6f, 1.8f, 1.2f, 0.6f),
        )
        SoundEffect.SOFT -> DecayingSineBank(floatArrayOf(220.5f), floatArrayOf(0.5f * 0.5f), floatArrayOf(2.6f))
        SoundEffect.LOW -> DecayingSineBank(floatArrayOf(110f), floatArrayOf(0.5f * 0.5f), floatArrayOf(2.6f))
    }
}
