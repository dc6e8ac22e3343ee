/*
 * Lists the phrases of one theme in a chosen direction, Russian-first or Uzbek-first. The
 * arguments Bundle must carry the direction under BUNDLE_TYPE and a serialized Theme under
 * BUNDLE_THEME; onCreate reads both, and onViewCreated titles the toolbar in the chosen language
 * and loads the theme's phrases into the adapter. Tapping a phrase opens FragmentDialogTranslate
 * with original and translation ordered by that direction, and the bookmarks menu item is
 * forwarded to the host activity.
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
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import rus.uzb.razgovornik.R;
import rus.uzb.razgovornik.adapter.AdapterPhrases;
import rus.uzb.razgovornik.data.Phrase;
import rus.uzb.razgovornik.data.Theme;
import rus.uzb.razgovornik.db.CoreDataBase;

public class FragmentPhrases extends Fragment implements Toolbar.OnMenuItemClickListener {

    public static final String BUNDLE_TYPE = "bundle_type";

    public static final String BUNDLE_THEME = "bundle_theme";

    private Context context;

    private CoreDataBase dataBase;

    private FragmentThemes.EType mType;

    private Theme mTheme;

    private Toolbar mToolbar;

    private AdapterPhrases mAdapter;

    private IFragmentPhrases mListener;

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        this.context = context;
        // The host activity must implement IFragmentPhrases, otherwise this cast throws
        // ClassCastException on attach.
        mListener = (IFragmentPhrases) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        dataBase = CoreDataBase.getInstance();

        // Both arguments are required: a missing theme breaks initToolbar and a missing type
        // breaks the switch in showPhrase.
        mType = (FragmentThemes.EType) getArguments().getSerializable(BUNDLE_TYPE);
        mTheme = (Theme) getArguments().getSerializable(BUNDLE_THEME);
    }

//***********************************************************************************************

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_phrases, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initToolbar(view);

        // Phrases are read synchronously whenever the view is built, so returning from the back
        // stack reloads them.
        mAdapter = new AdapterPhrases(context, mType, dataBase.getPhrases(mTheme));

        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(mAdapter);

        mAdapter.setListClickListener(this::showPhrase);
    }
//***********************************************************************************************

    private void initToolbar(@NonNull View view) {

        String title;
        // Any type other than RUS, including null, falls back to the Uzbek title.
        if (mType == FragmentThemes.EType.RUS)
            title = mTheme.getThemeRUS();
        else title = mTheme.getThemeUZB();

        mToolbar = view.findViewById(R.id.toolbar);
        mToolbar.inflateMenu(R.menu.menu_phrases);
        mToolbar.setTitle(title);
        mToolbar.setOnMenuItemClickListener(this);
        mToolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());

        // AppCompatResources loads the vector icon so it also works on platform versions without
        // native vector drawable support.
        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_favorite_white_24dp);
        mToolbar.getMenu().findItem(R.id.menu_bookmarks).setIcon(drawable);
    }

//***********************************************************************************************

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        if (item.getItemId() == R.id.menu_bookmarks) {

            mListener.onClickBookmarks();
        }
        // Returning false reports the click as not consumed by this listener.
        return false;
    }

//***********************************************************************************************

    public void showPhrase(Phrase phrase) {

        Bundle bundle = new Bundle();

        // For RUS the Russian text is the original: a phrase with uzb X and rus Y gives original Y
        // and translate X, while UZB gives the reverse.
        switch (mType) {

            case RUS:

                bundle.putString(FragmentDialogTranslate.BUNDLE_ORIGINAL, phrase.getRus());
                bundle.putString(FragmentDialogTranslate.BUNDLE_TRANSLATE, phrase.getUzb());
                break;

            case UZB:

                bundle.putString(FragmentDialogTranslate.BUNDLE_ORIGINAL, phrase.getUzb());
                bundle.putString(FragmentDialogTranslate.BUNDLE_TRANSLATE, phrase.getRus());
                break;
        }

        FragmentDialogTranslate fragmentDialogTranslate = new FragmentDialogTranslate();
        fragmentDialogTranslate.setArguments(bundle);
        fragmentDialogTranslate.show(getChildFragmentManager(), "dialog");
    }

//***********************************************************************************************

    public interface IFragmentPhrases {

        void onClickBookmarks();
    }
}
