/*
 * Relays SQLite transaction callbacks to the transactions object of the SqlDatabase passed in: a
 * begin is forwarded as beginTransaction and a commit as commitTransaction, while a rollback is
 * not forwarded.
 */
package unnamed;

import android.database.sqlite.SQLiteTransactionListener;

public final class DatabaseTransactionListener implements SQLiteTransactionListener {
   public final SqlDatabase this$0;

   @Override
   public final void onCommit() {
      this.this$0.transactions.commitTransaction();
   }

   @Override
   public final void onBegin() {
      this.this$0.transactions.beginTransaction();
   }

   @Override
   public final void onRollback() {
   }

   public DatabaseTransactionListener(SqlDatabase database) {
      super();
      this.this$0 = database;
   }
}
