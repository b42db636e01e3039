// Stand-in for an outside RecyclerView adapter library that no registry serves, written from this app's calls alone
package com.a.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.ProgressBar;

import java.util.List;

public abstract class b_2<T> extends RecyclerView.Adapter<i> {

    public interface d_2 {
        void a(View view, int position);
    }

    public interface f {
        void d_();
    }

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

    public void a(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        loadMore = enable;
    }

    // A load has ended: with true the data changed
    public void d(boolean changed) {
        loading = false;
        if (changed) notifyDataSetChanged();
    }

    public void a(boolean more) {
        loadMore = more;
        notifyDataSetChanged();
    }

    public void f() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (data.isEmpty()) return emptyView == null ? 0 : 1;
        return data.size() + (loadMore && data.size() >= pageSize ? 1 : 0);
    }

    // 0 an item, 1 the empty view, 2 the load-more footer
    @Override
    public int getItemViewType(int position) {
        return data.isEmpty() ? 1 : position < data.size() ? 0 : 2;
    }

    @Override
    public i onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType > 0) return new i(viewType == 1 ? emptyView : new ProgressBar(parent.getContext()));
        final i holder = new i(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.a(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(i holder, int position) {
        if (holder.getItemViewType() == 0) a(holder, data.get(position));
        else if (holder.getItemViewType() == 2 && !loading) {
            loading = true;
            loadMoreListener.d_();
        }
    }
}
