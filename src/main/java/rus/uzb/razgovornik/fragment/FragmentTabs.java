/*
 * Themes screen that hosts a ViewPager of pages from AdapterViewPager, with a tab strip and a
 * toolbar carrying bookmarks and search actions. The host activity must implement IFragmentTabs:
 * onAttach casts the context to it, and taps on either action are passed to it, so the activity
 * decides what opens next. Tabs follow the pager through setupWithViewPager and also through an
 * extra listener that moves the pager to the selected tab.
 */
package rus.uzb.razgovornik.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import rus.uzb.razgovornik.R;
import rus.uzb.razgovornik.adapter.AdapterViewPager;

public class FragmentTabs extends Fragment implements Toolbar.OnMenuItemClickListener {
    private Context mContext;
    private Toolbar mToolbar;

    /**
     * Implemented by the host activity; each method is called when the matching toolbar action is
     * tapped.
     */
    public interface IFragmentTabs {
        void onClickBookmarks();
        void onClickSearch();
    }

    private IFragmentTabs mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // Throws ClassCastException if the host does not implement IFragmentTabs.
        this.mListener = (IFragmentTabs) mContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tabs, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initToolbar(view);

        ViewPager viewPager = view.findViewById(R.id.pager);
        // Pages are managed by the child fragment manager, so they live inside this fragment and
        // not directly under the activity.
        viewPager.setAdapter(new AdapterViewPager(mContext, getChildFragmentManager()));
        TabLayout tabs = view.findViewById(R.id.tabs);
        // The first colour is for normal tabs and the second for the selected tab.
        tabs.setTabTextColors(getResources().getColor(R.color.tab_text_normal),
                getResources().getColor(R.color.tab_text_selected));

        // Fills the tabs from the pager adapter's page titles and keeps tab and page in step.
        tabs.setupWithViewPager(viewPager);

        // Moves the pager to the position of the newly selected tab; unselect and reselect do
        // nothing.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initToolbar(@NonNull View view) {
        mToolbar = view.findViewById(R.id.toolbar);
        mToolbar.inflateMenu(R.menu.menu_tabs);
        mToolbar.setTitle(getString(R.string.ab_themes));

        // Toolbar item taps arrive in onMenuItemClick below.
        mToolbar.setOnMenuItemClickListener(this);

        // Sets the menu items' icons in code, loaded through AppCompatResources.
        Drawable icFavorite = AppCompatResources.getDrawable(getContext(), R.drawable.ic_favorite_white_24dp);
        mToolbar.getMenu().findItem(R.id.menu_bookmarks).setIcon(icFavorite);

        Drawable icSearch = AppCompatResources.getDrawable(getContext(), R.drawable.ic_search_white_24dp);
        mToolbar.getMenu().findItem(R.id.menu_search).setIcon(icSearch);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int menuId = menuItem.getItemId();

        switch (menuId) {
            case R.id.menu_bookmarks:
                mListener.onClickBookmarks();
                return true;
            case R.id.menu_search:
                mListener.onClickSearch();
                return true;
            default:
                return false;
        }
    }
}
