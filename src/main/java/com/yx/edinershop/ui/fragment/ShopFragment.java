/*
 * Shows the shop home screen: a permission-filtered menu grid, a message button, an optional back
 * icon and the order-count and sales totals. initView finds the views, creates the ShopPresenter,
 * builds the menus and requests the totals; onVisible requests them again. The presenter returns
 * rows through secondData, which sums them into the two text views. A static PushHandler lets
 * other code post a count that shows or hides the indicator view vi_point.
 */
package com.yx.edinershop.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseFragement;
import com.yx.edinershop.ui.activity.message.MessageCenterActivity;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.bean.ShopMenuBean;
import com.yx.edinershop.ui.bean.TimeDataListBean;
import com.yx.edinershop.ui.fragment.presenter.ShopPresenter;
import com.yx.edinershop.ui.fragment.view.IShopView;
import com.yx.edinershop.ui.listenner.listenerImpl.OnItemClickIml;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.employe.LoginPermissionUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.util.statusColor.Eyes;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IShopView so ShopPresenter can call back into getMContext and secondData.
 */
public class ShopFragment extends BaseFragement implements IShopView {
    @Bind({R.id.recyclerView})
    RecyclerView mRecyclerView;
    @Bind({R.id.toolbar})
    Toolbar mToolbar;
    @Bind({R.id.tv_order_dollar})
    TextView mTvOrderDollar;
    @Bind({R.id.tv_order_num})
    TextView mTvOrderNum;
    private List<ShopMenuBean> mBeanList = new ArrayList();
    Button mIvShopImage;
    ImageView mIconBack;
    private ShopPresenter mPresenter;
    LinearLayout mLlOtherManage;
    LinearLayout mLlFastOperation;
    LinearLayout mLlChildManage;
    RecyclerView mRecyclerViewOperation;
    RecyclerView mRecyclerViewOtherManage;
    RelativeLayout rl_other;
    RelativeLayout rl_operation;

    /**
     * Static so code outside the fragment can post to it without holding the fragment. It is
     * replaced on each initView and nulled in onDestroy, so senders must check it for null.
     */
    public static PushHandler pushHandler;
    View vi_point;

    @Override
    protected void getDataFromServer() {
        int destId;
        LoginInfoBean loginInfoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        // A missing stored login or user type 2 sends id 0; any other user sends the stored
        // destId. For example, a type 1 user with destId 15 requests data for 15.
        if (loginInfoBean == null || loginInfoBean.getUserType() == 2) {
            destId = 0;
        } else {
            destId = loginInfoBean.getDestId();
        }
        // mPresenter is created in initView, so this cannot run before initView.
        this.mPresenter.getFinishData(destId);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initView() {
        pushHandler = new PushHandler();
        // The cast requires the host activity to be an AppCompatActivity.
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(this.mToolbar);
        }
        // This looks up the recycler view that ButterKnife also binds. The other views here have
        // no @Bind and are set only by these lookups.
        this.mRecyclerView = (RecyclerView) this.mView.findViewById(R.id.recyclerView);
        this.mRecyclerViewOperation = (RecyclerView) mView.findViewById(R.id.recyclerView_operation);
        this.mRecyclerViewOtherManage = (RecyclerView) mView.findViewById(R.id.recyclerView_other_manage);
        this.mIvShopImage = (Button) this.mView.findViewById(R.id.iv_shop_image);
        this.mLlChildManage = (LinearLayout) this.mView.findViewById(R.id.ll_child_manage);
        this.mLlFastOperation = (LinearLayout) mView.findViewById(R.id.ll_fast_operation);
        this.mLlOtherManage = (LinearLayout) this.mView.findViewById(R.id.ll_other_manage);
        this.rl_other = (RelativeLayout) mView.findViewById(R.id.rl_other);
        this.rl_operation = (RelativeLayout) mView.findViewById(R.id.rl_operation);
        vi_point = mView.findViewById(R.id.vi_point);
        this.mIconBack = (ImageView) this.mView.findViewById(R.id.icon_back);
        // The presenter is created before the getDataFromServer call at the end of this method,
        // which uses it.
        this.mPresenter = new ShopPresenter(this);
        Eyes.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.colorBlue));
        // initData sets the visibility of mIconBack and mIvShopImage, so it must run after the
        // lookups above.
        initData();
        this.mIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopFragment.this.showToast("返回总店");
                // Copies the login object saved under USER_INFO_MS_BACK into USER_INFO before
                // closing the activity, so later reads of USER_INFO get that saved login.
                PreferencesHelper.putObject("USER_INFO", PreferencesHelper.getObject("USER_INFO_MS_BACK", LoginInfoBean.class));
                ShopFragment.this.getActivity().finish();
            }
        });
        getDataFromServer();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Refreshes the totals each time the fragment becomes visible, in addition to the fetch in
        // initView.
        getDataFromServer();
    }

    private void initAdapter() {
        ScreenUtil.getInstance(getActivity()).setDefaultRecyclerGridViewParam(this.mRecyclerView);
        // The adapter takes mBeanList as it stands at this call. initData reassigns and pads the
        // list before calling here, so the grid shows the padded permission list.
        CommonAdapter<ShopMenuBean> adapter = new CommonAdapter<ShopMenuBean>(getActivity(), R.layout.item_shop_menu, this.mBeanList) {
            @Override
            protected void convert(ViewHolder holder, ShopMenuBean shopMenuBean, int position) {
                holder.setText(R.id.tv_name, shopMenuBean.getName());
                holder.setBackgroundRes(R.id.iv_icon, shopMenuBean.getIcon());
            }
        };
        this.mRecyclerView.setAdapter(adapter);
        // Item clicks are handled by OnItemClickIml, which is given this adapter.
        OnItemClickIml.onItemShopMenuClick(this.mContext, adapter);
    }

    private void initData() {
        Intent intent = (getActivity()).getIntent();
        // The back icon shows only when the launching intent carries tag "shop". Any other
        // non-empty tag, or a null intent, hides it. An empty or missing tag leaves the layout's
        // default visibility.
        if (intent != null) {
            String tag = intent.getStringExtra("tag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals("shop")) {
                    this.mIconBack.setVisibility(View.VISIBLE);
                } else {
                    this.mIconBack.setVisibility(View.GONE);
                }
            }
        } else {
            this.mIconBack.setVisibility(View.GONE);
        }
        if (LoginPermissionUtil.isHasMessagePermission()) {
            this.mIvShopImage.setVisibility(View.VISIBLE);
        } else {
            this.mIvShopImage.setVisibility(View.GONE);
        }
        // Replaces the empty initial list with the entries this login is permitted to see.
        this.mBeanList = LoginPermissionUtil.initShopPeirmission();
        int size = this.mBeanList.size();
        // pad the menu grid with empty entries up to a multiple of three
        if (size % 3 != 0) {
            // For example, 7 entries leave remainder 1, so 2 blanks are added to reach 9; 8
            // entries leave remainder 2, so 1 blank is added to reach 9.
            int i = size % 3 == 2 ? 1 : 2;
            for (int i2 = 0; i2 < i; i2++) {
                this.mBeanList.add(new ShopMenuBean());
            }
        }

        // The adapter is built only after padding, so the grid is laid out with the final entry
        // count.
        initAdapter();
        // The fast-operation and other-manage sections are filled separately by
        // LoginPermissionUtil into their own layouts and recycler views.
        LoginPermissionUtil.addChildShopNewMenu(mContext, mLlFastOperation, mLlOtherManage, rl_operation, rl_other, mRecyclerViewOperation, mRecyclerViewOtherManage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }


    @Override
    public Activity getMContext() {
        return getActivity();
    }

    @Override
    public <T> void secondData(List<T> list, int i) {
        // Each row is cast to TimeDataListBean and its sjZsCount and sjSaleMoney are summed into
        // the two text views. A null or empty list shows 0 in both. The null checks on the views
        // cover results that arrive after unbind has cleared them.
        if (list == null || list.size() <= 0) {
            if (this.mTvOrderNum != null) {
                this.mTvOrderNum.setText(String.valueOf(0));
            }
            if (this.mTvOrderDollar != null) {
                this.mTvOrderDollar.setText(String.valueOf(0));
                return;
            }
            return;
        }
        int sjZsCount = 0;
        double sjSaleMoney = 0.0d;
        // A single row is read directly, and several rows are added up. For example, counts 3 and
        // 4 with money 10.5 and 2.25 display 7 and AppUtil.roundOffPrice(12.75).
        if (list.size() == 1) {
            sjZsCount = ((TimeDataListBean) list.get(0)).getSjZsCount();
            sjSaleMoney = ((TimeDataListBean) list.get(0)).getSjSaleMoney();
        } else {
            for (int index = 0; index < list.size(); index++) {
                sjZsCount += ((TimeDataListBean) list.get(index)).getSjZsCount();
                sjSaleMoney += ((TimeDataListBean) list.get(index)).getSjSaleMoney();
            }
        }
        if (this.mTvOrderNum != null) {
            this.mTvOrderNum.setText(String.valueOf(sjZsCount));
        }
        if (this.mTvOrderDollar != null) {
            // Money goes through AppUtil.roundOffPrice, while the count and the empty-list zeros
            // are shown as plain integers.
            this.mTvOrderDollar.setText(AppUtil.roundOffPrice(sjSaleMoney));
        }
    }

    @OnClick({R.id.iv_shop_image})
    public void onViewClicked() {
        // Reached through the click handler the generated binder puts on iv_shop_image.
        goToActivity(MessageCenterActivity.class);
    }

    @Override
    public void onDestroy() {
        if (pushHandler != null) {
            // Dropping pending messages and the static reference keeps later posts from reaching
            // this fragment's views after destroy.
            pushHandler.removeCallbacksAndMessages(null);
            pushHandler = null;
        }
        super.onDestroy();
    }

    @SuppressLint("HandlerLeak")
    public class PushHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 0 is handled, and obj must be an Integer count. A positive count shows
            // vi_point, and zero or a negative count hides it. A null obj fails at intValue.
            if (msg.what == 0) {
                Integer num = (Integer) msg.obj;
                if (num.intValue() > 0) {
                    if (vi_point != null) {
                        vi_point.setVisibility(View.VISIBLE);
                    }
                } else if (vi_point != null) {
                    vi_point.setVisibility(View.GONE);
                }
            }
        }
    }
}
