package com.alvalio.app.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CancellationException
import unnamed.WeatherRepository

/**
 * The three-hourly environment log ("env_log_every_3h"): records the weather, pressure and light
 * readings into the environment log and warns when pressure is falling while headaches are
 * tracked. A failed run is retried.
 */
class EnvWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = try {
        val now = WeatherRepository.refresh(applicationContext, false)
        WeatherRepository.maybeNotifyPressureDrop(applicationContext, now)
        Result.success()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.retry()
    }
}
