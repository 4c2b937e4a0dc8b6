/*
 * Lets the user pick an address, either from the locally stored address history or through
 * RecomendAddressActivity, and returns it to its caller as a RecommendAddressBean in the
 * "locationAddress" extra. initData loads every stored address from LocationHistoryAddressDao and
 * lists it, or shows a no-data panel when there are none. The location button asks for location
 * permissions on API 23 and above and, once they are granted, opens RecomendAddressActivity with
 * request code 666; onActivityResult passes that screen's result on unchanged to this screen's
 * caller.
 */
package com.yx.edinershop.ui.activity.quickOrder.address;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.LocationHistoryAddressBean;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.LocationHistoryAddressDao;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.RecommendAddressBean;
import com.yx.edinershop.ui.adapter.HistoryAddressAdapter;
import com.yx.edinershop.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ChooseLocationAddressActivity extends BaseActivity {

    @Bind(R.id.view_line)
    View mViewLine;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_no_image)
    ImageView mIvNoImage;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.tv_btn)
    TextView mTvBtn;
    @Bind(R.id.ll_btn)
    LinearLayout mLlBtn;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    /**
     * Request code sent with the permission request and matched in onRequestPermissionsResult;
     * results for any other code only reach the base class.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initViews() {
        setmTitle("搜索地址");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, 0, 0, ContextCompat.getColor(this, R.color.bg_color)));
    }

    @Override
    protected void initData() {
        // The list is final because the click listener below reads and updates these same beans by
        // position.
        final List<LocationHistoryAddressBean> locationHistoryAddressBeans = LocationHistoryAddressDao.getInstance().queryAllAddress();
        // A null or empty query result falls through to the no-data panel.
        if (locationHistoryAddressBeans != null && locationHistoryAddressBeans.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            HistoryAddressAdapter addressAdapter = new HistoryAddressAdapter(locationHistoryAddressBeans);
            mRecyclerView.setAdapter(addressAdapter);
            addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Every listed address is saved with the default flag cleared, then the chosen
                    // one is saved again with the flag set, so among these entries only the chosen
                    // one ends as default; three addresses take four updateAddress calls.
                    LocationHistoryAddressDao locationHistoryAddressDao = LocationHistoryAddressDao.getInstance();
                    LocationHistoryAddressBean choolseBean = locationHistoryAddressBeans.get(position);
                    for (int i = 0; i < locationHistoryAddressBeans.size(); i++) {
                        LocationHistoryAddressBean addressBean = locationHistoryAddressBeans.get(i);
                        addressBean.setDefaultAddress(false);
                        locationHistoryAddressDao.updateAddress(addressBean);
                    }
                    choolseBean.setDefaultAddress(true);
                    locationHistoryAddressDao.updateAddress(choolseBean);
                    // Only the coordinates, the area and the detail address are copied into the
                    // returned bean, the same type and key that onActivityResult passes on, so the
                    // caller gets one result shape from both paths.
                    RecommendAddressBean recommendAddressBean = new RecommendAddressBean();
                    recommendAddressBean.setLng(choolseBean.getLng());
                    recommendAddressBean.setLat(choolseBean.getLat());
                    recommendAddressBean.setAddressArea(choolseBean.getAddressArea());
                    recommendAddressBean.setDetailAddress(choolseBean.getDetailAddress());
                    Intent intent = new Intent();
                    intent.putExtra("locationAddress", recommendAddressBean);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.tv_btn_location)
    public void onViewClicked() {
        getPersimmions();
    }

    @TargetApi(23)
    private void getPersimmions() {
        // On API 23 and above the permission is asked and the answer arrives in
        // onRequestPermissionsResult; below 23 the map screen opens at once.
        if (Build.VERSION.SDK_INT >= 23) {
            // Both location permissions are requested in one call, and the answer comes back under
            // SDK_PERMISSION_REQUEST.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, SDK_PERMISSION_REQUEST);
        } else {
            goToActivityForResult(RecomendAddressActivity.class, 666);
        }
    }

    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        // Returns true when the permission is already granted or the system says a rationale
        // should be shown; otherwise it adds the permission to permissionsList and returns false.
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == SDK_PERMISSION_REQUEST) {
            // Only the first result, which is ACCESS_FINE_LOCATION as requested above, decides the
            // outcome; an empty grantResults array, as a cancelled request can give, takes the
            // denial branch and shows a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("shit", "onRequestPermissionsResult:0 ");
                goToActivityForResult(RecomendAddressActivity.class, 666);

            } else {
                Log.e("shit", "onRequestPermissionsResult: 1");
                Toast.makeText(this, "未获得定位权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 666 is the code used to open RecomendAddressActivity on both launch paths; a cancelled
        // result, null data or a missing extra leaves this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 666) {
            if (data != null) {
                RecommendAddressBean serializableExtra = (RecommendAddressBean) data.getSerializableExtra("locationAddress");
                if (serializableExtra != null) {
                    Intent intent = new Intent();
                    intent.putExtra("locationAddress", serializableExtra);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        }
    }
}
