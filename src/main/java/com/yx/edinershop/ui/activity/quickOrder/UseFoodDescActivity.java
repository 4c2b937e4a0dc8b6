/*
 * Lets the user write a meal remark, build it from tappable labels and hand it back to the calling
 * screen. Two label lists feed the text field: a fixed set of common remarks in a three-column
 * grid, and a history restored from preferences as a JSON string array and shown in a flow layout.
 * Tapping any label appends it and a comma to the field; the toolbar menu trims the final comma,
 * records the text in history, saves the history and returns the text as the "foodDesc" extra with
 * RESULT_OK. initData relies on the adapters that initViews creates, so initViews has to run
 * first.
 */
package com.yx.edinershop.ui.activity.quickOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.FlowLayoutManager;
import com.yx.edinershop.util.recyclerview.MultiItemTypeAdapter;
import com.yx.edinershop.util.recyclerview.SpaceItemDecoration;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * DESC: 用餐备注界面
 */

public class UseFoodDescActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.toolbar_right_menu)
    TextView mToolbarRightMenu;
    @Bind(R.id.iv_edit)
    ImageView mIvEdit;
    @Bind(R.id.et_desc)
    EditText mEtDesc;
    @Bind(R.id.tv_limit)
    TextView mTvLimit;
    @Bind(R.id.fl_history_desc)
    RecyclerView mFlHistoryDesc;
    @Bind(R.id.rcl_often_desc)
    RecyclerView mRclOftenDesc;
    /**
     * Both adapters wrap the list fields below directly, so the shown labels change by editing
     * historyList or oftenList and then calling notifyDataSetChanged.
     */
    private CommonAdapter<String> historyAdapter;
    private CommonAdapter<String> oftenAdapter;
    List<String> historyList = new ArrayList<>();
    List<String> historySaveList = new ArrayList<>();
    List<String> oftenList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_use_food_desc;
    }

    @Override
    protected void initViews() {
        setmTitle("用餐备注");
        mToolbarRightMenu.setText("完成");
        mToolbarRightMenu.setVisibility(View.VISIBLE);
        mEtDesc.addTextChangedListener(this);
        initHistoryAdapter();
        initOftenAdapter();
    }

    @Override
    protected void initData() {
        // Eight fixed labels, which fill the three-column grid in rows of 3, 3 and 2.
        String[] oftens = new String[]{"不吃辣", "少放辣", "多放辣", "不吃蒜", "不吃葱", "不吃姜", "不吃香菜", "不吃花椒"};
        for (int i = 0; i < oftens.length; i++) {
            oftenList.add(oftens[i]);
        }
        // oftenAdapter already holds oftenList, so a refresh is enough; the adapter is still null
        // here if initViews has not run.
        oftenAdapter.notifyDataSetChanged();
        getHistoryData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the current length followed by "/50", e.g. 12 characters show "12/50";
        // label taps update it too because setText notifies this watcher.
        mTvLimit.setText(new StringBuffer().append(s.length()).append("/50").toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.toolbar_right_menu})
    public void onViewClicked() {
        String desc = mEtDesc.getText().toString();
        if (!TextUtils.isEmpty(desc)) {
            // drop the trailing separator left by the label clicks
            String s = desc.endsWith(",") ? desc.substring(0, desc.length() - 1) : desc;
            // After the trim, e.g. "A,B," becoming "A,B", the whole remark is stored as one
            // history entry.
            historyList.add(s);
            AppUtil.removeDuplicate(historyList);
            // At most one entry is dropped per call: a list that reached 11 after the add loses
            // its oldest entry at index 0 and is back to 10.
            if (historyList.size() > 10) {
                historyList.remove(0);
            }
            historyAdapter.notifyDataSetChanged();
            // History is saved as a JSON array string under the same key that getHistoryData
            // reads, so the two keys must stay equal.
            PreferencesHelper.setInfo("DESC_FOOD_HISTORY", JSON.toJSONString(historyList));
            Intent intent = new Intent();
            // The caller reads the remark from the "foodDesc" extra; with an empty field nothing
            // is returned and the screen stays open with a prompt.
            intent.putExtra("foodDesc", s);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            showToast("请输入用餐备注");
        }
    }

    /**
     * 获取历史记录
     */
    private void getHistoryData() {
        // Reads the history saved by onViewClicked; a missing or empty value leaves the history
        // empty, and a parsed empty array changes nothing.
        String data = PreferencesHelper.getStringData("DESC_FOOD_HISTORY");
        if (!TextUtils.isEmpty(data)) {
            List<String> userInfoBeen = JSONArray.parseArray(data, String.class);
            if (userInfoBeen != null&&userInfoBeen.size()>0) {
                AppUtil.removeDuplicate(historyList);
                // Stored entries are appended after whatever historyList already holds, then the
                // flow list is refreshed.
                historyList.addAll(userInfoBeen);
                historyAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initHistoryAdapter() {
        // FlowLayoutManager places the history labels one after another, and SpaceItemDecoration
        // adds a 5 dp gap converted to pixels.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        mFlHistoryDesc.setLayoutManager(flowLayoutManager);
        mFlHistoryDesc.addItemDecoration(new SpaceItemDecoration(AppUtil.dp2px(mContext, 5)));
        historyAdapter = new CommonAdapter<String>(mContext, R.layout.item_desc_label, historyList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_label, s);
            }
        };
        mFlHistoryDesc.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped label is read from historyList by adapter position and appended after
                // the current text with a trailing comma, e.g. "A," then tapping "B" gives "A,B,";
                // both branches build the same result, the empty branch simply has nothing before
                // the label.
                String s = mEtDesc.getText().toString();
                StringBuffer stringBuffer = new StringBuffer();
                if (!TextUtils.isEmpty(s)) {
                    stringBuffer.append(s);
                    stringBuffer.append(historyList.get(position));
                    stringBuffer.append(",");
                } else {
                    stringBuffer.append(historyList.get(position));
                    stringBuffer.append(",");
                }
                s = stringBuffer.toString();
                mEtDesc.setText(s);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initOftenAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRclOftenDesc.setLayoutManager(gridLayoutManager);
        mRclOftenDesc.addItemDecoration(new SpaceItemDecoration(AppUtil.dp2px(mContext, 5)));
        oftenAdapter = new CommonAdapter<String>(mContext, R.layout.item_desc_label, oftenList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                TextView mTvLabel = holder.getView(R.id.tv_label);
                // Each label is a third of the screen width less 80 px, e.g. a 1080 px wide screen
                // gives (1080 - 80) / 3 = 333 px, with a 25 dp height and 5 px margins, and these
                // params are rebuilt on every bind.
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams((mScreenWidth-80) / 3,AppUtil.dp2px(mContext,25));
                lp.setMargins(5, 5, 5, 5);
                mTvLabel.setLayoutParams(lp);
                mTvLabel.setText(s);
            }
        };
        mRclOftenDesc.setAdapter(oftenAdapter);
        oftenAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Same append rule as the history labels, reading the label from oftenList
                // instead.
                String s = mEtDesc.getText().toString();
                StringBuffer stringBuffer = new StringBuffer();
                if (!TextUtils.isEmpty(s)) {
                    stringBuffer.append(s);
                    stringBuffer.append(oftenList.get(position));
                    stringBuffer.append(",");
                } else {
                    stringBuffer.append(oftenList.get(position));
                    stringBuffer.append(",");
                }
                s = stringBuffer.toString();
                mEtDesc.setText(s);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
