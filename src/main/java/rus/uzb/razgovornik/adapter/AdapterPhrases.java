/*
 * Lists phrases and shows each one in either its Russian or its Uzbek form, chosen once by the
 * type given to the constructor. Tapping a row passes the phrase at the row's current position to
 * the optional click listener. The list is the caller's own ArrayList, kept by reference, and the
 * adapter never changes it.
 */
package rus.uzb.razgovornik.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rus.uzb.razgovornik.R;
import rus.uzb.razgovornik.data.OnListClickListener;
import rus.uzb.razgovornik.data.Phrase;
import rus.uzb.razgovornik.fragment.FragmentThemes;

public class AdapterPhrases extends RecyclerView.Adapter<AdapterPhrases.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime; it decides which text getTitle reads.
     */
    private FragmentThemes.EType type;

    private LayoutInflater mInflater;
    private List<Phrase> data;
    private OnListClickListener<Phrase> listClickListener;

    public AdapterPhrases(Context context, FragmentThemes.EType type, ArrayList<Phrase> phrases) {
        this.type = type;
        this.data = phrases;
        this.mInflater = LayoutInflater.from(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the theme row layout; the holder only looks up its title view.
        View view = mInflater.inflate(R.layout.listitem_theme, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Phrase item = getItem(position);

        holder.title.setText(getTitle(item));
        holder.itemView.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            // Drops taps on a row that no longer has an adapter position, such as one being
            // removed.
            if (pos == RecyclerView.NO_POSITION) return;
            if (listClickListener != null) {
                listClickListener.onClick(getItem(pos));
            }
        });
    }

    private Phrase getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return data == null ? 0 : data.size();
    }

    public void setListClickListener(OnListClickListener<Phrase> listClickListener) {
        this.listClickListener = listClickListener;
    }

    /**
     * Example: with type RUS a phrase shows getRus(), with UZB getUzb(); any other type value
     * yields null, and a null type makes the switch throw NullPointerException.
     */
    private String getTitle(Phrase phrase) {
        switch (type) {
            case RUS:
                return phrase.getRus();
            case UZB:
                return phrase.getUzb();
        }
        return null;
    }

    public FragmentThemes.EType getType() {
        return type;
    }
}
