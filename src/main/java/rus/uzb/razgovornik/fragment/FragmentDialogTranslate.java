/*
 * Dialog that shows an original text with its translation and lets the user bookmark the pair.
 * onAttach copies both strings from the arguments Bundle, so arguments must be set before the
 * dialog is shown; onCreateView then puts them into the layout. The fragment is its own click
 * listener: the bookmark button stores the pair through BookmarkDb and toasts whether it was new,
 * and the close button dismisses.
 */
package rus.uzb.razgovornik.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import rus.uzb.razgovornik.R;
import rus.uzb.razgovornik.data.SearchModel;
import rus.uzb.razgovornik.db.BookmarkDb;

public class FragmentDialogTranslate extends DialogFragment implements View.OnClickListener {

    /**
     * Keys callers use to fill the Bundle; both sides must use these constants, since the stored
     * key strings are what must match.
     */
    public static final String BUNDLE_ORIGINAL = "orginal";
    public static final String BUNDLE_TRANSLATE = "translate";

    protected Context context;

    protected String word;

    protected String translate;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before content is set, which is why it is done
        // right after the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        setDataFromArgument();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dialog_translate, null);

        view.findViewById(R.id.translate_dialog_btn_bookmark).setOnClickListener(this);
        view.findViewById(R.id.translate_dialog_btn_close).setOnClickListener(this);

        TextView original = view.findViewById(R.id.translate_dialog_original);
        TextView translate = view.findViewById(R.id.translate_dialog_translate);

        original.setText(word);
        translate.setText(this.translate);

        return view;
    }

//***********************************************************************************************

    private void setDataFromArgument() {

        // getArguments returns null when none were set, so a dialog created without setArguments
        // fails here in onAttach.
        Bundle arguments = getArguments();
        word = arguments.getString(BUNDLE_ORIGINAL);
        translate = arguments.getString(BUNDLE_TRANSLATE);
    }

//***********************************************************************************************

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.translate_dialog_btn_bookmark:

                addToDb();
                break;

            case R.id.translate_dialog_btn_close:

                dismiss();
                break;
        }
    }

//***********************************************************************************************

    private void addToDb() {

        BookmarkDb db = BookmarkDb.getInstance();
        boolean add = db.add(new SearchModel(word, translate));

        // add returns false both when the original is already stored and when the insert fails;
        // both cases show the already-exist toast.
        if (add)
            Toast.makeText(context, getString(R.string.bookmark_added), Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(context, getString(R.string.bookmark_already_exist), Toast.LENGTH_SHORT).show();

    }
}
