/*
 * Sales statistics view callbacks, where a presenter hands over each result list with an int type
 * and reads an Activity context.
 */
package com.yx.edinershop.ui.fragment.view;

import android.app.Activity;

import java.util.List;

public interface ISaleView {


    /**
     * Each method declares its own type parameter, so one implementation accepts lists of any
     * element type along with the int type argument.
     */
    Activity getMContext();

    //处理列表形式的数据返回
    <T> void outDetailData(List<T> mList, int type);
    //显示第二个接口返回数据
    <T> void  secondData(List<T> mList, int type);
    //显示第二个接口返回的 今日和昨日的菜品排行返回的数据
    <T> void  secondTodayData(List<T> mList, int type);
    //显示第三个接口返回的数据
    <T> void  thirdData(List<T> mList, int type);
    //显示第四个接口返回的数据
    <T> void  fourthData(List<T> mList, int type);
    //显示第五个接口返回的数据
    <T> void  fiveData(List<T> mList, int type);
    //显示首页返回的顶部  今日数据
    <T> void todayTopData(List<T> mList, int type);
    //显示首页返回的顶部  昨日数据
    <T> void tomorrowTopData(List<T> mList, int type);

}
