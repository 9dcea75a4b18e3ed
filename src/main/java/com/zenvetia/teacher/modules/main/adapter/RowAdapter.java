/*
 * Base class for list screens whose rows use item_home_row. A subclass turns each item into at
 * most four texts. attach wires an EasyRecyclerView with refresh and load-more, and addPage takes
 * each page of a reply. setAction adds one shared button to every row; its tag is the row's item,
 * so a single listener can tell rows apart through view.getTag().
 */
package com.zenvetia.teacher.modules.main.adapter;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;

import java.util.List;

/**
 * Rows of item_home_row: the texts of columns(), and an optional action tagged with the row's item.
 */
public abstract class RowAdapter<T> extends RecyclerArrayAdapter<T> {

    /**
     * Text view ids in column order; columns() must return no more than four strings, or the
     * lookup here goes past the array's end.
     */
    private static final int[] COLUMNS = {R.id.tv_stu_name, R.id.tv_stu_no, R.id.tv_class, R.id.tv_time};
    private String mActionText;
    private View.OnClickListener mAction;

    public RowAdapter(Context context) {
        super(context);
    }

    /**
     * The action is read when a row is bound, so rows bound before this call keep their earlier
     * state until they are bound again.
     */
    public void setAction(String text, View.OnClickListener action) {
        mActionText = text;
        mAction = action;
    }

    protected abstract String[] columns(T data);

    public void attach(EasyRecyclerView list, SwipeRefreshLayout.OnRefreshListener refresh, OnLoadMoreListener more) {
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapterWithProgress(this);
        list.setRefreshListener(refresh);
        // Load-more shows view_more while a next page is wanted, and view_nomore once stopMore is
        // called from addPage.
        setMore(R.layout.view_more, more);
        setNoMore(R.layout.view_nomore);
    }

    /**
     * One page of a reply: the first page replaces the rows, an empty page ends the loading.
     */
    public void addPage(boolean first, List<T> page) {
        // A first page clears the old rows, so a refresh replaces the list instead of appending to
        // it.
        if (first) {
            clear();
        }
        // A null or empty page calls stopMore: if one page holds 20 rows and there are 40 in all,
        // the third request returns nothing and paging ends.
        if (page != null && page.size() > 0) {
            addAll(page);
        } else {
            stopMore();
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<T>(parent, R.layout.item_home_row) {
            @Override
            public void setData(T data) {
                String[] texts = columns(data);
                for (int i = 0; i < texts.length; i++) {
                    ((TextView) $(COLUMNS[i])).setText(texts[i]);
                }
                // With no action set, the action view is left as it is.
                if (mAction != null) {
                    TextView action = $(R.id.tv_action);
                    action.setVisibility(View.VISIBLE);
                    action.setText(mActionText);
                    action.setTag(data);
                    action.setOnClickListener(mAction);
                }
            }
        };
    }
}
