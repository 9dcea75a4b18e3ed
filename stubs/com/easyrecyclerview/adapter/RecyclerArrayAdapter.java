// Stand-in for the EasyRecyclerView library's RecyclerArrayAdapter: a list-backed adapter with a load-more footer.
package com.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected Context mContext;
    private final List<T> mObjects = new ArrayList<>();
    private int mMoreRes;
    private int mNoMoreRes;
    private OnLoadMoreListener mLoadMoreListener;
    private OnItemClickListener mItemClickListener;
    private boolean mLoading;
    private boolean mNoMore;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        mMoreRes = layoutRes;
        mLoadMoreListener = listener;
        refreshFooter();
    }

    public void setNoMore(int layoutRes) {
        mNoMoreRes = layoutRes;
        refreshFooter();
    }

    /** Ends loading: the no-more footer replaces the load-more one until new data arrives. */
    public void stopMore() {
        mLoading = false;
        mNoMore = true;
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            mObjects.addAll(collection);
        }
        mLoading = false;
        mNoMore = false;
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        mLoading = false;
        mNoMore = false;
        notifyDataSetChanged();
    }

    /** Number of data items, without the footer. */
    public int getCount() {
        return mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    /** The live backing list: changes made to it show after notifyDataSetChanged(). */
    public List<T> getAllData() {
        return mObjects;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    // The footer's layout id doubles as its view type; 0 means no footer.
    private int footerRes() {
        if (mObjects.isEmpty()) {
            return 0;
        }
        return mNoMore ? mNoMoreRes : (mLoadMoreListener != null ? mMoreRes : 0);
    }

    private void refreshFooter() {
        if (!mObjects.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mObjects.size() + (footerRes() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mObjects.size() ? 0 : footerRes();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 0 && (viewType == mMoreRes || viewType == mNoMoreRes)) {
            return new BaseViewHolder(parent, viewType);
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (position >= mObjects.size()) {
            // Showing the load-more footer asks for the next page once, posted so the listener
            // may change the adapter outside of the RecyclerView layout pass; a clear() or stopMore()
            // before it runs drops it.
            if (!mNoMore && !mLoading && mLoadMoreListener != null) {
                mLoading = true;
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoading) {
                            mLoadMoreListener.onLoadMore();
                        }
                    }
                });
            }
            return;
        }
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && pos < mObjects.size()) {
                        mItemClickListener.onItemClick(v, pos);
                    }
                }
            });
        }
        holder.setData(mObjects.get(position), position > 0 ? mObjects.get(position - 1) : null);
    }
}
