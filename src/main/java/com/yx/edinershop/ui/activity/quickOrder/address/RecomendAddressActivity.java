/*
 * Lets the user pick an address on a Baidu map and returns it to the caller. Three things move the
 * single marker: device location fixes from the shared LocationService, a tap on a keyword
 * suggestion, and dragging the map. Each time the map stops, a reverse geocode lists nearby points
 * sorted by distance, with any fresh device-location entry placed first. Typing asks
 * SuggestionSearch for matches in the city named by the area text, which is filled from a location
 * fix or a province dialog. latLngLocation and mAddressListLocation carry a pending point and
 * location entry to the next geocode result, which clears both. Tapping a listed address stores it
 * as the default in a capped local history and finishes with RESULT_OK.
 */
package com.yx.edinershop.ui.activity.quickOrder.address;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.yx.edinershop.R;
import com.yx.edinershop.ShopApplication;
import com.yx.edinershop.base.BaseNoTouchActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.LocationHistoryAddressBean;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.LocationHistoryAddressDao;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.RecommendAddressBean;
import com.yx.edinershop.ui.adapter.RecomendAddressAdapter;
import com.yx.edinershop.ui.adapter.SugAddressAdapter;
import com.yx.edinershop.ui.bean.ProvinceBean;
import com.yx.edinershop.ui.bean.SugAddressBean;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.mapUtil.LocationService;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.RecycleViewDivider;
import com.yx.edinershop.view.customdialog.DialogMaker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 推荐地址页面
 */

public class RecomendAddressActivity extends BaseNoTouchActivity implements OnGetGeoCoderResultListener, OnGetSuggestionResultListener {


    @Bind(R.id.view_line)
    View mViewLine;
    @Bind(R.id.tv_area)
    TextView mTvArea;
    @Bind(R.id.vi_search_line)
    View mViSearchLine;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.iv_location)
    ImageView mIvLocation;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.recyclerViewSug)
    RecyclerView mRecyclerViewSug;
    @Bind(R.id.mapView)
    MapView mapView;
    /**
     * Map controller taken from mapView in initMap. adimateMap checks it for null before drawing.
     */
    private BaiduMap mBaiDuMap;
    /**
     * Taken from the application in onStart, so it is null until the first onStart. onDestroy
     * checks for that.
     */
    private LocationService locationService;
    /**
     * Backing list of mAdapter, read by position when a row is tapped. It is only cleared and
     * refilled in place, so the adapter always sees the same list object.
     */
    private List<RecommendAddressBean> mAddressList = new ArrayList<>();
    /**
     * Device-location entries added by mListener. Only the first one is read: the next geocode
     * result puts it at the head of the list and then empties this list.
     */
    private List<RecommendAddressBean> mAddressListLocation = new ArrayList<>();
    /**
     * Backing list of mSugAdapter, rebuilt from each suggestion result.
     */
    private List<SugAddressBean> mSugAddressList = new ArrayList<>();

    private RecomendAddressAdapter mAdapter;
    private SugAddressAdapter mSugAdapter;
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
     * The one marker on the map, null until the first adimateMap call. adimateMap replaces it each
     * time, and the address info window is attached to it.
     */
    private Marker marker;
    /**
     * Point the next map-stop geocode uses instead of the map center. A location fix or a
     * suggestion pick sets it, and each reverse geocode result clears it.
     */
    private LatLng latLngLocation;

    private SuggestionSearch mSuggestionSearch;
    private GeoCoder mGeoSearch = null;
    /**
     * Marker icon shared by every marker this activity adds. onDestroy recycles it.
     */
    private BitmapDescriptor bitmapF = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location);

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activityrecommend_address;
    }

    @Override
    protected void initViews() {
        // initMap runs before the adapters are set up. It creates the geocoder and suggestion
        // search that initData's listeners later call.
        setmTitle("搜索地址");
        initMap();
        // Each adapter wraps its list object directly. That is why results are applied by clear
        // and add followed by notifyDataSetChanged, never by assigning a new list.
        mAdapter = new RecomendAddressAdapter(mAddressList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 1,
                0, 0, ContextCompat.getColor(this, R.color.bg_color)));
        mSugAdapter = new SugAddressAdapter(mSugAddressList);
        mRecyclerViewSug.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewSug.setAdapter(mSugAdapter);
        mRecyclerViewSug.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 1,
                0, 0, ContextCompat.getColor(this, R.color.bg_color)));

    }

    /**
     * Builds the info window content for an address. The marker image in this layout is sized to
     * 10x20 dp and made INVISIBLE, which hides it but keeps its space in the row. The text is
     * limited to half the screen width. It returns null only when inflation yields no view.
     */
    private View infoWindowView(String detailAddress) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_position_location, null, false);
        if (view != null) {
            TextView tvCurrentAddress = (TextView) view.findViewById(R.id.tv_current_address);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_marker);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(this, 10), ScreenUtil.dip2px(this, 20)));
            imageView.setVisibility(View.INVISIBLE);
            tvCurrentAddress.setLayoutParams(new LinearLayout.LayoutParams(mScreenWidth / 2, LinearLayout.LayoutParams.WRAP_CONTENT));
            tvCurrentAddress.setText(detailAddress);
            return view;
        }
        return null;
    }

    @Override
    protected void initData() {
        // Each edit of the search box either starts a suggestion request or hides the suggestion
        // list. Results arrive in onGetSuggestionResult.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The city is whatever the area text shows at that moment, and citylimit(true)
                // keeps matches inside it.
                String city = mTvArea.getText().toString();
                if (!TextUtils.isEmpty(s) && s.toString().length() > 0) {
                    mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                            .city(city)
                            .citylimit(true)
                            .keyword(s.toString()));
                } else {
                    // On empty text the list is only hidden; its old rows stay until the next
                    // result replaces them.
                    mRecyclerViewSug.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Picking a suggestion moves the marker to that point and closes the search.
        mSugAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                double lat = mSugAddressList.get(position).getLat();
                double lng = mSugAddressList.get(position).getLng();
                // Both coordinates are 0 only for suggestions stored without a point, so the tap
                // is ignored and the list stays open.
                if (lat == 0 && lng == 0) {
                    return;
                }
                String address = mSugAddressList.get(position).getAddress();
                LatLng latLng = new LatLng(lat, lng);
                // Setting this before the map animation makes the map-stop geocode use exactly the
                // picked point rather than the current map center.
                latLngLocation = latLng;
                // Dropping any pending device-location entry keeps it out of the results listed
                // for the picked point.
                if (mAddressListLocation.size() > 0)
                    mAddressListLocation.clear();
               adimateMap(latLng);
               View view1 = infoWindowView(address);
                if (view1 != null) {
                    // marker was just created by adimateMap when the map exists, and the window
                    // shows the suggestion's address on it.
                    InfoWindow infoWindow = new InfoWindow(view1, latLng, -47);
                    marker.showInfoWindow(infoWindow);
                }
                mRecyclerViewSug.setVisibility(View.GONE);
                // Clearing the text fires onTextChanged with empty text, which also hides the
                // suggestion list.
                mEtSearch.setText("");


            }
        });
        // Picking a nearby address records it in history and returns it to the caller.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendAddressBean addressBean = mAddressList.get(position);
                LocationHistoryAddressDao historyAddressDao = LocationHistoryAddressDao.getInstance();
                // The history is read once. Both the reset loop and the duplicate check below work
                // on this snapshot.
                List<LocationHistoryAddressBean> historyAddressBeans = historyAddressDao.queryAllAddress();
                boolean matched = false;
                if (historyAddressBeans != null && historyAddressBeans.size() > 0) {
                    // Only one history entry may be the default, so every stored one is reset
                    // and a stored entry with the picked detail address becomes the default.
                    for (int a = 0; a < historyAddressBeans.size(); a++) {
                        LocationHistoryAddressBean addressBean1 = historyAddressBeans.get(a);
                        boolean isSame = addressBean1.getDetailAddress().equals(addressBean.getDetailAddress());
                        matched = matched || isSame;
                        addressBean1.setDefaultAddress(isSame);
                        historyAddressDao.updateAddress(addressBean1);
                    }//取消之前的选择
                    // History is capped: at 20 or more, when the picked address is new, the first
                    // entry returned by the query is deleted before the new one is saved.
                    if (historyAddressBeans.size() >= 20 && !matched) {
                        historyAddressDao.deleteAddress(historyAddressBeans.get(0));
                    }
                }
                // The new entry is marked default. It is saved only when no stored entry has the
                // same detail address; otherwise the reset loop has already made that stored entry
                // the default. For example, with 20 stored entries and a new address, the first is
                // deleted and the new one saved, so the count stays at 20. With a matching
                // address, nothing is deleted or added.
                LocationHistoryAddressBean addressBean1 = new LocationHistoryAddressBean();
                addressBean1.setAddressArea(addressBean.getAddressArea());
                addressBean1.setDetailAddress(addressBean.getDetailAddress());
                addressBean1.setLat(addressBean.getLat());
                addressBean1.setLng(addressBean.getLng());
                addressBean1.setDefaultAddress(true);
                boolean isExist = false;
                if (historyAddressBeans != null && historyAddressBeans.size() > 0) {
                    for (int b = 0; b < historyAddressBeans.size(); b++) {
                        if (historyAddressBeans.get(b).getDetailAddress().equals(addressBean1.getDetailAddress())) {
                            isExist = true;
                        }
                    }
                }
                if (!isExist) {
                    historyAddressDao.saveAddress(addressBean1);
                }
                // The caller reads the chosen bean from the result intent under "locationAddress".
                Intent intent = new Intent();
                intent.putExtra("locationAddress", addressBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Any exception thrown while dispatching a touch is logged, and the event is reported as
     * handled, so the activity does not crash.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            Log.e("shit", "dispatchTouchEvent: " + e.getMessage());
            return true;
        }
    }

    /**
     * Zoom gestures stay off until the map reports it has loaded. The geocoder and suggestion
     * search are created here with this activity as their listener, so their results reach
     * onGetReverseGeoCodeResult and onGetSuggestionResult.
     */
    private void initMap() {
        mBaiDuMap = mapView.getMap();
        mBaiDuMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        final UiSettings uiSettings = mBaiDuMap.getUiSettings();
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setCompassEnabled(true);
        mapView.showZoomControls(false);
        mBaiDuMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                uiSettings.setZoomGesturesEnabled(true);

            }
        });
        mGeoSearch = GeoCoder.newInstance();
        mGeoSearch.setOnGetGeoCodeResultListener(this);
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
        mBaiDuMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            // The info window is hidden when any move starts. changeInfoWindow shows it again
            // after the next geocode result.
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                if (marker != null) {
                    marker.hideInfoWindow();
                }
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Runs after every finished change, including those started by adimateMap. A pending
            // point wins over the map center, so after a location fix the list describes the exact
            // fix. After a plain drag, the map center is geocoded and the marker jumps to it.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LatLng latLng;
                if (latLngLocation != null) {
                    latLng = latLngLocation;
                } else {
                    latLng = mapStatus.target;

                }
                geoAnimateMap(latLng);
                if (marker != null) {
                    marker.setPosition(latLng);
                }
            }
        });
    }

    /**
     * The area text fetches the province list over HTTP on every tap. The location icon asks for a
     * fresh fix.
     */
    @OnClick({R.id.iv_location, R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                HttpRequestHelper.getInstance(this).provinceData(new ResponseListener<Response<String>>() {
                    @Override
                    public void responseResult(Response<String> response) {
                        List<ProvinceBean> list = JSON.parseArray(response.body(), ProvinceBean.class);
                        // With a null or empty list, no dialog opens.
                        if (list != null && list.size() > 0) {
                            DialogMaker.chooseProvince(RecomendAddressActivity.this, list, new DialogMaker.DialogCallBack() {
                                @Override
                                public void onButtonClicked(Dialog dialog, int button, Object obj) {
                                    // Only button 1 with a selected province changes the area. The
                                    // abbreviation then limits every later suggestion search.
                                    if (button == 1) {
                                        ProvinceBean provinceBean = (ProvinceBean) obj;
                                        if (provinceBean != null) {
                                            mTvArea.setText(provinceBean.getAbbreviation());
                                        } else {
                                            showToast("请选择省份城市");
                                        }

                                    }
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancelDialog(Dialog dialog, Object obj) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });

                break;
            case R.id.iv_location:
                // Stale location entries are cleared first. Then the service is restarted so that
                // a new fix arrives through mListener.
                if (mAddressListLocation.size() > 0)
                    mAddressListLocation.clear();
                locationService.stop();
                locationService.start();
                break;
        }
    }


    /**
     * Receives fixes while the activity is started, from onStart until onStop.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            // Results with a server error are ignored completely. Other results set the area to
            // the province even when no address came with them.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                double currentLat = location.getLatitude();
                double currentLng = location.getLongitude();
                String detailAddress = location.getAddrStr();
                Log.e("shit", "onReceiveLocation: " + detailAddress);
                mTvArea.setText(location.getProvince());
                // Only a fix with a non-empty address and non-zero coordinates moves the map. The
                // entry keeps the whole address in addressArea, with an empty detail address and
                // distance 0, so it can head the next result list.
                if (!TextUtils.isEmpty(detailAddress) && currentLng != 0.0 && currentLat != 0.0) {
                    final LatLng latLng = new LatLng(currentLat, currentLng);
                    latLngLocation = new LatLng(currentLat, currentLng);
                    RecommendAddressBean addressBean = new RecommendAddressBean();
                    addressBean.setAddressArea(detailAddress);
                    addressBean.setDetailAddress("");
                    addressBean.setDistance(0);
                    addressBean.setLat(currentLat);
                    addressBean.setLng(currentLng);
                    mAddressListLocation.add(addressBean);
                    // Moving the map here ends in onMapStatusChangeFinish, which geocodes the fix
                    // through latLngLocation.
                    adimateMap(latLng);
                    View view = infoWindowView(detailAddress);
                    if (view != null) {
                        InfoWindow infoWindow = new InfoWindow(view, latLng, -47);
                        marker.showInfoWindow(infoWindow);
                    }
                }
                StringBuffer sb = new StringBuffer(256);
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");

                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    if (location.hasAltitude()) {// *****如果当前定位结果包含海拔信息，才会返回该字段
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());
                    }

                    sb.append("\noperationers : ");
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到"
                            + "loc-bugs@baidu.com" + "，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }

            }
        }

        // Logs a text chosen by location type and diagnostic code. A pair not matched below logs
        // only the prefix.
        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            StringBuffer sb = new StringBuffer(256);
            sb.append("诊断结果: ");
            if (locType == BDLocation.TypeNetWorkLocation) {
                if (diagnosticType == 1) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 2) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == 67) {
                if (diagnosticType == 3) {
                    sb.append("定位失败，请您检查您的网络状态");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeCriteriaException) {
                if (diagnosticType == 4) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 5) {
                    sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                    sb.append(diagnosticMessage);
                } else if (diagnosticType == 6) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                } else if (diagnosticType == 7) {
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 9) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeServerError) {
                if (diagnosticType == 8) {
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                    sb.append("\n" + diagnosticMessage);
                }
            }
            Log.e("shit", sb.toString());
        }

    };

    /**
     * The service is shared through the application. It is registered and started on every start
     * and stopped in onStop, so fixes arrive only while the activity is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // -----------location config ------------
        locationService = ((ShopApplication) getApplication()).locationService;
        locationService.registerListener(mListener);
        locationService.start();
    }

    @Override
    protected void onStop() {
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
        super.onStop();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * MapView has to follow the activity's resume and pause, or the map keeps running while
     * hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    /**
     * Releases the icon, the location listener, the marker, the map and the search objects.
     * mapView is set to null after its own onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (bitmapF != null) {
            bitmapF.recycle();
        }
        if (locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
        if (marker != null) {
            marker.remove();
        }
        if (mapView != null) {
            //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
            mapView.onDestroy();
            mapView = null;
        }
        if (mSuggestionSearch != null)
            mSuggestionSearch.destroy();
        if (mSuggestionSearch != null)
            mGeoSearch.destroy();
        super.onDestroy();
    }

    /**
     * 将标记点起始位置移动到给定的位置
     *
     * @param latLng 给定的位置
     */
    private void adimateMap(LatLng latLng) {
        // clear removes every overlay and info window before a new marker is added, so only one
        // marker is ever shown.
        if (mBaiDuMap != null) {
            mBaiDuMap.clear();
            if (marker != null) {
                marker.remove();
                marker = null;
            }
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(bitmapF);
            //将Marker添加到百度地图上
            marker = (Marker) mBaiDuMap.addOverlay(markerOptions);
            // The map is centred on the point at a fixed zoom of 16.5. This status change is what
            // starts the geocode through onMapStatusChangeFinish.
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(16.5f);
            //改变地图状态
            mBaiDuMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        }

    }


    /**
     * 重新设置infoWindow
     */
    private void changeInfoWindow() {
        // Reuses the marker's current info window when it has one: the window is moved to the
        // marker and its text is set to the marker title. Otherwise a new window is built from the
        // title. onGetReverseGeoCodeResult sets that title just before calling this.
        if (marker != null) {
            InfoWindow infoWindow = marker.getInfoWindow();
            if (infoWindow != null) {
                infoWindow.setPosition(marker.getPosition());
                if (infoWindow.getView() != null) {
                    TextView textView = (TextView) infoWindow.getView().findViewById(R.id.tv_current_address);
                    if (textView != null)
                        textView.setText(marker.getTitle());
                }
            } else {
                View view = infoWindowView(marker.getTitle());
                if (view != null) {
                    infoWindow = new InfoWindow(view, marker.getPosition(), -47);
                }
            }
            if (infoWindow != null) {
                marker.showInfoWindow(infoWindow);
            }

        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Old rows are cleared first, so the list only ever shows the latest result.
        if (mAddressList.size() > 0) {
            mAddressList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // A null or empty POI list falls through to the location-only branch or the no-data branch
        // below.
        List<PoiInfo> list = reverseGeoCodeResult.getPoiList();
        if (list != null && list.size() > 0) {
            // Sorted nearest first. For example, distances 120, 30 and 75 become 30, 75, 120.
            Collections.sort(list, new Comparator<PoiInfo>() {
                @Override
                public int compare(PoiInfo poiInfo, PoiInfo t1) {
                    return poiInfo.distance - t1.distance;
                }
            });
            mRecyclerView.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            for (int a = 0; a < list.size(); a++) {
                PoiInfo poiInfo = list.get(a);
                RecommendAddressBean addressBean = new RecommendAddressBean();
                addressBean.setAddressArea(poiInfo.getName());
                addressBean.setDetailAddress(poiInfo.getAddress());
                addressBean.setDistance(poiInfo.getDistance());
                addressBean.setLat(poiInfo.getLocation().latitude);
                addressBean.setLng(poiInfo.getLocation().longitude);
                mAddressList.add(addressBean);
            }
            // The pending device-location entry goes to index 0, ahead of the nearest point of
            // interest.
            if (mAddressListLocation.size() > 0) {
                mAddressList.add(0, mAddressListLocation.get(0));
            }
            mAdapter.notifyDataSetChanged();
            // The title prefers the detail address. The location entry has an empty detail
            // address, so it falls back to addressArea, which holds the full address.
            if (!TextUtils.isEmpty(mAddressList.get(0).getDetailAddress().trim())) {
                if (marker != null) {
                    marker.setTitle(mAddressList.get(0).getDetailAddress());
                }
            } else {
                if (marker != null) {
                    marker.setTitle(mAddressList.get(0).getAddressArea());
                }
            }
            changeInfoWindow();
        } else if (mAddressListLocation.size() > 0) {
            // With no nearby points, the list holds only the device-location entry.
            mRecyclerView.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            mAddressList.add(0, mAddressListLocation.get(0));
            mAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(mAddressList.get(0).getDetailAddress().trim())) {
                if (marker != null) {
                    marker.setTitle(mAddressList.get(0).getDetailAddress());
                }
            } else {
                if (marker != null) {
                    marker.setTitle(mAddressList.get(0).getAddressArea());
                }
            }
            changeInfoWindow();
        } else {
            //提示暂无数据
            if (marker != null) {
                // mAddressList was already emptied above, so the empty state is shown in place of
                // the list.
                marker.hideInfoWindow();
            }
            mRecyclerView.setVisibility(View.GONE);
            mTvNoData.setText("暂无数据");
            mLlNoData.setVisibility(View.VISIBLE);
        }
        // The pending state is used up here. The next drag geocodes the map center, and no
        // location row is added.
        if (mAddressListLocation.size() > 0)
            mAddressListLocation.clear();
        if (latLngLocation != null) {
            latLngLocation = null;
        }
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // Each result replaces the previous rows entirely.
        List<SuggestionResult.SuggestionInfo> list = suggestionResult.getAllSuggestions();

        if (mSugAddressList.size() > 0) {
            mSugAddressList.clear();
            mSugAdapter.notifyDataSetChanged();
        }
        if (list != null && list.size() > 0) {
            mRecyclerViewSug.setVisibility(View.VISIBLE);
            for (int a = 0; a < list.size(); a++) {
                SugAddressBean notRoadBean = new SugAddressBean();
                SuggestionResult.SuggestionInfo suggestionInfo = list.get(a);
                // Suggestions missing key, district or city are dropped. Those without a point are
                // kept with lat/lng 0 and are ignored when picked.
                if (suggestionInfo.getKey() != null
                        && suggestionInfo.getDistrict() != null
                        && suggestionInfo.getCity() != null) {
                    notRoadBean.setAddress(suggestionInfo.getKey());
                    if (suggestionInfo.getPt() != null) {
                        notRoadBean.setLat(suggestionInfo.getPt().latitude);
                        notRoadBean.setLng(suggestionInfo.getPt().longitude);
                    } else {
                        notRoadBean.setLat(0);
                        notRoadBean.setLng(0);
                    }
                    mSugAddressList.add(notRoadBean);
                }
            }
            // An empty or null result hides the list instead of showing no rows.
            mSugAdapter.notifyDataSetChanged();
        } else {
            mRecyclerViewSug.setVisibility(View.GONE);
        }
    }

    /*
     *根据经纬度反向地理编码，查询周边地址
     */
    private void geoAnimateMap(LatLng latLng) {
        // Asks for page 0 with up to 30 nearby points. The answer comes back in
        // onGetReverseGeoCodeResult.
        ReverseGeoCodeOption option = new ReverseGeoCodeOption()
                .location(latLng).newVersion(1).pageSize(30).pageNum(0);
        mGeoSearch.reverseGeoCode(option);
    }
}
