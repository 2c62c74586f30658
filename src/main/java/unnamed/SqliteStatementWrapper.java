/*
 * Adapts an Android SQLiteStatement to SupportSQLiteStatement by forwarding each execution call to
 * it. Binding comes from FrameworkSQLiteProgram, which is given the same statement.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

public final class SqliteStatementWrapper extends FrameworkSQLiteProgram implements SupportSQLiteStatement {
  public final SQLiteStatement statement;

  public SqliteStatementWrapper(SQLiteStatement delegate) {
    super(delegate);
    this.statement = delegate;
  }

  /**
   * Gives the same result as executeUpdateDelete: the number of rows changed.
   */
  public final int executeUpdate() {
    return statement.executeUpdateDelete();
  }

  // The rest of the library's SupportSQLiteStatement, delegated as its FrameworkSQLiteStatement does.
  @Override
  public void execute() {
    statement.execute();
  }

  @Override
  public int executeUpdateDelete() {
    return statement.executeUpdateDelete();
  }

  @Override
  public long executeInsert() {
    // Returns the new row id, or -1 when the insert failed, as SQLiteStatement does.
    return statement.executeInsert();
  }

  @Override
  public long simpleQueryForLong() {
    // Reads the first column of the first row. SQLiteStatement throws when the query returns no
    // rows.
    return statement.simpleQueryForLong();
  }

  @Override
  public String simpleQueryForString() {
    return statement.simpleQueryForString();
  }
}
