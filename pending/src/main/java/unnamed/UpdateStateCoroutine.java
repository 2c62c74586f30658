package unnamed;

public final class UpdateStateCoroutine extends Js1 implements Sf0 {
    public Object value;
    public final NotesRepository repository;

    public UpdateStateCoroutine(NotesRepository notesRepository, xP continuation) {
        super(2, continuation);
        this.repository = notesRepository;
    }

    @Override
    public final xP create(Object obj, xP continuation) {
        UpdateStateCoroutine coroutine = new UpdateStateCoroutine(this.repository, continuation);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateStateCoroutine) create((SessionData) obj, (xP) obj2)).invokeSuspend(rA1.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Eq2.a(obj);
        return SessionData.copy$default((SessionData) this.value, null, this.repository.provider.get(), null, 5);
    }
}
