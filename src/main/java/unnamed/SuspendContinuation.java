/*
 * Continuation frame for a SuspendOwner call. invokeSuspend keeps the resumed result, sets label's
 * sign bit, and re-enters owner.resume with only this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
  public final SuspendOwner owner;

  public int label;

  public Object result;

  public SuspendContinuation(SuspendOwner owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    int flags = this.label;
    this.label = flags | Integer.MIN_VALUE;
    return this.owner.resume(this);
  }
}
