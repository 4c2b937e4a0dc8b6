/*
 * Keeps app settings in one private SharedPreferences file named by P_NAME, through static setters
 * and getters for strings, ints, longs, booleans and JSON-serialized objects. Every method except
 * clearData first checks the shared instance and, when it is null, creates it and opens the
 * preferences from the ShopApplication context, so callers need no setup step. The instance itself
 * carries no data; the static preferences field is what all methods share. Writes go through
 * apply(), and each getter returns a fixed default for its type when a key is missing.
 */
package com.yx.edinershop.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.yx.edinershop.ShopApplication;

public class PreferencesHelper
{
    /**
     * Set together with instance in each lazy branch, so once instance is non-null this field has
     * been opened; getStringData(key, default) also reassigns it on every call.
     */
    private static SharedPreferences preferences;

    private static PreferencesHelper instance;

    private static final String P_NAME = "share_preference_name";

    private PreferencesHelper()
    {
    }

    /**
     * Opens the file through the application object, not the given context, so the caller's
     * context only supplies the MODE_PRIVATE constant; later calls return the same instance
     * without touching preferences.
     */
    public static PreferencesHelper getPerferences(Context context)
    {
        if( instance == null )
        {
            instance = new PreferencesHelper();
            preferences = ShopApplication.getInstance()
                    .getSharedPreferences(
                            P_NAME,
                            context.MODE_PRIVATE );
        }
        return instance;
    }

    /**
     * Returns null until some other method of this class has created the instance.
     */
    public static PreferencesHelper getPerferences()
    {
        return instance;
    }

    public static void setInfo(String key, String value)
    {
        if( instance == null )
        {
            instance = new PreferencesHelper();
            preferences = ShopApplication.getInstance()
                    .getSharedPreferences(
                            P_NAME,
                            ShopApplication.getInstance().MODE_PRIVATE );
        }
        // apply() updates the in-memory values at once, so a getter called right after sees the
        // new value, while the disk write happens in the background.
        preferences.edit().putString( key, value ).apply();
    }


    public static void setInfo(String key, int value)
    {
        if( instance == null )
        {
            instance = new PreferencesHelper();
            preferences = ShopApplication.getInstance()
                    .getSharedPreferences(
                            P_NAME,
                            ShopApplication.getInstance().MODE_PRIVATE );
        }
        preferences.edit().putInt( key, value ).apply();
    }

    public static void setInfo(String key, boolean value)
    {
        if( instance == null )
        {
            instance = new PreferencesHelper();
            preferences = ShopApplication.getInstance().
                    getSharedPreferences(
                            P_NAME,
                            ShopApplication.getInstance().MODE_PRIVATE );
        }
        preferences.edit().putBoolean( key, value ).apply();
    }

    public static int getIntData(String key)
    {
        if( instance == null )
        {
            instance = new PreferencesHelper();
            preferences = ShopApplication.getInstance()
                    .getSharedPreferences(
                            P_NAME,
                            ShopApplication.getInstance().MODE_PRIVATE );
        }
        // A key that was never set reads as 0, the same as a stored 0.
        return preferences.getInt( key, 0 );
    }


    public static String getStringData(String key)
    {
        if( instance == null )
        {
            instance = new PreferencesHelper();
            preferences = ShopApplication.getInstance()
                    .getSharedPreferences(
                            P_NAME,
                            ShopApplication.getInstance().MODE_PRIVATE );
        }
        // A missing key reads as the empty string.
        return preferences.getString( key, "" );
    }

    public static String getStringData12(String key)
    {
        if( instance == null )
        {
            instance = new PreferencesHelper();
            preferences = ShopApplication.getInstance()
                    .getSharedPreferences(
                            P_NAME,
                            ShopApplication.getInstance().MODE_PRIVATE );
        }
        // Same as getStringData(key) except that a missing key reads as the six-asterisk string
        // instead of empty.
        return preferences.getString( key, "******" );
    }

    public static String getStringData(String key, String deftvalue)
    {
        if( instance == null )
        {
            instance = new PreferencesHelper();
            preferences = ShopApplication.getInstance()
                    .getSharedPreferences(
                            P_NAME,
                            ShopApplication.getInstance().MODE_PRIVATE );
        } else
        {
            // Unlike the other methods, this one reopens the preferences from the application on
            // every call, whichever branch runs.
            preferences = ShopApplication.getInstance()
                    .getSharedPreferences(
                            P_NAME,
                            ShopApplication.getInstance().MODE_PRIVATE );
        }
        if( preferences == null )
        {
            preferences = ShopApplication.getInstance()
                    .getSharedPreferences(
                            P_NAME,
                            ShopApplication.getInstance().MODE_PRIVATE );
        }

        // deftvalue is returned only when the key is absent; a stored empty string comes back as
        // empty.
        return preferences.getString( key, deftvalue );
    }

    public static boolean getBooleanData(String key)
    {
        if( instance == null )
        {
            instance = new PreferencesHelper();
            preferences = ShopApplication.getInstance().
                    getSharedPreferences(
                            P_NAME,
                            ShopApplication.getInstance().MODE_PRIVATE );
        }
        // A missing boolean key reads as true, so a flag counts as on until it is set to false.
        return preferences.getBoolean( key, true );
    }

    public static void setInfo(String key, long value)
    {
        if( instance == null )
        {
            instance = new PreferencesHelper();
            preferences = ShopApplication.getInstance().
                    getSharedPreferences(
                            P_NAME,
                            ShopApplication.getInstance().MODE_PRIVATE );
        }
        preferences.edit().putLong( key, value ).apply();
    }

    public static long getLongData(String key)
    {
        if( instance == null )
        {
            instance = new PreferencesHelper();
            preferences = ShopApplication.getInstance().
                    getSharedPreferences(
                            P_NAME,
                            ShopApplication.getInstance().MODE_PRIVATE );
        }
        // A missing key reads as 0L.
        return preferences.getLong( key, 0 );
    }


    /**
     * 保存对象
     *
     * @param key      Key
     * @param    obj    对象
     */
    public static void putObject(String key, Object obj)
    {
        if( instance == null )
        {
            instance = new PreferencesHelper();
            preferences = ShopApplication.getInstance().
                    getSharedPreferences(
                            P_NAME,
                            ShopApplication.getInstance().MODE_PRIVATE );
        }
        // A null object is stored as the empty string, which getObject turns back into null.
        if( obj == null )
        {
            preferences.edit().putString( key, "" ).apply();
            return;
        }
        // Serialized with fastjson; getObject must later be given a class that fastjson can
        // rebuild from this JSON.
        String josn = JSON.toJSONString( obj );
        preferences.edit().putString( key, josn ).apply();
    }

    /**
     * 获取 对象
     *
     * @param key   key
     * @param clazz 类型
     */
    public static <T> T getObject(String key, Class<T> clazz)
    {
        if( instance == null )
        {
            instance = new PreferencesHelper();
            preferences = ShopApplication.getInstance().
                    getSharedPreferences(
                            P_NAME,
                            ShopApplication.getInstance().MODE_PRIVATE );
        }
        String josn = preferences.getString( key, "" );
        // Both an absent key and a stored empty string return null, so putObject(key, null)
        // followed by getObject(key, Foo.class) yields null.
        if( TextUtils.isEmpty( josn ) )
        {
            return null;
        }
        return JSON.parseObject( josn, clazz );
    }

    /**
     * 清空数据
     */
    public static void clearData()
    {
        // This method does not open the preferences itself, so some other method of the class must
        // have run first to set the field.
        preferences.edit().clear().apply();
    }

}
