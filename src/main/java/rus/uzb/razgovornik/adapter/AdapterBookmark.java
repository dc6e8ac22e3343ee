/*
 * Shows saved search results as rows, each with a delete button, and reports taps to its owner.
 * The owner supplies the rows through setData, the listener through setListener and, optionally, a
 * placeholder view. getItemCount both returns the row count and toggles that placeholder, so the
 * placeholder follows each refresh of the list. Clicks use the row's adapter position at tap time,
 * not the position it was bound at, so a moved row reports the right item and a row being removed
 * reports nothing.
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
import rus.uzb.razgovornik.data.SearchModel;

public class AdapterBookmark extends RecyclerView.Adapter<AdapterBookmark.ViewHolder> {

    /**
     * Null until setData is called; getItemCount treats null as an empty list.
     */
    private List<SearchModel> mData;
    private LayoutInflater mInflater;
    private IAdapterBookmarks mListener;
    private View mEmptyView;

    public AdapterBookmark(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Callbacks for the two tap targets of a row; both receive the item at the row's current
     * position.
     */
    public interface IAdapterBookmarks {
        void onClickDelete(SearchModel searchModel);

        void onClickItem(SearchModel searchModel);
    }

    /**
     * The position must lie inside the list, and setData must have been called first, since a null
     * list throws here.
     */
    public SearchModel getItem(int position) {
        return mData.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.listitem_bookmark, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String title = getItem(position).getWord();


        holder.title.setText(title);
        holder.deleteBtn.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // NO_POSITION means the row is being removed or the data changed since binding, so the
            // tap is ignored.
            if (pos == RecyclerView.NO_POSITION) return;
            SearchModel searchModel = getItem(pos);
            mListener.onClickDelete(searchModel);
        });

        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            SearchModel searchModel = getItem(pos);
            mListener.onClickItem(searchModel);
        });
    }

    @Override
    public int getItemCount() {
        final int count = mData == null ? 0 : mData.size();

        // Example: after setData with an empty list the count is 0 and the placeholder becomes
        // visible; with 3 items it is hidden.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }

        return count;
    }

    /**
     * Returns the same list object that setData stored, not a copy; changes to it reach the screen
     * only after a notify call.
     */
    public List<SearchModel> getData() {
        return mData;
    }

    public void setData(List<SearchModel> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * The placeholder is updated only on the next getItemCount call, not at once.
     */
    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
    }

    public void setListener(IAdapterBookmarks listener) {
        this.mListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public View deleteBtn;

        public ViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.listitem_bookmark_title);
            deleteBtn = itemView.findViewById(R.id.listitem_bookmark_delete);
        }
    }
}
