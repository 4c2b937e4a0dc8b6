/*
 * Shows the shop's jobs from the server as checkable rows so the user can pick jobs and return
 * them to the caller. initViews reads the preselected job ids from the intent and builds the list
 * adapter and the permission-dialog adapter. initData's auto-refresh triggers getData, which
 * refills mList, marks preselected jobs and switches between the list and the empty view. The add
 * button returns the checked beans under "jobList" with RESULT_OK. The new-job button opens
 * AddNewJobActivity, and a successful return there reloads the list.
 */
package com.yx.edinershop.ui.activity.shopManage;

import android.app.Dialog;
import android.content.Context;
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

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.ui.bean.AllJobPermissionBean;
import com.yx.edinershop.ui.bean.AllJobPermissionComparator;
import com.yx.edinershop.ui.bean.PermissionBean;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.ui.listenner.listenerImpl.OnItemClickIml;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.employe.EmployeePowerMsUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.customdialog.DialogMaker;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseJobActivity extends BaseActivity {
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Backing list of mAdapter. getData clears and refills it in place, so the adapter keeps the
     * same reference.
     */
    List<AllJobPermissionBean> mList = new ArrayList<>();
    private CommonAdapter<AllJobPermissionBean> mAdapter;
    @Bind(R.id.iv_no_image)
    ImageView mIvNoImage;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    /**
     * Ids of jobs already chosen, replaced in initViews by the "bean" extra. Rows whose job id
     * matches one of these start checked.
     */
    List<Integer> selectedJobIds = new ArrayList<>();
    /**
     * Rows of the permission dialog. Only OnLookPermissionClick writes to this list.
     */
    List<PermissionBean> mDialogList = new ArrayList<>();
    private CommonAdapter<PermissionBean> mDialogAdapter;
    private RefreshLayout refreshLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_job;
    }


    @Override
    protected void initViews() {
        setmTitle(getResources().getString(R.string.choose_job));
        refreshLayout = (RefreshLayout)findViewById(R.id.refreshLayout);
        // If the "bean" extra is missing, selectedJobIds becomes null, and getData treats that
        // like an empty selection.
        if(intent != null){
            selectedJobIds = (List<Integer>) intent.getSerializableExtra("bean");
        }

        // initAdapter registers its refresh listener on refreshLayout, so refreshLayout must be
        // looked up before this call.
        initAdapter();
        initDialogAdapter();
    }

    private void initAdapter() {
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        mAdapter = new CommonAdapter<AllJobPermissionBean>(mContext,R.layout.item_choose_job,mList) {
            @Override
            protected void convert(ViewHolder holder, final AllJobPermissionBean s, int position) {
                holder.setText(R.id.tv_job_name, s.getJobName());
                // The listener keeps the row position and reads mList at that position when
                // tapped.
                holder.setOnClickListener(R.id.tv_look_permission,new OnLookPermissionClick(mContext,position,s.getJobName()));
                // The check image mirrors chooseStatus. btn_add later collects exactly the rows
                // whose chooseStatus is true.
                if(s.isChooseStatus()){
                    holder.setBackgroundRes(R.id.iv_choose_status, R.mipmap.check_choose);

                }else{
                    holder.setBackgroundRes(R.id.iv_choose_status, R.mipmap.check_no_choose);
                }

                holder.setOnClickListener(R.id.iv_choose_status,new OnItemClickIml.OnChooseJobClick(position, mList,mAdapter));
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh runs right after getData returns, not from the response callback.
                // Load-more is marked finished because the job list is fetched whole.
                getData();
                refreshlayout.finishRefresh();
                refreshlayout.setLoadmoreFinished(true);
            }
        });
    }

    @Override
    protected void initData() {
        // Loading goes through the refresh layout, so the listener from initAdapter is what calls
        // getData.
        refreshLayout.autoRefresh();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_add, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add://新增职位
                Map<String,Object> addMap = new HashMap<String,Object>();
                addMap.put("add","add");
                // Request code 12336 is the one onActivityResult checks before reloading.
                goToActivityForResult(AddNewJobActivity.class,addMap,12336);
                break;
            case R.id.btn_add://添加按钮
                // With an empty mList this branch does nothing and the screen stays open.
                if(mList != null && mList.size() > 0){
                    List<AllJobPermissionBean> list = new ArrayList<>();
                    for(int i = 0; i < mList.size(); i ++){
                        if(mList.get(i).isChooseStatus()){
                            list.add(mList.get(i));
                        }
                    }

                    // Nothing checked: a toast asks the user to choose a job for the employee, and
                    // no result is set.
                    if(list.size() <= 0){
                        showToast("请选择给员工添加的职位");
                        return;
                    }
                    Intent intent = new Intent();
                    // The ArrayList is cast to Serializable so it can travel in the result intent.
                    intent.putExtra("jobList",(Serializable)list);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }

    public void getData(){
        HttpRequestHelper.getInstance(mContext).employeeJobListRequest( new ResponseArrayListener<AllJobPermissionBean>() {
            @Override public <T> void responseResult(List<T> list, int code) {
                // A null or empty response shows the empty view and leaves mList as it was.
                if(list != null && list.size() > 0){
                    mList.clear();
                    mLlNoData.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // The inner loop adds a job once for every selected id it fails to match
                    // before a match, and every time if none matches. For example, with selected
                    // ids [5, 7] and jobs 5, 7 and 9: job 5 is added once, job 7 twice and job 9
                    // twice. removeDuplicate is then applied to mList.
                    if(selectedJobIds != null && selectedJobIds.size() > 0){
                        for(int i = 0;i < list.size();i ++){
                            for(int j = 0;j < selectedJobIds.size();j ++){
                                if(((AllJobPermissionBean) list.get(i)).getJobId() == selectedJobIds.get(j)){
                                    ((AllJobPermissionBean) list.get(i)).setChooseStatus(true);
                                    mList.add((AllJobPermissionBean) list.get(i));
                                    break;
                                }else{
                                    mList.add((AllJobPermissionBean) list.get(i));
                                }
                            }
                        }

                        // Rows are sorted with AllJobPermissionComparator and then reversed, so
                        // they show in the opposite of that comparator's order. This only happens
                        // when a preselection exists.
                        AllJobPermissionComparator comparator = new AllJobPermissionComparator();
                        AppUtil.removeDuplicate(mList);
                        Collections.sort(mList,comparator);
                        Collections.reverse(mList);
                    }else{
                        // Without a preselection, the server list is taken in server order, with
                        // no sorting.
                        mList.addAll( (List<AllJobPermissionBean>) list);
                    }

                    mAdapter.notifyDataSetChanged();
                }else{
                    mLlNoData.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from AddNewJobActivity (code 12336) reloads the job list.
        if(resultCode == RESULT_OK){
            if(requestCode == 12336){
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Opens the permission dialog titled with this row's job name, showing this row's permissions.
     */
    private class OnLookPermissionClick implements View.OnClickListener {
        Context context;
        int position;
        String name;
      OnLookPermissionClick(Context context,int position,String name){
          this.context = context;
          this.position = position;
          this.name = name;
      }

        @Override
        public void onClick(View v) {
            // mDialogList is the single list behind mDialogAdapter, refilled from this row's power.
            mDialogList.clear();
            mDialogList.addAll(EmployeePowerMsUtil.getJobPermission(mList.get(position).getPower()));
            //去重
            AppUtil.removeDuplicate(mDialogList);
            // The dialog is given the shared mDialogAdapter, whose list was just refilled. The
            // callback's position parameter shadows the row field, and only button position 0
            // dismisses the dialog.
            DialogMaker.showPermissionDetailDialog(context, name, mDialogAdapter, new DialogMaker.DialogCallBack() {
              @Override public void onButtonClicked(Dialog dialog, int position, Object tag) {
                if (position == 0) {
                  dialog.dismiss();
                }
              }

              @Override public void onCancelDialog(Dialog dialog, Object tag) {

              }
            },true,true);
        }
    }

    private void initDialogAdapter(){
        mDialogAdapter = new CommonAdapter<PermissionBean>(mContext,R.layout.item_dialog_add_job_success,mDialogList) {
            @Override
            protected void convert(ViewHolder holder, PermissionBean s, int position) {
                // Only the last row shows the bottom line. With three permissions, only position 2
                // shows it.
                holder.setVisible(R.id.line_bottom, position == mDialogList.size() - 1);

                holder.setText(R.id.tv_job_name,s.getPermissinName());
                // A permissin value of 0 shows "no permission" and 1 shows "view only". Any other
                // value shows "view and edit".
                if(s.getPermissin() == 0){
                    holder.setText(R.id.tv_job_permission,"无权限");
                }else if(s.getPermissin() == 1){
                    holder.setText(R.id.tv_job_permission,"只有查看权限");
                }else{
                    holder.setText(R.id.tv_job_permission,"有查看和编辑权限");
                }
            }
        };
    }
}
