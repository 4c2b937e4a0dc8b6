/*
 * Base activity that sets up each screen in a fixed order: it registers the activity with
 * XActivityManager, starts the permission request and colours the status bar on API 23 to 25. It
 * then inflates the layout from getContentViewLayoutID() and binds the views and toolbar, records
 * the intent and screen metrics, and only then calls the subclass hooks initViews() and
 * initData(). Crash reporting and the push client are started last, and the push client id is
 * stored in ShopApplication.token. Navigation helpers put extras under fixed keys ("tag", "type",
 * "bean", "data") and pair each forward start with a slide-in animation; back and home finish with
 * the reverse slide.
 */
package com.yx.edinershop.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.igexin.sdk.PushManager;
import com.testin.agent.TestinAgent;
import com.yx.edinershop.R;
import com.yx.edinershop.ShopApplication;
import com.yx.edinershop.getui.PushIntentService;
import com.yx.edinershop.http.util.SysUtils;
import com.yx.edinershop.util.PermissionRequest;
import com.yx.edinershop.util.StatusBarUtil;
import com.yx.edinershop.util.statusColor.Eyes;

import java.io.Serializable;

/**
 * T is the type of the "bean" extra passed by the bean-taking navigation helpers; it must be
 * Serializable at runtime, or the cast in those helpers throws ClassCastException.
 */
public abstract class BaseActivity<T> extends AppCompatActivity  {

    protected Toolbar mToolbar;
    protected TextView mToolbarTitle;
    protected int mScreenWidth = 0;
    protected int mScreenHeight = 0;
    protected float mScreenDensity = 0;
    protected Context mContext = null;
    /**
     * Copied from ShopApplication once, in onCreate, so a later change to the application value is
     * not seen by an activity that already exists.
     */
    protected int interfaceErrorTag;
    public  PermissionRequest permissionRequest;
    /**
     * Set from getIntent() during onCreate, before initViews(), so subclasses can read extras in
     * initViews() and initData().
     */
    public Intent intent;
    //设置可携带toolbarTitle
    protected String mTitle;
    public String getmTitle() {
        return mTitle;
    }
    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }
    //restFul请求数据初始化
    public int pageNum = 1;
    public int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //init
        XActivityManager.getInstance().addToActivityList(this);
        interfaceErrorTag = ShopApplication.interfaceErrorTag;
        // Failures while building or running the permission request are only printed, so onCreate
        // still goes on to inflate the layout.
        try {
            permissionRequest = new PermissionRequest(this, new PermissionRequest.PermissionCallback() {
                @Override
                public void onSuccessful() {
                    onPermissionSuccessed();

                }

                @Override
                public void onFailure() {
                    onPermissionFailed();

                }
            });
            permissionRequest.request();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // On API 26 and above nothing is set here; on API 23 to 25 the window draws a colorPrimary
        // status bar with dark icons and lays content out behind it.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {

        } else if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Hook that runs before the layout is inflated, for work that must come before
        // setContentView, such as window features.
        setContentViewBefore();

        // A subclass that returns 0 fails fast here instead of showing a blank screen.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }

        this.mContext = this;
        // The shared application context is overwritten by whichever activity was created last.
        ShopApplication.context = this.mContext;
        getActivityIntent();
        // Metrics are read before initViews(), so subclasses can size views from mScreenWidth,
        // mScreenHeight and mScreenDensity.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.mScreenDensity = metrics.density;
        this.mScreenHeight = metrics.heightPixels;
        this.mScreenWidth = metrics.widthPixels;



        initViews();
        initData();

        /**
         * 测渺初始化
         */

        TestinAgent.init(this, "YOUR_TESTIN_APP_KEY", "shopmanager");



        // The client id is read right after initialize() and stored in ShopApplication.token, then
        // logged.
        PushManager instance = PushManager.getInstance();
        instance.initialize(getApplicationContext(),null);
        ShopApplication.token = instance.getClientid(getApplicationContext());
        Log.e("SHIt", "onCreate() returned: " + instance.getClientid(getApplicationContext()) );
        // 注册推送消息接收服务
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), PushIntentService.class);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Views are bound only after super.setContentView, because ButterKnife and findById need
        // the inflated hierarchy.
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        mToolbar = ButterKnife.findById(this, R.id.common_toolbar);
        mToolbarTitle = ButterKnife.findById(this, R.id.toolbar_title);
        // Layouts without a view with the id common_toolbar get no action bar setup and keep the
        // status bar styling from onCreate.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // When a toolbar is present, the status bar becomes white with dark icons, replacing
            // the colorPrimary set earlier on API 23 to 25.
            Eyes.setStatusBarColor(this,ContextCompat.getColor(this,R.color.colorWhite));
            StatusBarUtil.setStatusBarLightMode(this.getWindow());
        }
        if (mToolbarTitle != null) {
            // The centred title view replaces the action bar's own title, so the built-in one is
            // hidden to avoid showing it twice.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract int getContentViewLayoutID();

    protected void setContentViewBefore() {

    }

    /**
     * The activity is removed from XActivityManager before super.onDestroy(), so the list stops
     * holding it as soon as it is torn down.
     */
    protected synchronized void onDestroy() {
        XActivityManager.getInstance().removeToActivityList(this);
        super.onDestroy();
    }

    public void getActivityIntent() {
        if (getIntent() != null) {
            this.intent = getIntent();
        }
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(getmTitle());
        }
    }

    protected void goToActivity(Class clazz) {
        Intent intent = new Intent(BaseActivity.this, clazz);
        startActivity(intent);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    protected void goToActivity(Class clazz, String tag){
        Intent intent = new Intent(BaseActivity.this,clazz);
        intent.putExtra("tag",tag);
        startActivity(intent);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    protected void goToActivity(Class clazz, String tag,String type){
        Intent intent = new Intent(BaseActivity.this,clazz);
        intent.putExtra("tag",tag);
        intent.putExtra("type",type);
        startActivity(intent);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    protected void goToActivity(Class clazz, T bean) {
        Intent intent = new Intent(BaseActivity.this, clazz);
        intent.putExtra("bean", (Serializable) bean);
        startActivity(intent);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    protected void goToActivity(Class clazz, T bean, String tag) {
        Intent intent = new Intent(BaseActivity.this, clazz);
        intent.putExtra("bean", (Serializable) bean);
        intent.putExtra("tag", tag);
        startActivity(intent);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    /**
     * The bundle is nested as a single extra under "data", so the target must read it with
     * getBundleExtra("data").
     */
    protected void goToActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(BaseActivity.this, clazz);
        if (bundle != null) {
            intent.putExtra("data", bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    /**
     * The tag argument is the request code returned to onActivityResult; the bean is sent under
     * "bean".
     */
    protected void goToActivityForResult(Class clazz, T bean, int tag) {
        Intent intent = new Intent(BaseActivity.this, clazz);
        intent.putExtra("bean", (Serializable) bean);
        startActivityForResult(intent, tag);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }
    protected void goToActivityForResult(Class clazz,String tag,int requestCode){
        Intent intent = new Intent(BaseActivity.this,clazz);
        intent.putExtra("tag",tag);
        startActivityForResult(intent,requestCode);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    protected void goToActivityForResult(Class clazz,String tag,String type,int requestCode){
        Intent intent = new Intent(BaseActivity.this,clazz);
        intent.putExtra("tag",tag);
        intent.putExtra("type",type);
        startActivityForResult(intent,requestCode);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    /**
     * Unlike goToActivity with a Bundle, this copies the bundle's entries straight into the
     * intent's extras, so the target reads each key directly.
     */
    protected void goToActivityForResult(Class clazz,Bundle bundle,int requestCode){
        Intent intent = new Intent(BaseActivity.this,clazz);
        if(bundle != null){
            intent.putExtras(bundle);
        }
        startActivityForResult(intent,requestCode);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    protected void goToActivityForResult(Class clazz,int requesCode){
        Intent intent = new Intent(BaseActivity.this,clazz);
        startActivityForResult(intent,requesCode);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow finishes this screen with the backward slide, matching
        // onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * msg must not be null, because equals is called on it; the message 没有操作权限 ("no operation
     * permission") is dropped without showing a toast.
     */
    public void showToast(String msg){
        if(msg.equals("没有操作权限")){
            return;
        }else{
            Toast toast= Toast.makeText(mContext,msg,Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same SysUtils.stop() call runs in onResume, onPause, onRestart and onStop.
        SysUtils.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SysUtils.stop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SysUtils.stop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SysUtils.stop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
    }

    /**
     * Callbacks from the PermissionRequest created in onCreate; the defaults do nothing, and
     * subclasses override them to react to the result.
     */
    public void onPermissionSuccessed() {
    }

    public void onPermissionFailed() {
    }
    /**
     * Default handling only logs the error code; subclasses override it to react to interface
     * errors.
     */
    public void dealInterfaceError(int errorCode) {
        Log.e("Base", "dealInterfaceError: "+errorCode );
    }
}
