// Stand-in for SQLCipher's SQLiteDatabase (net.zetetic:android-database-sqlcipher), whose native
// library can't load on the JVM: it opens the file through android.database.sqlite with the same
// flags. The password is not checked and the file is not decrypted.
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

public final class SQLiteDatabase {
    public interface CursorFactory {
    }

    public static final int OPEN_READWRITE = 0;

    private final android.database.sqlite.SQLiteDatabase database;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    // No native library to load on the JVM.
    public static void loadLibs(Context context) {
    }

    public static SQLiteDatabase openDatabase(String path, String password, CursorFactory factory, int flags) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    public void close() {
        database.close();
    }
}
