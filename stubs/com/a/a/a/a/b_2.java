/*
 * Stand-in for an outside, obfuscated RecyclerView adapter library that no registry serves,
 * written from this app's calls alone: item layout binding, item click, empty view, load more, refresh.
 */
package com.a.a.a.a;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.List;

public abstract class b_2<T> extends RecyclerView.Adapter<i> {

    /** Item click. */
    public interface d_2 {
        void a(View view, int position);
    }

    /** Load more: the end of the list is reached. */
    public interface f {
        void d_();
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_MORE = 2;

    private final int layoutResId;
    private final List<T> data;
    private d_2 clickListener;
    private View emptyView;
    private f loadMoreListener;
    private int pageSize;
    private boolean loadMore;
    private boolean loading;

    public b_2(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data;
    }

    /** Binds an item to its view. */
    protected abstract void a(i holder, T item);

    public void a(d_2 listener) {
        clickListener = listener;
    }

    public void d(View emptyView) {
        this.emptyView = emptyView;
    }

    public void a(f listener) {
        loadMoreListener = listener;
    }

    /** Opens load more: once a full page stands, the end of the list asks for the next. */
    public void a(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        loadMore = enable;
    }

    /** A load has ended; with true its data changed. */
    public void d(boolean changed) {
        loading = false;
        if (changed) notifyDataSetChanged();
    }

    /** Whether more pages are to come. */
    public void a(boolean more) {
        loadMore = more;
        notifyDataSetChanged();
    }

    /** The data changed: shows it anew. */
    public void f() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (data.isEmpty()) return emptyView == null ? 0 : 1;
        return data.size() + (loadMore && loadMoreListener != null && data.size() >= pageSize ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (data.isEmpty()) return TYPE_EMPTY;
        return position < data.size() ? TYPE_ITEM : TYPE_MORE;
    }

    @Override
    public i onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) return new i(emptyView);
        if (viewType == TYPE_MORE) return new i(new ProgressBar(parent.getContext()));
        final i holder = new i(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.a(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(i holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_ITEM) a(holder, data.get(position));
        else if (type == TYPE_MORE && !loading) {
            loading = true;
            loadMoreListener.d_();
        }
    }

    /** In a grid the empty view and the load-more footer take a whole row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_ITEM ? 1 : manager.getSpanCount();
                }
            });
        }
    }
}
