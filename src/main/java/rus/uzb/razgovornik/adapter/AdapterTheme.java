/*
 * Lists themes and shows each title in the language picked by the type passed to the constructor.
 * The theme list is stored by reference in a final field, so the adapter always shows the list
 * object it was built with. A tap resolves the row's current position and passes that theme to the
 * optional click listener.
 */
package rus.uzb.razgovornik.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import rus.uzb.razgovornik.R;
import rus.uzb.razgovornik.data.OnListClickListener;
import rus.uzb.razgovornik.data.Theme;
import rus.uzb.razgovornik.fragment.FragmentThemes;

public class AdapterTheme extends RecyclerView.Adapter<AdapterTheme.ViewHolder> {

    private FragmentThemes.EType type;

    private LayoutInflater mInflater;
    /**
     * There is no setter, so the adapter only ever shows this list object.
     */
    private final List<Theme> data;
    private OnListClickListener<Theme> listClickListener;

    public AdapterTheme(Context context, FragmentThemes.EType type, List<Theme> themes) {
        this.type = type;
        this.data = themes;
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
        View view = mInflater.inflate(R.layout.listitem_theme, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Theme item = getItem(position);

        holder.title.setText(getTitle(item));
        holder.itemView.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            // The NO_POSITION guard drops taps on rows that are being removed.
            if (pos == RecyclerView.NO_POSITION) return;
            if (listClickListener != null) {
                listClickListener.onClick(getItem(pos));
            }
        });
    }

    private Theme getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return data == null ? 0 : data.size();
    }

    public void setListClickListener(OnListClickListener<Theme> listClickListener) {
        this.listClickListener = listClickListener;
    }

    /**
     * Example: type RUS returns getThemeRUS() and UZB returns getThemeUZB(); any other value
     * returns null, so the row shows no text.
     */
    private String getTitle(final Theme theme) {
        switch (type) {
            case RUS:
                return theme.getThemeRUS();
            case UZB:
                return theme.getThemeUZB();
        }
        return null;
    }

    public FragmentThemes.EType getType() {
        return type;
    }
}
