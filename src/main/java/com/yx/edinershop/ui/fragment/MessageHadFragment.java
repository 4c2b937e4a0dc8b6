/*
 * Lists shop messages fetched with message-type argument 1 in a pull-to-refresh RecyclerView drawn
 * by MessageItemAdapter. Refresh and load-more call getData, which adds each returned message to
 * mList as a parent item marked read and records the page reached in pageNum. The adapter can ask
 * the fragment to scroll to a position through its OnScrollListener.
 */
package com.yx.edinershop.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseFragement;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.ui.adapter.messageItem.MessageItemAdapter;
import com.yx.edinershop.ui.bean.MessageListBean;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MessageHadFragment extends BaseFragement {

    RecyclerView mRecyclerView;
    LinearLayout mLlNoData;
    ImageView mIvNoImage;
    TextView mTvNoData;

    /**
     * Set in initView. getDataFromServer uses it without a null check, so it must only run after
     * initView.
     */
    public RefreshLayout refreshLayout;
    private MessageItemAdapter mAdapter;
    List<MessageListBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_had_message;
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        mLlNoData = (LinearLayout) mView.findViewById(R.id.ll_no_data);
        mIvNoImage = (ImageView) mView.findViewById(R.id.iv_no_image);
        mTvNoData = (TextView) mView.findViewById(R.id.tv_no_data);
        isPrepared = true;
        refreshLayout = (RefreshLayout) mView.findViewById(R.id.refreshLayout);
        initAdapter();
        // The first load goes through autoRefresh, then onRefresh, then getData(1).
        getDataFromServer();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        getDataFromServer();
    }

    @Override
    protected void getDataFromServer() {
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        mAdapter = new MessageItemAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the page after pageNum; pageNum itself advances only if that page
                // returns rows.
                getData(pageNum + 1);
                refreshlayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getData(pageNum);
                refreshlayout.finishRefresh();
                // Clears the finished flag that getData sets when a later page comes back empty,
                // so a new refresh can page again.
                refreshlayout.setLoadmoreFinished(false);
            }
        });
        // The adapter reports a list position, and the fragment scrolls its RecyclerView there.
        mAdapter.setOnScrollListener(new MessageItemAdapter.OnScrollListener() {
            @Override
            public void scrollTo(int position) {
                mRecyclerView.scrollToPosition(position);
            }
        });
    }

    private void getData(final int pageNo) {
        HttpRequestHelper.getInstance(mContext).shopMessageListRequest(pageNo, pageSize, pageRefresh,
                1, new ResponseArrayListener<MessageListBean>() {
                    @Override
                    public <T> void responseResult(List<T> lists, int itemCount) {
                        // Stores the total count from the server in the base-class itemCount
                        // field, on every response, even an empty one.
                        MessageHadFragment.this.itemCount = itemCount;
                        // Tests the pageNo that was requested, not the shared pageNum at
                        // response time.
                        if (pageNo == 1) {
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        if (lists != null && lists.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mLlNoData.setVisibility(View.GONE);
                            // Each message becomes a parent item that is its own child bean and is
                            // marked read. Its position is its index within this page only, so a
                            // second page of three rows gets positions 0, 1 and 2 again.
                            for (int i = 0; i < lists.size(); i++) {
                                MessageListBean bean = (MessageListBean) lists.get(i);
                                bean.setPosition(i);
                                bean.setIsRead(1);
                                bean.setType(MessageListBean.PARENT_ITEM);
                                bean.setChildBean(bean);
                                mList.add(bean);
                            }
                            mAdapter.notifyDataSetChanged();
                            pageNum = pageNo;
                        } else {
                            // An empty page after earlier rows ends paging. Load-more is marked
                            // finished until the next refresh clears that flag.
                            if (mList != null && mList.size() > 0) {
                                refreshLayout.finishLoadmore();
                                refreshLayout.setLoadmoreFinished(true);
                            } else {
                                // No rows at all on page 1 swaps the list for the no-data view.
                                mRecyclerView.setVisibility(View.GONE);
                                mLlNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }
}
