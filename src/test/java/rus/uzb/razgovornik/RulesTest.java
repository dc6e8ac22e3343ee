/*
 * Covers the edge branches the jobs rely on: search with empty or unmatched text, Uzbek words with
 * an apostrophe passing through bookmark storage and deletion, the empty bookmarks view, a
 * declined deletion, removeAll clearing only themes, and Logger staying silent until enabled.
 */
package rus.uzb.razgovornik;

import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import rus.uzb.razgovornik.data.SearchModel;
import rus.uzb.razgovornik.db.BookmarkDb;
import rus.uzb.razgovornik.db.CoreDataBase;
import rus.uzb.razgovornik.utils.Logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rus.uzb.razgovornik.fragment.FragmentThemes.EType.UZB;

/** The rules, branches and error paths that the jobs rest on. */
public class RulesTest extends AppTestBase {

    @Test
    public void searchWithNoMatchOrEmptyTextShowsNoRowsAndTheEmptyView() {
        tapMenu(R.id.menu_search);
        View empty = view(screen(), R.id.empty_list_item);
        search("вокзал");
        // One match shows its row and hides the empty view.
        assertEquals(1, list().getChildCount());
        assertEquals(View.GONE, empty.getVisibility());
        // An empty query shows no rows rather than every phrase.
        search("");
        assertEquals(0, list().getChildCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
        search("zzz");
        assertEquals(0, list().getChildCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void wordWithApostropheIsBookmarkedOnceFromUzbekAndDeleted() {
        tap(row(themes(UZB), R.id.title, "Shaharda"));
        // The apostrophe must survive storage, the duplicate check and deletion. From the Uzbek
        // tab the word is Uzbek and the translation is Russian.
        tap(row(list(), R.id.title, "Shu yerda to'xtating"));
        View dialog = dialog("dialog").getView();
        assertEquals("Остановите здесь", text(dialog, R.id.translate_dialog_translate));
        View bookmark = dialog.findViewById(R.id.translate_dialog_btn_bookmark);
        tap(bookmark);
        tap(bookmark);
        assertEquals(activity.getString(R.string.bookmark_already_exist), ShadowToast.getTextOfLatestToast());
        tap(dialog.findViewById(R.id.translate_dialog_btn_close));

        tapMenu(R.id.menu_bookmarks);
        assertEquals(Collections.singletonList("Shu yerda to'xtating"), rows(list(), R.id.listitem_bookmark_title));
        tap(list().getChildAt(0).findViewById(R.id.listitem_bookmark_delete));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(BookmarkDb.getInstance().getAllBookmarks().isEmpty());
    }

    @Test
    public void bookmarksShowTheEmptyViewWhenNoneAndNoKeepsTheBookmark() {
        tapMenu(R.id.menu_bookmarks);
        // With no bookmarks the empty view is shown.
        assertEquals(View.VISIBLE, view(screen(), R.id.empty_list_item).getVisibility());
        activity.onBackPressed();
        idle();

        BookmarkDb.getInstance().add(new SearchModel("Xayr", "До свидания"));
        tapMenu(R.id.menu_bookmarks);
        tap(list().getChildAt(0).findViewById(R.id.listitem_bookmark_delete));
        // Declining keeps the pair in the store and its row on screen.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(1, BookmarkDb.getInstance().getAllBookmarks().size());
        assertEquals(Collections.singletonList("Xayr"), rows(list(), R.id.listitem_bookmark_title));
    }

    @Test
    public void removeAllClearsThemesAndKeepsPhrases() {
        CoreDataBase db = CoreDataBase.getInstance();
        // removeAll clears themes only; all 20 phrases remain afterwards.
        db.removeAll();
        assertTrue(db.getAllThemes().isEmpty());
        assertEquals(20, db.getPhrases().size());
    }

    @Test
    public void loggerWritesNothingUntilEnabled() {
        // The logger is given this object, and its class's simple name prefixes each message.
        Logger logger = new Logger(this);
        logger.d("hidden");
        // Logging is off by default, so nothing is written under the tag RAZ.
        assertTrue(ShadowLog.getLogsForTag("RAZ").isEmpty());
        logger.setEnable(true);
        logger.d("count", 3);
        // The two-argument form writes "Class: name = value".
        assertEquals("RulesTest: count = 3", ShadowLog.getLogsForTag("RAZ").get(0).msg);
    }
}
