/*
 * Lists help topics fetched from the server and opens the chosen one in a web view. initViews
 * builds the adapter over mList and sets up the refresh listener. initData starts an automatic
 * refresh, and that refresh calls getData. getData's callback refills mList, notifies the adapter
 * and switches between the list and the no-data panel. Item taps read the title and id from mList
 * at the tapped position.
 */
package com.yx.edinershop.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.base.WebViewActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.ui.bean.HelpListBean;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.MultiItemTypeAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.smartrefresh.SmartRefreshLayout;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_no_image)
    ImageView mIvNoImage;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private CommonAdapter<HelpListBean> mAdapter;
    /**
     * The adapter holds this same list object, so getData must clear and refill it in place rather
     * than assign a new list.
     */
    List<HelpListBean> mList=new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_help;
    }

    @Override
    protected void initViews() {
        setmTitle("帮助中心");
        initAdapter();
    }

    @Override
    protected void initData() {
        mRefreshLayout.autoRefresh();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private void initAdapter() {
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        mAdapter = new CommonAdapter<HelpListBean>(mContext, R.layout.item_helpo, mList) {
            @Override
            protected void convert(ViewHolder holder, HelpListBean model, int position) {
                // Each row shows only the topic title.
                holder.setText(R.id.tv_help,model.getSHTitle());
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
                // finishRefresh runs as soon as getData returns. Load-more is marked finished, so
                // only pull-to-refresh reloads the list.
                refreshLayout.finishRefresh();
                refreshLayout.setLoadmoreFinished(true);
            }

        });
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The size check guards the get(position) calls. The bundle carries the title, a
                // help page address built from the topic id, and the fixed tag "111".
                if(mList!=null&& mList.size()>0){
                    Bundle bundle=new Bundle();
                    bundle.putString("title", mList.get(position).getSHTitle());
                    bundle.putString("url","http://www.shophelp.example/API/SiteHelp.aspx?id="+mList.get(position).getSHId());
                    bundle.putString("tag","111");
                    goToActivity(WebViewActivity.class,bundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    private void getData(){
        HttpRequestHelper.getInstance(mContext).helpListRequest(new ResponseArrayListener<HelpListBean>() {

            @Override
            public <T> void responseResult(List<T> list, int code) {
                // A null or empty result hides the list and shows the no-data panel with its
                // message. The search box is hidden in both cases.
                if(list!=null&&list.size()>0){
                    mList.clear();
                    // The cast is unchecked, so the elements must already be HelpListBean objects.
                    mList.addAll((List<? extends HelpListBean>) list);
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mEtSearch.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.GONE);
                }else{
                    mRecyclerView.setVisibility(View.GONE);
                    mEtSearch.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                    mTvNoData.setText("帮助类型不存在");
                }
            }
        });
    }


}
