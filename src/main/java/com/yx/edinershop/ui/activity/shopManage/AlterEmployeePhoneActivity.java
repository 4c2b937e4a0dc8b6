/*
 * Lets the user edit an employee's phone number and hands it back to the caller. The current
 * number arrives in the "tag" extra, and saving returns the edited text under "phone" with
 * RESULT_OK.
 */
package com.yx.edinershop.ui.activity.shopManage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;

/*
*功能:修改员工电话号码
*/
public class AlterEmployeePhoneActivity extends BaseActivity {

    @Bind(R.id.toolbar_right_menu)
    TextView mToolbarRightMenu;

    @Bind(R.id.et_phone)
    EditText mEtPhone;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_alter_emploee_phone;
    }

    @Override
    protected void initViews() {
        setmTitle("修改员工电话");
        // The shared toolbar's right menu is shown and relabelled as the save button.
        mToolbarRightMenu.setVisibility(View.VISIBLE);
        mToolbarRightMenu.setText("保存");

        if (intent != null) {
            mEtPhone.setText(intent.getStringExtra("tag"));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.toolbar_right_menu, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_menu:
                // An empty number shows a toast and keeps the screen open without a result; no
                // format check is made, so any other text is accepted.
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    showToast("员工电话不能为空");
                    return;
                }
                // The caller reads the text under the "phone" extra, untrimmed.
                setResult(RESULT_OK, new Intent().putExtra("phone", mEtPhone.getText().toString()));
                finish();
                break;
            case R.id.iv_clear:
                // Clearing is skipped when the field is already empty.
                if (!TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    mEtPhone.setText("");
                }
                break;
        }
    }
}
