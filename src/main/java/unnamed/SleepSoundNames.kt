package unnamed

// Other names under which the sleep-sounds card starts and stops the overnight listener.
typealias SleepSoundRecorder = com.alvalio.app.audio.SleepSoundsService
