/*
 * Shows the logged-in user's account details. The content layout is hidden in initViews until
 * currentInfoRequest answers. The callback then shows it, fills name, login name, job and phone,
 * and loads the avatar when an image name is present. Tapping the change-password row opens
 * AlterPasswordActivity.
 */
package com.yx.edinershop.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.yx.edinershop.http.util.HttpUtils;
import com.yx.edinershop.ui.bean.CurrentAccountBean;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.GliderUtil;

public class CurrentAccountActivity extends BaseActivity {

    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_login_name)
    TextView mTvLoginName;
    @Bind(R.id.tv_job)
    TextView mTvJob;
    @Bind(R.id.tv_contact_phone)
    TextView mTvContactPhone;
    @Bind(R.id.tv_login_password)
    TextView mTvLoginPassword;
    @Bind(R.id.ll_content_view)
    LinearLayout mLayoutView;
    @Bind(R.id.iv_head)
    ImageView mIvHead;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_current_account;
    }

    @Override
    protected void initViews() {
        setmTitle("当前账号");
        // Hiding the block keeps empty labels from showing while the request is still in flight.
        mLayoutView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        HttpRequestHelper.getInstance(mContext).currentInfoRequest(new ResponseListener<CurrentAccountBean>() {

            @Override
            public void responseResult(CurrentAccountBean bean) {
                mLayoutView.setVisibility(View.VISIBLE);
                // Each text field falls back to "--" when its value is null or empty, e.g. a blank
                // phone number shows "--".
                if (TextUtils.isEmpty(bean.getTrueName())) {
                    mTvName.setText("--");
                } else {
                    mTvName.setText(bean.getTrueName());
                }
                if (TextUtils.isEmpty(bean.getUserName())) {
                    mTvLoginName.setText("--");
                } else {
                    mTvLoginName.setText(bean.getUserName());
                }
                if (TextUtils.isEmpty(bean.getUserJob())) {
                    mTvJob.setText("--");
                } else {
                    mTvJob.setText(bean.getUserJob());
                }
                if (TextUtils.isEmpty(bean.getPhone())) {
                    mTvContactPhone.setText("--");
                } else {
                    mTvContactPhone.setText(bean.getPhone());
                }
                //头像
                if (!TextUtils.isEmpty(bean.getEmpImage())) {
                    GliderUtil.getInstance(mContext).loadRoundCornerImage(HttpUtils.getEmployeeHeadUrl(String.valueOf(bean.getUserId()), bean.getEmpImage()), mIvHead);
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_alter_password)
    public void onViewClicked() {
        // The password screen is opened without any extras.
        goToActivity(AlterPasswordActivity.class);
    }


}
