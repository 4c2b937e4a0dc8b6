/*
 * Base fragment that inflates getLayoutId() in onCreateView, binds it with ButterKnife, marks
 * itself prepared and then calls initView(). Visibility reaches the onVisible/onInvisible hooks by
 * two routes: onHiddenChanged for show and hide transactions, and setUserVisibleHint for pager
 * paging. The navigation helpers repeat the activity's extra keys ("tag", "type", "bean", "data")
 * and slide animations, running them through the host activity. This means they need the fragment
 * to be attached.
 */
package com.yx.edinershop.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.yx.edinershop.R;
import com.yx.edinershop.ShopApplication;
import com.yx.edinershop.http.util.SysUtils;

import java.io.Serializable;

/**
 * T is the type of the "bean" extra; the bean helpers cast it to Serializable, so a type that is
 * not Serializable throws ClassCastException.
 */
public abstract class BaseFragement<T> extends Fragment {

    protected Context mContext;
    protected View mView;

    /**
     * Set only by onHiddenChanged, so it stays false until the fragment has been hidden or shown
     * at least once.
     */
    protected boolean isVisible;

    protected boolean isVisibleToUser;
    //控制初始化数据
    protected abstract void initView();
    //初始化数据从网络取
    protected void getDataFromServer() {
    }
    //判断是否初始化完成(可点击)
    public boolean isPrepared;
    public abstract int getLayoutId();
    /**
     * Static, so one page counter is shared by every instance of every subclass; resetting it in
     * one fragment also resets it for the others.
     */
    public static int pageNum = 1;
    public int pageSize = 10;
    public int pageRefresh = 0;
    public int itemCount = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Each attach overwrites the shared application context with the host context.
        ShopApplication.context = this.mContext;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mView);
        // Set before initView(), so a visibility hint that arrives later can trigger onVisible.
        isPrepared = true;
        initView();
        return mView;
    }


    //显示或隐藏切换时回调
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden){
            isVisible = false;
            onInvisible();
        }else{
            isVisible = true;
            onVisible();
        }
    }

    //懒加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // A hint that arrives before onCreateView has set isPrepared goes to onInvisible even when
        // the page is visible, so the first load has to start from initView.
        if(getUserVisibleHint() && isPrepared){
            onVisible();
        } else {
            onInvisible();
        }
    }
    protected void onInvisible() {}
    protected void goToActivity(Class clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    protected void goToActivity(Class clazz, String tag){
        Intent intent = new Intent(getActivity(),clazz);
        intent.putExtra("tag",tag);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    protected void goToActivity(Class clazz, String tag,String type){
        Intent intent = new Intent(getActivity(),clazz);
        intent.putExtra("tag",tag);
        intent.putExtra("type",type);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    /**
     * 携带实体跳转
     * @param clazz
     * @param bean
     */
    protected void goToActivity(Class clazz, T bean) {
        Intent intent = new Intent(getActivity(), clazz);
        // Sent under "bean", the same key the activity helpers use, so targets read it the same
        // way whichever caller started them.
        intent.putExtra("bean", (Serializable) bean);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    /**
     * 携带实体和tag跳转
     * */
    protected void goToActivity(Class clazz, T bean, String tag) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtra("bean", (Serializable) bean);
        intent.putExtra("tag", tag);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    protected void goToActivity(Class clazz,Bundle bundle){
        Intent intent = new Intent(getActivity(),clazz);
        if(bundle != null){
            // The bundle is nested under "data", not merged, so the target reads it with
            // getBundleExtra("data").
            intent.putExtra("data",bundle);
        }
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    protected void goToActivityForResult(Class clazz, T bean, int i) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtra("bean", (Serializable) bean);
        // Started through the fragment, so the result comes back to this fragment's
        // onActivityResult with request code i.
        startActivityForResult(intent, i);
        getActivity().overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    protected void goToActivityForResult(Class clazz,int i) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivityForResult(intent, i);
        getActivity().overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }


    public void showToast(String msg){
        // msg must be non-null; the message 没有操作权限 ("no operation permission") is dropped without
        // a toast.
        if(msg.equals("没有操作权限")){
            return;
        }else{
            Toast toast= Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
    //此处用于可见初始化数据等
    protected void onVisible() {
        // The default body has no effect; subclasses override onVisible to load data once the view
        // exists and is showing.
        if (!isPrepared || !isVisible) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The same SysUtils.stop() call runs in onResume, onStart, onStop and onPause.
        SysUtils.stop();
    }
    @Override
    public void onStart() {
        super.onStart();
        SysUtils.stop();
    }

    @Override
    public void onStop() {
        super.onStop();
        SysUtils.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        SysUtils.stop();
    }
}
