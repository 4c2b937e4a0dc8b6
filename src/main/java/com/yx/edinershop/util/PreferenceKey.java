/*
 * Shared string constants, grouped under the existing comments, that give every caller one
 * spelling for each key name. Only the string value reaches callers at run time, so editing a
 * value changes the key they look up, while renaming a field does not.
 */
package com.yx.edinershop.util;

public class PreferenceKey {

    //user info
    public static final String USER_INFO = "USER_INFO";
    public static final String AUTO_SET_CACHE_PRINT_BUNBER = "AUTO_SET_CACHE_PRINT_BUNBER";
    //ms 查询门店的信息
    public static final String MS_SHOP_ID = "MS_SHOP_ID";

    //login info
    public static final String LOGIN_KEY = "LOGIN_KEY";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_PWD = "USER_PWD";
    public static final String APP_TIME = "APP_TIME";
    public static final String APP_EXIT_TIME = "APP_EXIT_TIME";

    //uer info ms返回的数据
    public static final String USER_INFO_MS_BACK = "USER_INFO_MS_BACK";

    /**
     * Unlike most keys here, the value does not repeat the field name: it is "ImageCatchPath".
     */
    public static final String IMAGE_CATCH_PATCH = "ImageCatchPath";

    //商品描述
    public static final String DESC_FOOD_HISTORY = "DESC_FOOD_HISTORY";


    //设置打印的时候
    public static final String SET_SHAKE = "SET_SHAKE";
    public static final String SET_VOICE = "SET_VOICE";

    /**
     * As Java strings, "APP_VOICE_Start_TIME" and "APP_VOICE_START_TIME" differ, so the mixed case
     * in this value must be kept exactly.
     */
    public static final String APP_VOICE_Start_TIME = "APP_VOICE_Start_TIME";
    public static final String APP_VOICE_END_TIME = "APP_VOICE_END_TIME";

    //记录下标的值
    public static final String MSG_ID_PRINT_ID_SIZE = "MSG_ID_PRINT_ID";

    public static final String PRINT_BLUETOOTH_URL = "PRINT_BLUETOOTH_URL";
    public static final String PRINT_BLUETOOTH_PWD = "PRINT_BLUETOOTH_PWD";
    public static final String PRINT_BLUETOOTH_DEVICE = "PRINT_BLUETOOTH_DEVICE";

    public static final String SET_PRINT_BLUETOOTH_WIDTH = "SET_PRINT_BLUETOOTH_WIDTH";
    //自动出单开启
    public static final String SET_AUTO_PRINT = "SET_AUTO_PRINT";
    //自动出单开启的时候显示的时间（首次进入）
    public static final String SET_AUTO_PRINT_FIRST = "SET_AUTO_PRINT_FIRST";
    public static final String SET_AUTO_PRINT_SHOW_TIME = "SET_AUTO_PRINT_SHOW_TIME";

    public static final String REFRESH_OBJECT = "REFRESH_OBJECT";
    public static final String EMPLOYEE_JOB = "EMPLOYEE_JOB";
    public static final String FIRST_INTO = "FIRST_INTO";


}
