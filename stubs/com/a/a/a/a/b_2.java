// Stand-in for an outside adapter library that no registry serves, written from this app's calls
package com.a.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.*;

import java.util.List;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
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
        return data.isEmpty() && emptyView != null ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.isEmpty() ? 1 : 0;
    }

    @Override
    public i onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) return new i(emptyView);
        i holder = new i(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(v -> clickListener.a(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(i holder, int position) {
        if (holder.getItemViewType() == 1) return;
        a(holder, data.get(position));
        if (loadMore && !loading && position == data.size() - 1 && data.size() >= pageSize) {
            loading = true;
            loadMoreListener.d_();
        }
    }
}
