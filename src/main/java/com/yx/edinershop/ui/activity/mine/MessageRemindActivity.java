/*
 * Order-reminder settings screen with two switches, one for sound and one for vibration, each
 * mirrored in a boolean preference. initViews sets the title and turns each switch on or off from
 * the values stored under SET_VOICE and SET_SHAKE. initData attaches listeners that write every
 * change back under the same keys, so the switches and the preferences stay in step between
 * visits.
 */
package com.yx.edinershop.ui.activity.mine;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.view.ShSwitchView;

/**
 * Description:订单提醒设置界面
 */
public class MessageRemindActivity extends BaseActivity {


    @Bind(R.id.shs_voice)
    ShSwitchView mShsVoice;
    @Bind(R.id.shs_shake)
    ShSwitchView mShsShake;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_remind;
    }

    @Override
    protected void initViews() {
        setmTitle("订单提醒");
        // The switch is set in both branches, so what it shows always comes from the stored
        // preference and never from the layout's own default.
        if(PreferencesHelper.getBooleanData("SET_VOICE")){
            mShsVoice.setOn(true);
        }else{
            mShsVoice.setOn(false);
        }
        if(PreferencesHelper.getBooleanData("SET_SHAKE")){
            mShsShake.setOn(true);
        }else {
            mShsShake.setOn(false);
        }
    }


    @Override
    protected void initData() {
        mShsVoice.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                // Sets the switch to the reported state, then stores isOn under the key initViews
                // reads; turning it off stores false rather than removing the key.
                mShsVoice.setOn(isOn);
                if(isOn){
                    PreferencesHelper.setInfo("SET_VOICE",true);
                }else{
                    PreferencesHelper.setInfo("SET_VOICE",false);
                }
            }
        });
        mShsShake.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                // Same pattern as the sound switch, kept under SET_SHAKE.
                mShsShake.setOn(isOn);
                if(isOn){
                    PreferencesHelper.setInfo("SET_SHAKE",true);
                }else{
                    PreferencesHelper.setInfo("SET_SHAKE",false);
                }
            }
        });
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mShsVoice and mShsShake through the binder; both lookups are required, so a layout
        // without either id fails here.
        ButterKnife.bind(this);
    }
}
