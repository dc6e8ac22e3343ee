/*
 * Reads the bundled phrasebook database, which SQLiteAssetHelper copies from the app's assets on
 * first open, through one lazily created shared instance. getAllThemes lists the themes,
 * getPhrases(Theme) returns the pairs whose theme column equals the theme's id, and getPhrases()
 * returns every pair twice, once in each direction, for searching. Every query opens a readable
 * database, walks the cursor from the first row until it is past the last, and closes both before
 * returning.
 */
package rus.uzb.razgovornik.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

import rus.uzb.razgovornik.data.Phrase;
import rus.uzb.razgovornik.data.SearchModel;
import rus.uzb.razgovornik.data.Theme;
import rus.uzb.razgovornik.utils.ResUtils;

public class CoreDataBase extends SQLiteAssetHelper {

    /**
     * Public and non-final, but getInstance is the only place in this class that assigns it.
     */
    public static CoreDataBase instance;

    private static final String DATA_BASE_NAME = "core.db";

    private static final int DATA_BASE_VERSION = 1;

    public static final String TABLE_THEMES_NAME = "table_themes";

    public static final String TABLE_WORDS_NAME = "table_words";

    public static final String COLUMN_THEMES_ID = "id";

    public static final String COLUMN_THEMES_RUS = "theme_rus";

    public static final String COLUMN_THEMES_UZB = "theme_uzb";

    public static final String COLUMN_WORDS_UZB = "uzb";

    public static final String COLUMN_WORDS_RUS = "rus";

    public static final String COLUMN_WORDS_THEME_ID = "theme";

    /**
     * Synchronized on the class, so concurrent first calls create only one helper.
     */
    public static synchronized CoreDataBase getInstance() {

        if (instance == null) {

            instance = new CoreDataBase(ResUtils.getInstance().getAppContext());
        }
        return instance;
    }

    private CoreDataBase(Context context) {
        super(context, DATA_BASE_NAME, null, DATA_BASE_VERSION);
    }

//***********************************************************************************************

    public ArrayList<Theme> getAllThemes() {

        ArrayList<Theme> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_THEMES_NAME, null);
        if (cursor.moveToFirst()) {

            while (!cursor.isAfterLast()) {

                int id = cursor.getInt(cursor.getColumnIndex(COLUMN_THEMES_ID));
                String uzb = cursor.getString(cursor.getColumnIndex(COLUMN_THEMES_UZB));
                String rus = cursor.getString(cursor.getColumnIndex(COLUMN_THEMES_RUS));
                // Moving on before building the Theme is harmless because all three values were
                // already read from the current row.
                cursor.moveToNext();

                list.add(new Theme(id, uzb, rus));
            }
        }

        cursor.close();
        db.close();
        return list;
    }

    public ArrayList<Phrase> getPhrases(Theme theme) {

        ArrayList<Phrase> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_WORDS_NAME
                + " where " + COLUMN_WORDS_THEME_ID + "=" + theme.getId(), null);
        if (cursor.moveToFirst()) {

            while (!cursor.isAfterLast()) {

                String uzb = cursor.getString(cursor.getColumnIndex(COLUMN_WORDS_UZB));
                String rus = cursor.getString(cursor.getColumnIndex(COLUMN_WORDS_RUS));
                cursor.moveToNext();

                list.add(new Phrase(theme, uzb, rus));
            }
        }

        cursor.close();
        db.close();
        return list;
    }

    public List<SearchModel> getPhrases() {

        ArrayList<SearchModel> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_WORDS_NAME, null);
        if (cursor.moveToFirst()) {

            while (!cursor.isAfterLast()) {

                String uzb = cursor.getString(cursor.getColumnIndex(COLUMN_WORDS_UZB));
                String rus = cursor.getString(cursor.getColumnIndex(COLUMN_WORDS_RUS));
                cursor.moveToNext();

                // Each row yields two entries: for a row with uzb A and rus B the list gets (A, B)
                // then (B, A), so a lookup in either language finds its translation and the list
                // size is twice the row count.
                list.add(new SearchModel(uzb, rus));
                list.add(new SearchModel(rus, uzb));
            }
        }

        cursor.close();
        db.close();
        return list;
    }

//***********************************************************************************************

    public void removeAll() {

        SQLiteDatabase db = getWritableDatabase();

        // Only the themes table is cleared; the words table keeps its rows.
        db.delete(TABLE_THEMES_NAME, null, null);

        db.close();
    }

//***********************************************************************************************

}
