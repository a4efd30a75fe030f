/*
 * RecyclerView adapter over a caller-owned list of SearchBean, one row per item showing its name
 * and count text. The list is held, not copied, so the caller must notify this adapter after
 * changing it. Row taps go to an optional listener along with the row's current adapter position.
 */
package com.obmelio.chaoge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmelio.chaoge.R;
import com.obmelio.chaoge.bean.SearchBean;

import java.util.List;

/**
 * One row per search category: its name and its result count; a tap goes to the listener.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
    private final Context context;
    private final List<SearchBean> list;
    private OnItemClickListener onItemClickListener;

    public SearchResultAdapter(Context context, List<SearchBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row gets layout params from parent
        // while RecyclerView does the attaching.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getName());
        // count is a String, so setText shows it as text; an int passed here would be taken as a
        // resource id.
        holder.tvCount.setText(list.get(position).getCount());
        // Sets a new listener on each bind, replacing the one from the row's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reads the position at tap time rather than at bind time, so it stays right
                    // after inserts or removals; it can be NO_POSITION (-1) while the row is being
                    // removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up both text views once per row view, so binds need no findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
