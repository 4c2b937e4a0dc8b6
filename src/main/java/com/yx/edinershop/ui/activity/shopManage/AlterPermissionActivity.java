/*
 * Shows the shop's job positions in a pull-to-refresh list and opens AddNewJobActivity to add a
 * position or edit one. Loading always goes through a refresh: initData triggers autoRefresh, its
 * listener calls getData, and the response callback refills mList, caches the jobs as JSON in
 * preferences and switches between the list and an empty-state panel. The add button and item taps
 * start the editor for a result, with different request codes and an "add" entry of "add" or
 * "alter". A successful return under either code refreshes the list again.
 */
package com.yx.edinershop.ui.activity.shopManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.ui.bean.AllJobPermissionBean;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.MultiItemTypeAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlterPermissionActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener {

    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.tv_add)
    TextView mTvAdd;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_no_image)
    ImageView mIvNoImage;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;

    private CommonAdapter<AllJobPermissionBean> mAdapter;
    private RefreshLayout refreshLayout;

    @Override
    protected void initViews() {
        setmTitle("职位权限管理");
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // With no saved user info, the raw description string is shown without the shop name
        // filled in.
        LoginInfoBean infoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        String shopName = getResources().getString(R.string.shop_permission_desc);
        String desc = infoBean != null ? String.format(shopName, infoBean.getDestName()) : shopName;
        mTvDesc.setText(desc);
        initAdapter();
    }

    private void initAdapter() {
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        // Each row shows only the job name. mList is passed in here and later refilled in place by
        // getData, followed by notifyDataSetChanged.
        mAdapter = new CommonAdapter<AllJobPermissionBean>(mContext, R.layout.item_alter_permission, mList) {
            @Override
            protected void convert(ViewHolder holder, AllJobPermissionBean allJobPermissionBean, int position) {
                holder.setText(R.id.tv_name, allJobPermissionBean.getJobName());
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh is called as soon as the request call returns, not from the
                // response callback. Load-more is marked finished because the whole list comes
                // from one request.
                getData();
                refreshlayout.finishRefresh();
                refreshlayout.setLoadmoreFinished(true);
            }
        });
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    /**
     * The field initializer runs at construction, so mList is already a non-null empty list when
     * initAdapter hands it to the adapter.
     */
    List<AllJobPermissionBean> mList = new ArrayList<>();

    private void getData() {
        HttpRequestHelper.getInstance(mContext).employeeJobListRequest(new ResponseArrayListener<AllJobPermissionBean>() {
            @Override
            public <T> void responseResult(List<T> objectList, int code) {
                // Only a non-empty result replaces the list. A null or empty result shows the
                // empty panel and leaves the old mList contents and the cached JSON untouched.
                if (objectList != null && objectList.size() > 0) {
                    mList.clear();
                    mLlNoData.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // The raw response is stored under "EMPLOYEE_JOB" before it is copied into
                    // mList, so the cache always holds the latest non-empty response.
                    PreferencesHelper.setInfo("EMPLOYEE_JOB", JSON.toJSONString(objectList));
                    // The unchecked cast depends on the request delivering AllJobPermissionBean
                    // items, matching the listener's type argument.
                    mList.addAll((Collection<? extends AllJobPermissionBean>) objectList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mLlNoData.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the @Bind fields are filled only from this
        // point on.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        Map<String, Object> map = new HashMap<>();
        map.put("add", "add");
        // 12336: request code for adding a new job
        goToActivityForResult(AddNewJobActivity.class, map, 12336);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return from the editor leaves the list as it is. RESULT_OK under
        // either request code reloads the whole list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 12336:
                    refreshLayout.autoRefresh();
                    break;
                case 12337:
                    refreshLayout.autoRefresh();
                    break;
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_alter_permission;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("add", "alter");
        // The tapped position indexes straight into mList, which matches the rows shown because
        // the adapter was built over this same list.
        mMap.put("beanName", mList.get(position));
        // 12337: request code for editing an existing job
        goToActivityForResult(AddNewJobActivity.class, mMap, 12337);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unconsumed, so no long-press action is handled
        // here.
        return false;
    }
}
