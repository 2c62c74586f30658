/*
 * Keeps the locals of PartnerSync.uploadAll across suspension points: a mutex, an owner string,
 * the current request and pending element, an iterator, a byte buffer and a flag. label tracks the
 * step. invokeSuspend stores the resume value and re-enters uploadAll with this object.
 */
package unnamed;

import java.util.Iterator;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MutexLockContinuation extends ContinuationImpl {
  public Mutex mutex;
  public String owner;
  public PartnerLink request;
  public PartnerPending element;
  public Iterator iterator;
  public byte[] buffer;
  public boolean flag;
  public int label;

  public Object result;

  public final PartnerSync parent;

  public MutexLockContinuation(PartnerSync partnerSync, Continuation continuation) {
    super(continuation);
    parent = partnerSync;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit of label and leaves its lower step bits as they were.
    this.label |= Integer.MIN_VALUE;
    return parent.uploadAll(this);
  }
}
