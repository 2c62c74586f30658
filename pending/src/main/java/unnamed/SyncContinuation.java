/*
 * Keeps the suspended state of BibleListenController.playChapter between resumptions. The public
 * fields carry its local values and label tracks where it stopped. invokeSuspend stores the
 * incoming result and calls playChapter again with this object so that it can continue.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public String text;
    public AudioClip clip;
    public String reference;
    public boolean enabled;
    public float speed;
    public Object result;
    public int label;
    public int chapter;
    public int verse;
    public int attempt;
    public Context config;
    public ReaderState readerState;
    public ListenState listenState;
    public BibleBook book;
    public List items;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.label |= Integer.MIN_VALUE;
        MutableStateFlow stateFlow = BibleListenController.mutableState;
        // Handing this object back lets playChapter restore its locals from the fields above.
        return BibleListenController.playChapter(0, this);
    }

    public SyncContinuation(Continuation continuation2) {
        super(continuation2);
    }
}
