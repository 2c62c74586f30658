// AsyncTaskHolder's kind 10 constructor: no caller constructs kind 10, no method of the class reads it, and it names a class no file declares (FilterTask), so it can't compile.
package unnamed;

final class AsyncTaskHolderUnreached {
    public AsyncTaskHolder(FilterTask filterTask, AlertDialog alertDialog) {
        // The filter task is null-checked before it is stored.
        this.kind = 10;
        this.primary = alertDialog;
        Objects.requireNonNull(filterTask);
        this.secondary = filterTask;
    }
}
