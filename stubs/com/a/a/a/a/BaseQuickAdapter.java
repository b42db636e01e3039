// Stand-in for an outside adapter library that no registry serves, written from this app's calls
package com.a.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.*;

import java.util.List;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private final int layoutResId;
    private final List<T> data;
    private OnItemClickListener clickListener;
    private View emptyView;
    private LoadMoreListener loadMoreListener;
    private int pageSize;
    private boolean loadMore;
    private boolean loading;

    protected abstract void convert(BaseViewHolder holder, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void openLoadMore(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        loadMore = enable;
    }

    public void loadMoreComplete(boolean changed) {
        loading = false;
        if (changed) notifyDataSetChanged();
    }

    public void setLoadMore(boolean more) {
        loadMore = more;
        notifyDataSetChanged();
    }

    public void refresh() {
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
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) return new BaseViewHolder(emptyView);
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(v -> clickListener.onItemClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) return;
        convert(holder, data.get(position));
        if (loadMore && !loading && position == data.size() - 1 && data.size() >= pageSize) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }
}
