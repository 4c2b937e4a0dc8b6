/*
 * Lists nearby Bluetooth devices and lets the user bond and connect one as the printer, disconnect
 * it, or print a test page. initData starts the BluetoothSetUtil manager, registers its device and
 * bond callbacks plus a broadcast receiver, and starts a search. The callbacks add, replace or
 * update rows in bltList, which the CommonAdapter renders. Bond and connect requests go to
 * BluetoothConnectService through startService intents. The service is bound in onResume and
 * unbound in onPause, so MyServiceConn re-reads its BluetoothConnectBean and fills the header. The
 * chosen printer's address is kept in preferences under PRINT_BLUETOOTH_DEVICE.
 */
package com.yx.edinershop.ui.activity.mine.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.yx.edinershop.R;
import com.yx.edinershop.ShopApplication;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.getui.BluetoothConnectBean;
import com.yx.edinershop.getui.BluetoothConnectService;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.blueset.BltContant;
import com.yx.edinershop.util.blueset.BluetoothSetUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.smartrefresh.SmartRefreshLayout;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BluetoothListActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.tv_had_set)
    TextView mTvHadSet;

    @Bind(R.id.tv_bluetooth_can)
    TextView mTvOrderNum;

    @Bind(R.id.tv_had_connect)
    TextView mTvHadConnect;

    @Bind(R.id.tv_had_test)
    TextView mTvHadTest;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Set by MyServiceConn when a bind completes and cleared when the service disconnects. It is
     * only read inside onServiceConnected.
     */
    private BluetoothConnectService mService;

    /**
     * Non-null while a bind is held. onPause and onDestroy unbind it and null it. PrintReceiver
     * replaces it with a fresh connection.
     */
    private MyServiceConn conn;
    /**
     * Set only when the service reports what == 4. It is used to drop that device from the list.
     * The printer connection is kept when leaving; the header's "断开" button disconnects it.
     */
    private BluetoothDevice mConnDevice;


    /**
     * Renders bltList directly, so each change to that list is followed by notifyDataSetChanged.
     */
    private CommonAdapter<BluetoothListBean> mAdapter;
    /**
     * Rows are matched by device address. Discovery replaces an earlier row with the same address
     * instead of adding a second one.
     */
    List<BluetoothListBean> bltList = new ArrayList<>();

    @Override
    protected void initViews() {
        setmTitle("连接蓝牙打印机");
        mTvOrderNum.setText("附近可连接蓝牙设备");
        mTvHadSet.setText("没有蓝牙连接设备");

        // Creates the adapter before any listener below can call mAdapter.
        initAdapter();

        mTvHadTest.setOnClickListener(new OnPrintTestClickListener());
        // Disconnects the saved printer. It finds the address stored under PRINT_BLUETOOTH_DEVICE
        // among the bonded devices and closes the shared ShopApplication socket. If the socket
        // then reports not connected, the device is put back in the list and the header is reset.
        mTvHadConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BluetoothAdapter mBluetoothAdapter = BluetoothSetUtil.getInstance().getmBluetoothAdapter();
                String address = PreferencesHelper.getStringData("PRINT_BLUETOOTH_DEVICE");
                // Does nothing without an adapter or a saved address.
                if(mBluetoothAdapter == null || TextUtils.isEmpty(address)){
                    return;
                }
                Set<BluetoothDevice> devices = mBluetoothAdapter.getBondedDevices();//得到已配对的设备列表
                if (devices.size() > 0) {//有已配对的设备
                    for (BluetoothDevice device : devices) {
                        if(address.equals(device.getAddress())){
                            BluetoothDevice mDevice = mBluetoothAdapter.getRemoteDevice(device.getAddress());
                            if(mDevice == null){
                                continue;
                            }
                            try {
                                // Only the shared socket is closed. With no socket open, nothing
                                // changes and no toast is shown.
                                if(ShopApplication.bluetoothSocket != null){
                                    ShopApplication.bluetoothSocket.close();
                                    // Success is judged by isConnected after close. On success the
                                    // device is re-added with state 1, which the adapter shows as
                                    // 连接.
                                    if(!ShopApplication.bluetoothSocket.isConnected()){
                                        BluetoothListBean bean = new BluetoothListBean();
                                        bean.setState(1);
                                        bean.setAddress(mDevice.getAddress());
                                        bean.setName(mDevice.getName());
                                        bean.setBluetoothDevice(mDevice);
                                        bltList.add(bean);
                                        mAdapter.notifyDataSetChanged();
                                        showToast( "与" + mDevice.getName() + "断开成功");
                                        // The placeholder text works as the "no device" flag. The
                                        // header reset and the clearing of the saved address run
                                        // only while a device name is shown.
                                        if(!mTvHadSet.getText().toString().equals("没有蓝牙连接设备")){
                                            mTvHadConnect.setText("连接");
                                            mTvHadSet.setText( "没有蓝牙连接设备");
                                            mTvHadConnect.setVisibility(View.GONE);
                                            mTvHadTest.setVisibility(View.GONE);
                                            PreferencesHelper.setInfo("PRINT_BLUETOOTH_DEVICE", "");
                                        }
                                    }else{
                                        showToast("与" + mDevice.getName() + "断开失败" );
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                showToast("正在搜索蓝牙设备...");
                // The adapter is cleared only when the list already has entries. The search is
                // restarted and the refresh indicator is finished either way.
                if(bltList != null && bltList.size() > 0){
                    bltList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // Cancels any running discovery before clickBlt starts a new search.
                if (BluetoothSetUtil.getInstance().getmBluetoothAdapter() != null)
                    BluetoothSetUtil.getInstance().getmBluetoothAdapter().cancelDiscovery();
                BluetoothSetUtil.getInstance().clickBlt(BluetoothListActivity.this, BltContant.BLUE_TOOTH_SEARTH);
                // Finishes the indicator at once, not when the search completes.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        // The manager is set up before the receiver is registered and the first search starts.
        BluetoothSetUtil.getInstance().initBltManager(mContext);
        blueToothRegister();
        BluetoothSetUtil.getInstance().clickBlt(this, BltContant.BLUE_TOOTH_SEARTH);
    }


    @Override
           protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder.
        ButterKnife.bind(this);

    }

    private void blueToothRegister() {

        // The callbacks drive the list. onBluetoothDevice adds found devices, onBltIng marks the
        // tapped row as connecting, onBltEnd sends a bonded device to the service, and onBltNone
        // resets a row to connectable.
        BluetoothSetUtil.getInstance().registerBltReceiver(this, new BluetoothSetUtil.OnRegisterBltReceiver() {
            @Override
            public void onBluetoothDevice(BluetoothDevice bluetoothDevice) {
                // Removes an existing row with the same address first. A rediscovered device
                // therefore moves to the end of the list with a fresh state of 1.
                if (bltList.size() > 0) {
                    for (int j = 0; j < bltList.size(); j++) {
                        if (bltList.get(j).getAddress().equals(bluetoothDevice.getAddress())) {
                            bltList.remove(j);
                            break;
                        }
                    }
                }
                BluetoothListBean bluetoothListBean = new BluetoothListBean();
                bluetoothListBean.setAddress(bluetoothDevice.getAddress());
                bluetoothListBean.setName(bluetoothDevice.getName());
                bluetoothListBean.setState(1);
                bluetoothListBean.setBluetoothDevice(bluetoothDevice);
                bltList.add(bluetoothListBean);
                mAdapter.notifyDataSetChanged();

                // 12 is BluetoothDevice.BOND_BONDED. When the service has reported a connected
                // device (mConnDevice), that device's bonded row is dropped again. Only the first
                // match is removed before returning.
                for (int i = 0; i < bltList.size(); i++) {
                    if (bltList.get(i).getBluetoothDevice().getBondState() == 12 && mConnDevice != null) {
                        String address = mConnDevice.getAddress();
                        if (bltList.get(i).getAddress().equals(address)) {
                            bltList.remove(i);
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }

            }

            @Override
            public void onBltIng(BluetoothDevice bluetoothDevice) {
                // Updates the row last tapped, which is mOperationPosition, only when that row
                // holds this device.
                notifyBluetoothList(bluetoothDevice);
            }

            @Override
            public void onBltEnd(BluetoothDevice bluetoothDevice) {
                // When bonding ends, the device is sent to the service with connect=bond in a
                // one-element list. isConnect makes the home button report connect=0.
                Log.e("onBltEnd", "onBltEnd: " + bluetoothDevice.getAddress());
                Intent intent = new Intent(BluetoothListActivity.this, BluetoothConnectService.class);
                intent.putExtra("connect", "bond");
                ArrayList<BluetoothDevice> blu = new ArrayList<BluetoothDevice>();
                blu.add(bluetoothDevice);
                intent.putParcelableArrayListExtra("connectDevice", blu);
                startService(intent);
                isConnect = true;
            }

            @Override
            public void onBltNone(BluetoothDevice device) {
                // Finds the row by address, sets it back to state 1 and, if the header shows a
                // device name, resets the header. Only the first matching row changes, and nothing
                // happens if the address is not listed.
                if(bltList.size()>0){
                    for (int i = 0; i < bltList.size(); i++){
                        if(device.getAddress().equals(bltList.get(i).getAddress())){
                            if(!mTvHadSet.getText().toString().equals("没有蓝牙连接设备")){
                                mTvHadConnect.setText("连接");
                                mTvHadSet.setText( "没有蓝牙连接设备");
                                mTvHadConnect.setVisibility(View.GONE);
                                mTvHadTest.setVisibility(View.GONE);
                            }

                            bltList.get(i).setState(1);
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }

        });
        // Listens for the action named after MainActivity. PrintReceiver reads that broadcast's
        // whatTip extra to refresh the header.
        myPrintReceiver = new PrintReceiver();
        // 动态注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.yx.edinershop.ui.activity.MainActivity");
        registerReceiver(myPrintReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shop type 2 skips binding entirely. onPause uses the same test, so bind and unbind stay
        // paired.
        if (AppUtil.getShopType() != 2) {
            try {
                // A retained conn is reused. onPause nulls it, so normally a new one is created on
                // each resume.
                if (conn == null) {
                    conn = new MyServiceConn();
                }
                bindService(new Intent(this, BluetoothConnectService.class), conn, BIND_AUTO_CREATE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void initAdapter() {
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        // Maps row state to its label: 0 shows 断开, 3 shows 连接中, and any other value shows 连接. The
        // same label goes to the click listener, which picks the action from it.
        mAdapter = new CommonAdapter<BluetoothListBean>(mContext, R.layout.item_near_bluetooth, bltList) {

            @Override
            protected void convert(ViewHolder holder, BluetoothListBean bluetoothListBean, int position) {
                holder.setText(R.id.tv_bluetooth_name, bluetoothListBean.getName());
                holder.setText(R.id.tv_bluetooth_address, bluetoothListBean.getAddress());
                String state;
                if (bluetoothListBean.getState() == 0) {
                    state = "断开";
                    holder.setText(R.id.tv_bluetooth_state, "断开");
                } else if (bluetoothListBean.getState() == 3) {
                    state = "连接中";
                    holder.setText(R.id.tv_bluetooth_state, "连接中");
                } else {
                    state = "连接";
                    holder.setText(R.id.tv_bluetooth_state, "连接");
                }
                // Captures the position and label when the row is bound. Rebinding after each
                // notifyDataSetChanged gives the listener fresh values.
                holder.setOnClickListener(R.id.tv_bluetooth_state, new OnBluetoothClick(position, state));
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();

        // Stops discovery and drops both receivers. conn is unbound here only if onPause has not
        // already unbound it and set it to null.
        if (BluetoothSetUtil.getInstance().getmBluetoothAdapter() != null)
            BluetoothSetUtil.getInstance().getmBluetoothAdapter().cancelDiscovery();
        BluetoothSetUtil.getInstance().unregisterReceiver(this);
        if (myPrintReceiver != null)
            unregisterReceiver(myPrintReceiver);
        if (conn != null) {
            unbindService(conn);
            conn = null;
        }
    }

    /**
     * Sets state 3, so the row shows 连接中. The name, address and device object are refreshed from
     * the callback's device.
     */
    private void notifyBluetoothList(BluetoothDevice blt) {
        // Index of the last tapped row. It starts at 0. The row is updated only when it exists
        // and its address matches the device.
        if (mOperationPosition >= 0 && mOperationPosition < bltList.size()
                && blt.getAddress().equals(bltList.get(mOperationPosition).getAddress())) {
            bltList.get(mOperationPosition).setState(3);
            bltList.get(mOperationPosition).setName(blt.getName());
            bltList.get(mOperationPosition).setAddress(blt.getAddress());
            bltList.get(mOperationPosition).setBluetoothDevice(blt);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unbinds on every pause, so the next onResume binds again and re-reads the service state.
        if (AppUtil.getShopType() != 2 && conn != null) {
            unbindService(conn);
            conn = null;
        }
    }

    public class MyServiceConn implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast expects the binder to be BluetoothConnectService's LocalBinder.
            BluetoothConnectService.LocalBinder binder = (BluetoothConnectService.LocalBinder) service;
            mService = binder.getService();
            BluetoothConnectBean mBean = mService.getBluetoothConnectBean();
            if (mBean != null) {
                // When what is 4, the header shows the device name with the 断开 and test buttons
                // visible, and that device's row is removed. Any other value, or a null bean,
                // resets the header to the placeholder.
                if (mBean.getWhat() == 4) {
                    mConnDevice = mBean.getDevice();
                    mTvHadConnect.setText("断开");
                    mTvHadConnect.setVisibility(View.VISIBLE);
                    mTvHadTest.setVisibility(View.VISIBLE);
                    mTvHadSet.setText(mBean.getDevice().getName());
                    // Removes only the first row whose address matches the connected device, then
                    // returns.
                    for (int i = 0; i < bltList.size(); i++) {
                        if (mConnDevice != null) {
                            String address = mConnDevice.getAddress();
                            if (bltList.get(i).getAddress().equals(address)) {
                                bltList.remove(i);
                                mAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                } else {
                    // The reset runs only while a device name is shown, so a header already on the
                    // placeholder is left as it is.
                    if (!mTvHadSet.getText().toString().equals("没有蓝牙连接设备")) {
                        mTvHadConnect.setText("连接");
                        mTvHadSet.setText( "没有蓝牙连接设备");
                        mTvHadConnect.setVisibility(View.GONE);
                        mTvHadTest.setVisibility(View.GONE);
                    }
                }
            } else {

                if (!mTvHadSet.getText().toString().equals("没有蓝牙连接设备")) {
                    mTvHadConnect.setText("连接");
                    mTvHadSet.setText("没有蓝牙连接设备");
                    mTvHadConnect.setVisibility(View.GONE);
                    mTvHadTest.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    }

    /**
     * Defaults to 0. Before any tap, a connecting callback can only update the first row, and only
     * if that row's address matches.
     */
    private int mOperationPosition = 0;

    /**
     * Picks the action from the label the row showed when it was bound, not from the current bean
     * state.
     */
    private class OnBluetoothClick implements View.OnClickListener {
        String state;
        int position;

        OnBluetoothClick(int position, String state) {
            this.position = position;
            this.state = state;
        }

        @Override
        public void onClick(View v) {
            mOperationPosition = position;
            // Shows a toast and changes nothing when SET_AUTO_PRINT is off, when the header shows
            // 断开 because a printer is connected, or when the row is already 连接中.
            if (PreferencesHelper.getBooleanData("SET_AUTO_PRINT")) {
                if (!mTvHadConnect.getText().toString().equals("断开")) {
                    if (!state.equals("连接中")) {
                        // For 连接, an unbonded device is sent to the service for bonding. A bonded
                        // one is saved as PRINT_BLUETOOTH_DEVICE and a connect request is sent
                        // without a device extra. Either way the row becomes state 3.
                        if (state.equals("连接")) {
                            if (bltList.get(position).getBluetoothDevice().getBondState() == BluetoothDevice.BOND_NONE) {

                                Intent intent = new Intent(BluetoothListActivity.this, BluetoothConnectService.class);
                                intent.putExtra("connect", "bond");
                                ArrayList<BluetoothDevice> blu = new ArrayList<BluetoothDevice>();
                                blu.add(bltList.get(position).getBluetoothDevice());
                                intent.putParcelableArrayListExtra("connectDevice", blu);
                                startService(intent);
                            }
                            if (bltList.get(position).getBluetoothDevice().getBondState() == BluetoothDevice.BOND_BONDED) {
                                Intent intent = new Intent(BluetoothListActivity.this, BluetoothConnectService.class);
                                intent.putExtra("connect", "connect");
                                PreferencesHelper.setInfo("PRINT_BLUETOOTH_DEVICE", bltList.get(position).getAddress());
                                startService(intent);
                            }
                            bltList.get(position).setState(3);
                            mAdapter.notifyDataSetChanged();
                        }
                        // For 断开, removeBond is tried. Success sets the row to state 0, failure
                        // only shows a toast, and any exception is just logged.
                        if (state.equals("断开")) {
                            try {
                                if (BluetoothSetUtil.getInstance().removeBond(bltList.get(position).getBluetoothDevice())) {
                                    showToast("与" + bltList.get(position).getName() + "断开成功");
                                    bltList.get(position).setState(0);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    showToast("与" + bltList.get(position).getName() + "断开失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        showToast("蓝牙打印机正在连接中");
                    }

                } else {
                    showToast("已连接到蓝牙打印机");
                }
            } else {
                showToast("蓝牙自动打印未开启");
            }
        }
    }

    /**
     * Set true by onBltEnd. The home button returns connect=0 when true and 1 otherwise.
     */
    private boolean isConnect = false;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Returns RESULT_OK with the connect flag. If a device is recorded as connected, a new
            // RFCOMM socket is created for it with SPP_UUID and closed at once. An IOException
            // there is only logged and does not stop the finish.
            case android.R.id.home://左上角标题栏
                Intent intent = new Intent();
                if (isConnect) {
                    intent.putExtra("connect", "0");
                } else {
                    intent.putExtra("connect", "1");
                }
                try {
                    if (mConnDevice != null) {
                        BluetoothSocket _socket = mConnDevice.createRfcommSocketToServiceRecord(BltContant.SPP_UUID);
                        _socket.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                setResult(RESULT_OK, intent);
                finish();
                // Plays the slide-out animation after finish.
                overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bluetooth_list;
    }

    private PrintReceiver myPrintReceiver;

    /**
     * whatTip "4" rebinds the service so MyServiceConn re-reads the bean and fills the header. Any
     * other value, including a missing extra, resets the header to the placeholder.
     */
    private class PrintReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.yx.edinershop.ui.activity.MainActivity".equals(intent.getAction())) {
                String result = intent.getStringExtra("whatTip");
                if ("4".equals(result)) {
                    try {
                        // Unbinds the old connection first, so only one bind is held before the
                        // new one is made.
                        if (conn != null) {
                            unbindService(conn);
                        }
                        conn = new MyServiceConn();
                        bindService(new Intent(BluetoothListActivity.this, BluetoothConnectService.class), conn, BIND_AUTO_CREATE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!mTvHadSet.getText().toString().equals("没有蓝牙连接设备")) {
                        mTvHadConnect.setText("连接");
                        mTvHadSet.setText("没有蓝牙连接设备");
                        mTvHadConnect.setVisibility(View.GONE);
                        mTvHadTest.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private class OnPrintTestClickListener implements View.OnClickListener {
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onClick(View v) {
            // Points PrintUtils at the stream from BluetoothPrintUtil and prints a test page. An
            // IOException is only logged, with no toast.
            try {
                PrintUtils.setOutputStream(BluetoothPrintUtil.getBluetoothOs());
                PrintUtils.printTest();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
