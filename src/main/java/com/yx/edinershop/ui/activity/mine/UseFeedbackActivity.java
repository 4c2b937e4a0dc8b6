/*
 * Feedback screen where the user types a message and an optional email, then sends them with the
 * toolbar's send button. initViews shows that button and sizes the input container to a third of
 * the screen height. The click handler checks the content, appends the email and posts the text
 * through HttpRequestHelper, closing the screen only when the reply's state code is 0.
 */
package com.yx.edinershop.ui.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.ui.listenner.ResponseListener;

/**
 * Description:使用反馈
 */
public class UseFeedbackActivity extends BaseActivity {

    @Bind(R.id.toolbar_right_menu)
    TextView mToolbarRightMenu;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.et_email)
    EditText mEtEmail;
    @Bind(R.id.ll_content)
    LinearLayout mLlContent;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_use_feedback;
    }

    @Override
    protected void initViews() {
        setmTitle("使用反馈");
        mToolbarRightMenu.setVisibility(View.VISIBLE);
        mToolbarRightMenu.setText("发送");
        // Height is mScreenHeight / 3 in integer division, so 1920 px gives 640 px; the width
        // fills the parent.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mScreenHeight / 3);
        mLlContent.setLayoutParams(param);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.toolbar_right_menu)
    public void onViewClicked() {
        String content = mEtContent.getText().toString();
        // Empty content stops the send with a prompt, but whitespace-only text passes, since
        // TextUtils.isEmpty checks only for null or zero length.
        if(TextUtils.isEmpty(content)){
            showToast("请输入反馈的内容");
            return;
        }
        String email = mEtEmail.getText().toString();
        if(!TextUtils.isEmpty(email)){
            content = content+email;
        }
        HttpRequestHelper.getInstance(mContext).useFeedBackRequest(content, new ResponseListener<LzyObjectResponse>() {
            @Override
            public void responseResult(LzyObjectResponse lzyObjectResponse) {
                // Any other state code keeps the screen open and shows the server's message, so
                // the typed text survives for another try.
                if (lzyObjectResponse.getStateCode() == 0) {
                    showToast("发送成功");
                    finish();
                } else {
                    showToast(lzyObjectResponse.getStateMsg());
                }
            }
        });
    }
}
