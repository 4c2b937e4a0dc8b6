/*
 * Runs the order-forwarding flow for a shop: an action sheet offers forwarding and, in
 * showBottomDialog, cancelling a forward. Forwarding filters the given shops into a single-choice
 * list dialog, keeps the picked shop's id and name in instance fields, and on confirm sends the
 * forward request with that id; cancelling sends its request at once. Each request ends in a
 * success or failure dialog whose first button calls the caller's OnResultOperationListener.
 * getInstance returns a new object each time, so the pick and the filtered list belong to one
 * flow.
 */
package com.yx.edinershop.util.employe;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.yx.edinershop.R;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.ui.bean.DeliveryBean;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.MultiItemTypeAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.view.ActionSheetDialog;
import com.yx.edinershop.view.customdialog.DialogMaker;

import java.util.ArrayList;
import java.util.List;

public class DeliveryFoodUtil<T> {

    /**
     * Target shop picked in the list dialog; it stays 0 until a row is clicked, and forwardToOrder
     * sends whatever it holds.
     */
    private int toShopId;
    /**
     * Name of the picked target, written by the item click through setName; the result dialogs
     * read this field, not the name parameters.
     */
    private String name;
    /**
     * Target shops shown in the list; the adapter is built on this list, so click positions index
     * into it.
     */
    private List<DeliveryBean> mInfilterList = new ArrayList<>();

    private DeliveryFoodUtil() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public interface OnResultOperationListener {
        void onSuccess();
    }

    /**
     * Each call builds a fresh instance with an empty target list and no pick.
     */
    public static DeliveryFoodUtil getInstance(){
        return new DeliveryFoodUtil();
    }

    /**
     * Both items pass name as the current shop's name and shopId as the source shop; back and
     * outside touches do not close the sheet.
     */
    public void showBottomDialog(Context mContext, String name, int shopId,List<DeliveryBean> mList,OnResultOperationListener responseListener) {
        new ActionSheetDialog(mContext).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("订单转发到", ActionSheetDialog.SheetItemColor.Dark,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                showFoodForwardDialog(mContext,name, shopId,mList,responseListener);
                            }
                        })
                .addSheetItem("取消转发", ActionSheetDialog.SheetItemColor.Dark,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                cancelOrderForward(mContext, shopId, name,responseListener);
                            }
                        }).show();
    }
    /**
     * Same sheet without the cancel-forward item.
     */
    public void showBottomNoDialog(Context mContext, String name, int shopId,List<DeliveryBean> mList,OnResultOperationListener responseListener) {
        new ActionSheetDialog(mContext).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("订单转发到", ActionSheetDialog.SheetItemColor.Dark,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                showFoodForwardDialog(mContext,name, shopId,mList,responseListener);
                            }
                        }).show();
    }

    /**
     * 转发到
     */
    private void showFoodForwardDialog(Context mContext,String name, int shopId,List<DeliveryBean>mList ,OnResultOperationListener responseListener) {
        // Keeps shops other than the current one, matched by name, that have no forward target
        // yet, appending them to the list: with A current, B having no target and C already
        // forwarded, only B is offered.
        for (DeliveryBean bean:mList){
            if (!bean.getShopName().equals(name) &&TextUtils.isEmpty(bean.getToShopName())){
                mInfilterList.add(bean);
            }
        }
        // The adapter shares mInfilterList, so changing chooseStatus and calling
        // notifyDataSetChanged redraws the radio icons.
        CommonAdapter mAdapter = new CommonAdapter<DeliveryBean>(mContext, R.layout.item_dilog_order_start, mInfilterList) {
            @Override
            protected void convert(ViewHolder holder, DeliveryBean t, int position) {
                holder.setText(R.id.tv_name, t.getShopName());
                if (t.isChooseStatus()) {
                    holder.setBackgroundRes(R.id.iv_check, R.mipmap.radio_choose);
                } else
                    holder.setBackgroundRes(R.id.iv_check, R.mipmap.check_no_choose);
            }
        };
        DialogMaker.showOrderForwardToDialog(mContext,name, mAdapter, new MultiItemTypeAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // 单选
                if (mInfilterList != null && mInfilterList.size() > 0) {
                    // Single choice: every item is cleared before the clicked one is marked, so at
                    // most one shows as chosen.
                    for (DeliveryBean item : mInfilterList) {
                        item.setChooseStatus(false);
                    }
                    // 点击状态改为true
                    mInfilterList.get(position).setChooseStatus(true);
                    // The id and name kept here are what the confirm button later sends and shows.
                    toShopId = mInfilterList.get(position).getShopID();

                    setName(mInfilterList.get(position).getShopName());

                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        }, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog clickedDialog, int buttonIndex, Object data) {
                // Only button index 1 sends the forward; name here is this method's parameter, the
                // source shop, while the pick travels in toShopId.
                if (buttonIndex == 1) {
                    forwardToOrder(mContext, shopId, name,responseListener);
                }
            }

            @Override
            public void onCancelDialog(Dialog clickedDialog, Object data) {
            }
        }, false,true);

    }

    /**
     * 取消转发
     */
    private void cancelOrderForward(Context mContext, int shopId, String orderStart,OnResultOperationListener listener) {
        // orderStart carries the source shop name to the result dialog, while name is the field,
        // which holds the last pick or null if none was made on this instance.
        HttpRequestHelper.getInstance(mContext).cancelOrderForwardRequest(shopId, new ResponseListener<LzyObjectResponse>() {
            @Override
            public void responseResult(LzyObjectResponse objectResponse) {
                // Code 0 leads to the success dialog; any other code shows the server's message in
                // a centered long toast, then the failure dialog.
                if (objectResponse.getStateCode() == 0) {
                    DialogMaker.showCancelOrderForwordSuccessDialog(mContext,2,orderStart, name, new DialogMaker.DialogCallBack() {
                        @Override
                        public void onButtonClicked(Dialog clickedDialog, int buttonIndex, Object data) {
                            if (buttonIndex == 0) {
                                if (listener != null)
                                    listener.onSuccess();
                            }
                        }

                        @Override
                        public void onCancelDialog(Dialog clickedDialog, Object data) {
                        }
                    }, false, true);
                } else {
                    Toast toast = Toast.makeText(mContext, objectResponse.getStateMsg(), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    DialogMaker.showCancelOrderForwordFailedDialog(mContext,2, new DialogMaker.DialogCallBack() {
                        @Override
                        public void onButtonClicked(Dialog clickedDialog, int buttonIndex, Object data) {
                            // The failure dialog's button 0 also calls onSuccess, so the caller is
                            // notified the same way after a failure.
                            if (buttonIndex == 0) {
                                if (listener != null)
                                    listener.onSuccess();
                            }
                        }

                        @Override
                        public void onCancelDialog(Dialog clickedDialog, Object data) {
                        }
                    }, false, true);
                }
            }
        });
    }

    /**
     * 订单转发
     */
    private void forwardToOrder(Context mContext, int shopId, String shopName,OnResultOperationListener listener) {
        // Forwards from shopId to the picked toShopId; the result dialogs get 1 here and 2 when
        // cancelling, plus the source name and the picked name field.
        HttpRequestHelper.getInstance(mContext).setOrderForwardRequest(shopId, toShopId, new ResponseListener<LzyObjectResponse>() {
            @Override
            public void responseResult(LzyObjectResponse objectResponse) {
                if (objectResponse.getStateCode() == 0) {
                    DialogMaker.showCancelOrderForwordSuccessDialog(mContext,1,shopName, name, new DialogMaker.DialogCallBack() {
                        @Override
                        public void onButtonClicked(Dialog clickedDialog, int buttonIndex, Object data) {
                            if (buttonIndex == 0) {
                                if (listener != null)
                                    listener.onSuccess();
                            }
                        }

                        @Override
                        public void onCancelDialog(Dialog clickedDialog, Object data) {

                        }
                    }, false, true);
                } else {
                    Toast toast = Toast.makeText(mContext, objectResponse.getStateMsg(), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    DialogMaker.showCancelOrderForwordFailedDialog(mContext,1, new DialogMaker.DialogCallBack() {
                        @Override
                        public void onButtonClicked(Dialog clickedDialog, int buttonIndex, Object data) {
                            // As on success, button 0 of the failure dialog calls onSuccess.
                            if (buttonIndex == 0) {
                                if (listener != null)
                                    listener.onSuccess();
                            }
                        }

                        @Override
                        public void onCancelDialog(Dialog clickedDialog, Object data) {

                        }
                    }, false, true);
                }
            }
        });
    }
}
