/*
 * Shows a paged list of dish comments in a pull-to-refresh RecyclerView and lets the user reply to
 * a comment that has no reply yet, through a dialog. Refresh and load-more events from
 * refreshLayout call getData, which fills the static mList behind the adapter and records the last
 * page that returned rows in pageNum. The static handler can change the reply filter isAnswerl
 * from outside, reset pageNum and start a refresh. It reaches the static refreshLayout, which is
 * null while no view exists. A reply the server accepts resets the filter to 0 and reloads from
 * page 1.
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
import com.yx.edinershop.ui.bean.DishesCommentBean;
import com.yx.edinershop.ui.bean.LoginInfoBean;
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

public class EvaluationOfDishesFragment extends BaseFragement {

    RecyclerView mRecyclerView;
    LinearLayout mLlNoData;
    ImageView mIvNoImage;
    TextView mTvNoData;

    /**
     * Static so the static handler and the reply callbacks can reach it. It is set in initView and
     * cleared in onDestroyView, so those callers check it for null before use.
     */
    public static RefreshLayout refreshLayout;
    private CommonAdapter<DishesCommentBean> mAdapter;
    /**
     * Static list shared with the adapter, which is built over this same object. Clearing it or
     * adding to it changes what the RecyclerView shows once the adapter is notified.
     */
    static  List<DishesCommentBean> mList = new ArrayList<>();
    /**
     * Filter value sent as the isAnswer argument of every list request. Only the handler and a
     * successful reply change it, and it keeps its value across fragment instances.
     */
    private static int isAnswerl;

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        mLlNoData = (LinearLayout) mView.findViewById(R.id.ll_no_data);
        mIvNoImage = (ImageView) mView.findViewById(R.id.iv_no_image);
        mTvNoData = (TextView) mView.findViewById(R.id.tv_no_data);
        isPrepared = true;
        // Must be found before initAdapter, which registers the refresh and load-more listeners on
        // it.
        refreshLayout = (RefreshLayout) mView.findViewById(R.id.refreshLayout);
        initAdapter();
        getDataFromServer();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Each time the fragment becomes visible, the list reloads from page 1, because
        // autoRefresh leads to onRefresh.
        getDataFromServer();
    }

    @Override
    protected void getDataFromServer() {
        // Null while the view is destroyed, since onDestroyView clears the static field.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_had_message;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so the static handler and late reply callbacks skip the refresh
        // instead of using a layout from a destroyed view.
        refreshLayout = null;
        super.onDestroyView();
    }

    //切换回复筛选条件并重新加载
    public static Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only messages with what 1234 are handled; obj must hold an Integer tab index, or the
            // unboxing cast fails.
            if (msg.what == 1234) {
                int obj = (int) msg.obj;
                pageNum = 1;
                // Tab indexes map to filter values with 1 and 2 swapped: obj 1 gives isAnswerl 2
                // and obj 2 gives 1. Any other index leaves the filter unchanged, but page 1 is
                // still reloaded.
                switch (obj) {
                    case 0:
                        isAnswerl = 0;
                        break;
                    case 1:
                        isAnswerl = 2;
                        break;
                    case 2:
                        isAnswerl = 1;
                        break;
                }
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback as
            // well.
            return false;
        }
    });

    /**
     * Requests one page of comments using the given filter, then merges the rows into mList inside
     * the response callback.
     */
    public void getData(final int pageNo, int isAnswer) {
        LoginInfoBean loginInfoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        int shopId = 0;
        // The shop id is the logged-in user's destId, except for user type 2 or no saved login,
        // which both send 0.
        if (loginInfoBean != null) {
            if (loginInfoBean.getUserType() != 2) {
                shopId = loginInfoBean.getDestId();
            } else {
                shopId = 0;
            }
        } else {
            shopId = 0;
        }
        HttpRequestHelper.getInstance(mContext).dishesListRequest(pageNo, pageSize, pageRefresh, "", shopId, 0, "", isAnswer, -1, "", "", new ResponseArrayListener<DishesCommentBean>() {
            @Override
            public <T> void responseResult(List<T> lists, int itemCount) {
                // Tests the pageNo that was requested, not the shared pageNum, which may have
                // changed before the response arrives.
                if (pageNo == 1) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (lists != null && lists.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mLlNoData.setVisibility(View.GONE);
                    mList.addAll((Collection<? extends DishesCommentBean>) lists);
                    mAdapter.notifyDataSetChanged();
                    // pageNum moves only when rows arrive. For example, with pageNum 2, load-more
                    // asks for page 3; if page 3 comes back empty, pageNum stays 2.
                    pageNum = pageNo;
                } else {
                    // An empty page after earlier rows only stops the load-more indicator. An
                    // empty result with no rows at all swaps the list for the no-data view.
                    if (mList != null && mList.size() > 0) {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadmore();
                        }
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        mLlNoData.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }

    private void initAdapter() {
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        // Binds each comment row. A row with reply text shows that reply; a row without one shows
        // a reply button wired to that row's position.
        mAdapter = new CommonAdapter<DishesCommentBean>(getActivity(), R.layout.item_comment, mList) {
            @Override
            protected void convert(ViewHolder holder, DishesCommentBean dishesCommentBean, final int position) {
                holder.setText(R.id.tv_merchant_name, dishesCommentBean.getShopName());
                holder.setText(R.id.tv_comment_content, dishesCommentBean.getCommentContent());
                holder.setText(R.id.tv_user_time, dishesCommentBean.getCommentTime());
                holder.setText(R.id.tv_user_name, dishesCommentBean.getUserNick() + "-" + dishesCommentBean.getFoodName());
                if (!TextUtils.isEmpty(dishesCommentBean.getReContent())) {
                    holder.setVisible(R.id.rl_answer_content, true);
                    holder.setVisible(R.id.ll_merchant_reply, false);
                    holder.setText(R.id.tv_merchant_reply_time, dishesCommentBean.getReAt());
                    holder.setText(R.id.tv_merchant_reply_content, dishesCommentBean.getReContent());
                } else {
                    holder.setVisible(R.id.rl_answer_content, false);
                    holder.setVisible(R.id.ll_merchant_reply, true);
                    // The listener is built at bind time and takes the comment from mList at this
                    // position right away.
                    holder.setOnClickListener(R.id.tv_merchant_reply, new OnSendCommentListenner(mContext, position));
                }
                RatingBar ratingBar = holder.getView(R.id.rb_rat);
                ratingBar.setRating(dishesCommentBean.getStar());
                // Marks the bar as display-only, so the user cannot change the star value.
                ratingBar.setIsIndicator(true);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The next page is requested; pageNum moves to it only when its rows arrive, so a
                // failed page is asked for again on the next pull. The loader is finished here,
                // since a failed request never reaches getData's listener.
                getData(pageNum + 1, isAnswerl);
                refreshlayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always starts again from page 1, and getData clears mList when that
                // page responds. The refresh indicator is closed at once, without waiting for the
                // response.
                pageNum = 1;
                getData(pageNum, isAnswerl);
                refreshlayout.finishRefresh();
                // Clears any finished state so load-more can fire again on the freshly loaded
                // list.
                refreshlayout.setLoadmoreFinished(false);
            }
        });
        // Runs the first load as soon as the listeners are in place.
        refreshLayout.autoRefresh();
    }

    /**
     * Click handler for the reply button of one comment row. It holds the row's DishesCommentBean,
     * so the reply targets that comment even if mList changes later.
     */
    private class OnSendCommentListenner implements View.OnClickListener {
        Context mContext;
        int position;
        DishesCommentBean bean;

        OnSendCommentListenner(Context context, int i) {
            mContext = context;
            position = i;
            bean = mList.get(position);
        }

        @Override
        public void onClick(View v) {
            // Action 1 carries the typed text in object. Other actions and cancelling send
            // nothing.
            DialogMaker.sendCommentDialog(mContext, bean.getUserNick(), new DialogMaker.DialogCallBack() {
                @Override
                public void onButtonClicked(Dialog dialog, int action, Object object) {
                    if (action == 1) {
                        // Empty text shows a centred prompt to enter content and sends no request.
                        if (TextUtils.isEmpty(object.toString())) {
                            Toast mToast = Toast.makeText(mContext, "请输入评论的内容", Toast.LENGTH_SHORT);
                            mToast.setGravity(Gravity.CENTER, 0, 0);
                            mToast.show();
                            return;
                        }
                        LoginInfoBean loginInfoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
                        int destId = 0;
                        if (loginInfoBean != null) {
                            // Here the rule is the reverse of getData: user type 2 sends the
                            // comment's own shopId, and every other case sends 0.
                            if (loginInfoBean.getUserType() == 2) {
                                destId = bean.getShopId();
                            } else {
                                destId = 0;
                            }
                        } else {
                            destId = 0;
                        }
                        HttpRequestHelper.getInstance(mContext).dishesRestaurantRequest(object.toString(), bean.getCommentId(), bean.getUserId(), destId, new ResponseListener<LzyObjectResponse>() {
                            @Override
                            public void responseResult(LzyObjectResponse respond) {
                                // State code 0 means the reply was accepted. The filter is reset
                                // to 0 and the list reloads so the new reply appears; any other
                                // code shows the server's message instead.
                                if (respond.getStateCode() == 0) {
                                    isAnswerl = 0;
                                    if (refreshLayout != null) {
                                        refreshLayout.autoRefresh();
                                    }
                                } else {
                                    Toast mToast = Toast.makeText(getActivity(), respond.getStateMsg(), Toast.LENGTH_LONG);
                                    mToast.setGravity(Gravity.CENTER, 0, 0);
                                    mToast.show();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onCancelDialog(Dialog dialog, Object object) {

                }
            }, true, true);
        }
    }
}
