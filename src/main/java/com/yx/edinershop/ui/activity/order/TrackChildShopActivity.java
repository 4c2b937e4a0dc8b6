/*
 * Lets the user pick one child shop from a list fetched from the server and returns the choice to
 * the calling screen as an activity result. On start an automatic refresh runs getShopData, which
 * fills listBeans, the adapter's backing list. It also keeps mTrackList as the full list, with an
 * all-shops row placed first. Typing in the name box shows the search and clear buttons and
 * remembers the text; tapping search filters listBeans from mTrackList, and emptying the box
 * restores the full list. Tapping a row flips its check mark, packs its id and name into a map and
 * finishes with RESULT_OK.
 */
package com.yx.edinershop.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.ui.bean.ChildShopListBean;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.MultiItemTypeAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.util.statusColor.Eyes;
import com.yx.edinershop.view.smartrefresh.SmartRefreshLayout;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackChildShopActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_no_image)
    ImageView mIvNoImage;
    @Bind(R.id.iv_clear)
    ImageView mIvClear;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.tv_search)
    TextView mTvSearch;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Backing list handed to the adapter. The adapter keeps this same reference, so the list is
     * cleared and refilled in place rather than reassigned.
     */
    List<ChildShopListBean.ListBean> listBeans = new ArrayList<>();
    private CommonAdapter<ChildShopListBean.ListBean> beanCommonAdapter;
    /**
     * Full result set including the all-shops row. It is the source both for search filtering and
     * for restoring the list when the query is emptied, and it stays empty until a fetch returns
     * rows.
     */
    List<ChildShopListBean.ListBean> mTrackList = new ArrayList<>();
    /**
     * Last non-empty query typed, which the search button reads.
     */
    private String mEtText = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires onViewClicked for the clear and search buttons through
        // the generated view binder.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_track_child_shop;
    }

    @Override
    protected void initViews() {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBlue));
        initAdapter();
        mEtName.addTextChangedListener(this);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Triggers the OnRefreshListener set in initAdapter, so the shop list loads when the
        // screen first appears.
        mRefreshLayout.autoRefresh();
    }

    private void initAdapter() {
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        beanCommonAdapter = new CommonAdapter<ChildShopListBean.ListBean>(mContext, R.layout.item_dilog_order_start, listBeans) {
            @Override
            protected void convert(ViewHolder holder, ChildShopListBean.ListBean listBean, int position) {
                // The check icon follows each row's chooseStatus flag, which the item click
                // handler flips.
                if (listBean.isChooseStatus()) {
                    holder.setBackgroundRes(R.id.iv_check, R.mipmap.radio_choose);
                }else {
                    holder.setBackgroundRes(R.id.iv_check, R.mipmap.check_no_choose);
                }
                holder.setText(R.id.tv_name, listBean.getShopName());
            }
        };
        mRecyclerView.setAdapter(beanCommonAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getShopData();
                // The refresh indicator is finished and load-more is turned off right after the
                // request is issued; this list has no paging.
                refreshlayout.finishRefresh();
                refreshlayout.setLoadmoreFinished(true);
            }
        });
        beanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Flips the tapped row's selection so its icon redraws before the screen closes.
                if (listBeans.get(position).isChooseStatus()) {
                    listBeans.get(position).setChooseStatus(false);
                }else {
                    listBeans.get(position).setChooseStatus(true);
                }

                beanCommonAdapter.notifyDataSetChanged();
                if (listBeans != null && listBeans.size() > 0) {
                    Intent intent = new Intent();
                    Map<String, Object> map = new HashMap<>();
                    // The all-shops row (ShopID -1, first until a search) is returned with an
                    // empty shopId.
                    if (listBeans.get(position).getShopID() == -1) {
                        //0表示全部门店
                        map.put("shopId", "");
                    }else {
                        map.put("shopId", listBeans.get(position).getShopID());
                    }
                    map.put("shopName", listBeans.get(position).getShopName());
                    // HashMap is Serializable, so the caller can read the map back from the
                    // shopData extra. For a real shop, shopId holds its numeric id.
                    intent.putExtra("shopData", (Serializable)map);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }

            // Long presses are not consumed.
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });
    }

    /**
     * 获取子店
     */
    private void getShopData() {
        HttpRequestHelper.getInstance(mContext).childShopRequest(new ResponseListener<ChildShopListBean>() {
            @Override
            public void responseResult(ChildShopListBean listBean) {
                // A null or empty response list leaves listBeans as it was and only swaps in the
                // no-data view.
                if(listBean.getList()!=null && listBean.getList().size()>0){
                    if(listBeans!=null && listBeans.size()>0){
                        listBeans.clear();
                    }
                    // listBeans receives its own copy of the rows, while mTrackList below takes
                    // the response list object itself.
                    listBeans.addAll(listBean.getList());
                    ChildShopListBean.ListBean  bean =  new ChildShopListBean.ListBean();
                    bean.setShopName("全部门店");
                    bean.setShopID(-1);
                    mTrackList = listBean.getList();
                    // Both lists get the synthetic all-shops row (ShopID -1) at index 0. A
                    // response of three shops therefore shows four rows: all-shops first, then the
                    // three in server order.
                    mTrackList.add(0, bean);
                    listBeans.add(0, bean);
                    beanCommonAdapter.notifyDataSetChanged();
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mLlNoData.setVisibility(View.GONE);

                }else {
                    mRecyclerView.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }



    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // A non-empty query gives the input a left margin only, which makes room for the search
        // and clear buttons shown beside it.
        if (!TextUtils.isEmpty(charSequence)) {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1);
            layoutParams.setMargins(20,0,0, 0);
            mEtName.setLayoutParams(layoutParams);
            mTvSearch.setVisibility(View.VISIBLE);
            mIvClear.setVisibility(View.VISIBLE);
        mEtText = charSequence.toString();
        }else {

            // An empty query refills listBeans from mTrackList, undoing any filter. The input gets
            // its right margin back and both buttons are hidden.
            if (listBeans != null && listBeans.size() > 0) {
                listBeans.clear();
            }
            listBeans.addAll(mTrackList);

            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1);
            layoutParams.setMargins(20,0,20, 0);
            mEtName.setLayoutParams(layoutParams);
            mTvSearch.setVisibility(View.GONE);
            mIvClear.setVisibility(View.GONE);

            // The refilled list goes through AppUtil.removeDuplicate before the adapter is told to
            // redraw.
            AppUtil.removeDuplicate(listBeans);
            beanCommonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @OnClick({R.id.iv_clear, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Setting empty text fires onTextChanged with an empty sequence, which restores
                // the full list. The guard skips this when the box is already empty.
                if (!TextUtils.isEmpty(mEtName.getText().toString())) {
                    mEtName.setText("");
                }
                break;
            case R.id.tv_search:
                // Filtering needs both a remembered query and a loaded mTrackList; otherwise the
                // tap does nothing.
                if (!TextUtils.isEmpty(mEtText)) {
                    if (mTrackList != null && mTrackList.size() > 0) {
                        if (listBeans != null && listBeans.size() > 0) {
                            listBeans.clear();
                        }
                        for (int i = 0; i < mTrackList.size(); i++) {
                            // Case-sensitive substring match on the shop name: the query "Park"
                            // keeps "North Park" but not "parkside". The all-shops row stays only
                            // if its name contains the query.
                            if (mTrackList.get(i).getShopName().contains(mEtText)) {
                                ChildShopListBean.ListBean listBean = mTrackList.get(i);
                                listBeans.add(listBean);
                            }
                        }
                        // The filtered rows pass through AppUtil.removeDuplicate before the
                        // adapter redraws.
                        AppUtil.removeDuplicate(listBeans);
                        beanCommonAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }
}
