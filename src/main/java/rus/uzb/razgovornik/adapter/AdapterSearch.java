/*
 * Shows search results as single-line rows and reports the tapped result to an optional listener.
 * Results arrive through setData, which replaces the whole list and redraws every row. An optional
 * placeholder view is shown while the list is null or empty and hidden otherwise, and it is
 * updated each time the RecyclerView asks for the item count.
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
import rus.uzb.razgovornik.data.SearchModel;

/**
 * адаптер для списка поиска
 */
public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.ViewHolder> {

    private LayoutInflater mInflater;
    private OnListClickListener<SearchModel> listClickListener;
    /**
     * Null until the first setData; treated as an empty list until then.
     */
    private List<SearchModel> mData;
    private View mEmptyView;

    public AdapterSearch(final Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The position is not range-checked; callers must pass one inside the current list.
     */
    public SearchModel getItem(int position) {
        return mData.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public ViewHolder(final View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = mInflater.inflate(R.layout.listitem_theme, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final SearchModel item = getItem(position);

        holder.title.setText(item.getWord());
        holder.itemView.setOnClickListener(view -> {
            final int pos = holder.getAdapterPosition();
            // Skips taps on rows that no longer have an adapter position.
            if (pos == RecyclerView.NO_POSITION) return;
            if (listClickListener != null) {
                listClickListener.onClick(getItem(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        final int count = mData == null ? 0 : mData.size();

        // The RecyclerView asks for the count again after notifyDataSetChanged, so the placeholder
        // follows each setData.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }

        return count;
    }

    /**
     * Keeps the caller's list by reference and redraws all rows, so there are no per-item change
     * animations.
     */
    public void setData(final List<SearchModel> data) {
        this.mData = data;

        notifyDataSetChanged();
    }

    public void setListClickListener(final OnListClickListener<SearchModel> listClickListener) {
        this.listClickListener = listClickListener;
    }

    public void setEmptyView(final View emptyView) {
        this.mEmptyView = emptyView;
    }
}
