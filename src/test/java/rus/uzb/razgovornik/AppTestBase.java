/*
 * Boots MainActivity through Robolectric before each test. After each test it clears both database
 * singletons so the next test opens fresh stores. The helpers treat whatever fragment fills the
 * container as the current screen, find views inside it, and tap menu items, the toolbar's
 * navigation button, rows or any view. Each action then drains the main looper, so posted fragment
 * transactions and list layouts have finished before a test reads the UI. Lookups that find
 * nothing throw AssertionError naming what was missing.
 */
package rus.uzb.razgovornik;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rus.uzb.razgovornik.db.BookmarkDb;
import rus.uzb.razgovornik.db.CoreDataBase;
import rus.uzb.razgovornik.fragment.FragmentThemes;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does (App from the manifest, then MainActivity) and reads or taps its
 * current screen as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Kept so a test can rebuild the activity through recreate(); the activity field must then be
     * reassigned from it.
     */
    protected ActivityController<MainActivity> controller;

    protected MainActivity activity;

    @Before
    public void startApp() {
        // setup() drives the activity through create, start, resume and visible, so the themes
        // screen exists once this returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs fragment commits and layouts that were queued during setup before the first
        // assertion.
        idle();
    }

    /** The database singletons outlive a test's Application: each test opens its own. */
    @After
    public void forgetDatabases() throws Exception {
        // This one can be assigned directly. BookmarkDb's instance field is reached by reflection,
        // and setting it with a null target works because the field is static.
        CoreDataBase.instance = null;
        Field bookmarks = BookmarkDb.class.getDeclaredField("sInstance");
        bookmarks.setAccessible(true);
        bookmarks.set(null, null);
    }

    protected static void idle() {
        // Runs every task now queued on the main looper. Without it, assertions could read the UI
        // before a posted fragment transaction or adapter update has applied.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Fragment screen() {
        // Returns null if no fragment is in the container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmnetContainer);
    }

    protected <T extends View> T view(Fragment fragment, int id) {
        // The generic return lets callers assign to any View subtype without a cast. A mismatched
        // type fails with ClassCastException at the assignment.
        return fragment.getView().findViewById(id);
    }

    protected Toolbar toolbar() {
        return view(screen(), R.id.toolbar);
    }

    protected void tapMenu(int itemId) {
        // Runs the item's handler as a tap would; the flag 0 asks for no special behaviour.
        toolbar().getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    protected void tapBackArrow() {
        Toolbar toolbar = toolbar();
        // The navigation button has no id, so it is found as an ImageButton among the toolbar's
        // direct children, and every such child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        idle();
    }

    protected void tap(View view) {
        view.performClick();
        idle();
    }

    /** The themes list of one tab of the themes screen. */
    protected RecyclerView themes(FragmentThemes.EType type) {
        // Matches on the tab's argument by enum identity, so the result does not depend on tab
        // order. Only pages the pager has already created appear here.
        for (Fragment page : screen().getChildFragmentManager().getFragments()) {
            if (page.getArguments().getSerializable(FragmentThemes.BUNDLE_TYPE) == type) {
                return view(page, R.id.recycler);
            }
        }
        throw new AssertionError("no tab for " + type);
    }

    protected RecyclerView list() {
        return view(screen(), R.id.recycler);
    }

    /** The row of a list whose text view textId shows text. */
    protected View row(RecyclerView list, int textId, String text) {
        // Only rows currently laid out are children, so a row scrolled off screen is not found.
        // The match is exact and case-sensitive.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(textId);
            if (title.getText().toString().equals(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + rows(list, textId));
    }

    protected DialogFragment dialog(String tag) {
        // Returns null once the dialog has been dismissed and idle() has run; tests use this to
        // check that a dialog closed.
        return (DialogFragment) screen().getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Types into the search screen's open search field. */
    protected void search(String text) {
        ((SearchView) toolbar().getMenu().findItem(R.id.menu_search).getActionView()).setQuery(text, false);
        // With submit set to false only the text-change listener fires. idle() lets the filtered
        // list lay out.
        idle();
    }

    /**
     * Texts come in child order, which is top-to-bottom order for a vertical list.
     */
    protected static List<String> rows(RecyclerView list, int textId) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return rows;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
