/*
 * Shows the saved bookmarks in a vertical list with a toolbar whose back arrow forwards to the
 * activity. onAttach fetches the shared BookmarkDb, and onViewCreated wires the adapter, empty
 * view and listener before loading every bookmark. Tapping an item opens a read-only dialog with
 * its pair; tapping delete asks for confirmation, and the row leaves the adapter's list only after
 * the database delete succeeds.
 */
package rus.uzb.razgovornik.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import rus.uzb.razgovornik.R;
import rus.uzb.razgovornik.adapter.AdapterBookmark;
import rus.uzb.razgovornik.data.SearchModel;
import rus.uzb.razgovornik.db.BookmarkDb;

public class FragmentBookmark extends Fragment {

    private Context mContext;

    private AdapterBookmark mAdapter;

    private BookmarkDb mDb;

    private Toolbar mToolbar;

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        mContext = context;
        mDb = BookmarkDb.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters on the layout's root are not resolved
        // against a container.
        return inflater.inflate(R.layout.fragment_bookmark, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mToolbar = view.findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.ab_bookmark);
        mToolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());

        mAdapter = new AdapterBookmark(mContext);

        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(mAdapter);

        mAdapter.setEmptyView(view.findViewById(R.id.empty_list_item));

        mAdapter.setListener(new AdapterBookmark.IAdapterBookmarks() {
            @Override
            public void onClickItem(SearchModel model) {

                showDialogBookmarks(model);
            }

            @Override
            public void onClickDelete(SearchModel model) {

                showDeleteDialog(model);
            }
        });

        // Bookmarks are read synchronously each time the view is created, so a returning user sees
        // the current rows.
        mAdapter.setData(mDb.getAllBookmarks());
    }

//***********************************************************************************************

    private void showDialogBookmarks(SearchModel model) {

        Bundle bundle = new Bundle();
        // Uses the translate dialog's keys because FragmentDialogBookmark inherits its argument
        // parsing from FragmentDialogTranslate.
        bundle.putString(FragmentDialogTranslate.BUNDLE_ORIGINAL, model.getWord());
        bundle.putString(FragmentDialogTranslate.BUNDLE_TRANSLATE, model.getTranslate());

        FragmentDialogBookmark fragmentDialogBookmark = new FragmentDialogBookmark();
        fragmentDialogBookmark.setArguments(bundle);
        fragmentDialogBookmark.show(getChildFragmentManager(), "dialog");
    }

//***********************************************************************************************

    private void showDeleteDialog(SearchModel item) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The delete_dialog string is a format pattern that receives the bookmarked word as its
        // argument.
        builder.setMessage(String.format(mContext.getString(R.string.delete_dialog), item.getWord()));
        builder.setPositiveButton(mContext.getString(R.string.delete_dialog_yes), (dialog, which) -> deleteFromBookmarks(item));
        builder.setNegativeButton(mContext.getString(R.string.delete_dialog_no), null);
        builder.create().show();
    }

//***********************************************************************************************

    private void deleteFromBookmarks(SearchModel item) {

        List<SearchModel> data = mAdapter.getData();
        // The index is taken before removal because notifyItemRemoved needs the old position;
        // indexOf relies on equals, which SearchModel does not override, so it matches the very
        // object the adapter holds.
        int index = data.indexOf(item);

        // The list changes only when the database reports at least one deleted row, keeping screen
        // and storage in step.
        if (mDb.delete(item)) {

            data.remove(item);
            mAdapter.notifyItemRemoved(index);
        }
    }
}
