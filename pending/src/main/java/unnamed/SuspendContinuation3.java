package unnamed;

import java.util.Iterator;
import java.util.List;

public final class SuspendContinuation3 extends Continuation3 {
    public List items;
    public DocumentRef document;
    public Iterator iterator;
    public int count;
    public Object result;
    public int label;
    public final AppRepository repository;

    public SuspendContinuation3(AppRepository repo, Continuation3 cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.processDocuments(null, null, this);
    }
}
