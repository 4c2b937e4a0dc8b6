/*
 * Lists shop messages fetched with message-type argument 0 in a pull-to-refresh RecyclerView drawn
 * by MessageItemAdapter. The refresh and load-more flow matches MessageHadFragment: getData fills
 * mList and advances pageNum only when rows arrive. Unlike that fragment, rows keep the read state
 * the server sent. When a load leaves the list empty, a message with what 0 and obj 0 goes to
 * ShopFragment.pushHandler. ButterKnife is bound to the view in onCreateView and unbound in
 * onDestroyView.
 */
package com.yx.edinershop.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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

public class MessageNotFragment extends BaseFragement {

    RecyclerView mRecyclerView;
    LinearLayout mLlNoData;
    ImageView mIvNoImage;
    TextView mTvNoData;

    RefreshLayout refreshLayout;
    private MessageItemAdapter mAdapter;
    List<MessageListBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_not;
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        mLlNoData = (LinearLayout) mView.findViewById(R.id.ll_no_data);
        mIvNoImage = (ImageView) mView.findViewById(R.id.iv_no_image);
        mTvNoData = (TextView) mView.findViewById(R.id.tv_no_data);
        // Must be found before initAdapter, which registers listeners on it and starts the first
        // refresh.
        refreshLayout = (RefreshLayout) mView.findViewById(R.id.refreshLayout);
        isPrepared = true;
        initAdapter();
        getDataFromServer();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        getDataFromServer();
    }

    @Override
    protected void getDataFromServer() {
        // No null check, so this must only run after initView has set refreshLayout.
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
                // Requests the page after pageNum and closes the load-more indicator right away,
                // without waiting for the response.
                getData(pageNum + 1);
                refreshlayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1; getData clears mList when that page responds.
                pageNum = 1;
                getData(pageNum);
                refreshlayout.finishRefresh();
                refreshlayout.setLoadmoreFinished(false);
            }
        });
        refreshLayout.autoRefresh();
        // The adapter reports a list position, and the fragment scrolls its RecyclerView there.
        mAdapter.setOnScrollListener(new MessageItemAdapter.OnScrollListener() {
            @Override
            public void scrollTo(int position) {
                mRecyclerView.scrollToPosition(position);
            }
        });
    }

    private void getData(final int pageNo) {
        HttpRequestHelper.getInstance(mContext).shopMessageListRequest(pageNo, pageSize, pageRefresh, 0,
                 new ResponseArrayListener<MessageListBean>() {
                    @Override
                    public <T> void responseResult(List<T> lists, int itemCount) {
                        // Records the server's total count in the base-class itemCount field on
                        // every response.
                        MessageNotFragment.this.itemCount = itemCount;
                        // Tests the requested pageNo, so only a page-1 response clears the list.
                        if (pageNo == 1) {
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        if (lists != null && lists.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mLlNoData.setVisibility(View.GONE);
                            // Rows become parent items that point to themselves as child bean.
                            // isRead is not set here, so each row keeps the value from the server.
                            for (int i = 0; i < lists.size(); i++) {
                                MessageListBean bean = (MessageListBean) lists.get(i);
                                bean.setPosition(i);
                                bean.setType(MessageListBean.PARENT_ITEM);
                                bean.setChildBean(bean);
                                mList.add(bean);
                            }
                            mAdapter.notifyDataSetChanged();
                            pageNum = pageNo;
                        } else {
                            // An empty page after earlier rows ends paging until the next refresh
                            // resets the finished flag.
                            if (mList != null && mList.size() > 0) {
                                refreshLayout.finishLoadmore();
                                refreshLayout.setLoadmoreFinished(true);
                            } else {
                            //消息更新值置为零
                                if (ShopFragment.pushHandler != null) {
                                    // Sent only when neither this response nor the current list
                                    // holds any message, and only if ShopFragment has set
                                    // pushHandler.
                                    Message message = new Message();
                                    message.what = 0;
                                    message.obj = 0;
                                    ShopFragment.pushHandler.sendMessage(message);
                                }
                                mRecyclerView.setVisibility(View.GONE);
                                mLlNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view, and ButterKnife is then bound to it for this fragment.
        View view = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base class tears the view down, so this fragment's binding is
        // released.
        ButterKnife.unbind(this);
    }
}
