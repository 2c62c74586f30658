package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.catch

/**
 * Observes the church's care document and hands each update to the view model.
 */
internal suspend fun AppViewModel.careFlowCollector(churchId: String) {
    repository2
        .observe(CloudRepository.document(churchId).child("care"), ChurchCareDoc::class.java)
        .catch(CatchHandler(3, 11, null))
        .collect(ViewModelCollector(25, this))
}
