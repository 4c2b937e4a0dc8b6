/*
 * Shows an update prompt dialog and acts on the user's choice. prompt fills a confirm dialog with
 * the formatted update text and the force flag. Confirming calls IUpdateAgent.update and shows a
 * centred toast. After any button press, the flow moves on through IOnNextPage when one is set.
 */
package com.yx.edinershop.updateNew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.yx.edinershop.ui.listenner.IOnNextPage;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.view.customdialog.DialogMaker;

public class DefaultUpdatePrompter {
    private Context mContext;
    private IUpdateAgent iUpdateAgent;
    private IOnNextPage mIOnNextPage;


    DefaultUpdatePrompter(Context context, IUpdateAgent updateAgent, IOnNextPage mIOnNextPage) {
        this.mContext = context;
        this.iUpdateAgent = updateAgent;
        this.mIOnNextPage=mIOnNextPage;
    }

    public void prompt(UpdateInfo updateInfo) {
        // Skips the dialog when the context is an Activity that is finishing, so no dialog is
        // attached to a closing screen.
        if (mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing())
                return;
        }

        String mContent=updateInfo.updateContent;
        boolean isForce=updateInfo.isForce;
        DialogMaker.showConfirmOprationDialog(mContext, 6,AppUtil.insertString(mContent), new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int confirmOp, Object tag) {
                // Only a confirmOp of 1 starts the update; any other button value just moves on.
                if (confirmOp ==1) {
                    iUpdateAgent.update();
                    Toast mToast = Toast.makeText(mContext, "后台正在为您下载更新", Toast.LENGTH_LONG);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.show();
                    if(mIOnNextPage!=null)
                    {
                        mIOnNextPage.toNextPage();
                    }
                }
                else {
                    if(mIOnNextPage!=null)
                    {
                        mIOnNextPage.toNextPage();
                    }
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object tag) {

            }
        },isForce,true);
    }


}
