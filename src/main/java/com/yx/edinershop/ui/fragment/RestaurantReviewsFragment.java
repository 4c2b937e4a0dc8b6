/*
 * Shows a paged list of restaurant reviews inside a refresh layout, where pulling reloads page 1
 * and loading more asks for the next page. The list, the refresh layout, the answer filter and a
 * Handler are static, so every instance of the class shares them. Outside code can send what 1234
 * with a position to change the filter and reload. A review with no answer shows a reply button,
 * which opens a dialog, posts the reply and reloads on success.
 */
package com.yx.edinershop.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseFragement;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.bean.RestaurantListBean;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.customdialog.DialogMaker;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RestaurantReviewsFragment extends BaseFragement {

    /**
     * The adapter wraps this same list, so clearing it on a page-1 response changes what the
     * adapter shows.
     */
    static List<RestaurantListBean> mList = new ArrayList<RestaurantListBean>();
    /**
     * Built over mList in initAdapter, so every change to the list must be followed by a notify
     * call on this adapter.
     */
    private CommonAdapter<RestaurantListBean> mAdapter;
    RecyclerView mRecyclerView;
    LinearLayout mLlNoData;
    ImageView mIvNoImage;
    TextView mTvNoData;
    /**
     * Set in initView and nulled in onDestroyView. The static handler and the reply callback check
     * it for null because they can run after the view is gone.
     */
    public static RefreshLayout refreshLayout;
    /**
     * Starts at 0. It is static so the static handler can change it, and it is sent as the answer
     * flag of every request.
     */
    private static int answerType;

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        mLlNoData = (LinearLayout) mView.findViewById(R.id.ll_no_data);
        mIvNoImage = (ImageView) mView.findViewById(R.id.iv_no_image);
        mTvNoData = (TextView) mView.findViewById(R.id.tv_no_data);
        isPrepared = true;
        refreshLayout = (RefreshLayout) mView.findViewById(R.id.refreshLayout);
        initAdapter();
        // getDataFromServer only triggers the refresh layout, and that layout's onRefresh listener
        // does the actual page-1 load.
        getDataFromServer();
    }

    @Override
    protected void onVisible() {
        // Each time the fragment becomes visible, it reloads from page 1.
        super.onVisible();
        getDataFromServer();
    }

    @Override
    protected void getDataFromServer() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    public void getData(final int pageNo, final int answerFlag) {
        // Users who are not type 2 send their own dest id. Type 2 users, and the case with no
        // saved login, send 0.
        LoginInfoBean loginInfoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        int destId = 0;
        if (loginInfoBean != null) {
            if (loginInfoBean.getUserType() != 2) {
                destId = loginInfoBean.getDestId();
            }
        }
        HttpRequestHelper.getInstance(mContext).restaurantListRequest(pageNo, pageSize, pageRefresh, "", destId,
                0, answerFlag, -1, "", "", new ResponseArrayListener<RestaurantListBean>() {
                    @Override
                    public <T> void responseResult(List<T> resultArray, int totalRecord) {
                        // A page-1 response replaces the list, so reviews from an earlier filter
                        // are not kept.
                        if (pageNo == 1) {
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        // pageNum moves only when rows arrive. For example, if page 3 comes back
                        // empty while 40 rows are shown, load-more is marked finished and pageNum
                        // stays 2. An empty first page shows the no-data view instead.
                        if (resultArray != null && resultArray.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mLlNoData.setVisibility(View.GONE);
                            mList.addAll((Collection<? extends RestaurantListBean>) resultArray);
                            mAdapter.notifyDataSetChanged();
                            pageNum = pageNo;
                        } else if (mList != null && mList.size() > 0) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadmore();
                                refreshLayout.setLoadmoreFinished(true);
                            }
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            mLlNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    public static Handler handler = new Handler(new Handler.Callback() {
        // msg.obj must be an Integer. Positions 1 and 2 map to flags 2 and 1, and any other
        // position keeps the current flag. pageNum is still reset and the list reloaded.
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1234) {
                int position = (Integer) msg.obj;
                pageNum = 1;
                switch (position) {
                    case 0:
                        answerType = 0;
                        break;
                    case 1:
                        answerType = 2;
                        break;
                    case 2:
                        answerType = 1;
                        break;
                }
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }
            return false;
        }
    });

    private void initAdapter() {
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        mAdapter = new CommonAdapter<RestaurantListBean>(getActivity(), R.layout.item_comment, mList) {
            @Override
            protected void convert(ViewHolder holder, RestaurantListBean infoBean, final int position) {
                holder.setText(R.id.tv_merchant_name, infoBean.getShopName());
                holder.setText(R.id.tv_comment_content, infoBean.getContent());
                holder.setText(R.id.tv_user_time, infoBean.getCommentTime());
                holder.setText(R.id.tv_user_name, infoBean.getUserName());
                holder.setText(R.id.tv_merchant_reply_colon, infoBean.getAnswerMan() + "回复：");
                String content = infoBean.getAnswerContent();
                if (!TextUtils.isEmpty(content)) {
                    holder.setVisible(R.id.rl_answer_content, true);
                    holder.setVisible(R.id.ll_merchant_reply, false);
                    holder.setText(R.id.tv_merchant_reply_time, infoBean.getAnswerTime());
                    holder.setText(R.id.tv_merchant_reply_content, infoBean.getAnswerContent());
                } else {
                    holder.setVisible(R.id.rl_answer_content, false);
                    holder.setVisible(R.id.ll_merchant_reply, true);
                    holder.setOnClickListener(R.id.tv_merchant_reply, new OnSendCommentListenner(mContext, position));
                }
                RatingBar ratingBar = (RatingBar) holder.getView(R.id.rb_rat);
                ratingBar.setRating(infoBean.getStar());
                ratingBar.setIsIndicator(true); //是否是指示器。true的话不能滑动改变星星数
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // The load-more state starts enabled here. setLoadmoreFinished(true) stops it once no more
        // rows arrive, and onRefresh turns it back on.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The next page is requested; pageNum moves to it only when its rows arrive, so a
                // failed page is asked for again. finishLoadmore runs right away, not when the
                // response arrives.
                getData(pageNum + 1, answerType);
                refreshlayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getData(pageNum, answerType);
                refreshlayout.finishRefresh();
                refreshlayout.setLoadmoreFinished(false);
            }
        });
        // Starts the first page-1 load through onRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_had_message;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so that static callbacks arriving later skip the destroyed layout.
        refreshLayout = null;
        super.onDestroyView();
    }

    /**
     * Keeps the review at the bound position, read from mList when the row is bound, so the reply
     * goes to that review even if the list changes while the dialog is open.
     */
    private class OnSendCommentListenner implements View.OnClickListener {
        Context mContext;
        RestaurantListBean bean;
        int position;

        OnSendCommentListenner(Context context, int position) {
            mContext = context;
            this.position = position;
            bean = mList.get(position);
        }

        @Override
        public void onClick(View v) {
            DialogMaker.sendCommentDialog(mContext, bean.getUserName(), new DialogMaker.DialogCallBack() {
                @Override
                public void onButtonClicked(Dialog dialog, int positionlistviewItem, Object payload) {
                    // Only button index 1 sends, and its payload is the typed text. Empty text
                    // shows a centred toast and sends nothing.
                    if (positionlistviewItem == 1) {
                        String content = payload.toString();
                        if (TextUtils.isEmpty(content)) {
                            Toast toast = Toast.makeText(mContext, "请输入评论的内容", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }
                        LoginInfoBean loginInfoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
                        int destId = 0;
                        if (loginInfoBean != null) {
                            // User type 2 sends the review's shop id; all other cases send 0.
                            if (loginInfoBean.getUserType() == 2) {
                                destId = bean.getShopID();
                            }
                        }
                        HttpRequestHelper.getInstance(mContext).replyRestaurantRequest(content, bean.getCommentID(),
                                bean.getUserID(), bean.getDestClass(), bean.getDestID(), destId, new ResponseListener<LzyObjectResponse>() {
                                    @Override
                                    public void responseResult(LzyObjectResponse result) {
                                        // A state code of 0 is success. It switches the filter to
                                        // flag 0 and reloads page 1, so the new answer shows up.
                                        // Any other code shows the server's message.
                                        if (result.getStateCode() == 0) {
                                            answerType = 0;
                                            if (refreshLayout != null) {
                                                refreshLayout.autoRefresh();
                                            }
                                        } else {
                                            Toast toast = Toast.makeText(getActivity(), result.getStateMsg(), Toast.LENGTH_LONG);
                                            toast.setGravity(Gravity.CENTER, 0, 0);
                                            toast.show();
                                        }
                                    }
                                });
                    }
                }

                @Override
                public void onCancelDialog(Dialog dialog, Object o) {

                }
            }, true, true);
        }
    }
}
