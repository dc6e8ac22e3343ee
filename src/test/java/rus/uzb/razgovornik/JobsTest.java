/*
 * Each test starts on the themes screen that the base class opens and follows one user job from
 * end to end. The jobs are browsing themes and phrases, opening a translation, bookmarking a pair,
 * searching, listing and deleting bookmarks, the ad banner, and the resource helper. Expected
 * texts are the app's bundled data, so these tests pin both the screen flow and that content.
 * Bookmark tests add to BookmarkDb directly before they open the screen, because the base class
 * resets the store after every test.
 */
package rus.uzb.razgovornik;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rus.uzb.razgovornik.adapter.AdapterViewPager;
import rus.uzb.razgovornik.data.SearchModel;
import rus.uzb.razgovornik.db.BookmarkDb;
import rus.uzb.razgovornik.fragment.FragmentBookmark;
import rus.uzb.razgovornik.fragment.FragmentDialogBookmark;
import rus.uzb.razgovornik.fragment.FragmentPhrases;
import rus.uzb.razgovornik.fragment.FragmentSearch;
import rus.uzb.razgovornik.fragment.FragmentTabs;
import rus.uzb.razgovornik.utils.ResUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static rus.uzb.razgovornik.fragment.FragmentThemes.EType.RUS;
import static rus.uzb.razgovornik.fragment.FragmentThemes.EType.UZB;

/** One test a job of shared/JOBS.md, in its order. */
public class JobsTest extends AppTestBase {

    @Test
    public void startShowsThemesScreenWithToolbarAndTwoTabs() {
        assertTrue(screen() instanceof FragmentTabs);
        Toolbar toolbar = toolbar();
        assertEquals(activity.getString(R.string.ab_themes), toolbar.getTitle().toString());
        // Checks that both toolbar actions carry icons, not only titles.
        assertNotNull(toolbar.getMenu().findItem(R.id.menu_bookmarks).getIcon());
        assertNotNull(toolbar.getMenu().findItem(R.id.menu_search).getIcon());
        TabLayout tabs = view(screen(), R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        // Russian is the first tab and Uzbek the second.
        assertEquals(activity.getString(R.string.tab_rus_title), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.tab_uzb_title), tabs.getTabAt(1).getText().toString());
        assertTrue(((ViewPager) view(screen(), R.id.pager)).getAdapter() instanceof AdapterViewPager);
    }

    @Test
    public void eachTabListsEveryThemeInItsLanguage() {
        // Order matters: each list shows the themes in data order, in that tab's language.
        assertEquals(Arrays.asList("Приветствие", "В магазине", "В городе"), rows(themes(RUS), R.id.title));
        assertEquals(Arrays.asList("Salomlashish", "Do'konda", "Shaharda"), rows(themes(UZB), R.id.title));
    }

    @Test
    public void tappedThemeListsItsPhrasesAndBackReturnsToTabs() {
        tap(row(themes(UZB), R.id.title, "Do'konda"));
        assertTrue(screen() instanceof FragmentPhrases);
        // The phrases screen takes the tapped theme's name as its toolbar title.
        assertEquals("Do'konda", toolbar().getTitle().toString());
        assertEquals(Arrays.asList("Bu qancha turadi?", "Iltimos, non bering", "Bu juda qimmat"),
                rows(list(), R.id.title));
        tapBackArrow();
        assertTrue(screen() instanceof FragmentTabs);

        tap(row(themes(RUS), R.id.title, "В магазине"));
        assertEquals("В магазине", toolbar().getTitle().toString());
        assertEquals("Сколько это стоит?", rows(list(), R.id.title).get(0));
        // Rebuilds the activity as a configuration change would. The title surviving shows that
        // the phrases screen is restored from saved state rather than reset to tabs.
        activity = controller.recreate().get();
        idle();
        assertEquals("В магазине", toolbar().getTitle().toString());
        // The system back button also returns to tabs after recreation, so the back stack was
        // restored too.
        activity.onBackPressed();
        idle();
        assertTrue(screen() instanceof FragmentTabs);
    }

    @Test
    public void tappedPhraseShowsItsTranslationUntilClosed() {
        tap(row(themes(RUS), R.id.title, "В городе"));
        tap(row(list(), R.id.title, "Где находится вокзал?"));
        // The translation dialog opened from a phrase list uses the tag "dialog"; from search it
        // uses "translate".
        View dialog = dialog("dialog").getView();
        assertEquals("Где находится вокзал?", text(dialog, R.id.translate_dialog_original));
        assertEquals("Vokzal qayerda?", text(dialog, R.id.translate_dialog_translate));
        tap(dialog.findViewById(R.id.translate_dialog_btn_close));
        // Closing removes the dialog fragment, so the tag lookup now returns null.
        assertNull(dialog("dialog"));
    }

    @Test
    public void bookmarkButtonStoresThePairOnce() {
        tap(row(themes(RUS), R.id.title, "Приветствие"));
        tap(row(list(), R.id.title, "Здравствуйте"));
        View bookmark = dialog("dialog").getView().findViewById(R.id.translate_dialog_btn_bookmark);
        tap(bookmark);
        assertEquals(activity.getString(R.string.bookmark_added), ShadowToast.getTextOfLatestToast());
        // A second tap on the same pair is refused with a different toast.
        tap(bookmark);
        assertEquals(activity.getString(R.string.bookmark_already_exist), ShadowToast.getTextOfLatestToast());
        List<SearchModel> all = BookmarkDb.getInstance().getAllBookmarks();
        // Only one row is stored. Its word is the tapped Russian phrase and its translation is the
        // Uzbek one.
        assertEquals(1, all.size());
        assertEquals("Здравствуйте", all.get(0).getWord());
        assertEquals("Assalomu alaykum", all.get(0).getTranslate());
    }

    @Test
    public void searchListsPhrasesOfBothDirectionsAndOpensTheTranslation() {
        tapMenu(R.id.menu_search);
        assertTrue(screen() instanceof FragmentSearch);
        MenuItem field = toolbar().getMenu().findItem(R.id.menu_search);
        // Opening the search screen expands the search field without a further tap.
        assertTrue(field.isActionViewExpanded());
        // An upper-case query matches "Доброе утро", so matching ignores case. The Uzbek query
        // that follows shows that both directions are searched.
        search("ДОБР");
        assertEquals(Collections.singletonList("Доброе утро"), rows(list(), R.id.title));
        search("qalay");
        assertEquals(Collections.singletonList("Ishlaringiz qalay?"), rows(list(), R.id.title));
        tap(row(list(), R.id.title, "Ishlaringiz qalay?"));
        View dialog = dialog("translate").getView();
        assertEquals("Ishlaringiz qalay?", text(dialog, R.id.translate_dialog_original));
        assertEquals("Как дела?", text(dialog, R.id.translate_dialog_translate));
    }

    @Test
    public void bookmarksScreenListsBookmarksAndShowsOneReadOnly() {
        BookmarkDb.getInstance().add(new SearchModel("Xayr", "До свидания"));
        tapMenu(R.id.menu_bookmarks);
        assertTrue(screen() instanceof FragmentBookmark);
        assertEquals(Collections.singletonList("Xayr"), rows(list(), R.id.listitem_bookmark_title));
        // With one bookmark the empty view is hidden.
        assertEquals(View.GONE, view(screen(), R.id.empty_list_item).getVisibility());
        tap(row(list(), R.id.listitem_bookmark_title, "Xayr"));
        // Bookmarks open their own read-only dialog type, which has close but no bookmark button.
        assertTrue(dialog("dialog") instanceof FragmentDialogBookmark);
        View dialog = dialog("dialog").getView();
        assertEquals("Xayr", text(dialog, R.id.bookmark_dialog_original));
        assertEquals("До свидания", text(dialog, R.id.bookmark_dialog_translate));
        tap(dialog.findViewById(R.id.bookmark_dialog_btn_close));
        assertNull(dialog("dialog"));
    }

    @Test
    public void deleteConfirmedRemovesTheBookmark() {
        BookmarkDb.getInstance().add(new SearchModel("Xayr", "До свидания"));
        tapMenu(R.id.menu_bookmarks);
        // The delete icon inside the row opens a confirmation AlertDialog whose message formats
        // the word into delete_dialog.
        tap(row(list(), R.id.listitem_bookmark_title, "Xayr").findViewById(R.id.listitem_bookmark_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.delete_dialog, "Xayr"),
                text(confirm.getWindow().getDecorView(), android.R.id.message));
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(BookmarkDb.getInstance().getAllBookmarks().isEmpty());
        // Confirming removes the pair from both the store and the on-screen list.
        assertEquals(0, list().getChildCount());
    }

    @Test
    public void adSlotHoldsABannerForTheAdUnitWithARequest() {
        // The slot is in the activity layout, not in a fragment. Its first child is the banner
        // that initAds adds.
        ViewGroup slot = activity.findViewById(R.id.ads_container);
        AdView banner = (AdView) slot.getChildAt(0);
        assertEquals(ConfigFile.ADMOB_WALL_ID, banner.getAdUnitId());
        // isLoading is true once loadAd has been given a request.
        assertTrue(banner.isLoading());
    }

    @Test
    public void resUtilsReadsTheAppsResources() {
        ResUtils res = ResUtils.getInstance();
        // The helper is bound to the Application context, not to the activity.
        assertEquals(activity.getApplication(), res.getAppContext());
        assertEquals("Темы", res.getString(R.string.ab_themes));
        // getString passes its format arguments through, as Context.getString does.
        assertEquals("Удалить «Xayr» из закладок?", res.getString(R.string.delete_dialog, "Xayr"));
        // Drawables are looked up by name, and the result is the same id as the R constant.
        assertEquals(R.drawable.ic_search_white_24dp, res.getDrawableResourceIdByName("ic_search_white_24dp"));
    }
}
