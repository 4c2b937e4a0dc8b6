/*
 * Shows the jobs an employee holds and, for each job, a dialog of its permissions. initViews reads
 * the employee from the launching intent and the full job list saved as JSON in preferences, then
 * fills the description line. It keeps as rows of mList only the jobs whose id appears in the
 * employee's job ids. Each row's button refills the shared mDialogList from that row's power data
 * and opens a dialog that renders it through mDialogAdapter. The add button opens the job chooser.
 */
package com.yx.edinershop.ui.activity.shopManage;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.yx.edinershop.ui.bean.AllJobPermissionBean;
import com.yx.edinershop.ui.bean.EmployeeListBean;
import com.yx.edinershop.ui.bean.EmployeePermissionBean;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.bean.PermissionBean;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.employe.EmployeePowerMsUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.customdialog.DialogMaker;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工所在岗位权限
 */

public class EmployeePermissionActivity extends BaseActivity {
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.tv_add)
    TextView mTvAdd;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Found with findViewById rather than bound; initViews turns its refresh off.
     */
    private RefreshLayout refreshLayout;
    private CommonAdapter<EmployeePermissionBean> mAdapter;
    private CommonAdapter<PermissionBean> mDialogAdapter;
    /**
     * Rows of the main list. They are filled once in initViews and read by position in the click
     * listener.
     */
    List<EmployeePermissionBean> mList = new ArrayList<>();
    /**
     * Backs mDialogAdapter and is shared by every row. Each click clears and refills it, so the
     * dialog shows the last clicked job.
     */
    List<PermissionBean> mDialogList = new ArrayList<>();
    private EmployeeListBean employeeListBean;
    @Bind(R.id.iv_no_image)
    ImageView mIvNoImage;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;

    @Override
    protected void initViews() {
        setmTitle("员工所在职位");
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // Refresh is turned off; nothing here reloads the rows.
        refreshLayout.setEnableRefresh(false);
        // Both adapters exist before any row is added. convert passes mDialogAdapter into each
        // listener, so initDialogAdapter must have run before a row binds.
        initAdapter();
        initDialogAdapter();
        if(intent != null){
            employeeListBean = (EmployeeListBean) intent.getSerializableExtra("bean");
            String desc = getResources().getString(R.string.employee_shop_permission_desc);
            // The logged-in account supplies the second format argument; when it is null the
            // description text is left unset.
            LoginInfoBean userInfo =  PreferencesHelper.getObject("USER_INFO",LoginInfoBean.class);
            String jobStr =   PreferencesHelper.getStringData("EMPLOYEE_JOB");
            if (!TextUtils.isEmpty(jobStr)){
                // Parses the saved job list; each entry carries an id, a name and its power data.
                List<AllJobPermissionBean> allJobPermissionBeanList = JSON.parseArray(jobStr,AllJobPermissionBean.class);
                List<Integer> empJob = employeeListBean.getEmpJob();
                if (userInfo !=null){
                    String realName = userInfo.getDestName();
                    // Fills the template with three values: the employee name, the account's
                    // destination name and the number of job ids. It uses 0 when getEmpJob returns
                    // null.
                    mTvDesc.setText(String.format(desc,employeeListBean.getEmpName(),realName,String.valueOf(empJob == null ? 0 : empJob.size())));
                }
                if (null != allJobPermissionBeanList && allJobPermissionBeanList.size() >0
                        && null != empJob && empJob.size() > 0) {
                    if (null != allJobPermissionBeanList && allJobPermissionBeanList.size() >0
                            && null != empJob && empJob.size() > 0) {
                        // The nested match keeps the order of the saved job list, not of empJob.
                        // With saved jobs A(1), B(2), C(3) and empJob [3, 1], the rows are A then
                        // C. A job id repeated in empJob adds that job twice.
                        for (int i = 0; i < allJobPermissionBeanList.size(); i++) {
                            for (int j = 0; j < empJob.size(); j++) {
                                if (allJobPermissionBeanList.get(i).getJobId() == empJob.get(j)) {
                                    EmployeePermissionBean employeePermissionBean = new EmployeePermissionBean();
                                    employeePermissionBean.setName(allJobPermissionBeanList.get(i).getJobName());
                                    employeePermissionBean.setId(allJobPermissionBeanList.get(i).getJobId());
                                    employeePermissionBean.setPowerBean(allJobPermissionBeanList.get(i).getPower());
                                    mList.add(employeePermissionBean);
                                }
                            }
                        }
                    }
                    // Runs only when both lists are non-empty; otherwise mList stays empty and the
                    // list is not refreshed.
                    mAdapter.notifyDataSetChanged();
                }

            }

        }
    }

    private void initAdapter() {
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        mAdapter = new CommonAdapter<EmployeePermissionBean>(mContext, R.layout.item_employee_permission, mList) {
            @Override
            protected void convert(ViewHolder holder, EmployeePermissionBean item, int position) {
                holder.setText(R.id.tv_name,item.getName());
                // The listener keeps the job name and the shared dialog adapter; its click refills
                // the shared mDialogList from the row at position.
                holder.setOnClickListener(R.id.tv_look_permission, new OnLookPermissionClick(mContext, position,item.getName(),mDialogAdapter));
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_employee_permission;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Keeps the row position and job name from bind time, plus the dialog adapter. The position is
     * looked up in mList only when the click happens.
     */
    private class OnLookPermissionClick implements View.OnClickListener {
        Context context;
        int position;
        String jobName;
        CommonAdapter<PermissionBean> dialogAdapter;

        OnLookPermissionClick(Context context, int position,String jobName, CommonAdapter<PermissionBean> dialogAdapter) {
            this.context = context;
            this.position = position;
            this.dialogAdapter = dialogAdapter;
            this.jobName = jobName;
        }

        @Override
        public void onClick(View v) {
            // Clearing first stops the previous job's permissions from piling up in the shared
            // list before it is refilled.
            mDialogList.clear();
            mDialogList.addAll(EmployeePowerMsUtil.getJobPermission(mList.get(position).getPowerBean()));
            DialogMaker.showPermissionDetailDialog(context, jobName,dialogAdapter, new DialogMaker.DialogCallBack() {
                @Override
                public void onButtonClicked(Dialog dialog, int tag, Object obj) {
                    // Only tag 0 dismisses the dialog; any other tag is ignored.
                    switch (tag) {
                        case 0:
                            dialog.dismiss();
                            break;
                    }
                }

                @Override
                public void onCancelDialog(Dialog dialog, Object obj) {
                }
            }, true, true);
        }
    }
    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        goToActivity(ChooseJobActivity.class);
    }

    private void initDialogAdapter() {
        // Removes any old entries so the new adapter starts from an empty list; on the first call
        // the list is already empty.
        if(mDialogList.size() > 0){
            mDialogList.clear();
        }
        mDialogAdapter = new CommonAdapter<PermissionBean>(mContext, R.layout.item_dialog_add_job_success, mDialogList) {
            @Override
            protected void convert(ViewHolder holder, PermissionBean item, final int position) {
                // The bottom divider shows only on the last row. For example, with 3 entries only
                // position 2 shows it.
                holder.setVisible(R.id.line_bottom, position == mDialogList.size()-1);
                holder.setText(R.id.tv_job_name, item.getPermissinName());
                onSetPermissionStatus(holder,item.getPermissin(),position);
            }
        };
    }

    /**
     * Maps a permission code to a label. 0 means no permission and 1 means view only. Any other
     * value, negatives included, means view and edit.
     */
    private void onSetPermissionStatus(ViewHolder holder, int permissin, int position) {
        if (permissin == 0){
            holder.setText(R.id.tv_job_permission, "无权限");
        } else if (permissin == 1){
            holder.setText(R.id.tv_job_permission, "只有查看权限");
        } else{
            holder.setText(R.id.tv_job_permission, "有查看和编辑权限");
        }
    }
}
