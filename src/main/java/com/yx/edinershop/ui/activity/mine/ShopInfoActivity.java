/*
 * Shows the signed-in merchant's shop profile and lets some account types edit it. initViews reads
 * the stored login info: user type 2 gets a read-only view filled by getMsShop, while other types
 * load through getShopInfo and get a toolbar button that toggles edit mode, tracked by isSave.
 * Shop pictures sit in two index-aligned lists, pictures for the grid and keyPictures for change
 * flags, and both are rebuilt on each getShopInfo. Photo taps set picChangeType and picIntPosition
 * before the picker opens, uploadHeadPic applies the cropped upload to both lists, and setSave
 * sends the texts and the encoded list. A checkbox sends the open or closed status on its own.
 */
package com.yx.edinershop.ui.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.yx.edinershop.ui.activity.foodManage.ShopHourActivity;
import com.yx.edinershop.ui.adapter.PictureAddAdapter;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.bean.MShopBean;
import com.yx.edinershop.ui.bean.PicBean;
import com.yx.edinershop.ui.bean.PicInfo;
import com.yx.edinershop.ui.bean.ShopInfoBean;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.GliderUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.photoPicker.TakePhotoUtil;
import com.yx.edinershop.view.customdialog.DialogMaker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the grid adapter's photo listener: the adapter reports taps, replacements and
 * deletions by position through onSelector, onAlter and onDelete.
 */
public class ShopInfoActivity extends BaseActivity implements PictureAddAdapter.OnPhotoChangeListener {


    @Bind(R.id.iv_logo)
    ImageView mIvLogo;
    @Bind(R.id.tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.rl_image_list)
    RelativeLayout mRlImageList;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_shop_state)
    CheckBox mTvShopState;
    @Bind(R.id.ll_child_shop_info)
    LinearLayout mLlChildShopInfo;

    /**
     * 存放非主数据的照片的集合（URL地址）
     */
    List<String> pictures = new ArrayList<>();
    /**
     * 照片的集合（注意：带有删除修改标志）
     */
    List<PicInfo> keyPictures = new ArrayList<>();

    /**
     * Shop name from the last getShopInfo; it is empty until that returns and is shown in the
     * password reset dialog.
     */
    private String name = "";

    private PictureAddAdapter pictureAdapter;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_phone_desc)
    TextView mTvPhoneDesc;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_shop_phone)
    TextView mTvShopPhone;
    @Bind(R.id.tv_shop_dish_phone)
    TextView mTvShopDishPhone;
    @Bind(R.id.tv_shop_trade_area)
    TextView mTvShopTradeArea;
    @Bind(R.id.tv_shop_address)
    TextView mTvShopAddress;
    @Bind(R.id.ll_store_info)
    LinearLayout mLlStoreInfo;
    @Bind(R.id.tv_shop_introduce)
    TextView mTvShopIntroduce;
    @Bind(R.id.vi_login_name)
    View mViLoginName;
    @Bind(R.id.tv_login_name)
    TextView mTvLoginName;
    @Bind(R.id.ll_name)
    LinearLayout mLlName;
    @Bind(R.id.vi_login_password)
    View mViLoginPassword;
    @Bind(R.id.tv_login_password)
    TextView mTvLoginPassword;
    @Bind(R.id.ll_password)
    LinearLayout mLlPassword;
    @Bind(R.id.et_shop_address)
    EditText mEtShopAddress;
    @Bind(R.id.et_shop_introduce)
    EditText mEtShopIntroduce;
    @Bind(R.id.toolbar_right_menu)
    TextView mToolbarRightMenu;
    @Bind(R.id.sc_layout)
    ScrollView mLayoutView;
    @Bind(R.id.tv_shop_hour)
    TextView mTvShopHour;

    /**
     * Photo picker helper; the picker it starts reports back through onActivityResult.
     */
    private TakePhotoUtil takePhotoUtil;
    //营业时间
    private String OpenTime = "";
    /**
     * 开关状态
     */
    private boolean isOn = false;
    // 1新增，2修改
    private int picChangeType = 1;
    /**
     * Slot that a replacement upload writes to; onSelector, onAlter and onDelete set it before the
     * picker opens, and uploadHeadPic reads it when the crop comes back.
     */
    private int picIntPosition = 0;
    /**
     * True means edit mode, with the toolbar showing save and the EditTexts visible. It starts
     * true, but initViews sets it to false.
     */
    private boolean isSave = true;


    @Override
    protected void initViews() {
        setmTitle("狼巢餐厅宝商户");
        // Four columns in the picture grid.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        // true编辑状态，false不是编辑状态
        isSave = false;
        // pictures is handed to the adapter here, and every later add or set on it is followed by
        // notifyDataSetChanged.
        pictureAdapter = new PictureAddAdapter(mContext, pictures);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(pictureAdapter);
        pictureAdapter.setOnPhotoChangeListener(this);

        takePhotoUtil = TakePhotoUtil.getInstance();
        // Login info stored earlier under USER_INFO; if it is missing, neither branch runs,
        // nothing loads and visibilities stay as the layout sets them.
        LoginInfoBean userInfo = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        if (userInfo != null) {
            // 1是子账号，2是分店
            if (userInfo.getUserType() == 2) {
                // Type 2 gets a read-only view: the editable sections are hidden, only the phone
                // description is shown, and the edit button is not made visible here.
                mLlChildShopInfo.setVisibility(View.GONE);
                mLlStoreInfo.setVisibility(View.GONE);
                mLlName.setVisibility(View.GONE);
                mLlPassword.setVisibility(View.GONE);
                mViLoginName.setVisibility(View.GONE);
                mViLoginPassword.setVisibility(View.GONE);
                mTvPhoneDesc.setVisibility(View.VISIBLE);
                // 取消营业图片和营业时间信息
                mRlImageList.setVisibility(View.GONE);
                getMsShop();
            } else {
                // Any other type, including 1, sees all sections plus the edit button, labelled
                // for entering edit mode.
                mLlChildShopInfo.setVisibility(View.VISIBLE);
                mLlStoreInfo.setVisibility(View.VISIBLE);
                mLlName.setVisibility(View.VISIBLE);
                mLlPassword.setVisibility(View.VISIBLE);
                mRlImageList.setVisibility(View.VISIBLE);
                mViLoginName.setVisibility(View.VISIBLE);
                mViLoginPassword.setVisibility(View.VISIBLE);
                mTvPhoneDesc.setVisibility(View.GONE);
                mToolbarRightMenu.setVisibility(View.VISIBLE);
                mToolbarRightMenu.setText("编辑");
                getShopInfo();
            }
        }
        // 营业开关状态添加
        mTvShopState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isOn mirrors the checkbox as the code last set it, and only a real change from
                // isOn reaches the request. When setChecked is called after isOn was already
                // updated, as in the failure path and in getShopInfo, isChecked equals isOn and
                // this listener returns early.
                if (!isOn) {
                    if (isChecked) {
                        isOn = true;
                    } else {
                        return;
                    }
                } else {
                    if (isChecked) {
                        return;
                    } else {
                        isOn = false;
                    }
                }
                mTvShopState.setChecked(isOn);
                // Checked sends 0 and unchecked sends 1; for example, switching on from isOn false
                // sets isOn to true and requests state 0.
                int shopState = isOn ? 0 : 1;
                HttpRequestHelper.getInstance(mContext).alterShopStatusRequest(3, shopState, new ResponseListener<LzyObjectResponse>() {
                    @Override
                    public void responseResult(LzyObjectResponse result) {
                        if (result.getStateCode() == 0) {
                            // On success the status is reloaded, which sets isOn and the checkbox
                            // again from the server.
                            getShopInfo();
                        } else {
                            // On failure the flag flips back first, so the setChecked that follows
                            // hits the guard above and no second request goes out.
                            isOn = !isOn;
                            mTvShopState.setChecked(isOn);
                            showToast(result.getStateMsg());
                        }
                    }
                });
            }
        });

        // Runs after either branch, so the child shop info row ends hidden for every user type,
        // even after it was made visible above.
        mLlChildShopInfo.setVisibility(View.GONE);
    }

    /**
     * 分店获取信息
     */
    private void getMsShop() {
        HttpRequestHelper.getInstance(mContext).mShopRequest(new ResponseListener<MShopBean>() {
            @Override
            public void responseResult(MShopBean result) {
                // The scroll content only appears once data has arrived.
                mLayoutView.setVisibility(View.VISIBLE);
                mTvShopName.setText(result.getMShopName());
                mTvPhone.setText(result.getLinkPhone());
                mTvShopDishPhone.setText(result.getDCPhone());
                mTvShopIntroduce.setText(result.getMShopDes());
                mTvName.setText(result.getUserName());
                mTvShopPhone.setText(result.getMShopPhone());
                // Here ImgList is a single string naming the logo; when it is empty, mIvLogo keeps
                // its current image.
                if (!TextUtils.isEmpty(result.getImgList())) {
                    String shopHead = result.getImgList();
                    String photoUrl = HttpUtils.getChildShopHeadUrl(String.valueOf(result.getMShopId()),
                            shopHead);
                    GliderUtil.getInstance(mContext).loadRoundImage(photoUrl, mIvLogo);
                }
            }
        });
    }

    /**
     * 子账号获取商户信息
     */
    private void getShopInfo() {
        HttpRequestHelper.getInstance(mContext).shopInfoRequest(new ResponseListener<ShopInfoBean>() {
            @Override
            public void responseResult(ShopInfoBean result) {
                name = result.getShopName();
                mLayoutView.setVisibility(View.VISIBLE);
                mTvShopName.setText(result.getShopName());
                mTvPhone.setText(result.getLinkPhone());
                mTvShopDishPhone.setText(result.getDCPhone());
                mTvShopIntroduce.setText(result.getShopDes());
                // Address and description go into both the read-only TextView and the EditText, so
                // entering edit mode starts from the server values.
                mEtShopIntroduce.setText(result.getShopDes());
                mTvName.setText(result.getShopLinkMan());
                mTvShopPhone.setText(result.getShopLinkPhone());
                mTvLoginName.setText(result.getUserName());
                mTvLoginPassword.setText("******");
                mTvShopAddress.setText(result.getAddress());
                mEtShopAddress.setText(result.getAddress());
                mTvShopTradeArea.setText(result.getAreaDes());
                // Kept so that setSave sends the opening time back unchanged, since this screen
                // has no field that edits it.
                OpenTime = result.getOpenTimeAll();
                mTvShopHour.setText(result.getOpenTimeAll());
                // Both lists are cleared before refilling, so local picture edits and change flags
                // are dropped on every reload, such as after a save or a status change.
                pictures.clear();
                keyPictures.clear();
                if (result.getImgList() != null && result.getImgList().size() > 0) {
                    // The first image also serves as the round logo.
                    String shopHead = result.getImgList().get(0).toString();
                    String photoUrl = HttpUtils.getShopHeadUrl(String.valueOf(result.getShopId()),
                            shopHead);
                    GliderUtil.getInstance(mContext).loadRoundImage(photoUrl, mIvLogo);

                    // pictures and keyPictures stay index-aligned. pictures holds display URLs,
                    // and keyPictures holds the raw server names with a change flag at the same
                    // index. Both are cleared together above so that alignment holds across reloads.
                    for (int i = 0; i < result.getImgList().size(); i++) {
                        pictures.add(HttpUtils.getShopHeadUrl(String.valueOf(result.getShopId()),
                                result.getImgList().get(i).toString()));
                        PicInfo picInfo = new PicInfo();
                        picInfo.setOldUrl(result.getImgList().get(i).toString());
                        // 更改类型，0没有改动，1新增,2修改,3删除
                        picInfo.setChangeType(0);
                        keyPictures.add(picInfo);
                    }
                }
                pictureAdapter.notifyDataSetChanged();
                // States 0 to 3 and 255 set isOn to false, and 254 sets it to true; for example,
                // 254 checks the box. Any other value leaves isOn as it was and only re-applies it
                // at the end.
                switch (result.getShopState()) {
                    case 0:
                        isOn = false;
                        break;
                    case 1:
                        isOn = false;
                        break;
                    case 2:
                        isOn = false;
                        break;
                    case 3:
                        isOn = false;
                        break;
                    default:
                        switch (result.getShopState()) {
                            case 254:
                                isOn = true;
                                mTvShopState.setChecked(isOn);
                                // Returns straight from the callback and skips the setChecked at
                                // the end, which would repeat this one.
                                return;
                            case 255:
                                isOn = false;
                                mTvShopState.setChecked(isOn);
                                return;
                        }
                        break;

                }
                mTvShopState.setChecked(isOn);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated ShopInfoActivity$$ViewBinder, which fills the @Bind fields and wires
        // the click handlers; the bound fields are null until this returns.
        ButterKnife.bind(this);
    }

    /**
     * 点击放大图片
     *
     * @param position
     */
    @Override
    public void onSelector(int position) {
        Bundle bundle = new Bundle();
        // Defaults to an add, so if this tap opens the picker, the upload appends a new picture.
        picIntPosition = position;
        picChangeType = 1;
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < pictures.size(); i++) {
            String picUrl = pictures.get(i);
            // Changes the size text in each URL for the viewer; for example, "x_100-100.jpg"
            // becomes "x_640.jpg", and URLs without that text pass through unchanged.
            picUrl = picUrl.replace("100-100", "640");
            list.add(picUrl);
        }
        // The viewer gets the tapped position as its start index under "count".
        bundle.putInt("count", position);
        bundle.putString("type", "net");
        bundle.putStringArrayList("list", list);
        // With four or more pictures, every tap opens the viewer and none can be added. With
        // fewer, the position one past the last picture opens the picker in edit mode; with 2
        // pictures, position 2 picks, while 0 and 1 open the viewer.
        if (pictures.size() >= 4) {
            goToActivity(PhotoViewActivity.class, bundle);
        } else if (position == pictures.size()) {
            if (isSave) {
                takePhotoUtil.startFromPrcture(ShopInfoActivity.this);
            } else {
                showToast("请先点击编辑在操作");
            }
        } else {
            goToActivity(PhotoViewActivity.class, bundle);
        }


    }

    @Override
    public void onDelete(int position) {
        picIntPosition = position;
    }

    @Override
    public void onAlter(int position) {
        // Replacing needs edit mode; the slot and type are stored for uploadHeadPic before the
        // picker starts.
        if (isSave) {
            picIntPosition = position;
            picChangeType = 2;
            takePhotoUtil.startFromPrcture(ShopInfoActivity.this);
        } else {
            showToast("请先点击编辑在操作");
        }
    }


    @Override
    protected void initData() {

    }

    /**
     * The ids listed here match the four listeners set in the binder; ll_address has no case in
     * the switch below.
     */
    @OnClick({R.id.ll_password, R.id.ll_child_shop_info, R.id.ll_address, R.id.toolbar_right_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_password:
                repeatSetPassword();
                break;
            case R.id.ll_child_shop_info:
                goToActivity(ShopHourActivity.class);
                break;
            case R.id.toolbar_right_menu:
                // One button toggles the mode: in edit mode it saves, and otherwise it swaps the
                // TextViews for the EditTexts and enters edit mode.
                if (isSave) {
                    // 保存提交至服务器
                    setSave();
                } else {
                    mToolbarRightMenu.setText("保存");
                    mEtShopAddress.setVisibility(View.VISIBLE);
                    mEtShopIntroduce.setVisibility(View.VISIBLE);
                    mTvShopAddress.setVisibility(View.GONE);
                    mTvShopIntroduce.setVisibility(View.GONE);
                    isSave = true;
                }
                break;
        }
    }

    /**
     * 重置子账号密码
     */
    private void repeatSetPassword() {
        // The confirm dialog shows name, and only action 1 sends the reset request.
        DialogMaker.showConfirmOprationDialog(mContext, 4, name, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int action, Object extra) {
                if (action == 1) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The body asks only for a password reset, with EmpName and Mobile sent as
                        // empty strings.
                        jsonObject.put("IsResetPwd", 1);
                        jsonObject.put("EmpName", "");
                        jsonObject.put("Mobile", "");
                    } catch (JSONException e) {
                        // If building the body fails, the request still goes out with whatever
                        // keys were put before the error.
                        e.printStackTrace();
                    }
                    HttpRequestHelper.getInstance(mContext).repeatShopPassword(jsonObject.toString(), new ResponseListener<LzyObjectResponse>() {
                        @Override
                        public void responseResult(LzyObjectResponse result) {
                            if (result.getStateCode() == 0) {
                                DialogMaker.showCancelOrderForwordSuccessDialog(mContext, 9, "", "", new DialogMaker.DialogCallBack() {
                                    @Override
                                    public void onButtonClicked(Dialog dialog, int action, Object extra) {
                                        // Reloads the shop info once the success dialog's button
                                        // is pressed.
                                        getShopInfo();
                                    }

                                    @Override
                                    public void onCancelDialog(Dialog dialog, Object extra) {

                                    }
                                }, false, true);
                            } else {
                                // The server message is shown as a toast and the failure dialog
                                // opens as well.
                                showToast(result.getStateMsg());
                                DialogMaker.showCancelOrderForwordFailedDialog(mContext, 9, new DialogMaker.DialogCallBack() {
                                    @Override
                                    public void onButtonClicked(Dialog dialog, int action, Object extra) {

                                    }

                                    @Override
                                    public void onCancelDialog(Dialog dialog, Object extra) {

                                    }
                                }, false, true);
                            }
                        }
                    });
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object extra) {

            }
        }, true, true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // The photo helper sees every successful result before the switch. Only REQUEST_CROP
            // carries a Bitmap in the "data" extra, and that Bitmap is uploaded.
            takePhotoUtil.onCropPictureResult(ShopInfoActivity.this, requestCode, data);
            switch (requestCode) {
                // 裁剪完成后返回的图片
                case TakePhotoUtil.REQUEST_CROP:
                    // The cropped Bitmap is uploaded, and the picChangeType and picIntPosition set
                    // before the picker decide where the result goes.
                    uploadHeadPic(data.<Bitmap>getParcelableExtra("data"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传照片
     *
     * @param data
     */
    private void uploadHeadPic(Bitmap data) {
        HttpRequestHelper.getInstance(mContext).uploadPic(data, new ResponseListener<PicBean>() {
            @Override
            public void responseResult(PicBean result) {
                // An empty temporary name leaves both lists unchanged.
                if (!TextUtils.isEmpty(result.getTempImgName())) {
                    if (picChangeType == 1) {
                        // An add appends to both lists together, which keeps them index-aligned;
                        // the entry carries only a new name.
                        PicInfo info = new PicInfo();
                        info.setChangeType(picChangeType);
                        info.setNewUrl(result.getTempImgName());
                        keyPictures.add(info);
                        // The grid shows the temporary URL until the next reload replaces it with
                        // the saved one.
                        pictures.add(HttpUtils.getTempUrl(result.getTempImgName()));
                    }
                    // A replacement reuses the slot at picIntPosition in both lists and keeps the
                    // old name, so the save sends an old|new pair. A slot without an old name
                    // (added this session) stays an add.
                    if (picChangeType == 2) {
                        keyPictures.get(picIntPosition).setChangeType(keyPictures.get(picIntPosition).getOldUrl() == null ? 1 : 2);
                        keyPictures.get(picIntPosition).setNewUrl(result.getTempImgName());
                        pictures.set(picIntPosition, HttpUtils.getTempUrl(result.getTempImgName()));
                    }
                    pictureAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 保存子账号编辑信息
     */
    private void setSave() {
        JSONObject object = new JSONObject();
        // Address and description are read from the EditTexts that getShopInfo filled, so unedited
        // fields are sent back as they were.
        String address = mEtShopAddress.getText().toString();
        String messageIntro = mEtShopIntroduce.getText().toString();
        try {
            object.put("Address", address);
            object.put("ShopDes", messageIntro);
            object.put("OpenTime", OpenTime);
            if (keyPictures != null && keyPictures.size() > 0) {
                JSONArray pictureArray = new JSONArray();
                // Each slot becomes "old|new": unchanged gives "a.jpg|0", added gives "0|t.jpg",
                // replaced gives "a.jpg|t.jpg" and deleted gives "a.jpg|1".
                for (int i = 0; i < keyPictures.size(); i++) {
                    String picJson = "";
                    switch (keyPictures.get(i).getChangeType()) {
                        case 0:
                            // 未修改
                            picJson = keyPictures.get(i).getOldUrl() + "|0";
                            break;
                        case 1:
                            // 新增
                            picJson = 0 + "|" + keyPictures.get(i).getNewUrl();
                            break;
                        case 2:
                            // 修改
                            picJson = keyPictures.get(i).getOldUrl() + "|" + keyPictures.get(i).getNewUrl();
                            break;
                        case 3:
                            // 删除
                            picJson = keyPictures.get(i).getOldUrl() + "|1";
                            break;
                    }
                    pictureArray.put(picJson);
                }
                object.put("ImgList", pictureArray);
            } else {
                JSONArray pictureArray = new JSONArray();
                // With no pictures, a single "0|0" entry is sent.
                pictureArray.put("0|0");
                object.put("ImgList", pictureArray);
            }
            // The request sits inside the try, so a JSONException while building the body means
            // nothing is sent and the screen stays in edit mode.
            HttpRequestHelper.getInstance(mContext).updateShopInfoRequest(object.toString(), new ResponseListener<LzyObjectResponse>() {
                @Override
                public void responseResult(LzyObjectResponse result) {
                    // Success leaves edit mode and reloads, which clears the change flags; failure
                    // keeps edit mode and the pending edits.
                    if (result.getStateCode() == 0) {
                        mEtShopAddress.setVisibility(View.GONE);
                        mEtShopIntroduce.setVisibility(View.GONE);
                        mToolbarRightMenu.setText("编辑");
                        mTvShopAddress.setVisibility(View.VISIBLE);
                        mTvShopIntroduce.setVisibility(View.VISIBLE);
                        isSave = false;
                        getShopInfo();
                    } else {
                        showToast(result.getStateMsg());
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Back while editing only leaves edit mode and sends nothing; typed text and picture
            // changes remain until the next reload or save. Back outside edit mode closes the
            // screen.
            if (isSave) {
                mEtShopAddress.setVisibility(View.GONE);
                mEtShopIntroduce.setVisibility(View.GONE);
                mToolbarRightMenu.setText("编辑");
                mTvShopAddress.setVisibility(View.VISIBLE);
                mTvShopIntroduce.setVisibility(View.VISIBLE);
                isSave = false;
            } else {
                finish();
                overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getContentViewLayoutID() {
        // This layout must contain every id the binder looks up, or binding throws.
        return R.layout.activity_shop_info;
    }
}
