/*
 * A resumable frame for SermonAudio.fetchSermonAudio: each resume records the result, sets the top
 * bit of label and calls that method on the owner with two null arguments and this frame.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MutexContinuation extends ContinuationImpl {
  public Context context;
  public String key;
  public Mutex mutex;
  public final SermonAudio owner;
  public Object result;
  public int label;

  public MutexContinuation(SermonAudio sermonAudio, Continuation continuation) {
    super(continuation);
    this.owner = sermonAudio;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.fetchSermonAudio(null, null, this);
  }
}
