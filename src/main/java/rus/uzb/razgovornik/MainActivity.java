/*
 * Hosts the phrasebook screens in one container and swaps them as the user navigates. On first
 * creation it shows the tabs screen. The activity implements the listener interfaces of the
 * themes, tabs and phrases fragments and routes each of their callbacks to the inner
 * FragmentWrapper, which replaces the container's content. Every screen opened after the tabs is
 * added to the back stack, so Back walks back to the tabs screen.
 */
package rus.uzb.razgovornik;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import rus.uzb.razgovornik.data.Theme;
import rus.uzb.razgovornik.fragment.FragmentBookmark;
import rus.uzb.razgovornik.fragment.FragmentPhrases;
import rus.uzb.razgovornik.fragment.FragmentSearch;
import rus.uzb.razgovornik.fragment.FragmentTabs;
import rus.uzb.razgovornik.fragment.FragmentThemes;

public class MainActivity extends AdsActivity implements FragmentThemes.IFragmentTheme, FragmentTabs.IFragmentTabs, FragmentPhrases.IFragmentPhrases {

    /**
     * Set in onCreate; the navigation callbacks below all delegate to it.
     */
    private FragmentWrapper mFragmentWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mFragmentWrapper = new FragmentWrapper();
        // A restored activity already holds its screens and back stack.
        if (savedInstanceState == null) mFragmentWrapper.setTabsFragment();
        // The ads container is looked up only after setContentView, because findViewById can only
        // find views of the inflated layout.
        initAds(findViewById(R.id.ads_container));
    }

    @Override
    public void onThemeClick(FragmentThemes.EType type, Theme theme) {
        // Forwards the language type and the theme unchanged to the phrases screen.
        mFragmentWrapper.setPhrasesFragment(type, theme);
    }

    @Override
    public void onClickSearch() {
        mFragmentWrapper.setSearchFragment();
    }

    @Override
    public void onClickBookmarks() {
        mFragmentWrapper.setBookmarkFragment();
    }

    /**
     * Groups the fragment transactions; all of them target the same container, so each one
     * replaces whatever screen is showing.
     */
    private class FragmentWrapper {

        /**
         * Not added to the back stack, so the tabs screen is the root: pressing Back on it leaves
         * the activity instead of showing an empty container.
         */
        private void setTabsFragment() {
            FragmentTabs fragmentTabs = new FragmentTabs();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmnetContainer, fragmentTabs).commit();
        }

        private void setPhrasesFragment(FragmentThemes.EType type, Theme theme) {
            Fragment phrases = new FragmentPhrases();
            // The values go into the fragment's arguments rather than fields so the fragment can
            // read them again after it is recreated from saved state.
            Bundle arg = new Bundle();
            // Theme must be Serializable for putSerializable to accept it.
            arg.putSerializable(FragmentPhrases.BUNDLE_TYPE, type);
            arg.putSerializable(FragmentPhrases.BUNDLE_THEME, theme);
            phrases.setArguments(arg);
            // addToBackStack lets Back undo this replace and bring back the previous screen; the
            // null name means the entry cannot be popped by name.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragmnetContainer, phrases)
                    .addToBackStack(null)
                    .commit();
        }

        /**
         * Same pattern as the phrases screen, but the fragment needs no arguments.
         */
        private void setBookmarkFragment() {
            Fragment bookmark = new FragmentBookmark();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragmnetContainer, bookmark)
                    .addToBackStack(null)
                    .commit();
        }

        private void setSearchFragment() {
            Fragment search = new FragmentSearch();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragmnetContainer, search)
                    .addToBackStack(null)
                    .commit();
        }
    }
}
