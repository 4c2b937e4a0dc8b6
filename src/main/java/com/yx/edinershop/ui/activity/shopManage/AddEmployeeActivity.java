/*
 * Creates an employee. The user fills five text fields and can pick and crop a head picture, which
 * is uploaded at once. The user also picks jobs in ChooseJobActivity, and the results are appended
 * to the job list in the RecyclerView. Each job row can remove its job or open a dialog with that
 * job's permissions, built into the shared mDialogList. Pressing add checks the fields in order,
 * sends a JSON body with the image name, the password's MD5 and the job ids, and on state code 0
 * returns RESULT_OK and finishes.
 */
package com.yx.edinershop.ui.activity.shopManage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.http.util.MD5Util;
import com.yx.edinershop.ui.bean.AllJobPermissionBean;
import com.yx.edinershop.ui.bean.EmployeePermissionBean;
import com.yx.edinershop.ui.bean.PermissionBean;
import com.yx.edinershop.ui.bean.PicBean;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.employe.EmployeePowerMsUtil;
import com.yx.edinershop.util.photoPicker.TakePhotoUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.RoundAngleImageView;
import com.yx.edinershop.view.customdialog.DialogMaker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddEmployeeActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_enployee;
    }

    /**
     * ButterKnife.bind in onCreate fills these fields, and the view binder's unbind clears them.
     */
    @Bind(R.id.ral_head)
    RoundAngleImageView mRalHead;   //头像
    @Bind(R.id.et_login_name)
    EditText mEtLoginName;  //登录名
    @Bind(R.id.iv_login_name)
    ImageView mIvLoginName; //清空登录名

    @Bind(R.id.et_name)
    EditText mEtName;   //名字
    @Bind(R.id.iv_name)
    ImageView mIvName;  //清空名字

    @Bind(R.id.et_phone)
    EditText mEtPhone;  //电话
    @Bind(R.id.iv_phone)
    ImageView mIvPhone;  //清空电话

    @Bind(R.id.et_login_password)
    EditText mEtLoginPassword;  //登录密码
    @Bind(R.id.iv_login_password)
    ImageView mIvLoginPassword;  //清空登录密码

    @Bind(R.id.et_repeat_password)
    EditText mEtRepeatPassword;  //重复登录密码
    @Bind(R.id.iv_repeat_password)
    ImageView mIvRepeatPassword;  //清空重复登录密码

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * textViews and imageVIews are parallel arrays: imageVIews[i] is the clear icon for
     * textViews[i], so both must list their fields in the same order.
     */
    private EditText[] textViews;   //输入文本控件

    private ImageView[] imageVIews; //输入框清空控件

    private CommonAdapter<EmployeePermissionBean> mAdapter;

    /**
     * Jobs picked for the new employee; the row click listeners hold indexes into this list.
     */
    List<EmployeePermissionBean> mList = new ArrayList<>();
    /**
     * Refilled each time a row's permissions are opened; mDialogAdapter reads from this same list.
     */
    List<PermissionBean> mDialogList = new ArrayList<>();//弹框

    private TakePhotoUtil takePhotoUtil;
    private CommonAdapter<PermissionBean> mDialogAdapter;

    @Override
    protected void initViews() {
        setmTitle("添加员工");
        initJobAdapter();
        initDialogAdapter();
        takePhotoUtil = TakePhotoUtil.getInstance();

        textViews = new EditText[]{mEtLoginName, mEtLoginPassword, mEtName, mEtPhone, mEtRepeatPassword};
        imageVIews = new ImageView[]{mIvLoginName,mIvLoginPassword,mIvName,mIvPhone,mIvRepeatPassword};

        //给控件设置清空文本监听事件
        for (int i = 0; i < textViews.length; i++) {
            // Each clear icon gets its field's index, so tapping imageVIews[2] clears mEtName.
            imageVIews[i].setOnClickListener(new OnEtClearClick(i));
        }

        //输入框的焦点改变事件
        for (int i = 0; i < textViews.length; i++) {
            // Copied to a final local so the anonymous listener can capture it; a clear icon is
            // visible only while its own field has focus.
            final int finalI = i;
            textViews[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {

                    if (hasFocus) {
                        imageVIews[finalI].setVisibility(View.VISIBLE);
                    } else {
                        imageVIews[finalI].setVisibility(View.GONE);
                    }
                }
            });
        }


    }

    /**
     * Binds the annotated views and the onViewClicked handler to this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Request code 0x3031 for the job picker must match the case in onActivityResult that reads
     * the chosen jobs.
     */
    @OnClick({R.id.ll_choose_image, R.id.ll_choose_job, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_image:
                takePhotoUtil.startFromPrcture(this);
                break;
            case R.id.ll_choose_job:
                goToActivityForResult(ChooseJobActivity.class, 0x3031);
                break;
            case R.id.btn_add:
                saveEmployee();

                break;
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Only RESULT_OK results are handled, and each one is passed to
     * takePhotoUtil.onCropPictureResult before the switch, whatever its request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            takePhotoUtil.onCropPictureResult(this, requestCode, data);
            switch (requestCode) {
                case TakePhotoUtil.REQUEST_CROP:
                    // The cropped bitmap comes from the "data" extra; mRalHead shows it only after
                    // the upload responds.
                    Bitmap bitmap = data.getParcelableExtra("data");
                    uploadHeadPic(bitmap);
                    break;
                case 0x3031:
                    // Jobs are appended with their name, id and power, so jobs already in mList
                    // stay and none are checked for repeats.
                    List<AllJobPermissionBean> jobList = (List<AllJobPermissionBean>) data.getSerializableExtra("jobList");
                    for (int i = 0; i < jobList.size(); i++) {
                        EmployeePermissionBean bean = new EmployeePermissionBean();
                        bean.setName(jobList.get(i).getJobName());
                        bean.setId(jobList.get(i).getJobId());
                        bean.setPowerBean(jobList.get(i).getPower());
                        mList.add(bean);
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    /**
     * Server name of the uploaded head picture; saveEmployee sends its current value as EmpImage.
     */
    private String imageHead = "";

    /**
     * Showing the bitmap and storing the returned temp image name both happen only inside the
     * response callback.
     */
    private void uploadHeadPic(final Bitmap bitmap) {
        HttpRequestHelper.getInstance(mContext).uploadPic(bitmap, new ResponseListener<PicBean>() {
            @Override
            public void responseResult(PicBean response) {
                mRalHead.setImageBitmap(bitmap);
                imageHead = response.getTempImgName();
            }
        });

    }

    /*
    * 初始化职位adapter
    * */
    private void initJobAdapter() {
        // Row listeners capture the row position at bind time, so later rows must be rebound after
        // a removal.
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        mAdapter = new CommonAdapter<EmployeePermissionBean>(mContext, R.layout.item_employee_permission, mList) {
            @Override
            protected void convert(ViewHolder holder, EmployeePermissionBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getName());
                holder.setOnClickListener(R.id.tv_look_permission, new OnLookPermissionClick(mContext, position, bean.getName()));
                holder.setOnClickListener(R.id.tv_cancel_job, new OnDelItemJobOnclick(position));
            }
        };

        mRecyclerView.setAdapter(mAdapter);

    }

    /*
    * 初始化弹框adapter
    * */
    private void initDialogAdapter() {
        // The adapter is not attached to any RecyclerView here; it is handed to DialogMaker each
        // time a permission dialog opens.
        if (mDialogList.size() > 0) {
            mDialogList.clear();
        }
        mDialogAdapter = new CommonAdapter<PermissionBean>(mContext, R.layout.item_dialog_add_job_success, mDialogList) {
            @Override
            protected void convert(ViewHolder holder, PermissionBean bean, int position) {
                // Only the last row shows its bottom line: with three permissions, positions 0 and
                // 1 hide it and position 2 shows it.
                if (position != mDialogList.size() - 1) {
                    holder.setVisible(R.id.line_bottom, false);
                } else {
                    holder.setVisible(R.id.line_bottom, true);
                }

                holder.setText(R.id.tv_job_name, bean.getPermissinName());
                // Level 0 means no permission, 1 view only, and any other value view and edit.
                if (bean.getPermissin() == 0) {
                    holder.setText(R.id.tv_job_permission, "无权限");
                } else if (bean.getPermissin() == 1) {
                    holder.setText(R.id.tv_job_permission, "只有查看权限");
                } else {
                    holder.setText(R.id.tv_job_permission, "有查看和编辑权限");
                }
            }
        };


    }

    /*
    * 清空文本
    * */
    private class OnEtClearClick implements View.OnClickListener {
        private int position;

        OnEtClearClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            //判断这两个数组长度是否相等
            if (imageVIews.length > 0 && (imageVIews.length == textViews.length)) {
                //判断输入框的字是否为空
                if (!TextUtils.isEmpty(textViews[position].getText().toString())) {
                    // Text is cleared only when the field has some; the length check guards
                    // against the two arrays differing in size.
                    textViews[position].setText("");

                }
            }
        }
    }


    /*
    * 删除职位
    * */
    private class OnDelItemJobOnclick implements View.OnClickListener {
        int position;

        OnDelItemJobOnclick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Removing position 1 of three jobs moves the old position 2 to 1, and the range
            // notify covers that one row, since mList.size() - position is 2 - 1 = 1.
            mList.remove(position);
            mAdapter.notifyItemRemoved(position);
            // rebind the following items so their click listeners get the shifted positions
            mAdapter.notifyItemRangeChanged(position, mList.size() - position);
        }
    }

    private class OnLookPermissionClick implements View.OnClickListener {
        Context context;
        int position;
        String jobName;

        OnLookPermissionClick(Context context, int position, String jobName) {
            this.context = context;
            this.position = position;
            this.jobName = jobName;
        }

        @Override
        public void onClick(View view) {
            // The shared list is cleared and refilled from this job's power data before the dialog
            // opens, so it lists this job's permissions and not those of the job opened before.
            mDialogList.clear();
            mDialogList.addAll(EmployeePowerMsUtil.getJobPermission(mList.get(position).getPowerBean()));
            DialogMaker.showPermissionDetailDialog(context, jobName, mDialogAdapter, new DialogMaker.DialogCallBack() {
                @Override
                public void onButtonClicked(Dialog dialog, int action, Object callbackData) {
                    // Action 0 closes the dialog; other actions and cancelling do nothing here.
                    if (action == 0) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onCancelDialog(Dialog dialog, Object callbackData) {

                }
            }, true, true);

        }
    }

    /*
    * 添加员工
    * */
    private void saveEmployee() {
        // The checks run in field order, and the first empty field shows its toast and stops the
        // save.
        String name = mEtName.getText().toString();
        String loginName = mEtLoginName.getText().toString();
        String phone = mEtPhone.getText().toString();
        String loginPassword = mEtLoginPassword.getText().toString();
        String repeatPassword = mEtRepeatPassword.getText().toString();

        if (TextUtils.isEmpty(name)) {
            showToast("请输入员工姓名");
            return;
        }
        if (TextUtils.isEmpty(loginName)) {
            showToast("请输入登录用户名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入员工电话");
            return;
        }
        if (TextUtils.isEmpty(loginPassword)) {
            showToast("请输入登录密码");
            return;
        }
        if (TextUtils.isEmpty(repeatPassword)) {
            showToast("请再次输入登录密码");
            return;
        } else {
            // Past this check the two passwords are equal, so hashing repeatPassword below gives
            // the same result as hashing loginPassword.
            if (!loginPassword.equals(repeatPassword)) {
                showToast("两次输入的密码不一致，请重新输入");
                return;
            }
        }
        JSONObject params = new JSONObject();
        try {
            params.put("EmpImage", imageHead);
            params.put("EmpName", name);
            params.put("LoginAccount", loginName);
            // Only the MD5 digest is put in the body; the plain password is not.
            params.put("LoginPwd", MD5Util.MD5(repeatPassword));
            params.put("Mobile", phone);
            // At least one job is required; this check runs after the other params are set, and
            // returning here sends nothing.
            if (mList != null && mList.size() > 0) {
                JSONArray jobArray = new JSONArray();
                for (int i = 0; i < mList.size(); i++) {
                    // EmpJob is put on each pass with the same array, so after the loop it holds
                    // every job id in list order, for example [3, 7] for two jobs.
                    jobArray.put(mList.get(i).getId());
                    params.put("EmpJob", jobArray);
                }
            } else {
                showToast("请添加员工职位");
                return;
            }
            // A state code of 0 returns RESULT_OK and closes the screen; any other code shows the
            // server's message and keeps the form as typed.
            HttpRequestHelper.getInstance(mContext).addNewEmploeeRequest(params.toString(), new ResponseListener<LzyObjectResponse>() {
                @Override
                public void responseResult(LzyObjectResponse response) {
                    if (response.getStateCode()==0) {
                        setResult(RESULT_OK);
                        showToast("添加员工成功");
                        finish();

                    } else {
                        showToast(response.getStateMsg());
                    }
                }
            });
        } catch (JSONException e) {
            // A JSON failure is only logged: no request is sent and the user sees no message.
            e.printStackTrace();
        }

    }
}
