/*
 * A Runnable carrying three untyped arguments and a kind; kind 0 hands a Firestore event and its
 * error to a dispatcher's delegate unless the dispatcher's dispatched flag is set.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestoreException;

public final class TaskRunnable2 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ExecutorDispatcher defaultMessage = (ExecutorDispatcher) this.first;
                Object obj = this.second;
                final FirebaseFirestoreException firestoreException = (FirebaseFirestoreException) this.third;
                // A set flag drops the event silently, and any kind other than 0 does nothing.
                if (defaultMessage.dispatched) {
                    return;
                }
                defaultMessage.delegate.onEvent(obj, firestoreException);
                return;
        }
    }

    public TaskRunnable2(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
