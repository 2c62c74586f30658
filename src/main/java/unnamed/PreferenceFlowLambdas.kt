package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * PreferenceFlowLambda's kind 1 (sets [flag] when the flow completes) as the onCompletion action
 * that ProgressFlowCollector passes: the library's own lambda is built the same way, with a null
 * continuation, and handed to onCompletion as a three-argument function.
 */
@Suppress("UNCHECKED_CAST")
fun PreferenceFlowLambda(flag: BooleanFlag): suspend FlowCollector<Any?>.(Throwable?) -> Unit =
    PreferenceFlowLambda(flag, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit
