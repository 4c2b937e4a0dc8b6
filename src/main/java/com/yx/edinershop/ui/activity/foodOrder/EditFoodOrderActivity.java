/*
 * Edits an existing dish. The food id from the launching intent drives getFoodInfo, whose result
 * fills the name, box fee, description, pictures and classes, and then starts getFoodArr for the
 * attribute list. Pictures live in two index-aligned lists, pictures for display and keyPictures
 * for the change record; the PictureAddAdapter callbacks, onActivityResult and uploadHeadPic edit
 * both together. Attribute and class choices come from dialogs that write FAttrId and fCIds, and
 * save() assembles everything into one JSON body sent after a confirm dialog. dealFood deletes the
 * dish behind its own confirm dialog, and on success both save and delete finish with RESULT_OK.
 */
package com.yx.edinershop.ui.activity.foodOrder;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.http.util.HttpUtils;
import com.yx.edinershop.ui.activity.PhotoViewActivity;
import com.yx.edinershop.ui.adapter.PictureAddAdapter;
import com.yx.edinershop.ui.bean.DishClassListBean;
import com.yx.edinershop.ui.bean.FoodAttrListBean;
import com.yx.edinershop.ui.bean.FoodDetailBean;
import com.yx.edinershop.ui.bean.PicBean;
import com.yx.edinershop.ui.bean.PicInfo;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.photoPicker.TakePhotoUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.view.customdialog.DialogMaker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditFoodOrderActivity extends BaseActivity implements PictureAddAdapter.OnPhotoChangeListener {
    @Bind(R.id.toolbar_right_img)
    ImageView mToolbarRightImg;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_commodity_name)
    TextView mTvCommodityName;
    @Bind(R.id.tv_commodity_attribute)
    TextView mTvCommodityAttribute;
    @Bind(R.id.tv_commodity_class)
    TextView mTvCommodityClass;
    @Bind(R.id.tv_commodity_box_fee)
    TextView mTvCommodityBoxFee;
    @Bind(R.id.et_commodity_desc)
    EditText mEtCommodityDesc;
    @Bind(R.id.sc_layout)
    ScrollView mScLayout;

    /**
     * Dish id taken from the intent's "tag" extra; save() sends it as FoodId and the delete path
     * parses it to an int.
     */
    private String foodId;
    /**
     * Display URLs shown by pictureAdapter, which holds this same list, so changes need only
     * notifyDataSetChanged. Entry i describes the same picture as keyPictures entry i, and every
     * add in this class appends to both lists.
     */
    List<String> pictures = new ArrayList<String>();
    /**
     * Per-picture change record that save() encodes into FImgs. changeType is 0 for kept, 1 for
     * added, 2 for replaced and 3 for deleted.
     */
    List<PicInfo> keyPictures = new ArrayList<>();
    /**
     * Attribute options for the attribute dialog, refilled by getFoodArr with the dish's current
     * attribute marked chosen.
     */
    List<FoodAttrListBean> menuList = new ArrayList<FoodAttrListBean>();
    /**
     * Backing list of classAdapter; rows with an empty name are entry rows appended by the class
     * dialog's add button.
     */
    List<DishClassListBean> classList = new ArrayList<DishClassListBean>();
    /**
     * Classes the dish had when loaded, each marked chosen. getClassData matches names against
     * these, and save() falls back to their ids.
     */
    List<FoodDetailBean.ListBean> fdList = new ArrayList<>();
    /**
     * Class ids confirmed in the class dialog. It stays empty until a confirm with at least one
     * row chosen; while empty, save() fills it from fdList instead.
     */
    JSONArray fCIds = new JSONArray();
    /**
     * Attribute id picked in the attribute dialog. It is null until then, and JSONObject.put with
     * a null value removes the key, so save() sends no FAttrId in that case.
     */
    private String FAttrId;
    /**
     * Loaded detail; getFoodArr needs it to mark the current attribute and skips its work while
     * this is null.
     */
    private FoodDetailBean mFoodDetailBean;
    private CommonAdapter<DishClassListBean> classAdapter;
    private PictureAddAdapter pictureAdapter;

    private TakePhotoUtil takePhotoUtil;
    private int picChangeType = 1; //1：新增  2:修改
    private int picIntPosition = 0; //修改第几张图片
    /**
     * Last class dialog shown, kept so getClassData can dismiss it before opening a fresh one.
     */
    private Dialog classDialog=null;

    /**
     * The class adapter is built first because getClassData and the class dialog use it. The
     * scroll layout stays hidden until getFoodInfo returns, so no empty form is shown.
     */
    @Override
    protected void initViews() {
        setmTitle("编辑菜品");
        initClassAdapter();
        mToolbarRightImg.setVisibility(View.VISIBLE);
        mScLayout.setVisibility(View.GONE);
        mToolbarRightImg.setImageResource(R.mipmap.icon_time_remove);
        // Four-column grid for the pictures.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mRecyclerView.setLayoutManager(manager);
        pictureAdapter = new PictureAddAdapter(mContext, pictures);
        mRecyclerView.setAdapter(pictureAdapter);
        takePhotoUtil = TakePhotoUtil.getInstance();
        pictureAdapter.setOnPhotoChangeListener(this);

        // Without an intent nothing is loaded and foodId stays null.
        if (intent != null) {
            foodId = intent.getStringExtra("tag");
            getFoodInfo(foodId);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @Bind fields and click handlers through EditFoodOrderActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_save, R.id.toolbar_right_img, R.id.ll_commodity_attribute, R.id.ll_commodity_class, R.id.ll_commodity_box_fee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                save();
                break;
            case R.id.toolbar_right_img:
                // foodId must hold an integer string here, because it is parsed before the confirm
                // dialog appears.
                dealFood(Integer.parseInt(foodId));
                break;
            case R.id.ll_commodity_attribute:
                showFoodAttr();
                break;
            case R.id.ll_commodity_class:
                // Classes are fetched again on every tap, and the dialog opens from the response.
                getClassData();
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_food_order;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            // The crop helper sees every OK result first. Only REQUEST_CROP is expected to
            // carry the cropped Bitmap in the "data" extra.
            takePhotoUtil.onCropPictureResult(this, requestCode, data);
            if (requestCode == TakePhotoUtil.REQUEST_CROP) {
                uploadHeadPic((Bitmap) data.getParcelableExtra("data"));
            }
        }
    }

    /**
     * 上传菜品图片
     */
    private void uploadHeadPic(Bitmap bitmap) {
        // Uploads the cropped bitmap. keyPictures records the server's temp name, while pictures
        // gets the temp URL built from it. An empty temp name changes nothing.
        HttpRequestHelper.getInstance(mContext).uploadPic(bitmap, new ResponseListener<PicBean>() {
            @Override
            public void responseResult(PicBean picBean) {
                if (!TextUtils.isEmpty(picBean.getTempImgName())) {
                    // Add: appends to both lists, so the new picture lands after the last one. For
                    // example, with 2 pictures the new record is index 2, with changeType 1 and no
                    // old URL set.
                    if (picChangeType == 1) {
                        PicInfo picInfo = new PicInfo();
                        picInfo.setChangeType(picChangeType);
                        picInfo.setNewUrl(picBean.getTempImgName());
                        keyPictures.add(picInfo);
                        pictures.add(HttpUtils.getTempUrl(picBean.getTempImgName()));
                    }
                    // Replace: the old URL stays in the record, so save() sends "old|new" for this
                    // slot. A record without an old URL (added this session) becomes an add.
                    if (picChangeType == 2) {
                        keyPictures.get(picIntPosition).setChangeType(keyPictures.get(picIntPosition).getOldUrl() == null ? 1 : 2);
                        keyPictures.get(picIntPosition).setNewUrl(picBean.getTempImgName());
                        pictures.set(picIntPosition, HttpUtils.getTempUrl(picBean.getTempImgName()));
                    }
                    pictureAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Called for a tap on grid slot position, and resets picChangeType to 1 so a pick that follows
     * is treated as an add. With fewer than four pictures, the slot at index pictures.size()
     * starts the picker. Every other slot, and any slot once four pictures exist, opens
     * PhotoViewActivity at that index. For example, with 2 pictures position 2 starts the picker
     * and position 0 opens the viewer.
     */
    @Override
    public void onSelector(int position) {
        Bundle bundle = new Bundle();
        picIntPosition = position;
        picChangeType = 1;
        ArrayList<String> picList = new ArrayList<>();
        for (int i = 0; i < pictures.size(); i++) {
            String picUrl = pictures.get(i);
            // The viewer gets each URL with "100-100" replaced by "640"; the pictures list itself
            // is left as it is.
            picUrl = picUrl.replace("100-100", "640");
            picList.add(picUrl);
        }
        bundle.putInt("count", position);
        bundle.putString("type", "net");
        bundle.putStringArrayList("list", picList);
        if (pictures.size() >= 4) {
            goToActivity(PhotoViewActivity.class, bundle);
        } else {
            if (position == pictures.size()) {
                takePhotoUtil.startFromPrcture(this);
            } else {
                goToActivity(PhotoViewActivity.class, bundle);
            }
        }
    }

    /**
     * Marks the record deleted without removing it from either list, so the indexes stay aligned.
     * save() then sends "old|1", or skips the record when it has no old URL.
     */
    @Override
    public void onDelete(int position) {
        picIntPosition = position;
        keyPictures.get(position).setChangeType(3);
    }

    /**
     * Sets up a replace of this slot. uploadHeadPic reads picIntPosition and picChangeType when
     * the cropped picture comes back.
     */
    @Override
    public void onAlter(int position) {
        picIntPosition = position;
        picChangeType = 2;
        takePhotoUtil.startFromPrcture(this);
    }

    /**
     * 获取菜品信息
     */
    private void getFoodInfo(String foodId) {
        // The response fills the form and seeds both picture lists. Each existing image becomes a
        // changeType 0 record holding its old name, while pictures gets a full URL built from the
        // shop id, image name and food id.
        HttpRequestHelper.getInstance(mContext).getFoodInfo(foodId, new ResponseListener<FoodDetailBean>() {
            @Override
            public void responseResult(FoodDetailBean listBean) {
                mScLayout.setVisibility(View.VISIBLE);
                mFoodDetailBean = listBean;
                mTvCommodityBoxFee.setText(AppUtil.roundOffPrice(listBean.getExtObj().getBoxFee()));
                mTvCommodityName.setText(listBean.getExtObj().getFoodName());
                mEtCommodityDesc.setText(listBean.getExtObj().getFoodDes());
                if (listBean.getExtObj().getImgList() != null) {
                    if (listBean.getExtObj().getImgList().size() > 0) {
                        for (int i = 0; i < listBean.getExtObj().getImgList().size(); i++) {
                            pictures.add(HttpUtils.getFoodHeadUrl(String.valueOf(listBean.getExtObj().getShopId()), listBean.getExtObj().getImgList().get(i), String.valueOf(listBean.getExtObj().getFoodId())));
                            PicInfo picInfo = new PicInfo();
                            picInfo.setOldUrl(listBean.getExtObj().getImgList().get(i));
                            picInfo.setChangeType(0);
                            keyPictures.add(picInfo);
                        }

                    }
                }
                // The grid is refreshed, then attributes are requested. getFoodArr is started only
                // here because its callback needs mFoodDetailBean, which is set above.
                pictureAdapter.notifyDataSetChanged();

                //获取菜品属性列表
                getFoodArr();

                // Each current class is marked chosen and kept in fdList. Names are joined with
                // commas and the trailing comma is cut, so classes A and B give "A,B". With no
                // classes the placeholder text is shown.
                List<FoodDetailBean.ListBean> classListData = listBean.getList();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < classListData.size(); i++) {
                    FoodDetailBean.ListBean dl = classListData.get(i);
                    dl.setChooseStatus(true);
                    sb.append(classListData.get(i).getFCName()).append(",");
                    fdList.add(dl);
                }
                String classNames = sb.toString();
                if (!TextUtils.isEmpty(classNames)) {
                    mTvCommodityClass.setText(classNames.substring(0, classNames.length() - 1));
                } else {
                    mTvCommodityClass.setText("暂无类别信息");
                }
            }
        });
    }


    /**
     * 获取菜品属性列表
     */
    private void getFoodArr() {
        // A null or empty response leaves menuList as it was. Otherwise the option whose
        // FoodAttrId equals the dish's is marked chosen and its name is shown; FAttrId is not set
        // from it.
        HttpRequestHelper.getInstance(mContext).dishAttributesListRequest(0, new ResponseArrayListener<FoodAttrListBean>() {
            @Override
            public <T> void responseResult(List<T> responseList, int _id) {
                if (responseList != null) {
                    if (responseList.size() > 0) {
                        if (menuList != null && menuList.size() > 0) {
                            menuList.clear();
                        }
                        if (mFoodDetailBean != null) {
                            for (int i = 0; i < responseList.size(); i++) {
                                if (mFoodDetailBean.getExtObj().getFoodAttrId() == ((FoodAttrListBean) responseList.get(i)).getFoodAttrId()) {
                                    mTvCommodityAttribute.setText(((FoodAttrListBean) responseList.get(i)).getFoodAttrName());
                                    ((FoodAttrListBean) responseList.get(i)).setChooseStatus(true);
                                }
                            }
                            if (menuList != null) {
                                menuList.addAll((List<FoodAttrListBean>) responseList);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 展示菜品属性
     */
    private void showFoodAttr() {
        // No dialog opens until getFoodArr has filled menuList. On confirm (which 1), extraData is
        // split at its first comma into name and id, so "Mild,12" shows Mild and sets FAttrId to
        // "12".
        if (menuList != null) {
            if (menuList.size() > 0) {
                DialogMaker.showFoodOrderPropertyDialog(mContext, new CommonAdapter<FoodAttrListBean>(mContext, R.layout.item_dilog_order_start, menuList) {
                    @Override
                    protected void convert(ViewHolder holder, FoodAttrListBean foodAttrListBean, int position) {
                        holder.setText(R.id.tv_name, foodAttrListBean.getFoodAttrName());
                        if (foodAttrListBean.isChooseStatus()) {
                            holder.setBackgroundRes(R.id.iv_check, R.mipmap.radio_choose);
                        } else {
                            holder.setBackgroundRes(R.id.iv_check, R.mipmap.check_no_choose);
                        }
                    }
                }, menuList, new DialogMaker.DialogCallBack() {
                    @Override
                    public void onButtonClicked(Dialog dialog, int which, Object extraData) {
                        if (which == 1) {
                            String idName = extraData.toString();
                            if (!TextUtils.isEmpty(idName)) {
                                int comma = idName.indexOf(",");
                                String foodAttrName = idName.substring(0, comma);
                                FAttrId = idName.substring(comma + 1, idName.length());
                                mTvCommodityAttribute.setText(foodAttrName);
                            }
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancelDialog(Dialog dialog, Object extraData) {

                    }
                }, true, true);
            }
        }
    }

    /**
     * 展示菜品类型
     */
    private void showFoodClassDialog() {
        if (classList != null) {
            if (classList.size() > 0) {
                // Opens over classAdapter. The add listener appends a blank bean, which the
                // adapter renders as an entry row with name and count inputs.
                classDialog=DialogMaker.showFoodOrderClassDialog(mContext, classAdapter, classList, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DishClassListBean dishClassListBean1 = new DishClassListBean();
                        classList.add(dishClassListBean1);
                        classAdapter.notifyDataSetChanged();
                    }
                }, new DialogMaker.DialogCallBack() {
                    @Override
                    public void onButtonClicked(Dialog dialog, int which, Object extraData) {
                        // Confirm rebuilds fCIds from the rows marked chosen and shows their names
                        // comma-joined. With none chosen, fCIds ends empty, the label keeps its
                        // old text, and save() falls back to fdList.
                        if (which == 1) {
                            fCIds = new JSONArray();
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < classList.size(); i++) {
                                if (classAdapter.getDatas().get(i).isChooseStatus()) {
                                    fCIds.put(classList.get(i).getFCId());
                                    sb.append(classList.get(i).getFCName()).append(",");
                                }
                            }
                            String classNames = sb.toString();
                            if (!TextUtils.isEmpty(classNames)) {
                                mTvCommodityClass.setText(classNames.substring(0, classNames.length() - 1));
                            }
                        }
                    }

                    @Override
                    public void onCancelDialog(Dialog dialog, Object extraData) {

                    }
                }, true, true);
            }
        }
    }

    /**
     * 获取菜品类别
     */
    private void getClassData() {
        // Refills classList from the server and reopens the class dialog. Choice marks come from
        // fdList, the classes loaded with the dish, not from fCIds, so each reopen starts from
        // those.
        HttpRequestHelper.getInstance(mContext).dishClassRequest(new ResponseArrayListener<DishClassListBean>() {
            @Override
            public <T> void responseResult(List<T> responseList, int _id) {
                if (responseList != null) {
                    if (responseList.size() > 0) {
                        if (classList != null && classList.size() > 0) {
                            classList.clear();
                        }
                        for (int i = 0; i < responseList.size(); i++) {
                            DishClassListBean dc = (DishClassListBean) responseList.get(i);
                            for (int k = 0; k < fdList.size(); k++) {
                                // Chosen means some current class name equals this one. With an
                                // empty fdList the status is left as received.
                                if (fdList.get(k).getFCName().equals(dc.getFCName())) {
                                    ((DishClassListBean) responseList.get(i)).setChooseStatus(true);
                                    break;
                                } else {
                                    ((DishClassListBean) responseList.get(i)).setChooseStatus(false);
                                }
                            }
                        }
                        classList.addAll(AppUtil.removeDuplicate(responseList));
                        classAdapter.notifyDataSetChanged();
                        // An earlier dialog is closed first, for example after a new class is
                        // saved from inside it, so the old one does not stay under the new one.
                        if (classDialog!=null){
                            classDialog.dismiss();
                        }
                        showFoodClassDialog();
                    }
                }
            }
        });
    }

    /**
     * 保存菜品信息
     */
    private void save() {
        // Builds the request body with FoodId when known, FoodName, FCIds, FAttrId, BoxMoney,
        // FDesc and FImgs. An empty box fee stops with a toast before anything is sent. The body
        // goes out only after button 1 of the confirm dialog. State code 0 shows the success
        // dialog, whose button sets RESULT_OK and finishes; any other code shows the server
        // message and the failure dialog.
        final JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(foodId)) {
                jsonObject.put("FoodId", foodId);
            }
            jsonObject.put("FoodName", mTvCommodityName.getText().toString());
            if (fCIds != null && fCIds.length() > 0) {
                jsonObject.put("FCIds", fCIds);
            } else {
                // The fallback fills the fCIds field itself with the loaded class ids, so any
                // later save on this screen takes the branch above.
                for (int i = 0; i < fdList.size(); i++) {
                    FoodDetailBean.ListBean ldb = fdList.get(i);
                    fCIds.put(ldb.getFCId());
                    DishClassListBean dc = new DishClassListBean();
                    dc.setFCId(ldb.getFCId());
                    dc.setFCName(ldb.getFCName());
                    dc.setIsDC(ldb.getIsDC());
                    dc.setIsDZ(ldb.getIsDZ());
                }
                jsonObject.put("FCIds", fCIds);
            }
            jsonObject.put("FAttrId", FAttrId);
            String boxFee = mTvCommodityBoxFee.getText().toString();
            String desc = mEtCommodityDesc.getText().toString();
            if (TextUtils.isEmpty(boxFee)) {
                showToast("请输入餐盒费");
                return;
            }
            jsonObject.put("BoxMoney", boxFee);
            jsonObject.put("FDesc", desc);
            if (keyPictures != null && keyPictures.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                // For example, records for kept a.jpg, b.jpg replaced by t1, added t2 and deleted
                // c.jpg give ["a.jpg|0", "b.jpg|t1", "0|t2", "c.jpg|1"].
                for (int i = 0; i < keyPictures.size(); i++) {
                    String temp = "";
                    // Per picture: 0 → "old|0", 1 → "0|new", 2 → "old|new", 3 → "old|1" (no entry
                    // when it has no old URL). Any other type sends an empty string.
                    switch (keyPictures.get(i).getChangeType()) {
                        case 0: {
                            temp = keyPictures.get(i).getOldUrl() + "|0";
                            break;
                        }
                        case 1: {
                            temp = "0|" + keyPictures.get(i).getNewUrl();
                            break;
                        }
                        case 2: {
                            temp = keyPictures.get(i).getOldUrl() + "|" + keyPictures.get(i).getNewUrl();
                            break;
                        }
                        case 3: {
                            if (keyPictures.get(i).getOldUrl() == null) {
                                continue;
                            }
                            temp = keyPictures.get(i).getOldUrl() + "|1";
                            break;
                        }
                        default:
                            break;
                    }
                    jsonArray.put(temp);
                }
                // With every entry skipped, the single "0|0" for no pictures is sent.
                if (jsonArray.length() == 0) {
                    jsonArray.put("0|0");
                }
                jsonObject.put("FImgs", jsonArray);
            } else {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put("0|0");
                jsonObject.put("FImgs", jsonArray);
            }
            DialogMaker.showConfirmOprationDialog(mContext, 1, "", new DialogMaker.DialogCallBack() {
                @Override
                public void onButtonClicked(Dialog dialog, int which, Object extraData) {
                    if (which != 1) {
                        return;
                    }
                    HttpRequestHelper.getInstance(mContext).saveFoodOrderRequest(jsonObject.toString(), new ResponseListener<LzyObjectResponse>() {
                        @Override
                        public void responseResult(LzyObjectResponse foodLzyObjectResponse) {
                            if (foodLzyObjectResponse.getStateCode() == 0) {
                                DialogMaker.showCancelOrderForwordSuccessDialog(mContext, 6, "", "", new DialogMaker.DialogCallBack() {
                                    @Override
                                    public void onButtonClicked(Dialog dialog, int which, Object extraData) {
                                        setResult(RESULT_OK);
                                        finish();
                                    }

                                    @Override
                                    public void onCancelDialog(Dialog dialog, Object extraData) {

                                    }
                                }, false, true);
                            } else {
                                showToast(foodLzyObjectResponse.getStateMsg());
                                DialogMaker.showCancelOrderForwordFailedDialog(mContext, 6, new DialogMaker.DialogCallBack() {
                                    @Override
                                    public void onButtonClicked(Dialog dialog, int which, Object extraData) {

                                    }

                                    @Override
                                    public void onCancelDialog(Dialog dialog, Object extraData) {

                                    }
                                }, false, true);
                            }
                        }
                    });
                }

                @Override
                public void onCancelDialog(Dialog dialog, Object extraData) {

                }
            }, true, true);
        } catch (JSONException e) {
            // A JSON error is only printed, and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * 删除菜品
     */
    private void dealFood(final int foodId) {
        // Nothing is deleted unless button 1 of the confirm dialog is pressed. State code 0 shows
        // the success dialog, whose button returns RESULT_OK and closes the screen; any other code
        // shows the server message and a failure dialog.
        DialogMaker.showConfirmOprationDialog(mContext, 2, "", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int which, Object extraData) {
                if (which == 1) {
                    HttpRequestHelper.getInstance(mContext).delFoodInfoRequest(foodId, new ResponseListener<LzyObjectResponse>() {
                        @Override
                        public void responseResult(LzyObjectResponse foodLzyObjectResponse) {
                            if (foodLzyObjectResponse.getStateCode() == 0) {
                                DialogMaker.showCancelOrderForwordSuccessDialog(mContext, 7, "", "", new DialogMaker.DialogCallBack() {
                                    @Override
                                    public void onButtonClicked(Dialog dialog, int which, Object extraData) {
                                        setResult(RESULT_OK);
                                        finish();
                                    }

                                    @Override
                                    public void onCancelDialog(Dialog dialog, Object extraData) {

                                    }
                                }, false, true);
                            } else {
                                showToast(foodLzyObjectResponse.getStateMsg());
                                DialogMaker.showCancelOrderForwordFailedDialog(mContext, 7, new DialogMaker.DialogCallBack() {
                                    @Override
                                    public void onButtonClicked(Dialog dialog, int which, Object extraData) {

                                    }

                                    @Override
                                    public void onCancelDialog(Dialog dialog, Object extraData) {

                                    }
                                }, false, true);
                            }
                        }
                    });
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object extraData) {

            }
        }, true, true);
    }

    /**
     * Static, so every instance shares it; it is sent unchanged with each new class saved from the
     * class dialog.
     */
    public static int isdc = 1;

    //初始化菜品类别列表适配器
    private void initClassAdapter() {
        // Rows with a name show it read-only together with the required count. Rows without a name
        // show name and count inputs with a save button. Only the last row shows vi_bottom.
        classAdapter = new CommonAdapter<DishClassListBean>(mContext, R.layout.item_dialog_choose_food_class, classList) {
            @Override
            protected void convert(ViewHolder holder, DishClassListBean dishClassListBean, final int position) {
                if (position == classList.size() - 1) {
                    holder.setVisible(R.id.vi_bottom, true);
                } else {
                    holder.setVisible(R.id.vi_bottom, false);
                }

                // Row 0 hides the choice icon but keeps its space. A named row makes the icon
                // visible again further down, because the later call wins.
                if (position == 0) {
                    holder.getView(R.id.iv_choose_status).setVisibility(View.INVISIBLE);
                } else {
                    holder.setVisible(R.id.iv_choose_status, true);
                }

                if (!TextUtils.isEmpty(dishClassListBean.getFCName())) {
                    holder.setVisible(R.id.et_class_name, false);
                    holder.setVisible(R.id.et_class_num, false);
                    holder.setVisible(R.id.tv_class_name, true);
                    holder.setVisible(R.id.tv_class_num, true);
                    holder.setVisible(R.id.iv_choose_status, true);
                    holder.setVisible(R.id.btn_save, false);
                    holder.setText(R.id.tv_class_name, dishClassListBean.getFCName());
                } else {
                    holder.setVisible(R.id.et_class_name, true);
                    holder.setVisible(R.id.et_class_num, true);
                    holder.setVisible(R.id.btn_save, true);
                    holder.setVisible(R.id.tv_class_name, false);
                    holder.setVisible(R.id.tv_class_num, false);
                    holder.setVisible(R.id.iv_choose_status, false);
                }
                final EditText et_class_name = holder.getView(R.id.et_class_name);
                final EditText et_class_num = holder.getView(R.id.et_class_num);
                // The typed name and count are tracked per row. OnSaveFoodClassClick reads them
                // back from the bean's class name and num data at this same position, so both must
                // use the same index.
                AppUtil.putItemWatch(dishClassListBean, et_class_name, position, "name");
                AppUtil.putItemWatch(dishClassListBean, et_class_num, position, "num");
                holder.setOnClickListener(R.id.btn_save, new OnSaveFoodClassClick(dishClassListBean, position));

                // A count of -1 shows the placeholder label instead of a number.
                if (dishClassListBean.getMustFCount() == -1) {
                    holder.setText(R.id.tv_class_num, "必选数量");
                } else {
                    holder.setText(R.id.tv_class_num, String.valueOf(dishClassListBean.getMustFCount()));
                }
                if (dishClassListBean.isChooseStatus()) {
                    holder.setBackgroundRes(R.id.iv_choose_status, R.mipmap.radio_choose);
                } else {
                    holder.setBackgroundRes(R.id.iv_choose_status, R.mipmap.check_no_choose);
                }
            }
        };
    }

    /**
     * Saves a new class typed into an entry row. The bean's name and count data must both be
     * present, otherwise a toast asks for them. The count text is parsed as an int and sent with
     * isdc. On state code 0, getClassData refetches the list and reopens the dialog so the new
     * class appears; any other code shows the server message.
     */
    private class OnSaveFoodClassClick implements View.OnClickListener {
        int poition;
        DishClassListBean listBean;

        OnSaveFoodClassClick(DishClassListBean listBean, int position) {
            this.poition = position;
            this.listBean = listBean;
        }

        @Override
        public void onClick(View view) {
            if (listBean.getClassNameData() != null && listBean.getClassNumData() != null) {
                String name = listBean.getClassNameData().get(poition).toString();
                String num = listBean.getClassNumData().get(poition).toString();
                HttpRequestHelper.getInstance(mContext).saveFoodClassRequest(name, isdc, Integer.parseInt(num), new ResponseListener<LzyObjectResponse>() {
                    @Override
                    public void responseResult(LzyObjectResponse foodLzyObjectResponse) {
                        if (foodLzyObjectResponse.getStateCode() == 0) {
                            getClassData();
                        } else {
                            showToast(foodLzyObjectResponse.getStateMsg());
                        }
                    }
                });
            } else {
                showToast("请填写菜品类别信息");
            }
        }
    }
}
