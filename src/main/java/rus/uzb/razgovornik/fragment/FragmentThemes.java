/*
 * One pager page that lists every theme from the shared database for a language direction, RUS or
 * UZB, read from its arguments. The host activity must implement IFragmentTheme, and a tap on a
 * theme is reported to it together with the adapter's type. The fragment must be created with a
 * Bundle holding an EType under BUNDLE_TYPE.
 */
package rus.uzb.razgovornik.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rus.uzb.razgovornik.R;
import rus.uzb.razgovornik.adapter.AdapterTheme;
import rus.uzb.razgovornik.data.Theme;
import rus.uzb.razgovornik.db.CoreDataBase;

public class FragmentThemes extends Fragment {
    /**
     * Language the page is shown for; it travels in the arguments as a Serializable.
     */
    public enum EType {
        RUS,
        UZB
    }

    public interface IFragmentTheme {
        void onThemeClick(EType type, Theme theme);
    }

    public final static String BUNDLE_TYPE = "bundle";

    private IFragmentTheme callbackListener;
    private Context context;

    private CoreDataBase dataBase;
    private EType type;

    /**
     * The framework recreates fragments through an empty public constructor, so setup data must
     * come from the arguments.
     */
    public FragmentThemes() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
        // Throws ClassCastException if the host does not implement IFragmentTheme.
        callbackListener = (IFragmentTheme) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBase = CoreDataBase.getInstance();
        // Without arguments this throws NullPointerException; a bundle without the key leaves type
        // null.
        type = (EType) getArguments().getSerializable(BUNDLE_TYPE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_themes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        AdapterTheme adapter = new AdapterTheme(context, type, dataBase.getAllThemes());
        recycler.setAdapter(adapter);

        // Reports the type the adapter returns, not the type field, along with the tapped theme.
        adapter.setListClickListener(theme -> callbackListener.onThemeClick(adapter.getType(), theme));
    }
}
