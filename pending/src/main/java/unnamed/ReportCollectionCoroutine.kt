/*
 * Builds and logs one session report when the gate samples this session in. It reads the
 * installation id, app and settings from the FeatureGate, derives a collection state for the
 * performance and crash subscribers, and combines these with the session details into a
 * SessionReport sent to the event sink.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ReportCollectionCoroutine(
    private val dataSource: FeatureGate,
    private val sessionMeta: SessionDetails
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only run if sampled in
        if (!FeatureGate.isSampledIn(dataSource)) {
            return
        }

        val installationId = InstallationId.create(dataSource.installations)
        val app = dataSource.app
        val settings = dataSource.settings

        // Each subscriber lookup gives one of three states: a missing subscriber gives
        // COLLECTION_SDK_NOT_INSTALLED, and otherwise the collector's flag picks enabled or
        // disabled.
        val subscribers = SubscriberRegistry.getRegisteredSubscribers()

        // Collection state of the performance and crash subscribers
        val performance = subscribers[SubscriberName.PERFORMANCE] as Subscriber?
        val performanceState = if (performance == null) CollectionState.COLLECTION_SDK_NOT_INSTALLED
                               else if (performance.collector.isDataCollectionEnabled()) CollectionState.COLLECTION_ENABLED
                               else CollectionState.COLLECTION_DISABLED

        val crashlytics = subscribers[SubscriberName.CRASHLYTICS] as Subscriber?
        val crashState = if (crashlytics == null) CollectionState.COLLECTION_SDK_NOT_INSTALLED
                         else if (crashlytics.collector.isDataCollectionEnabled()) CollectionState.COLLECTION_ENABLED
                         else CollectionState.COLLECTION_DISABLED

        val fraction = settings.firstValidFraction()
        val collectionStatus = CollectionStatus(performanceState, crashState, fraction)

        val sessionInfo = SessionEventInfo(
            sessionMeta.sessionId,
            sessionMeta.firstSessionId,
            sessionMeta.sessionIndex,
            sessionMeta.timestamp,
            collectionStatus,
            installationId.id,
            installationId.token
        )

        val appInfo = ReportFactory.createAppInfo(app)

        val report = SessionReport(sessionInfo, appInfo)
        // Only RuntimeException is caught here, so any other throwable from the sink still reaches
        // the caller.
        try {
            dataSource.eventSink.log(report)
        } catch (e: RuntimeException) {
            // Failures while logging are ignored
        }
    }
}
