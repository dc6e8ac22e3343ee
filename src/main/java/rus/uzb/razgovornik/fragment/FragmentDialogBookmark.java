/*
 * Read-only variant of the translate dialog for a saved bookmark: it reuses the parent's argument
 * parsing and title-less window but inflates its own layout with only a close button.
 */
package rus.uzb.razgovornik.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rus.uzb.razgovornik.R;

public class FragmentDialogBookmark extends FragmentDialogTranslate {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dialog_bookmark, null);

        TextView original = view.findViewById(R.id.bookmark_dialog_original);
        TextView translate = view.findViewById(R.id.bookmark_dialog_translate);

        original.setText(word);
        translate.setText(this.translate);

        view.findViewById(R.id.bookmark_dialog_btn_close).setOnClickListener(this);

        return view;
    }

//***********************************************************************************************

    @Override
    public void onClick(View v) {

        // Replaces the parent's handler, so only the close id is handled and there is no bookmark
        // action here.
        switch (v.getId()) {

            case R.id.bookmark_dialog_btn_close:

                dismiss();
                break;
        }
    }
}
