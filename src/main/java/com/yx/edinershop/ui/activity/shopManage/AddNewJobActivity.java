/*
 * Screen for creating a new job role or viewing and changing an existing one, with a list where
 * each permission is set to none, view or edit. initViews reads the "bean" map from the intent: an
 * "add" value of "add" fetches the user's permissions from the server, and any other value loads
 * the job passed under "beanName" and builds the rows locally. The rows live in mList, which both
 * adapters and the radio-button listener share, and edits write the code 0, 1 or 2 straight into
 * those beans. The add button encodes the name and permission string, sends an add or alter
 * request depending on isRefresh, and ends in a success or failure dialog that closes the
 * activity.
 */
package com.yx.edinershop.ui.activity.shopManage;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.http.util.MyBase64;
import com.yx.edinershop.ui.bean.AllJobPermissionBean;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.bean.PermissionBean;
import com.yx.edinershop.ui.bean.UserPowerBean;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.employe.EmployeePowerMsUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.customdialog.DialogMaker;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
*功能:职位添加和修改
*/
public class AddNewJobActivity extends BaseActivity {

    @Bind(R.id.toolbar_right_img)
    ImageView mToolbarRightImg;

    @Bind(R.id.et_login_name)
    EditText mEtLoginName;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_no_image)
    ImageView mIvNoImage;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * mAdapter draws mList in the screen's list; mDialogAdapter draws mDialogList and is handed to
     * the success dialog rather than attached here.
     */
    private CommonAdapter<PermissionBean> mAdapter;
    private CommonAdapter<PermissionBean> mDialogAdapter;

    List<PermissionBean> mList = new ArrayList<>();
    /**
     * Filled from mList by getDialogSuccessData when the success dialog opens. It holds the same
     * PermissionBean objects as mList.
     */
    List<PermissionBean> mDialogList = new ArrayList<>();
    private AllJobPermissionBean.PowerBean powerBean;
    /**
     * True in add mode and false in edit mode; it gates the pull-to-refresh reload and picks add
     * versus alter in addOrAlterJob. It starts false.
     */
    private boolean isRefresh=false;
    /**
     * Id of the job being edited, taken from the passed bean and sent with the alter request; it
     * stays 0 in add mode.
     */
    private int jobId;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_job;
    }

    @Override
    protected void initViews() {
        // getData calls mAdapter directly, so the adapter must exist before the branches below
        // run.
        initAdapter();
        Map bean = (Map) intent.getSerializableExtra("bean");
        if (bean.containsKey("add")) {
            if ("add".equals(bean.get("add").toString())) {
                setmTitle("添加职位");
                getAddData();
                refreshLayout.setEnableRefresh(true);
                isRefresh=true;
            } else {
                setmTitle("查看/修改职位信息");
                if (bean.containsKey("beanName")) {
                    // Edit mode: refresh is turned off and the rows come from the job's own power
                    // data instead of a server call.
                    refreshLayout.setEnableRefresh(false);
                    AllJobPermissionBean bean1 = (AllJobPermissionBean) bean.get("beanName");
                    jobId=bean1.getJobId();
                    mEtLoginName.setText(bean1.getJobName());
                    powerBean=bean1.getPower();
                    getData();
                    isRefresh=false;
                }


            }
        }

        mToolbarRightImg.setVisibility(View.VISIBLE);
        mToolbarRightImg.setImageResource(R.mipmap.icon_show);

        mEtLoginName.setHint("输入新职位名称");

        initDialogAdapter();


    }

    private void initAdapter() {
        mAdapter = new CommonAdapter<PermissionBean>(mContext, R.layout.item_add_job, mList) {
            @Override
            protected void convert(ViewHolder holder, PermissionBean permissionBean, final int position) {
                holder.setText(R.id.tv_name, permissionBean.getPermissinName());

                RadioGroup radioGroup = (RadioGroup) holder.getView(R.id.radio_group);
                radioGroup.setOnCheckedChangeListener(new OnPermissonSetCheckListener(position));

                // Code 0 checks not shown, 1 checks view only, and any other value, such as 2,
                // checks edit.
                if (permissionBean.getPermissin() == 0) {
                    holder.setChecked(R.id.cb_edit, false);
                    holder.setChecked(R.id.cb_look, false);
                    holder.setChecked(R.id.cb_not_show, true);
                } else if (permissionBean.getPermissin() == 1) {
                    holder.setChecked(R.id.cb_edit, false);
                    holder.setChecked(R.id.cb_look, true);
                    holder.setChecked(R.id.cb_not_show, false);
                } else {
                    holder.setChecked(R.id.cb_edit, true);
                    holder.setChecked(R.id.cb_look, false);
                    holder.setChecked(R.id.cb_not_show, false);
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Only add mode reloads from the server; the refresh is ended at once instead of
                // when the response arrives.
                if(isRefresh) {
                    getAddData();
                    refreshlayout.finishRefresh();
                    refreshlayout.setLoadmoreFinished(true);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.toolbar_right_img, R.id.iv_login_name, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_img:
                // Opens DialogMaker's permission dialog; button 0 just dismisses it.
                DialogMaker.showPermissionDialog(mContext, new DialogMaker.DialogCallBack() {
                    @Override
                    public void onButtonClicked(Dialog dialog, int btnId, Object extra) {
                        if (btnId == 0) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancelDialog(Dialog dialog, Object extra) {

                    }
                }, true, true);

                break;
            case R.id.iv_login_name:
                if (!TextUtils.isEmpty(mEtLoginName.getText().toString())) {
                    mEtLoginName.setText("");
                }
                break;
            case R.id.btn_add:
                addOrAlterJob();
                break;
        }
    }

    private void getData() {
        // Rows come from powerBean, with the converter chosen by AppUtil.getDealObj(): 2 uses
        // getJobPermission, any other value getJobMsPermission. The list is appended to, not
        // cleared, and this runs once from initViews. A null powerBean shows the empty-state view
        // instead.
        if(powerBean!=null){
            mRecyclerView.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            if(AppUtil.getDealObj()==2) {
                mList.addAll(EmployeePowerMsUtil.getJobPermission(powerBean));
            }else{
                mList.addAll(EmployeePowerMsUtil.getJobMsPermission(powerBean));
            }
            mAdapter.notifyDataSetChanged();
        }else{
            mRecyclerView.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
        }

    }

    private void getAddData() {
        HttpRequestHelper.getInstance(mContext).getUserPermissionRequest(new ResponseListener<UserPowerBean>() {
            @Override
            public void responseResult(UserPowerBean bean) {
                if (bean != null) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mLlNoData.setVisibility(View.GONE);
                    // Cleared first so a pull-to-refresh replaces the rows rather than doubling
                    // them; a null bean keeps the old rows but hides the list.
                    if (mList != null && mList.size() > 0) {
                        mList.clear();
                    }

                    // Same choice of converter as getData, keyed on getDealObj() equal to 2.
                    if(AppUtil.getDealObj()==2) {
                        mList.addAll( EmployeePowerMsUtil.getUserPermission(bean.getPower()));
                    }else{
                        mList.addAll(EmployeePowerMsUtil.getUserMsPermission(bean.getPower()));

                    }
                    mAdapter.notifyDataSetChanged();

                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void getDialogSuccessData() {
        // Copies references, not beans, so the dialog shows the permission codes as the user last
        // set them; it runs before each success dialog.
        mDialogList.addAll(mList);
        mDialogAdapter.notifyDataSetChanged();
    }

    private void initDialogAdapter() {
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        mDialogAdapter = new CommonAdapter<PermissionBean>(mContext, R.layout.item_dialog_add_job_success, mDialogList) {
            @Override
            protected void convert(ViewHolder holder, PermissionBean permissionBean, final int position) {
                // The bottom line is shown only under the last row; with three rows, only position
                // 2 shows it.
                holder.setVisible(R.id.line_bottom, position == mDialogList.size() - 1);

                holder.setText(R.id.tv_job_name, permissionBean.getPermissinName());
                // Text follows the same codes as the radio buttons: 0 none, 1 view only, anything
                // else view and edit.
                if (permissionBean.getPermissin() == 0) {
                    holder.setText(R.id.tv_job_permission, "无权限");
                } else if (permissionBean.getPermissin() == 1) {
                    holder.setText(R.id.tv_job_permission, "只有查看权限");
                } else {
                    holder.setText(R.id.tv_job_permission, "有查看和编辑权限");
                }

            }
        };
    }


    /**
     * Holds the adapter position a row was bound with and writes the chosen permission code into
     * mList at that position.
     */
    private class OnPermissonSetCheckListener implements RadioGroup.OnCheckedChangeListener {
        int position;

        OnPermissonSetCheckListener(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // cb_edit maps to 2, cb_look to 1 and cb_not_show to 0; any other id leaves the bean
            // unchanged.
            switch (checkedId) {
                case R.id.cb_edit:
                    mList.get(position).setPermissin(2);
                    break;
                case R.id.cb_look:
                    mList.get(position).setPermissin(1);
                    break;
                case R.id.cb_not_show:
                    mList.get(position).setPermissin(0);
                    break;
            }
            // RecyclerView forbids notifying the adapter while it computes layout, which is the
            // case when convert sets the buttons during binding; the check skips the refresh then
            // and also while the list is scrolling.
            if (!mRecyclerView.isComputingLayout() && mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void addOrAlterJob() {
        final String jobName = mEtLoginName.getText().toString();
        // An empty name stops with a toast before any request.
        if (TextUtils.isEmpty(jobName)) {
            showToast("职位名称不能为空");
            return;
        }
        // isRefresh picks the path: add mode serialises with getUserPowerString and calls addJob,
        // edit mode uses getJobPowerString and alterJob. An empty permission string ends the click
        // with no message.
        if (isRefresh) {
            final String powerString = EmployeePowerMsUtil.getUserPowerString(mList);
            if (TextUtils.isEmpty(powerString)) {
                return;
            }
            // Both the name and the permission string go out Base64-encoded through MyBase64.
            addJob(MyBase64.encode(jobName), MyBase64.encode(powerString));


        } else {
            final String powerString = EmployeePowerMsUtil.getJobPowerString(mList);
            if (TextUtils.isEmpty(powerString)) {
                return;
            }

            alterJob(MyBase64.encode(jobName), MyBase64.encode(powerString));


        }
    }



    private void addJob(final String jobName, String powerString) {
        // State code 0 counts as success; any other code shows the server's message and then the
        // failure dialog. The name arrives encoded, so it is decoded back for the dialog text.
        HttpRequestHelper.getInstance(mContext).addNewJobRequest(jobName, powerString, new ResponseListener<LzyObjectResponse>() {
            @Override
            public void responseResult(LzyObjectResponse response) {
                if (response.getStateCode() == 0) {
                    initSuccessdDialog(true, new String(MyBase64.decode(jobName)));
                } else {
                    showToast(response.getStateMsg());
                    initFailedDialog(true, new String(MyBase64.decode(jobName)));
                }
            }
        });
    }

    private void alterJob(final String jobName, String powerString) {
        // Same handling as addJob, but it also sends jobId and passes false instead of true as the
        // dialogs' flag.
        HttpRequestHelper.getInstance(mContext).alterNewJobRequest(jobId,jobName, powerString, new ResponseListener<LzyObjectResponse>() {
            @Override
            public void responseResult(LzyObjectResponse response) {
                Log.e("", "responseResult: "+jobId );
                if (response.getStateCode() == 0) {
                    initSuccessdDialog(false, new String(MyBase64.decode(jobName)));
                } else {
                    showToast(response.getStateMsg());
                    initFailedDialog(false, new String(MyBase64.decode(jobName)));
                }
            }
        });
    }


    private void initFailedDialog(boolean b, final String jobName) {
        // The dialog is shown only when a LoginInfoBean is stored under USER_INFO; the bean is not
        // used further. Button 0 closes the activity without setting a result, so the caller gets
        // RESULT_CANCELED.
        LoginInfoBean infoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);

        if (infoBean != null) {
            DialogMaker.showAddJobFailDialog(mContext, b, jobName, new DialogMaker.DialogCallBack() {
                @Override
                public void onButtonClicked(Dialog dialog, int btnId, Object extra) {
                    if (btnId == 0) {
                        dialog.dismiss();
                        AddNewJobActivity.this.finish();
                    }
                }

                @Override
                public void onCancelDialog(Dialog dialog, Object extra) {

                }
            }, false, true);
        }
    }

    private void initSuccessdDialog(boolean b, final String jobName) {
        LoginInfoBean infoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        // The dialog list is filled before the dialog opens, even when no login info is stored and
        // the dialog is skipped.
        getDialogSuccessData();

        if (infoBean != null) {
            DialogMaker.showAddJobSuccessDialog(mContext, b, jobName, mDialogAdapter, mDialogList, new DialogMaker.DialogCallBack() {
                @Override
                public void onButtonClicked(Dialog dialog, int btnId, Object extra) {
                    if (btnId == 0) {
                        dialog.dismiss();
                        // RESULT_OK tells the caller the job was saved, unlike the failure path.
                        AddNewJobActivity.this.setResult(RESULT_OK);
                        AddNewJobActivity.this.finish();
                    }
                }

                @Override
                public void onCancelDialog(Dialog dialog, Object extra) {

                }
            }, false, true);
        }
    }
}
