package unnamed;

public final class SuspendingContinuation extends Continuation3 {

        public final NoteStore owner;
        public int label;
        public Object result;

        public SuspendingContinuation(final NoteStore owner, final Continuation3 sc) {
            this.owner = owner;
            super(sc);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            result = $result;
            label |= Integer.MIN_VALUE;
            return owner.saveNote(null, null, this);
        }
    }
