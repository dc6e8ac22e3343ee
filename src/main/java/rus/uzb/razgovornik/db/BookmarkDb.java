/*
 * Keeps the user's bookmarks in a local SQLite table with original and translate text columns,
 * reached through one lazily created shared instance built from the application context. add
 * checks isExist first, so a second bookmark with the same original text is refused instead of
 * stored twice; delete removes every row whose original matches; getAllBookmarks reads all rows
 * back. Each public method opens the database, does its work and closes it before returning.
 */
package rus.uzb.razgovornik.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import rus.uzb.razgovornik.data.SearchModel;
import rus.uzb.razgovornik.utils.ResUtils;

public class BookmarkDb extends SQLiteOpenHelper {

    /**
     * Created on the first getInstance call and then reused.
     */
    private static BookmarkDb sInstance;

    private static final int DB_VERSION = 1;

    private static final String DB_NAME = "bookmark_db";

    private final String TABLE_NAME = "bookmarks";

    private final String COLUMN_ORIGINAL = "original";

    private final String COLUMN_TRANSLATE = "translate";

    public static BookmarkDb getInstance() {

        // Locks on the class object so two threads racing on first use cannot each build a helper.
        synchronized (BookmarkDb.class) {

            if (sInstance == null) {

                sInstance = new BookmarkDb(ResUtils.getInstance().getAppContext());
            }
            return sInstance;
        }
    }

    private BookmarkDb(Context context) {

        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // No primary key or unique constraint; uniqueness of original is kept only by the isExist
        // check in add.
        String query = "CREATE TABLE " + TABLE_NAME + " ("
                + COLUMN_ORIGINAL + " TEXT, "
                + COLUMN_TRANSLATE + " TEXT)";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

//***********************************************************************************************

    public boolean add(SearchModel model) {

        // Duplicate detection compares only the original text, so the same word with a different
        // translation also returns false.
        if (isExist(model)) return false;

        boolean result = false;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_ORIGINAL, model.getWord());
        values.put(COLUMN_TRANSLATE, model.getTranslate());
        long l = db.insert(TABLE_NAME, null, values);
        // insert returns the new row id, or -1 on failure, which maps to false.
        if (l != -1) result = true;
        db.close();
        return result;
    }

    public boolean delete(SearchModel model) {

        SQLiteDatabase db = this.getWritableDatabase();
        // Single quotes are doubled to escape them inside the SQL literal, so it's becomes
        // 'it''s'.
        int delete = db.delete(TABLE_NAME, COLUMN_ORIGINAL + " = '" + model.getWord().replace("'", "''") + "'", null);
        db.close();
        return delete != 0;
    }

    private boolean isExist(SearchModel model) {

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE "
                + COLUMN_ORIGINAL + " = '" + model.getWord().replace("'", "''") + "'", null);
        boolean result = cursor.moveToFirst();
        cursor.close();
        db.close();

        return result;
    }

//***********************************************************************************************

    public ArrayList<SearchModel> getAllBookmarks() {

        ArrayList<SearchModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);

        if (cursor.moveToFirst()) {

            while (!cursor.isAfterLast()) {

                String original = cursor.getString(cursor.getColumnIndex(COLUMN_ORIGINAL));
                String translate = cursor.getString(cursor.getColumnIndex(COLUMN_TRANSLATE));
                cursor.moveToNext();
                list.add(new SearchModel(original, translate));
            }
        }

        cursor.close();
        db.close();
        return list;
    }
}
