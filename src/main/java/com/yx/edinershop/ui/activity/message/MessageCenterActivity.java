/*
 * Shows the notification center as a two-page ViewPager whose pages are selected by a two-button
 * RadioGroup that acts as tabs. initViews builds the fragment list, installs the adapter and
 * registers the activity as both the group's checked listener and the pager's page listener. Each
 * side drives the other. Scrolling the pager checks the button for the visible index, and checking
 * a button moves the pager to that index without animation.
 */
package com.yx.edinershop.ui.activity.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.ui.adapter.MessageFragmentPagerAdapter;
import com.yx.edinershop.ui.fragment.MessageHadFragment;
import com.yx.edinershop.ui.fragment.MessageNotFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.rb_un_finish)
    RadioButton mRbUnFinish;
    @Bind(R.id.rb_already_finish)
    RadioButton mRbAlreadyFinish;
    @Bind(R.id.radio_group)
    RadioGroup mRadioGroup;
    @Bind(R.id.main_vp)
    ViewPager mMainVp;
    @Bind(R.id.view_line)
    View mViewLine;
    /**
     * The order of this list sets the pager indexes that the listeners below hard-code:
     * MessageNotFragment is page 0 and MessageHadFragment is page 1.
     */
    List<Fragment> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        setmTitle("通知中心");
        mViewLine.setVisibility(View.GONE);
        mList.add(new MessageNotFragment());
        mList.add(new MessageHadFragment());
        mMainVp.setAdapter(new MessageFragmentPagerAdapter(getSupportFragmentManager(), mList));
        mRadioGroup.setOnCheckedChangeListener(this);
        mMainVp.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {
        
    }

    /**
     * Called repeatedly while a drag is in progress, with position being the leftmost page in
     * view. For example, dragging page 0 halfway toward page 1 still reports 0 and keeps the first
     * button checked.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (position) {
            case 0:
                // Checking a different button fires onCheckedChanged, which moves the pager to the
                // same index. RadioGroup.check on an already checked button fires nothing, so
                // repeated scroll callbacks do not loop.
                mRadioGroup.check(R.id.rb_un_finish);
                break;
            case 1:
                mRadioGroup.check(R.id.rb_already_finish);
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.rb_un_finish:
                // Passing false skips the slide animation, so the page switches at once when a tab
                // is tapped.
                mMainVp.setCurrentItem(0,false);
                break;
            case R.id.rb_already_finish:
                mMainVp.setCurrentItem(1,false);
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_center;
    }
}
