package unnamed;

public final class EmitContinuation extends yP {
  public Object result;
  public int label;
  public final MappingCollector flow;

  public EmitContinuation(MappingCollector flow, xP continuation) {
    super(continuation);
    this.flow = flow;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= 0x80000000;
    return flow.emit(null, this);
  }
}
