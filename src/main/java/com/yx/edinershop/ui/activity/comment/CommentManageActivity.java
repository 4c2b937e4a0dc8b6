package com.yx.edinershop.ui.activity.comment;

import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.ui.adapter.FragmentStatePagerAdapter;
import com.yx.edinershop.ui.fragment.EvaluationOfDishesFragment;
import com.yx.edinershop.ui.fragment.RestaurantReviewsFragment;
import com.yx.edinershop.view.popupwindow.CommentManagePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Reviews screen: dish reviews on page 0 and restaurant reviews on page 1, under tabs. The toolbar
 * menu filters the page shown by reply state (all, not replied, replied).
 */
public class CommentManageActivity extends BaseActivity implements CommentManagePopupWindow.OnFoodMenuClick {

    /**
     * The what both review fragments' handlers answer; obj is the menu row, 0 all, 1 not replied,
     * 2 replied.
     */
    private static final int MSG_FILTER = 1234;

    ImageView mToolbarRightImg;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    private CommentManagePopupWindow mPopupWindow;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_comment_manage;
    }

    @Override
    protected void initViews() {
        setmTitle("评论管理");
        mToolbarRightImg = (ImageView) findViewById(R.id.toolbar_right_img);
        mTabLayout = (TabLayout) findViewById(R.id.tl_tabs);
        mViewPager = (ViewPager) findViewById(R.id.vp_content);
        mToolbarRightImg.setVisibility(View.VISIBLE);
        mToolbarRightImg.setImageResource(R.mipmap.menu_more);
        mToolbarRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.showAtBottom(mToolbarRightImg);
            }
        });
        mPopupWindow = new CommentManagePopupWindow(mContext);
        mPopupWindow.setOnMenuClick(this);

        // Page order matters: filterCurrentPage sends page 0's filter to the dish reviews.
        List<String> titles = new ArrayList<>();
        titles.add("菜品评价");
        titles.add("餐厅评价");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new EvaluationOfDishesFragment());
        fragments.add(new RestaurantReviewsFragment());
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), titles, fragments));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onAll(View v) {
        filterCurrentPage(0);
    }

    @Override
    public void onNot(View v) {
        filterCurrentPage(1);
    }

    @Override
    public void onHad(View v) {
        filterCurrentPage(2);
    }

    /**
     * The page's handler sets its reply filter from the row and reloads from page 1.
     */
    private void filterCurrentPage(int row) {
        Message msg = Message.obtain();
        msg.what = MSG_FILTER;
        msg.obj = row;
        if (mViewPager.getCurrentItem() == 0) {
            EvaluationOfDishesFragment.handler.sendMessage(msg);
        } else {
            RestaurantReviewsFragment.handler.sendMessage(msg);
        }
        mPopupWindow.dismiss();
    }
}
