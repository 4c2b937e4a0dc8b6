/*
 * Lists the shop's employees with call, detail and login-toggle actions, and stores the job list
 * locally. initViews sets up the toolbar menu popup and the adapter. initData starts an
 * auto-refresh whose listener calls getData to reload mList; while isFirst is set, it also fetches
 * jobs into preferences. The popup's callbacks open the add-employee or permission screens. A
 * successful return from adding an employee or from the detail screen reloads the list. Interface
 * errors replace the list with a failure message in the empty view.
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
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.http.util.HttpUtils;
import com.yx.edinershop.ui.bean.AllJobPermissionBean;
import com.yx.edinershop.ui.bean.EmployeeListBean;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.GliderUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.SwipeMenuView;
import com.yx.edinershop.view.popupwindow.EmployeeManagePopupWindow;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EmployeeManageActivity extends BaseActivity implements EmployeeManagePopupWindow.OnMenuClick {
    @Bind(R.id.toolbar_right_img)
    ImageView mToolbarRightImg;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private CommonAdapter<EmployeeListBean> mAdapter;
    /**
     * Backing list of mAdapter. getData clears and refills it in place, and the row listeners read
     * it by position.
     */
    List<EmployeeListBean> mList= new ArrayList<>();
    @Bind(R.id.iv_no_image)
    ImageView mIvNoImage;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Set in initViews and cleared only after a non-empty job list has been stored. A later
     * initData call therefore fetches jobs again if earlier fetches returned nothing.
     */
    private boolean isFirst = false;

    private EmployeeManagePopupWindow mPopupWindow;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activtiy_employee_manage;
    }

    @Override
    protected void initViews() {
        setmTitle("员工管理");
        mToolbarRightImg.setVisibility(View.VISIBLE);
        mToolbarRightImg.setImageResource(R.mipmap.menu_more);
        mPopupWindow = new EmployeeManagePopupWindow(mContext);
        // Registers this activity to receive the popup's addEMployee and manageEMployee callbacks.
        mPopupWindow.setOnMenuClick(this);
        initAdapter();
        isFirst = true;
    }

    @Override
    protected void initData() {
        // autoRefresh fires the listener set in initAdapter, which calls getData.
        refreshLayout.autoRefresh();//触发自动刷新
        if(isFirst){
            getJobData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.toolbar_right_img)
    public void onViewClicked() {
        mPopupWindow.showAtBottom(mToolbarRightImg);
    }

    private void initAdapter() {
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        mAdapter = new CommonAdapter<EmployeeListBean>(mContext,R.layout.item_employee,mList) {
            @Override
            protected void convert(ViewHolder holder, final EmployeeListBean s, final int position) {
                final SwipeMenuView smv_view = (SwipeMenuView) holder.getView(R.id.smv_view);
                smv_view.setIos(false)
                        .setLeftSwipe(true);

                //点击拨打电话
                holder.getView(R.id.tv_call_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the number from mList at the bound position when tapped, so it
                        // uses whichever employee occupies that slot at click time.
                        AppUtil.callPhone(mContext,mList.get(position).getMobile());
                    }
                });

                holder.getView(R.id.ll_content_view).setOnClickListener(new OnContentViewItemClick(position));

                holder.setText(R.id.tv_name,s.getEmpName());
                holder.setText(R.id.tv_phone,s.getMobile());

                // empState 0 labels the button "ban login". Any other value labels it "restore
                // login".
                if(s.getEmpState() == 0){
                    holder.setText(R.id.tv_not_allow_login,"禁止\n登录");
                }else{
                    holder.setText(R.id.tv_not_allow_login,"恢复\n登录");
                }

                // onlineState 1 shows "online". Any other value shows "offline".
                if(s.getOnlineState() == 1){
                    holder.setText(R.id.tv_line_status,"在线");
                }else{
                    holder.setText(R.id.tv_line_status,"离线");
                }

                ImageView ral_head = (ImageView) holder.getView(R.id.ral_head);
                // The avatar URL is built from the employee id and the image name.
                GliderUtil.getInstance(mContext).loadRoundCornerImage(HttpUtils.getEmployeeHeadUrl(String.valueOf(s.getEmpId()),s.getEmpImage()),ral_head);

                holder.setOnClickListener(R.id.tv_not_allow_login,new OnAllowLoginListener(position));
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
                // The spinner is finished right after getData returns, not when the response
                // arrives.
                refreshlayout.finishRefresh();
                refreshLayout.setLoadmoreFinished(false);
            }
        });
    }

    private void getData(){
        HttpRequestHelper.getInstance(mContext).employeeListRequest(new ResponseArrayListener<EmployeeListBean>() {
            @Override
            public <T> void responseResult(List<T> list, int code) {
                // A null or empty response hides the list and shows the empty view, and leaves
                // mList unchanged.
                if(list != null && list.size() > 0){
                    mList.clear();
                    mList.addAll((Collection<? extends EmployeeListBean>) list);
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mLlNoData.setVisibility(View.GONE);
                } else{
                    mRecyclerView.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    @Override
    public void addEMployee(View v) {
        // Code 8888 makes onActivityResult reload the list on success.
        goToActivityForResult(AddEmployeeActivity.class, 8888);
    }

    @Override
    public void manageEMployee(View v) {
        goToActivity(AlterPermissionActivity.class);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            // 8888 comes from AddEmployeeActivity and 9999 from EmployeeInfoActivity, opened by a
            // row tap.
            if(requestCode == 8888 || requestCode == 9999){
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * A null or empty job list stores nothing and keeps isFirst true.
     */
    private void getJobData(){
        HttpRequestHelper.getInstance(mContext).employeeJobListRequest( new ResponseArrayListener<AllJobPermissionBean>() {
            @Override public <T> void responseResult(List<T> list, int code) {
                if(list != null && list.size() > 0){
                    //保存职位列表到本地
                    PreferencesHelper.setInfo("EMPLOYEE_JOB", JSON.toJSONString(list));
                    //标记职位列表已获取
                    isFirst = false;
                }
            }
        });

    }

    public class OnContentViewItemClick implements View.OnClickListener {
        int position;

        OnContentViewItemClick(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Passes the tapped employee's bean to the detail screen under request code 9999.
            goToActivityForResult(EmployeeInfoActivity.class, mList.get(this.position),9999);
        }
    }

    private class OnAllowLoginListener implements View.OnClickListener {
        int position;
        OnAllowLoginListener(int position){
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            // Sends the current empState, except that 255 is sent as 1. For example, state 0 sends
            // "0" and state 255 sends "1".
            int status = mList.get(position).getEmpState();
            if(status == 255){
                status = 1;
            }
            HttpRequestHelper.getInstance(mContext).allowLoginRequest(String.valueOf(mList.get(position).getEmpId()), String.valueOf(status),new ResponseListener<LzyObjectResponse>() {
                @Override public void responseResult(LzyObjectResponse lzyObjectResponse) {
                    // State code 0 reloads the list so the button label follows the new state. Any
                    // other code shows the server's message in a toast.
                    if(lzyObjectResponse.getStateCode() == 0){
                        refreshLayout.autoRefresh();
                    }else{
                        showToast(lzyObjectResponse.getStateMsg());
                    }
                }
            });
        }
    }

    /**
     * Stops the refresh spinner and swaps the list for the empty view with a failure image. Type 1
     * sets connection-timeout text, 2 server-error text and 3 network-lost text. Any other type
     * keeps the text already shown.
     */
    @Override public void dealInterfaceError(int erroeType) {
        super.dealInterfaceError(erroeType);
        refreshLayout.finishRefresh();
        mRecyclerView.setVisibility(View.GONE);
        mLlNoData.setVisibility(View.VISIBLE);
        mIvNoImage.setBackgroundResource(R.mipmap.job_add_failed);
        //显示错误提示
        switch (erroeType){
            case 1:
                mTvNoData.setText("网络连接超时，请检查网络后重新连接");
            break;
            case 2:
                mTvNoData.setText("服务器连接异常");
            break;
            case 3:
                mTvNoData.setText("网络中断，请检查您的网络状态");
                break;
        }
    }
}
