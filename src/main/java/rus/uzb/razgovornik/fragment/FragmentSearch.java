/*
 * Search screen that loads the whole phrase list once from the shared database, then filters it in
 * memory on every keystroke in the toolbar's search field and hands the matches to the list
 * adapter. The search action is expanded as soon as the view is built, so the field is open when
 * the screen appears. Tapping a match opens a translation dialog as a child fragment, with the
 * word and its translation in its arguments. Matching is a case-insensitive substring test on each
 * phrase's word, and an empty query gives an empty list.
 */
package rus.uzb.razgovornik.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import rus.uzb.razgovornik.R;
import rus.uzb.razgovornik.adapter.AdapterSearch;
import rus.uzb.razgovornik.data.SearchModel;
import rus.uzb.razgovornik.db.CoreDataBase;

public class FragmentSearch extends Fragment implements MenuItem.OnActionExpandListener, SearchView.OnQueryTextListener {
    private Context mContext;
    private AdapterSearch mAdapter;
    /**
     * Filled once in onCreate and only read afterwards; onCreate runs before onViewCreated, so it
     * is set before the search listener can call query.
     */
    private List<SearchModel> mAllPhrases;

    private Toolbar mToolbar;
    private MenuItem mSearchMenuItem;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        mAllPhrases = CoreDataBase.getInstance().getPhrases();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initToolbar(view);

        // mContext was stored in onAttach, which runs before onViewCreated.
        mAdapter = new AdapterSearch(mContext);

        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(mAdapter);

        // A tap on a row goes through show to open the translation dialog for that phrase.
        mAdapter.setListClickListener(this::show);
        mAdapter.setEmptyView(view.findViewById(R.id.empty_list_item));
    }

    private void initToolbar(@NonNull View view) {
        mToolbar = view.findViewById(R.id.toolbar);
        mToolbar.inflateMenu(R.menu.menu_search);
        mToolbar.setTitle(getString(R.string.action_search));
        mToolbar.setNavigationOnClickListener(view1 -> {
            getActivity().onBackPressed();
        });

        Drawable icSearch = AppCompatResources.getDrawable(getContext(), R.drawable.ic_search_white_24dp);
        mToolbar.getMenu().findItem(R.id.menu_search).setIcon(icSearch);

        //search
        mSearchMenuItem = mToolbar.getMenu().findItem(R.id.menu_search);
        mSearchMenuItem.setOnActionExpandListener(this);
        // The expand listener is registered just above, so this expansion passes through
        // onMenuItemActionExpand, which returns true and lets the field open.
        mSearchMenuItem.expandActionView();

        SearchView searchView = (SearchView) mSearchMenuItem.getActionView();
        // The text listener is attached after the expansion, so nothing is filtered until the user
        // types.
        searchView.setOnQueryTextListener(this);
    }

    private void show(SearchModel model) {
        showTranslate(model);
    }

    /**
     * Runs on every change, including clearing the field, which leaves the list empty; returning
     * true marks the change as handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        query(newText);

        return true;
    }

    /**
     * Returning false leaves submission to the SearchView's default handling, since results
     * already follow each keystroke.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Returning true in both callbacks lets the search item expand and collapse.
     */
    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return true;
    }

    /**
     * Builds a new list on each call. For example, "Sal" becomes "sal" and matches the word
     * "Salom" because "salom" contains "sal". A null or empty query skips the loop, so the adapter
     * gets an empty list and not every phrase. toLowerCase uses the default locale.
     */
    private void query(String query) {
        List<SearchModel> result = new ArrayList<>();
        if (query != null && query.length() != 0) {
            query = query.toLowerCase();

            for (SearchModel s : mAllPhrases) {
                String w = s.getWord();
                if (w.toLowerCase().contains(query)) {
                    result.add(s);
                }
            }
        }

        mAdapter.setData(result);
    }

    /**
     * Passes the word under BUNDLE_ORIGINAL and its translation under BUNDLE_TRANSLATE. The dialog
     * is shown through the child fragment manager with the tag "translate", so it belongs to this
     * fragment.
     */
    private void showTranslate(SearchModel model) {
        FragmentDialogTranslate dialog = new FragmentDialogTranslate();

        Bundle b = new Bundle();
        b.putString(FragmentDialogTranslate.BUNDLE_ORIGINAL, model.getWord());
        b.putString(FragmentDialogTranslate.BUNDLE_TRANSLATE, model.getTranslate());
        dialog.setArguments(b);

        dialog.show(getChildFragmentManager(), "translate");
    }
}
