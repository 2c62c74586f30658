/*
 * Copies columns 1, 2 and 3 of the current cursor row into shared buffers, then passes the cursor
 * on to the statement's dispatchRow together with the listener and the cache. Whoever supplied the
 * buffers can read that row's values while dispatchRow runs.
 */
package unnamed;

import android.database.Cursor;

import java.util.HashMap;

public final class CursorRowConsumer implements ValueConsumer {
  public final BackupRequest2 statement;
  public final int[] intBuffer;
  public final String[] firstStringBuffer;
  public final String[] secondStringBuffer;
  public final RowListener listener;
  public final HashMap cache;

  public CursorRowConsumer(
      BackupRequest2 statement,
      int[] intBuffer,
      String[] firstStringBuffer,
      String[] secondStringBuffer,
      RowListener listener,
      HashMap cache) {
    this.statement = statement;
    this.intBuffer = intBuffer;
    this.firstStringBuffer = firstStringBuffer;
    this.secondStringBuffer = secondStringBuffer;
    this.listener = listener;
    this.cache = cache;
  }

  @Override
  public void accept(Object value) {
    final Cursor cursor = (Cursor) value;
    BackupRequest2 backupRequest = statement;
    // Only slot 0 of each buffer is written, so each call replaces the previous row's values.
    // Column 0 is never read here.
    intBuffer[0] = cursor.getInt(1);
    firstStringBuffer[0] = cursor.getString(2);
    secondStringBuffer[0] = cursor.getString(3);
    backupRequest.dispatchRow(
        listener,
        cache,
        cursor);
  }
}
