package unnamed;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

public final class SqliteStatementWrapper extends FrameworkSQLiteProgram implements CompiledStatement {
  public final SQLiteStatement statement;

  public SqliteStatementWrapper(SQLiteStatement delegate) {
    super(delegate);
    this.statement = delegate;
  }

  /**
   * Returns the number of rows the statement changed.
   */
  public final int executeUpdate() {
    return statement.executeUpdateDelete();
  }
}
