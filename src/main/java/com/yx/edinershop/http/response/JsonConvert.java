/*
 * Converts OkGo HTTP responses into the app's response envelopes and turns server state codes into
 * ApiException. convertResponse picks a path from the type or class given at construction. String,
 * JSONObject and JSONArray are read raw; other plain classes go through parseType. parseType
 * parses the envelope chosen by jsonType, re-parses nested ExtObj or List data into the type
 * argument of the subclass's generic superclass, and checks the state code. Successful envelopes
 * store LoginKey and ImageCatchPath in PreferencesHelper before they are returned. The
 * getGenericSuperclass reflection needs the converter to be a subclass of JsonConvert with a
 * concrete type argument.
 */
package com.yx.edinershop.http.response;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.convert.Converter;
import com.yx.edinershop.http.expexction.ApiException;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.PreferencesHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {
    private Type type;//原始数据类
    private Class<T> clazz;//要转化成obj类，
    private int jsonType;// 0 为 LzyObjectResponse 1 为 LayArrayResponse List<xxBean>   2为LzyObjectResponse  无ExtObj  1980为LzyExtResponse
    /**
     * Set only by the three-argument constructor and read only by showToast.
     */
    Context context;

    //根据不同的构造参数来传递不同类型值
    public JsonConvert(Context context, int jsonType, Type type) {
        this.jsonType = jsonType;
        this.context = context;
        this.type = type;
    }

    /**
     * jsonType stays 0 here, so parseType treats the body as an LzyObjectResponse.
     */
    public JsonConvert(Type type) {
        this.type = type;
    }

    /**
     * With only a class, convertResponse goes straight to parseClass, and jsonType is again 0.
     */
    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                // 如果没有传入bean类，则通过反射获取type
                Type genType = getClass().getGenericSuperclass();
                // Assigning the field means later calls on this converter skip the reflection.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return parseClass(response, clazz);
            }
        }
        // A ParameterizedType such as LzyObjectResponse<Foo> is parsed whole by fastjson with no
        // state-code check. A Class goes through parseClass, and anything else, such as a type
        // variable or wildcard, goes directly to parseType.
        if (type instanceof ParameterizedType) {
            return parseParameterizedType(jsonType, response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }
    }

    /**
     * 普通类的转换
     * @param rawType 传递过来的请求类
     */
    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null){
            return null;
        }
        ResponseBody body = response.body();
        // String is returned raw with no state-code check, and a null body yields null.
        if (rawType == String.class) {
            if (body != null) {
                return (T) body.string();
            } else {
                return null;
            }
        } else if (rawType == JSONObject.class) {
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            return (T) new JSONArray(body.string());
        } else {
            // Passes rawType, which on the clazz path is the class given to the constructor.
            return parseType(response, rawType);
        }
    }


    /**
     * @param type 传递过来的类
     */
    private T parseType(Response response, Type type) throws Exception {
        if (type == null){
            return null;
        }
        ResponseBody body = response.body();
        if (body == null){
            return null;
        }
        // Only the envelope matching jsonType is filled; the other two stay null, and the branches
        // below rely on that.
        LzyObjectResponse lzyObjectResponse = null;
        LayArrayResponse layArrayResponse = null;
        LzyExtResponse lzyExtResponse = null;
        // sCode stays 0 when no envelope was parsed, so an unknown jsonType or a null parse result
        // takes the success path and returns null.
        int sCode = 0;
        switch (jsonType) {
            case 0:
                lzyObjectResponse = new Convert<LzyObjectResponse>(type).convert(body);
                // The cast holds only for a subclass of JsonConvert with a concrete type argument,
                // such as an anonymous new JsonConvert<Foo>(...){}.
                ParameterizedType ss = (ParameterizedType) getClass().getGenericSuperclass();
                Type param = ss.getActualTypeArguments()[0];
                Type extObjType = AppUtil.instanceActualTypeArguments(param);
                // ExtObj, when present, is re-parsed from its toString() form into the subclass's
                // resolved type argument.
                if (lzyObjectResponse != null) {
                    if (lzyObjectResponse.getExtObj() != null) {
                        Object extObj = JSON.parseObject(lzyObjectResponse.getExtObj().toString(), extObjType);
                        lzyObjectResponse.setExtObj(extObj);
                    }
                    sCode = lzyObjectResponse.getStateCode();
                }

                break;
            case 1:
                layArrayResponse = new Convert<LayArrayResponse>(type).convert(body);
                ParameterizedType ss2 = (ParameterizedType) getClass().getGenericSuperclass();
                Type param2 = ss2.getActualTypeArguments()[0];
                Type itemType = AppUtil.instanceActualTypeArguments(param2);
                Log.e("tag", "parseType: "+itemType);
                if (layArrayResponse != null) {
                    // A missing list, or one whose text is "[]", is stored as null, so callers get
                    // null rather than an empty list.
                    if (layArrayResponse.getList()!=null&&!layArrayResponse.getList().toString().equals("[]")) {
                        // itemType is cast to Class, so the resolved element type must be a plain
                        // class and not a generic type.
                        Object items = JSON.parseArray(layArrayResponse.getList().toString(), (Class<?>) itemType);
                        layArrayResponse.setList(items);
                    }else {
                        layArrayResponse.setList(null);
                    }
                    sCode = layArrayResponse.getStateCode();
                }
                break;
            case 2:
                lzyObjectResponse = new Convert<LzyObjectResponse>(type).convert(body);
                if (lzyObjectResponse != null) {
                    sCode = lzyObjectResponse.getStateCode();
                }
                break;
            case 1980:
                lzyExtResponse = new Convert<LzyExtResponse>(type).convert(body);
                if (lzyExtResponse != null) {
                    sCode = lzyExtResponse.getStateCode();
                    // ExtObj and List are packed together, serialised and parsed again into the
                    // subclass's type argument, and that object replaces data. For example, a
                    // target type with ExtObj and List properties receives both values in one
                    // object.
                    ExtRepeatResponse extRepeatResponse =new ExtRepeatResponse();
                    extRepeatResponse.setExtObj(lzyExtResponse.getExtObj());
                    extRepeatResponse.setList(lzyExtResponse.getList());
                    lzyExtResponse.setData(JSON.toJSONString(extRepeatResponse));
                    Log.e("tag", "parseType: "+lzyExtResponse.getData().toString());
                    ParameterizedType ss3 = (ParameterizedType) getClass().getGenericSuperclass();
                    Type param3 = ss3.getActualTypeArguments()[0];
                    Type dataType = AppUtil.instanceActualTypeArguments(param3);
                    T data = (T)JSON.parseObject(lzyExtResponse.getData().toString(), dataType);
                    lzyExtResponse.setData(data);
                }
                break;
        }
        // The response is closed before any state-code exception is thrown or any envelope is
        // returned.
        response.close();
        // Codes 0 and 1 pass this test. Code 0 succeeds. Code 1 stores LoginKey and then throws
        // for jsonType 0 and 1; for example, StateCode 1 with jsonType 0 throws ApiException("1",
        // StateMsg). For jsonType 2 and 1980, code 1 falls through and succeeds like 0.
        if (sCode == 0 || sCode == 1) {
            if (sCode == 1) {
                if (jsonType == 0) {
                    if (lzyObjectResponse != null) {
                        PreferencesHelper.setInfo("LOGIN_KEY", lzyObjectResponse.getLoginKey());
                        throw new ApiException(String.valueOf(lzyObjectResponse.getStateCode()), lzyObjectResponse.getStateMsg());
                    }
                } else if (jsonType == 1) {
                    if (layArrayResponse != null) {
                        PreferencesHelper.setInfo("LOGIN_KEY", layArrayResponse.getLoginKey());
                        throw new ApiException(String.valueOf(layArrayResponse.getStateCode()), layArrayResponse.getStateMsg());
                    }
                }
            }
        } else {
            // Other codes throw for jsonType 0, 1, 2 and 1980. For unknown jsonType values no
            // envelope matches here, so null is returned.
            if (jsonType == 0 || jsonType == 2) {
                if (lzyObjectResponse != null) {
                    throw new ApiException(String.valueOf(lzyObjectResponse.getStateCode()), lzyObjectResponse.getStateMsg());
                }
            } else if (jsonType == 1980) {
                if (lzyExtResponse != null) {
                    throw new ApiException(String.valueOf(lzyExtResponse.getStateCode()), lzyExtResponse.getStateMsg());
                }
            } else {
                if (layArrayResponse != null) {
                    throw new ApiException(String.valueOf(layArrayResponse.getStateCode()), layArrayResponse.getStateMsg());
                }
            }
             return null;
        }
        // On success LoginKey is stored whenever the envelope exists, even when it is null or
        // empty. ImageCatchPath overwrites the saved value only when it is non-empty.
        if (jsonType == 0 || jsonType == 2) {
            if (lzyObjectResponse != null) {
                PreferencesHelper.setInfo("LOGIN_KEY", lzyObjectResponse.getLoginKey());
            }
            if (lzyObjectResponse != null && !TextUtils.isEmpty(lzyObjectResponse.getImageCatchPath())) {
                PreferencesHelper.setInfo("ImageCatchPath", lzyObjectResponse.getImageCatchPath());
            }
            return (T) lzyObjectResponse;
        } else if (jsonType == 1980) {
            if (lzyExtResponse != null) {
                PreferencesHelper.setInfo("LOGIN_KEY", lzyExtResponse.getLoginKey());
            }
            if (lzyExtResponse != null && !TextUtils.isEmpty(lzyExtResponse.getImageCatchPath())) {
                PreferencesHelper.setInfo("ImageCatchPath", lzyExtResponse.getImageCatchPath());
            }

            return (T) lzyExtResponse;
        } else {
            if (layArrayResponse != null) {
                PreferencesHelper.setInfo("LOGIN_KEY", layArrayResponse.getLoginKey());
            }
            if (layArrayResponse != null && !TextUtils.isEmpty(layArrayResponse.getImageCatchPath())) {
                PreferencesHelper.setInfo("ImageCatchPath", layArrayResponse.getImageCatchPath());
            }
            return (T) layArrayResponse;
        }
    }

    /**
     * 泛型类型的转换
     * @param rawType 传递过来的请求类
     */
    private T parseParameterizedType(int jsonType, Response response, ParameterizedType rawType) throws Exception {
        if (rawType == null){
            return null;
        }
        T result = null;//泛型类得到的数据类
        ResponseBody body = response.body();
        if (body == null){
            return null;
        }
        // Only jsonType 0 and 1 parse the body, both straight into the full parameterized type.
        // Other jsonType values return null, and this path checks no state code and stores no
        // LoginKey.
        switch (jsonType) {
            case 0:
                result = new Convert<T>(rawType).convert(body);
                break;
            case 1:
                result = new Convert<T>(rawType).convert(body);
                break;
        }
        return result;
    }

    /**
     * Uses the context from the three-argument constructor; the other constructors leave it null.
     */
    public void showToast(String msg){
        Toast toast=Toast.makeText(context,msg,Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

}
