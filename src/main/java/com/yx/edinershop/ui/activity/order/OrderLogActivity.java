/*
 * Shows an order's delivery log: a Baidu map with the shop-to-customer cycling route and the
 * rider's trail and marker, above a bottom-sheet list of log entries. The order id comes from the
 * "tag" intent extra. When online, rider info is fetched first, and its callback requests the
 * track. The track response stores the shop and customer coordinates, starts a cycling route
 * search and draws the trail through setSecondLine. Route results come back through
 * onGetBikingRouteResult, which counts them in i. The log list is fetched on its own into
 * adapterData, and LogManager can call observerUpPrint to redraw the trail from the stored points.
 */
package com.yx.edinershop.ui.activity.order;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.ui.activity.order.log.LogManager;
import com.yx.edinershop.ui.activity.order.log.LogObserverListener;
import com.yx.edinershop.ui.bean.EmpressLogListBean;
import com.yx.edinershop.ui.bean.ExpressInfoBean;
import com.yx.edinershop.ui.bean.OrderTracksBean;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.GliderUtil;
import com.yx.edinershop.util.NoDoubleClickUtils;
import com.yx.edinershop.util.employe.OrderLog;
import com.yx.edinershop.util.mapUtil.BikingRouteOverlay;
import com.yx.edinershop.util.mapUtil.MyBikingRouteOverlay;
import com.yx.edinershop.util.mapUtil.OverlayManager;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.view.StickyScrollView;
import com.yx.edinershop.view.customdialog.DialogMaker;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看物流
 */

public class OrderLogActivity extends BaseActivity implements OnGetRoutePlanResultListener, LogObserverListener {

    @Bind(R.id.map)
    MapView mMapView;
    @Bind(R.id.toolbar_right_img)
    ImageView mToolbarRightOneImg;
    @Bind(R.id.iv_head)
    ImageView mIvHead;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.iv_refresh)
    ImageView ivRefresh;
    @Bind(R.id.ll_mine_info)
    LinearLayout mLlMineInfo;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.ll_NoNetwork)
    LinearLayout llNoNetwork;
    @Bind(R.id.rl_diver_refresh)
    RelativeLayout rlDiverRefresh;
    @Bind(R.id.iv_diver)
    ImageView mIvDriver;
    @Bind(R.id.iv_phone)
    ImageView mIvPhone;
    @Bind(R.id.ll_bottomSheet)
    LinearLayout llBottomSheet;
    /**
     * The bottom sheet's BottomSheetBehavior is attached to this view in initData.
     */
    @Bind(R.id.sc_layout)
    StickyScrollView mScLayout;

    /**
     * Created in initViews with this activity as its result listener, and destroyed in onDestroy.
     */
    private RoutePlanSearch mSearch = null;
    /**
     * Map controller taken from mMapView. Every overlay, clear and camera move goes through it, so
     * it must be set before any network callback draws.
     */
    private BaiduMap mBaiDuMap = null;
    /**
     * Stays empty until rider info arrives, so the phone button shows a toast instead of dialing
     * until then.
     */
    private String orderPhone = "";
    /**
     * Null when the intent has no "tag" extra; rider info and the track are then never requested.
     */
    private String orderId;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place and
     * never reassigned.
     */
    private List<EmpressLogListBean> adapterData = new ArrayList<EmpressLogListBean>();
    private CommonAdapter<EmpressLogListBean> mAdapter;
    /**
     * Counts successful cycling route results since the screen opened or since the last iv_refresh
     * reset. Each overlay receives it, and only the result that makes it 1 gets the
     * shop-to-customer distance.
     */
    private int i = 0;
    /**
     * The last track point. It stays null until a track with at least one point arrives, and
     * iv_diver does nothing while it is null.
     */
    private LatLng chLatLng;
    private LatLng shopLatLng;
    private LatLng userLatLngEnd;
    /**
     * Kept so that observerUpPrint can redraw without a new request; it may be null.
     */
    private List<OrderTracksBean.ListBean> beanList;
    /**
     * Set in initData; tv_look does nothing while it is null.
     */
    private BottomSheetBehavior behavior;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_log;
    }

    /**
     * Needs the views already bound. It reads the order id, builds the list adapter and prepares
     * the map and route search before any data request starts.
     */
    @Override
    protected void initViews() {
        setmTitle("订单日志");
        // Registers this screen with LogManager, whose observerUpPrint redraws the rider's trail.
        LogManager.getInstance().add(this);
        mToolbarRightOneImg.setVisibility(View.VISIBLE);
        mToolbarRightOneImg.setImageResource(R.mipmap.icon_show);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("tag");//物流单ID
        }

        initAdapter();
        mMapView.showZoomControls(false);

        mBaiDuMap = mMapView.getMap();
        mBaiDuMap.showMapPoi(true);
        // The result listener is set here, before any search, because getOrderTrack and
        // setSecondLine both call bikingSearch and rely on results coming back to this activity.
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mScreenHeight * 2 / 3);


        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

    }

    /**
     * Sets up the bottom sheet so it cannot be hidden and peeks at 50dp, converted to pixels by
     * dip2px. It then shows either the offline panel or the content and starts both requests.
     */
    @Override
    protected void initData() {
        behavior = BottomSheetBehavior.from(mScLayout);
        behavior.setSkipCollapsed(true);
        behavior.setHideable(false);
        behavior.setPeekHeight(AppUtil.dip2px(50));
        // Connectivity is checked only here and on tv_refresh; there is no listener, so coming
        // back online needs a tap on tv_refresh.
        if (AppUtil.isConnected()) {
            llNoNetwork.setVisibility(View.GONE);
            llBottomSheet.setVisibility(View.VISIBLE);
            rlDiverRefresh.setVisibility(View.VISIBLE);
            //获取骑手信息
            getOrderLogInfo();
            //获取物流详情
            getOrderLogDetail();
        } else {
            llNoNetwork.setVisibility(View.VISIBLE);
            llBottomSheet.setVisibility(View.GONE);
            rlDiverRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for all six bound ids, chosen by view id.
     */
    @OnClick({R.id.iv_diver, R.id.iv_phone, R.id.toolbar_right_img, R.id.tv_refresh, R.id.tv_look, R.id.iv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Centers the map on the rider's last known point at zoom 13.
            case R.id.iv_diver:
                //移动到骑手具体位置

                if (chLatLng != null) {

                    moveMap(chLatLng);
                }
                break;
            case R.id.iv_phone:
                if (!TextUtils.isEmpty(orderPhone)) {
                    AppUtil.callPhone(mContext, orderPhone);
                } else {
                    showToast("暂无电话");
                }
                break;
            // The toolbar icon only opens a dialog; no state here changes.
            case R.id.toolbar_right_img:
                DialogMaker.showOrderLogShowDialog(mContext, null, true, true);
                break;
            // Refresh steps: offline shows a toast, and a repeated tap within NoDoubleClickUtils'
            // window shows another. Otherwise, with an order id, the counter is reset, the map is
            // cleared and the track is fetched again.
            case R.id.iv_refresh:
                if (!AppUtil.isConnected()) {
                    showToast("网络出现异常");
                    return;
                }
                if (NoDoubleClickUtils.isDoubleClick1()) {
                    showToast("请不要连续点击");
                } else {

                    if (!TextUtils.isEmpty(orderId)) {
                        // With i back at 0, the next successful route result becomes 1 again and
                        // gets the distance. clear removes the route, the trail and the markers,
                        // so the redraw does not stack on old overlays.
                        i = 0;
                        if (mBaiDuMap != null) {

                            mBaiDuMap.clear();
                        }
                        getOrderTrack(orderId);
                    }
                }
                break;
            // Repeats initData's online path. Rider info is fetched again, which in turn fetches
            // the track, and the log list is reloaded.
            case R.id.tv_refresh:
                if (AppUtil.isConnected()) {
                    llNoNetwork.setVisibility(View.GONE);
                    llBottomSheet.setVisibility(View.VISIBLE);
                    rlDiverRefresh.setVisibility(View.VISIBLE);
                    //获取骑手信息
                    getOrderLogInfo();
                    //获取物流详情
                    getOrderLogDetail();
                } else {
                    showToast("网络异常");
                }
                break;
            case R.id.tv_look:
                // Toggles the sheet: collapsed goes to expanded, and any other state, including
                // expanded or settling, goes to collapsed.
                if (behavior != null) {
                    if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {

                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {

                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
                break;

        }
    }

    /**
     * Left empty because the only searches this activity issues are bikingSearch.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    /**
     * Handles both cycling searches: shop to customer from getOrderTrack, and the rider trail from
     * gtCodeTo. A null result or any error shows a toast. A successful result draws its first
     * route line, zooms to it and then recenters on the shop.
     */
    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        if (bikingRouteResult == null || bikingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，因为位置没有变化，不能绘制轨迹.");
        }


        if (bikingRouteResult != null) {
            if (bikingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                showToast("抱歉，因为位置没有变化，不能绘制轨迹.");
            }
            if (bikingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {

                // Counted before drawing, so the first success draws with index 1 and gets
                // setDistance, while later ones, such as the trail, do not.
                i = i + 1;
                if (bikingRouteResult.getRouteLines().size() > 1) {


                    BikingRouteOverlay mOverlay = new MyBikingRouteOverlay(true, i, mBaiDuMap);
                    mOverlay.setData(i, bikingRouteResult.getRouteLines().get(0));
                    if (i == 1) {
                        if (shopLatLng != null && userLatLngEnd != null) {

                            mOverlay.setDistance(OverlayManager.getLatLngDistance(shopLatLng, userLatLngEnd));
                        }
                    }

                    // zoomToSpan fits the route, but the moveMap call right after animates to the
                    // shop at fixed zoom 13, so the shop-centered view is what remains.
                    mOverlay.addToMap();
                    mOverlay.zoomToSpan();
                    //移动到商家地址
                    moveMap(shopLatLng);
                } else if (bikingRouteResult.getRouteLines().size() == 1) {

                    // 直接显示

                    BikingRouteOverlay mOverlay = new MyBikingRouteOverlay(true, i, mBaiDuMap);
                    mOverlay.setData(i, bikingRouteResult.getRouteLines().get(0));
                    if (i == 1) {

                        if (shopLatLng != null && userLatLngEnd != null) {

                            mOverlay.setDistance(OverlayManager.getLatLngDistance(shopLatLng, userLatLngEnd));
                        }
                    }

                    mOverlay.addToMap();
                    mOverlay.zoomToSpan();
                    //移动到商家地址
                    moveMap(shopLatLng);
                } else {
                    // Reached when the search succeeds but returns zero route lines.
                    showToast("抱歉，因为位置没有变化，不能绘制轨迹.");
                }


            }
        }
    }


    /**
     * MapView needs the activity's pause and resume forwarded to it so the map stops and restarts
     * rendering.
     */
    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    /**
     * Undoes initViews' registration so LogManager stops calling observerUpPrint. It then releases
     * the route search and the map view.
     */
    @Override
    protected void onDestroy() {
        LogManager.getInstance().remove(this);
        if (mSearch != null) {
            mSearch.destroy();
        }
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 获取骑手信息
     */

    private void getOrderLogInfo() {
        // Does nothing without an order id. The track request is chained from this callback, so
        // without rider info no trail or route is ever drawn.
        if (!TextUtils.isEmpty(orderId)) {
            HttpRequestHelper.getInstance(mContext).orderExpressInfoRequest(orderId, new ResponseListener<ExpressInfoBean>() {
                @Override
                public void responseResult(ExpressInfoBean info) {

                    // The phone and locate buttons show only once rider info exists, which keeps
                    // them hidden while orderPhone and chLatLng are unset.
                    mIvPhone.setVisibility(View.VISIBLE);
                    mIvDriver.setVisibility(View.VISIBLE);


                    mTvName.setText(new StringBuffer().append(info.getUserName()).append("(骑手)"));
                    // Activity.isDestroyed exists only from API 17, so on older devices the avatar
                    // is never loaded. On newer ones it is skipped if the screen closed before the
                    // response.
                    if (!TextUtils.isEmpty(info.getUserHeadPic()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !isDestroyed()) {
                        GliderUtil.getInstance(mContext).loadRoundImage(info.getUserHeadPic(), mIvHead);

                    }
                    //获取骑手信息后获取轨迹信息。
                    orderPhone = info.getUserPhone();
                    getOrderTrack(orderId);

                }
            });

        }
    }

    /**
     * Rows are styled by position. The first of several is highlighted, the last gets a tall white
     * spacer, and a single entry gets both. Because rows are recycled, every other case puts the
     * defaults back.
     */
    private void initAdapter() {
        mAdapter = new CommonAdapter<EmpressLogListBean>(mContext, R.layout.item_dialog_order_log, adapterData) {
            @Override
            protected void convert(ViewHolder holder, EmpressLogListBean o, int position) {
                //第一条数据设置提示样式
                // The layout's defaults are kept on first bind, so a recycled row that is no longer
                // first or last gets them back.
                OrderLog.keepDefaultStyle(holder);
                View lastLine = holder.getView(R.id.vi_last_line);
                View lhLine = holder.getView(R.id.vi_lh_line);
                // The tag caches the row's original line params and the line's color once per row
                // view. This relies on vi_lh_line's background being a ColorDrawable, or the cast
                // fails on first bind.
                if (lhLine.getTag() == null) {
                    lhLine.setTag(new Object[]{lastLine.getLayoutParams(), lhLine.getLayoutParams(),
                            ((ColorDrawable) lhLine.getBackground()).getColor()});
                }
                Object[] defaults = (Object[]) lhLine.getTag();
                // Example with 3 entries: row 0 turns yellow-red with the chosen dot and its top
                // line hidden; row 1 gets restoreDefaultStyle and the cached lines; row 2 gets the
                // spacer.
                if (adapterData.size() > 1) {
                    if (position == 0) {
                        holder.setTextColor(R.id.tv_piece_info, ContextCompat.getColor(mContext, R.color.colorYellowRed));
                        holder.setTextColor(R.id.tv_operation, ContextCompat.getColor(mContext, R.color.colorYellowRed));
                        holder.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.colorYellowRed));
                        holder.getView(R.id.vi_top).setVisibility(View.INVISIBLE);
                        holder.setBackgroundRes(R.id.vi_point, R.mipmap.point_choose);
                        // 40 by 40 is in pixels; the dot is placed below vi_top and centered.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(40, 40);
                        View view = holder.getView(R.id.vi_point);
                        params.addRule(RelativeLayout.BELOW, R.id.vi_top);
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        view.setLayoutParams(params);
                    } else {
                        OrderLog.restoreDefaultStyle(holder);
                    }
                    if (position == adapterData.size() - 1) {

                        View view = holder.getView(R.id.vi_last_line);
                        View view1 = holder.getView(R.id.vi_lh_line);

                        // The spacer is a quarter of mScreenHeight, e.g. 1920 gives 480 pixels,
                        // with a 20 pixel top margin. It is painted white, and vi_last_line
                        // shrinks to a 2 pixel line under the dot.
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mScreenHeight / 4);
                        params1.setMargins(0, 20, 0, 0);

                        view1.setLayoutParams(params1);
                        view1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));

                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.BELOW, R.id.vi_point);
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        view.setLayoutParams(params);


                    } else {
                        // Restores the values cached in the tag, so a row that was once the last
                        // one loses the spacer when reused elsewhere.
                        lastLine.setLayoutParams((ViewGroup.LayoutParams) defaults[0]);
                        lhLine.setLayoutParams((ViewGroup.LayoutParams) defaults[1]);
                        lhLine.setBackgroundColor((Integer) defaults[2]);
                    }
                }
                // A single entry is both first and last, so it gets the highlight and the spacer
                // together. With zero entries convert is never called.
                if (adapterData.size() == 1) {
                    holder.setTextColor(R.id.tv_piece_info, ContextCompat.getColor(mContext, R.color.colorYellowRed));
                    holder.setTextColor(R.id.tv_operation, ContextCompat.getColor(mContext, R.color.colorYellowRed));
                    holder.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.colorYellowRed));
                    holder.getView(R.id.vi_top).setVisibility(View.INVISIBLE);
                    holder.setBackgroundRes(R.id.vi_point, R.mipmap.point_choose);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(40, 40);
                    View view = holder.getView(R.id.vi_point);
                    params.addRule(RelativeLayout.BELOW, R.id.vi_top);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    view.setLayoutParams(params);

                    View view1 = holder.getView(R.id.vi_last_line);
                    View view2 = holder.getView(R.id.vi_lh_line);

                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mScreenHeight / 4);
                    params1.setMargins(0, 20, 0, 0);

                    view2.setLayoutParams(params1);
                    view2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));

                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(2, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params2.addRule(RelativeLayout.BELOW, R.id.vi_point);
                    params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    view1.setLayoutParams(params2);


                }
                holder.setText(R.id.tv_time, o.getDoDate());
                holder.setText(R.id.tv_operation, o.getLogContent());
            }
        };
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * 获取订单物流详情
     */
    private void getOrderLogDetail() {

        // Unlike getOrderLogInfo, this does not check orderId and sends it as it is. The list is
        // cleared on every response, and the adapter is notified only when new entries were added.
        HttpRequestHelper.getInstance(mContext).orderExpressLogListRequest(orderId, new ResponseArrayListener<EmpressLogListBean>() {
            @Override
            public <T> void responseResult(List<T> list, int i) {
                if (adapterData.size() > 0) {

                    adapterData.clear();
                }
                if (list != null && list.size() > 0) {

                    adapterData.addAll((List<EmpressLogListBean>) list);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });


    }


    //获取骑手轨迹
    private void getOrderTrack(String orderId) {
        // The shop and customer points are stored before setSecondLine runs. This matters because
        // the trail marker's distance label is measured against userLatLngEnd.
        HttpRequestHelper.getInstance(mContext).getOrderTrackts(orderId, new ResponseListener<OrderTracksBean>() {

            @Override
            public void responseResult(OrderTracksBean responseBean) {
                OrderTracksBean.ExtObjBean extObjBean = responseBean.getExtObj();
                if (extObjBean != null) {
                    //用户与商家的经纬度
                    userLatLngEnd = new LatLng(extObjBean.getUserLat(), extObjBean.getUserLng());
                    // LatLng takes latitude first, matching the getShopLat, getShopLng order.
                    shopLatLng = new LatLng(extObjBean.getShopLat(), extObjBean.getShopLng());

                    BikingRoutePlanOption bikingRoutePlanOption = new BikingRoutePlanOption();
                    bikingRoutePlanOption.from(PlanNode.withLocation(shopLatLng));
                    // The shop is the start and the customer the end; ridingType(1) is passed to
                    // the SDK as it is.
                    bikingRoutePlanOption.to(PlanNode.withLocation(userLatLngEnd)).ridingType(1);

                    mSearch.bikingSearch(bikingRoutePlanOption);

                    // With no trail points, the map is centered on the shop instead of the rider.
                    if (responseBean.getList() == null) {

                        moveMap(shopLatLng);
                    }
                }

                // Stored even when extObj is null; the rider's trail and marker are drawn from it
                // now, after the shop-to-customer search above.
                beanList = responseBean.getList();
                setSecondLine(beanList);


            }
        });
    }

    /**
     * Moves the destination to point ii on every call but searches only at the last index. For
     * states [1, 2, 2], ii 1 sets the destination, ii 2 overwrites it and searches, so the route
     * runs from the state-1 point to the final point. If the last point has state 1, this is never
     * called for it and no search runs.
     */
    private void gtCodeTo(List<OrderTracksBean.ListBean> beanList, BikingRoutePlanOption bikingRoutePlanOption, int ii) {

        bikingRoutePlanOption.to(PlanNode.withLocation(new LatLng(beanList.get(ii).getLat(), beanList.get(ii).getLng()))).ridingType(1);


        if (ii == beanList.size() - 1) {

            mSearch.bikingSearch(bikingRoutePlanOption);

        }
    }

    /**
     * isLabel is not read. The stored points are redrawn as they are, which adds another marker
     * and issues another trail search without clearing the map.
     */
    @Override
    public void observerUpPrint(boolean isLabel) {
        setSecondLine(beanList);

    }

    /**
     * 设置轨迹
     */
    public void setSecondLine(List<OrderTracksBean.ListBean> beans) {
        // Draws from the track points: two or more give a trail search and a rider marker at the
        // last point, one gives a single marker, and null draws nothing. The map is then centered
        // on chLatLng.
        if (beans != null) {
            if (beans.size() > 1) {
                BikingRoutePlanOption bikingRoutePlanOption = new BikingRoutePlanOption();
                // Any point with order state 1 becomes the start, and the last such point wins;
                // every other point goes through gtCodeTo.
                for (int ii = 0; ii < beans.size(); ii++) {
                    if (beans.get(ii).getOrderState() == 1) {
                        //起点
                        bikingRoutePlanOption.from(PlanNode.withLocation(new LatLng(beans.get(ii).getLat(), beans.get(ii).getLng())));

                    } else {
                        gtCodeTo(beans, bikingRoutePlanOption, ii);
                    }
                }
                chLatLng = new LatLng(beans.get(beans.size() - 1).getLat(), beans.get(beans.size() - 1).getLng());

                View view = LayoutInflater.from(mContext).inflate(R.layout.marker_positon, null);
                TextView tvPosition = (TextView) view.findViewById(R.id.tv_position);
                ImageView ivMarker = (ImageView) view.findViewById(R.id.iv_marker);
                // If the distance is a Number, MessageFormat applies locale grouping, e.g. 1234
                // becomes "1,234".
                tvPosition.setText(MessageFormat.format("骑手离客人{0}m", OverlayManager.getLatLngDistance(chLatLng, userLatLngEnd)));
                tvPosition.setBackgroundResource(R.drawable.ic_position1);
                ivMarker.setBackgroundResource(R.mipmap.icon_qishou);
                // zIndex 18 keeps this rider marker above the zIndex 16 single-point markers.
                MarkerOptions mOverlayOptions = new MarkerOptions().position(chLatLng)
                        .icon(BitmapDescriptorFactory.fromView(view))
                        .zIndex(18).draggable(false);
                mBaiDuMap.addOverlay(mOverlayOptions);
            } else if (beans.size() == 1) { //代表一个点

                chLatLng = new LatLng(beans.get(0).getLat(), beans.get(0).getLng());


                View view = LayoutInflater.from(mContext).inflate(R.layout.marker_positon, null);
                TextView tvPosition = (TextView) view.findViewById(R.id.tv_position);
                ImageView ivMarker = (ImageView) view.findViewById(R.id.iv_marker);
                MarkerOptions ooCircle;
                // State 1 on a lone point gets the order-taking marker and label; any other state
                // gets the rider marker with the distance.
                if (beans.get(0).getOrderState() == 1) {
                    tvPosition.setBackgroundResource(R.mipmap.ic_position);
                    ivMarker.setBackgroundResource(R.mipmap.icon_jiedan);
                    tvPosition.setText("接单位置");
                    ooCircle = new MarkerOptions().position(chLatLng)
                            .icon(BitmapDescriptorFactory.fromView(view))
                            .zIndex(16).draggable(false);
                } else {
                    tvPosition.setText(MessageFormat.format("骑手离客人{0}m", OverlayManager.getLatLngDistance(chLatLng, userLatLngEnd)));
                    tvPosition.setBackgroundResource(R.drawable.ic_position1);
                    ivMarker.setBackgroundResource(R.mipmap.icon_qishou);

                    ooCircle = new MarkerOptions().position(chLatLng)
                            .icon(BitmapDescriptorFactory.fromView(view))
                            .zIndex(16).draggable(false);
                }
                mBaiDuMap.addOverlay(ooCircle);

            }

            //以最后的位置作为中心
            if (chLatLng != null) {

                //移动到骑手具体位置
                moveMap(chLatLng);
            }

        }

    }

    /**
     * 移动到中心点
     */
    public void moveMap(LatLng latLng) {


        // Animates to the given point at a fixed zoom of 13, replacing any earlier zoom such as
        // zoomToSpan's. mBaiDuMap must already be set, which initViews does.
        MapStatus.Builder builder = new MapStatus.Builder();

        builder.target(latLng);
        float zoomlevel = 13;
        builder.zoom(zoomlevel);
        mBaiDuMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

    }
}
