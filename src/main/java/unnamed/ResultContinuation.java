/*
 * Continuation frame for a SuspendTarget call. invokeSuspend stores the result, sets label's sign
 * bit, and re-enters owner.resume with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
  public int label;

  public final SuspendTarget owner;

  public Object result;

  public StateHolder state;

  public ResultContinuation(SuspendTarget owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.resume(null, this);
  }
}
