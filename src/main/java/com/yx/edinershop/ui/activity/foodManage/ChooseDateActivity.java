/*
 * Lets the user pick a start date and an end date on two sets of year, month and day wheels, then
 * returns both to the calling screen. The year, month and day label lists are built once from the
 * current calendar date: they run from 2012 up to today, with the current year cut at the current
 * month and that month cut at the current day. Both pickers share these lists, and each picker's
 * select listener turns wheel indices back into a "yyyy-MM-dd" string. Incoming "btime" and
 * "etime" values set where the wheels start, and the confirm button checks the range before
 * putting both dates into the result Intent.
 */
package com.yx.edinershop.ui.activity.foodManage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.view.pickerview.lib.WheelView;
import com.yx.edinershop.view.pickerview.view.BaseOptions;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseDateActivity extends BaseActivity {


    @Bind(R.id.start_year)
    WheelView mStartYear;
    @Bind(R.id.start_month)
    WheelView mStartMonth;
    @Bind(R.id.start_day)
    WheelView mStartDay;
    @Bind(R.id.end_year)
    WheelView mEndYear;
    @Bind(R.id.end_month)
    WheelView mEndMonth;
    @Bind(R.id.end_day)
    WheelView mEndDay;

    //声明年月日
    List<String> yearList = new ArrayList<>();
    /**
     * Holds one month list for each entry of yearList, at the same index; the current year's list
     * stops at the current month.
     */
    List<List<String>> monthList = new ArrayList<>();
    /**
     * Indexed [year][month] in step with yearList and monthList; each inner list holds labels from
     * "1日" to the month's length, or up to today for the current month.
     */
    List<List<List<String>>> dayList = new ArrayList<>();

    /**
     * Chosen start date as "yyyy-MM-dd", written only by the start picker's listener; it stays
     * empty until that listener fires, and onViewClicked rejects an empty value.
     */
    private String[] start = {""};

    /**
     * Chosen end date, filled the same way by the end picker's listener.
     */
    private  String[] endDate = {""};

    /**
     * Initial dates from the incoming map. "0年" selects today; any other value is parsed as
     * yyyy-MM-dd, and the empty default fails to parse, which leaves the wheels on their first
     * entries.
     */
    private String startIntentDate="";
    private String endIntentDate="";
    /**
     * "1" shows a loading toast on confirm; it becomes "0" when the incoming map has an "order"
     * key.
     */
    private  String showToatTag = "1";




    private BaseOptions startOptions;
    private BaseOptions endOptions;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        setmTitle("查询日期");
        if(intent!=null){
            // The "bean" extra is read as a Map, and only its keys btime, etime and order are
            // used; btime and etime values are taken through toString.
            Map dateIntentMap = (Map) intent.getSerializableExtra("bean");

            if(dateIntentMap.containsKey("btime")){
                startIntentDate=dateIntentMap.get("btime").toString();
            }

            if(dateIntentMap.containsKey("etime")){
                endIntentDate=dateIntentMap.get("etime").toString();
            }
            if(dateIntentMap.containsKey("order")){
                showToatTag = "0";
            }

        }
        // The order matters: months are built per year entry, and days per year and month entry,
        // so each list must be filled before the next one and all three before the pickers are
        // built.
        initStartYearData();
        initStartMonthData();
        initStartDayData();



    }

    private void initStartMonthData() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to give 1 to 12, matching the "n月" labels.
        int month = calendar.get(Calendar.MONTH) + 1;
        getMonthList(calendar.get(Calendar.YEAR) + "年",month);
    }

    private void initStartYearData() {
        Calendar calendar = Calendar.getInstance();
        // The end bound is exclusive, so passing the year after the current one makes the current
        // year the last entry.
        getYearList(2012,calendar.get(Calendar.YEAR) + 1);
    }

    private void initStartDayData() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        // The current day is passed so that the current month's day list can be cut at today.
        getDayList(calendar.get(Calendar.YEAR), month, calendar.get(Calendar.DAY_OF_MONTH));
    }


    /**
     * 初始化开始选择时间
     */
    private void initStartDateView() {


        // The listener maps the three wheel indices back through the shared lists, strips the unit
        // characters and pads one-digit parts. For example, indices 0, 2 and 6 give "2012年", "3月"
        // and "7日", so the stored value is "2012-03-07".
        startOptions = new BaseOptions<>(new BaseOptions.Builder(mContext,mStartYear,mStartMonth,mStartDay, new BaseOptions.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                String opt1tx = yearList.get(option1).replace("年", "");
                String opt2tx = monthList.get(option1).get(option2).replace("月", "");
                if (opt2tx.length() == 1) {
                    opt2tx = "0" + opt2tx;
                }
                String opt3tx = dayList.get(option1).get(option2).get(option3).replace("日", "");
                if (opt3tx.length() == 1) {
                    opt3tx = "0" + opt3tx;
                }

                start[0] = opt1tx + "-" + opt2tx  + "-" + opt3tx;
            }
        }).setCyclic(false,false,false).setTextColorCenter(ContextCompat.getColor(mContext, R.color.colorTextBlue)).setDividerColor(ContextCompat.getColor(mContext, R.color.colorWhite)));

        // The picker must receive the lists before setSelectOptions, because the positions chosen
        // below are indices into them.
        startOptions.setPicker(yearList, monthList, dayList);

        int option1;
        int option2;
        int option3;

        // "0年" selects the last entry on every wheel. The last year is the current year, its last
        // month is the current month, and that month's last day is today, so the wheels land on
        // today.
        if(startIntentDate.equals("0年")){
            option1 = yearList.size()-1;

            option2 = monthList.get(yearList.size()-1).size()-1;


            option3 = dayList.get(yearList.size()-1).get(monthList.get(yearList.size()-1).size()-1).size()-1;

        }else {
            // These zero indices remain when parsing fails or when no label matches.
            option1=0;
            option2=0;

            option3=0;

            //yyyy-MM-dd

            String startYear=null;

            String startMonth=null;

            String startDay=null;

            // Parsing "2015-03-07" yields "2015", "03" and "07". On ParseException all three stay
            // null, so the loops below find no match and the indices stay at 0.
            try {
                startYear = getHadYear(startIntentDate);

                startMonth  =getHadMonth(startIntentDate);

                startDay = getHadDay(startIntentDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // There is no break, but year labels are unique, so at most one index matches; a year
            // outside the list leaves index 0.
            for (int i = 0; i < yearList.size(); i++) {
                if(yearList.get(i).equals(startYear+"年")){
                    option1=i;
                }
            }

            // MM always gives two digits. "03" has a leading zero, so it is compared as "3月",
            // while "11" starts with 1 and is compared whole as "11月". The search runs inside the
            // chosen year's list, so a month past a cut current year leaves index 0.
            for (int j = 0; j < monthList.get(option1).size(); j++) {
                if(startMonth!=null&& (String.valueOf(startMonth.charAt(0))).equals("0")&&monthList.get(option1).get(j).equals(startMonth.charAt(1)+"月")){
                    option2 = j;
                }else if(startMonth!=null&& (String.valueOf(startMonth.charAt(0))).equals("1")&&monthList.get(option1).get(j).equals(startMonth+"月")){
                    option2 = j;
                }
            }

            Log.e("", "initStartDateView: "+startDay );

            // Days are matched the same way: "07" matches "7日" and "15" matches "15日". The search
            // runs inside the chosen month's list, so a day beyond a cut current month leaves
            // index 0.
            for (int k = 0; k < dayList.get(option1).get(option2).size(); k++) {
                if(startDay!=null&& (String.valueOf(startDay.charAt(0))).equals("0")&&dayList.get(option1).get(option2).get(k).equals(startDay.charAt(1)+"日")){
                    option3 = k;
                }else if(startDay!=null&& !(String.valueOf(startDay.charAt(0))).equals("0")&&dayList.get(option1).get(option2).get(k).equals(startDay+"日")){
                    option3 = k;
                }
            }
        }

        // Moves the three start wheels to the computed positions.
        startOptions.setSelectOptions(option1,option2,option3);

    }


    private void initEndDateView() {



        // Built the same way as the start picker over the same shared lists, except that its
        // listener writes endDate.
        endOptions = new BaseOptions<>(new BaseOptions.Builder(mContext,mEndYear,mEndMonth,mEndDay, new BaseOptions.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                String opt1tx = yearList.get(option1).replace("年", "");
                String opt2tx = monthList.get(option1).get(option2).replace("月", "");
                if (opt2tx.length() == 1) {
                    opt2tx = "0" + opt2tx;
                }
                String opt3tx = dayList.get(option1).get(option2).get(option3).replace("日", "");
                if (opt3tx.length() == 1) {
                    opt3tx = "0" + opt3tx;
                }

                endDate[0] = opt1tx + "-" + opt2tx  + "-" + opt3tx;
            }
        }).setCyclic(false,false,false).setTextColorCenter(ContextCompat.getColor(mContext, R.color.colorTextBlue)).setDividerColor(ContextCompat.getColor(mContext, R.color.colorWhite)));

        endOptions.setPicker(yearList, monthList, dayList);

        int option1;
        int option2;
        int option3;

        // As for the start picker, "0年" puts the wheels on today.
        if(endIntentDate.equals("0年")){
            option1 = yearList.size()-1;

            option2 = monthList.get(yearList.size()-1).size()-1;

            option3 = dayList.get(yearList.size()-1).get(monthList.get(yearList.size()-1).size()-1).size()-1;

        }else {
            option1=0;
            option2=0;
            option3=0;
            //yyyy-MM-dd

            String endYear=null;

            String endMonth=null;

            String endDay=null;

            try {
                endYear = getHadYear(endIntentDate);

                endMonth  =getHadMonth(endIntentDate);

                endDay = getHadDay(endIntentDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Year, month and day are looked up as in initStartDateView, with the same null and
            // no-match fallbacks to index 0.
            for (int i = 0; i < yearList.size(); i++) {
                if(yearList.get(i).equals(endYear+"年")){
                    option1=i;
                }
            }

            for (int j = 0; j < monthList.get(option1).size(); j++) {
                if(endMonth!=null&& (String.valueOf(endMonth.charAt(0))).equals("0")&&monthList.get(option1).get(j).equals(endMonth.charAt(1)+"月")){
                    option2 = j;
                }else if(endMonth!=null&& (String.valueOf(endMonth.charAt(0))).equals("1")&&monthList.get(option1).get(j).equals(endMonth+"月")){
                    option2 = j;
                }
            }

            if(endDay!=null&& (String.valueOf(endDay.charAt(0))).equals("0")){
                endDay.substring(1);
            }


            // A day with a leading zero is matched through its second character, for example "09"
            // against "9日".
            for (int k = 0; k < dayList.get(option1).get(option2).size(); k++) {
                if(endDay!=null&& (String.valueOf(endDay.charAt(0))).equals("0")&&dayList.get(option1).get(option2).get(k).equals(endDay.charAt(1)+"日")){
                    option3 = k;
                }else if(endDay!=null&& !(String.valueOf(endDay.charAt(0))).equals("0")&&dayList.get(option1).get(option2).get(k).equals(endDay+"日")){
                    option3 = k;
                }
            }
        }

        // Moves the three end wheels to the computed positions.
        endOptions.setSelectOptions(option1,option2,option3);

    }



    @Override
    protected void initData() {

        // Both pickers read yearList, monthList and dayList, which must already be filled.
        initStartDateView();

        initEndDateView();

    }

    /**
     * Adds labels from "begin年" to "(end-1)年"; when begin is not below end, nothing is added.
     */
    private void getYearList(int begin, int end) {
        for (int i = begin; i < end; i++) {
            yearList.add(i + "年");
        }
    }


    /**
     * Builds one list per year label. The label equal to year gets "1月" to "month月", and every
     * other year gets "1月" to "12月". The year argument must carry the 年 suffix to match.
     */
    private void getMonthList(String year, int month) {
        for (int i = 0; i < yearList.size(); i++) {
            List<String> tempList = new ArrayList<>();
            if (yearList.get(i).equals(year)) {
                int a = 0;
                while (a < month) {
                    // The pre-increment makes labels start at 1 and stop at month, so a month of 3
                    // gives "1月", "2月" and "3月".
                    tempList.add(++a+"月");
                }
            } else {
                int a = 0;
                while (a < 12) {
                    tempList.add(++a+"月");
                }
            }
            monthList.add(tempList);
        }
    }

    /**
     * Builds one day list for each month entry of monthList at the same year index, so monthList
     * must already be filled. Months 1, 3, 5, 7, 8, 10 and 12 get 31 days, February gets 28 or 29,
     * and every other month gets 30.
     */
    private void getDayList(int year, int month, int day) {

        for (int i = 0; i < yearList.size(); i++) {
            List<List<String>> list1 = new ArrayList<>();
            // In the current year, the month equal to month is cut at day, and its other months
            // keep their full length.
            if (yearList.get(i).equals(year+"年")) {
                // A year is a leap year when it is divisible by 4 but not by 100, or divisible by
                // 400. For example, 2012 is divisible by 4 and not by 100, so its February gets 29
                // days.
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                    for (int j = 0; j < monthList.get(i).size(); j++) {
                        List<String> list2 = new ArrayList<>();
                        switch (monthList.get(i).get(j)) {
                            case "2月":
                                if (monthList.get(i).get(j).equals(month+"月")) {
                                    int a = 0;
                                    while (a < day) {
                                        list2.add(++a+"日");
                                    }
                                } else {
                                    int a = 0;
                                    while (a < 29) {
                                        list2.add(++a+"日");
                                    }
                                }
                                break;
                            case "1月":
                            case "3月":
                            case "5月":
                            case "7月":
                            case "8月":
                            case "10月":
                            case "12月":
                                if (monthList.get(i).get(j).equals(month+"月")) {
                                    int a = 0;
                                    while (a < day) {
                                        list2.add(++a+"日");
                                    }
                                } else {
                                    int a = 0;
                                    while (a < 31) {
                                        list2.add(++a+"日");
                                    }
                                }
                                break;
                            default:
                                if (monthList.get(i).get(j).equals(month+"月")) {
                                    int a = 0;
                                    while (a < day) {
                                        list2.add(++a+"日");
                                    }
                                } else {
                                    int a = 0;
                                    while (a < 30) {
                                        list2.add(++a+"日");
                                    }
                                }
                                break;
                        }
                        list1.add(list2);
                    }
                } else {
                    for (int j = 0; j < monthList.get(i).size(); j++) {
                        List<String> list2 = new ArrayList<>();
                        switch (monthList.get(i).get(j)) {
                            case "2月":
                                if (monthList.get(i).get(j).equals(month+"月")) {
                                    int a = 0;
                                    while (a < day) {
                                        list2.add(++a+"日");
                                    }
                                } else {
                                    int a = 0;
                                    while (a < 28) {
                                        list2.add(++a+"日");
                                    }
                                }
                                break;
                            case "1月":
                            case "3月":
                            case "5月":
                            case "7月":
                            case "8月":
                            case "10月":
                            case "12月":
                                if (monthList.get(i).get(j).equals(month+"月")) {
                                    int a = 0;
                                    while (a < day) {
                                        list2.add(++a+"日");
                                    }
                                } else {
                                    int a = 0;
                                    while (a < 31) {
                                        list2.add(++a+"日");
                                    }
                                }
                                break;
                            default:
                                if (monthList.get(i).get(j).equals(month+"月")) {
                                    int a = 0;
                                    while (a < day) {
                                        list2.add(++a+"日");
                                    }
                                } else {
                                    int a = 0;
                                    while (a < 30) {
                                        list2.add(++a+"日");
                                    }
                                }
                                break;
                        }
                        list1.add(list2);
                    }
                }
            } else {
                // Other years take their number from the label, so "2016年" gives 2016, which is a
                // leap year with a 29-day February.
                int year1 = Integer.parseInt(yearList.get(i).replace("年", "").trim());
                if ((year1 % 4 == 0 && year1 % 100 != 0) || year1 % 400 == 0) {
                    for (int j = 0; j < monthList.get(i).size(); j++) {
                        List<String> list2 = new ArrayList<>();
                        switch (monthList.get(i).get(j)) {
                            case "2月":
                                int a = 0;
                                while (a < 29) {
                                    list2.add(++a+"日");
                                }
                                break;
                            case "1月":
                            case "3月":
                            case "5月":
                            case "7月":
                            case "8月":
                            case "10月":
                            case "12月":
                                int b = 0;
                                while (b < 31) {
                                    list2.add(++b+"日");
                                }
                                break;
                            default:
                                int c = 0;
                                while (c < 30) {
                                    list2.add(++c+"日");
                                }
                                break;
                        }
                        list1.add(list2);
                    }
                } else {
                    for (int j = 0; j < monthList.get(i).size(); j++) {
                        List<String> list2 = new ArrayList<>();
                        switch (monthList.get(i).get(j)) {
                            case "2月":
                                int a = 0;
                                while (a < 28) {
                                    list2.add(++a+"日");
                                }
                                break;
                            case "1月":
                            case "3月":
                            case "5月":
                            case "7月":
                            case "8月":
                            case "10月":
                            case "12月":
                                int b = 0;
                                while (b < 31) {
                                    list2.add(++b+"日");
                                }
                                break;
                            default:
                                int c = 0;
                                while (c < 30) {
                                    list2.add(++c+"日");
                                }
                                break;
                        }
                        list1.add(list2);
                    }
                }
            }
            // Appends after the inner loop, so dayList keeps the same index as yearList.
            dayList.add(list1);
        }
    }

    @OnClick(R.id.btn_choose_date)
    public void onViewClicked() {

        // returnData is called on both pickers before the fields are read, because start and
        // endDate are written only by the pickers' listeners.
        startOptions.returnData();

        endOptions.returnData();


        // Both dates must be non-empty before the range check.
        if(TextUtils.isEmpty(start[0])){
            showToast("请选择开始日期");
            return;
        }
        if(TextUtils.isEmpty(endDate[0])){
            showToast("请选择结束日期");
            return;
        }
        //判断是否相差天数
        long betweenDay = AppUtil.getBetweenDay(start[0], endDate[0]);
        // The result of AppUtil.getBetweenDay decides the outcome: a value above 31 is rejected as
        // too long, -1 is treated as an end date before the start, and any other value passes.
        if(betweenDay>31){
            showToast("选择的日期不能超过31天");
            return;
        }else if(betweenDay==-1){
            showToast("结束日期不能小于初始日期");
            return;
        }
        // The toast appears only when the incoming map had no "order" key.
        if(showToatTag.equals("1")){
            showToast("正在根据选择日期获取数据");
        }
        // The map holds yyyy-MM-dd strings under "start" and "endDate". HashMap is Serializable,
        // so it is sent whole as the "date" extra with RESULT_OK.
        Map<String, String> map = new HashMap<>();
        map.put("start",start[0]);
        map.put("endDate",endDate[0]);
        Intent intent = new Intent();
        intent.putExtra("date", (Serializable) map);
        setResult(RESULT_OK,intent);
        finish();
    }

    @SuppressLint("SimpleDateFormat")
    private Date getHadDate(String time) throws ParseException{
        // SimpleDateFormat is lenient by default, and parse(String) ignores trailing text, so
        // "2015-03-07 10:00" parses. An empty or malformed string throws ParseException to the
        // caller.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = sdf.parse(time);
        return date;
    }

    /**
     * Each helper parses the string again and formats a single field: the four-digit year here,
     * then a two-digit month and day. Those zero-padded strings are what the index matching in the
     * init methods expects.
     */
    private String getHadYear(String time) throws ParseException{
        Date date = getHadDate(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = sdf.format(date);
        return year;
    }

    private String getHadMonth(String time) throws ParseException{
        Date date = getHadDate(time);
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        String month = sdf.format(date);
        return month;
    }

    private String getHadDay(String time) throws ParseException{
        Date date = getHadDate(time);
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        String day = sdf.format(date);
        return day;
    }

}
