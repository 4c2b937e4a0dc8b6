/*
 * Builds the app's modal dialogs as static factory methods. Each one inflates a layout into a
 * Dialog with the rounded no-title style, fills its text, lists or wheel from the arguments, and
 * wires its close icon and buttons to one click listener. That listener reads the Integer tag of
 * the clicked view and passes it to the caller's DialogCallBack, together with the dialog and an
 * optional result, then dismisses the dialog when isDismissAfterClickBtn is true. Most factories
 * finish through setDialogParams or setDialogBottomParams, which set the cancel rules, content and
 * window size and also call show(); the wait dialog is returned unshown, and sendCommentDialog
 * shows itself. Selection dialogs hold the current choice in one-element arrays that their
 * listeners share, and several change the choose flags on bean lists the caller passes in, so the
 * caller's adapter and list must describe the same rows.
 */
package com.yx.edinershop.view.customdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.adapter.ProvinceAdapter;
import com.yx.edinershop.ui.bean.ChildShopListBean;
import com.yx.edinershop.ui.bean.DeliveryBean;
import com.yx.edinershop.ui.bean.DialogChooseOrderStartBean;
import com.yx.edinershop.ui.bean.DialogTrackShopBean;
import com.yx.edinershop.ui.bean.DishClassListBean;
import com.yx.edinershop.ui.bean.EmpressLogListBean;
import com.yx.edinershop.ui.bean.ExpressInfoBean;
import com.yx.edinershop.ui.bean.FoodAttrListBean;
import com.yx.edinershop.ui.bean.PermissionBean;
import com.yx.edinershop.ui.bean.ProvinceBean;
import com.yx.edinershop.ui.bean.TimeDataListBean;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.MultiItemTypeAdapter;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.RecycleViewDivider;
import com.yx.edinershop.view.pickerview.adapter.ArrayWheelAdapter;
import com.yx.edinershop.view.pickerview.lib.WheelView;
import com.yx.edinershop.view.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state besides one format constant. BIRTHDAY_FORMAT zero-pads year, month and day ints,
 * so 7, 3, 5 becomes 0007-03-05. Every dialog is built from the arguments of a single static call,
 * and its listeners close over that call's locals, so two dialogs share nothing unless the caller
 * hands both the same adapter or list.
 */
public class DialogMaker {
    // 生日格式化
    public final static String BIRTHDAY_FORMAT = "%04d-%02d-%02d";

    /**
     * 显示无按钮等待Dialog
     *
     * @param context
     * @param message
     *            显示的文本内容
     * @param callBack
     * @param cancelable
     * @param tag
     * @return
     */
    public static Dialog showCommenWaitDialog(Context context, String message, final DialogCallBack callBack, boolean cancelable, final Object tag) {
        // Unlike the other factories, this one never calls show() or setDialogParams. The caller
        // must show the returned dialog itself, and the window keeps the style's default size and
        // position.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        // The cast requires context to be an Activity; any other Context type throws
        // ClassCastException here, before the layout is inflated.
        dialog.setOwnerActivity((Activity) context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tvContent  = (TextView) view.findViewById(R.id.dialog_content_tv);
        // An empty or null message leaves whatever text the layout defines for the content view.
        if(!TextUtils.isEmpty(message)){
            tvContent.setText(message);
        }
        // 对话框被取消时回调onCancelDialog
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The tag given to the factory comes back unchanged, so a caller running several
                // wait dialogs can tell which one was cancelled. A null callBack makes
                // cancellation silent.
                if (callBack != null)
                    callBack.onCancelDialog((Dialog) dialog, tag);
            }
        });

        // Both flags follow cancelable, so a non-cancelable wait dialog closes only when code
        // calls dismiss() or cancel().
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        dialog.setContentView(view);

        return dialog;
    }

    /**
     * 设置自定义Dialog中textView的内容及对齐方式
     *
     * @param context
     * @param content
     *            内容
     * @param textView
     */
    public static void setDialogTextViewContent(Context context, String content, TextView textView) {
        // A null TextView or empty content does nothing, and the view's text and gravity stay as
        // they were.
        if (textView == null || TextUtils.isEmpty(content)) {

        } else {
            // The platform line separator is checked as well as \n, so text built with either
            // counts as multi-line and takes the centred branch whatever the screen width.
            if (content.contains(System.getProperty("line.separator")) || content.contains("\n")) {
                // 包含换行符时居中显示
                textView.setGravity(Gravity.CENTER);
                textView.setText(content);
            } else {
                // 根据屏幕宽度决定对齐方式
                if (ScreenUtil.getInstance(context).getScrenWidth() >= Math
                        .round(ScreenUtil.dip2px(context, 235.33f) - 0.5f)) {
                    // Screens at least as wide as the value ScreenUtil.dip2px gives for 235.33,
                    // minus 0.5 and rounded, get left-aligned single-line text; narrower screens
                    // fall to the centred branch below.
                    textView.setGravity(Gravity.LEFT);
                    textView.setText(content);
                } else {
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(content);
                }
            }
        }
    }

    /**
     * 显示员工权限说明弹框
     *
     * @param context
     * @param callBack
     * @param cancelable
     *            对话框是否可取消
     * @return
     */
    public static Dialog showPermissionDialog(final Context context, final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // Shows three fixed permission explanations, each with its first three characters
        // emphasised. Only the close icon is wired, so the callback only ever sees position 0.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission_show, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvContent1 = (TextView) view.findViewById(R.id.tv_content1);
        TextView tvContent2 = (TextView) view.findViewById(R.id.tv_content2);
        TextView tvContent3 = (TextView) view.findViewById(R.id.tv_content3);
        String content = context.getResources().getString(R.string.show_employee_permission_content1);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // The bold and black spans cover indexes 0 to 2, since end index 3 is exclusive. Each of
        // the three permission strings must therefore be at least three characters long, or
        // setSpan throws IndexOutOfBoundsException.
        builder.setSpan(new StyleSpan(Typeface.BOLD),0,3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.BLACK),0,3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent1.setText(builder);
        String content2 = context.getResources().getString(R.string.show_employee_permission_content2);
        SpannableStringBuilder builder1 = new SpannableStringBuilder(content2);
        builder1.setSpan(new StyleSpan(Typeface.BOLD),0,3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder1.setSpan(new ForegroundColorSpan(Color.BLACK),0,3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent2.setText(builder1);

        String content3 = context.getResources().getString(R.string.show_employee_permission_content3);
        SpannableStringBuilder builder2 = new SpannableStringBuilder(content3);
        builder2.setSpan(new StyleSpan(Typeface.BOLD),0,3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(Color.BLACK),0,3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent3.setText(builder2);


        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // responseData is the framework constant android.R.attr.tag, not a value taken
                    // from the dialog, so the callback can act only on the dialog and the
                    // position.
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                // Dismissal runs after the callback, so the callback still sees a showing dialog.
                // With isDismissAfterClickBtn false the callback must dismiss it itself, and a
                // null callBack then leaves taps with no effect.
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        // Every view wired to a shared listener gets an Integer tag first, because the listener
        // unboxes getTag() and a missing tag would throw NullPointerException.
        ivClose.setTag(0);
        ivClose.setOnClickListener(onClickListener);
        // setDialogParams ends by calling show(), so the returned dialog is already on screen when
        // the caller receives it.
        setDialogParams(context, dialog, view, cancelable);
        return dialog;
    }


    /**
     *外卖详情
     * @param context
     * @param callBack
     * @param cancelable
     * @return
     */
    public static Dialog showOutSaleDeatilDialog(final Context context, String startTime, List<TimeDataListBean> listDate, final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // Totals per-period delivery figures from listDate and shows them as five count-and-amount
        // pairs under a title made from startTime and a fixed suffix. Only the close icon is
        // wired.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_out_detail_sale, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvXsld = (TextView) view.findViewById(R.id.tv_xsld);
        TextView tvXsly = (TextView) view.findViewById(R.id.tv_xsly);
        TextView tvLsd = (TextView) view.findViewById(R.id.tv_lsd);
        TextView tvLsy = (TextView) view.findViewById(R.id.tv_lsy);
        TextView tvCpxsd = (TextView) view.findViewById(R.id.tv_cpxsd);
        TextView tvCpxsy = (TextView) view.findViewById(R.id.tv_cpxsy);
        TextView tvGtd = (TextView) view.findViewById(R.id.tv_gtd);
        TextView tvGty = (TextView) view.findViewById(R.id.tv_gty);
        TextView tvWacd = (TextView) view.findViewById(R.id.tv_wacd);
        TextView tvWacy = (TextView) view.findViewById(R.id.tv_wacy);

         // Counts are summed as int and amounts as double. An empty list leaves every total at
         // zero, so the dialog shows 0 and roundOffPrice(0); a null list throws
         // NullPointerException at size().
         int lsSaleCount=0;
         double lsSaleMoney=0;
         int sjSaleCount=0;
         double sjSaleMoney=0;
        int lsFoodCount=0;
        double lsFoodMoney=0;
        int gbSaleCount=0;
        double gbSaleMoney=0;
        int wwcSaleCount=0;
        double wwcSaleMoney=0;

        // Each bean adds into all ten totals. For example, two beans whose first pair holds counts
        // 3 and 4 and amounts 10.5 and 2.25 give 7 and 12.75 before the amount is rounded for
        // display.
        for (int i=0;i<listDate.size();i++){
            TimeDataListBean bean = listDate.get(i);
             lsSaleCount += bean.getLsSaleCount();
             lsSaleMoney += bean.getLsSaleMoney();
             sjSaleCount += bean.getSjSaleCount();
             sjSaleMoney += bean.getSjSaleMoney();
            lsFoodCount += bean.getLsFoodCount();
            lsFoodMoney += bean.getLsFoodMoney();
            gbSaleCount += bean.getGbSaleCount();
            gbSaleMoney += bean.getGbSaleMoney();
            wwcSaleCount += bean.getWwcSaleCount();
            wwcSaleMoney += bean.getWwcSaleMoney();
        }


        // A null startTime is concatenated as the text null in front of the suffix.
        tvName.setText(startTime+"外卖数据");
        tvXsld.setText(String.valueOf(lsSaleCount));
        // Amounts go through AppUtil.roundOffPrice and counts through String.valueOf; each total
        // pair feeds the count view and money view found in the same order above.
        tvXsly.setText(AppUtil.roundOffPrice(lsSaleMoney));

        tvLsd.setText(String.valueOf(sjSaleCount));
        tvLsy.setText(AppUtil.roundOffPrice(sjSaleMoney));

        tvCpxsd.setText(String.valueOf(lsFoodCount));
        tvCpxsy.setText(AppUtil.roundOffPrice(lsFoodMoney));

        tvGtd.setText(String.valueOf(gbSaleCount));
        tvGty.setText(AppUtil.roundOffPrice(gbSaleMoney));

        tvWacd.setText(String.valueOf(wwcSaleCount));
        tvWacy.setText(AppUtil.roundOffPrice(wwcSaleMoney));


        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        ivClose.setTag(0);
        ivClose.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);
        return dialog;
    }


    /**
     * 添加工作失败
     *
     * @param context
     * @param isAdd
     * @param callBack
     * @param cancelable
     *            对话框是否可取消
     * @return
     */
    public static Dialog showAddJobFailDialog(final Context context, boolean isAdd, String name, final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // isAdd only chooses the title, between the add-failed and alter-failed strings. In both
        // cases the tip formats name into job_add_tip.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_job_add_failed, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvTipTitle = (TextView) view.findViewById(R.id.tv_tip_title);
        TextView tvTip = (TextView) view.findViewById(R.id.tv_tip);
        if (isAdd) {
            tvTipTitle.setText(context.getResources().getString(R.string.job_add_fail));
        } else {
            tvTipTitle.setText(context.getResources().getString(R.string.job_alter_fail));
        }

        // name fills the first placeholder of job_add_tip.
        tvTip.setText(String.format( context.getResources().getString(R.string.job_add_tip),name));
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        // The close icon is the only wired view and carries tag 0, so a tap always reports
        // position 0.
        ivClose.setTag(0);
        ivClose.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);
        return dialog;
    }

    /**
     * 添加工作成功
     *
     * @param context
     * @param isAdd
     * @param callBack
     * @param cancelable
     *            对话框是否可取消
     * @return
     */
    public static Dialog showAddJobSuccessDialog(final Context context, boolean isAdd,String name, CommonAdapter<PermissionBean> commonAdapter, List<PermissionBean> permissionBeanList, final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // Confirms a job was added or changed and lists its permissions. isAdd picks the title
        // string and the verb inserted into the tip, and the rows come from the caller's adapter.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_job_success, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvTipTitle = (TextView) view.findViewById(R.id.tv_tip_title);
        TextView tvTipContent = (TextView) view.findViewById(R.id.tv_tip_content);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        String tipData = context.getResources().getString(R.string.job_add_success_tip);
        if (isAdd) {
            tvTipTitle.setText(context.getResources().getString(R.string.job_add_success));
            // job_add_success_tip takes two arguments in order: the verb for added or modified,
            // then name.
            tvTipContent.setText(String.format(tipData, "添加", name));
        } else {
            tvTipTitle.setText(context.getResources().getString(R.string.job_alter_success));
            tvTipContent.setText(String.format(tipData, "修改", name));
        }
        // A vertical LinearLayoutManager lays the rows out top to bottom. The adapter is attached
        // as given, so the caller keeps ownership of it and can refresh it while the dialog is
        // open.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(commonAdapter);

        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        ivClose.setTag(0);
        ivClose.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);
        return dialog;
    }

    /**
     * 查看权限
     *
     * @param context
     * @param commonAdapter
     * @param callBack
     * @param cancelable
     *            对话框是否可取消
     * @return
     */
    public static Dialog showPermissionDetailDialog(final Context context, String name, CommonAdapter<PermissionBean> commonAdapter, final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // Shows a read-only permission list for name. The title formats name into
        // look_permission_success, the rows come from the caller's adapter, and only the close
        // icon reports back, with 0.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_look_permission, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvTipTitle = (TextView) view.findViewById(R.id.tv_tip_title);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        tvTipTitle.setText(String.format(context.getResources().getString(R.string.look_permission_success), name));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(commonAdapter);

        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        ivClose.setTag(0);
        ivClose.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);
        return dialog;
    }

    /**
     * 设置dialog内容并居中显示
     *
     * @param context
     * @param dialog
     * @param contentView
     * @param cancelable
     */
    private static void setDialogParams(Context context, Dialog dialog, View contentView, boolean cancelable) {
        // A null dialog is ignored. With a null context, the content and cancel flags are still
        // set, but the window size is left alone and show() never runs, so nothing appears.
        if (dialog != null) {
            // setCancelable is called after setCanceledOnTouchOutside(true), so the caller's
            // cancelable flag has the final say over whether back presses and outside touches
            // cancel the dialog.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(cancelable);
            dialog.setContentView(contentView);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (context != null) {
                // Width comes from ScreenUtil's dialog width and gravity centres the window. The
                // attributes are applied before show(), so the dialog opens at this size.
                lp.width = ScreenUtil.getInstance(context).getDialogScrenWidth();
                lp.gravity = Gravity.CENTER;
                dialogWindow.setAttributes(lp);
                dialog.show();
            }
        }
    }

    /**
     * Bottom-sheet variant of setDialogParams: full width, anchored to the bottom, two thirds of
     * the screen height, and shown at the end.
     */
    private static void setDialogBottomParams(Context context, Dialog dialog, View contentView, boolean cancelable) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(cancelable);
            dialog.setContentView(contentView);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Width is set to MATCH_PARENT even when context is null, but without a context the
            // attributes are never applied and the dialog is not shown.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            if (context != null) {
                // Integer division runs before the multiply. A 1920-pixel screen gives 1920 / 3 *
                // 2 = 1280, and a 1000-pixel screen gives 333 * 2 = 666 rather than 667.
                lp.height = ScreenUtil.getInstance(context).getScrenHeight() / 3 * 2;
                lp.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(lp);
                dialog.show();
            }
        }
    }

    /**
     * 操作成功提示
     *
     * @param context
     * @param type
     *            1.订单转发成功,2.取消转发成功,3.订单处理成功,4.订单取消成功,5.订单标为已送达成功,
     *            6-12.菜品、员工、密码、商品分类及商品上下架等操作成功
     * @param name
     *            转发对象
     * @param phoneNo
     *            电话
     * @param callBack
     * @param cancelable
     *            对话框是否可取消
     * @return
     */
    public static Dialog showCancelOrderForwordSuccessDialog(final Context context, int type, String name, String phoneNo, final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // type selects one of twelve success messages. Any other value keeps the layout's own
        // title, content and visibility. Only the close icon is wired, always reporting 0.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dilog_order_forward_success, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvTipTitle = (TextView) view.findViewById(R.id.tv_tip_title);
        TextView tvTipContent = (TextView) view.findViewById(R.id.tv_tip_content);
        // Only case 1 shows the content line; every other case hides it. Only cases 1, 11 and 12
        // read name.
        switch (type) {
            case 1:
                tvTipContent.setVisibility(View.VISIBLE);
                tvTipTitle.setText(context.getResources().getString(R.string.order_forward_success));
                // Case 1 needs a non-null name, because its length sets the span bounds below; a
                // null name throws NullPointerException.
                String data = String.format(context.getResources().getString(R.string.order_forward_success_tip), name, phoneNo);
                SpannableStringBuilder builder = new SpannableStringBuilder(data);
                // The first span runs from 0 to name.length() - 1. The second starts name.length()
                // characters before the end of data and ends at data.length() - 1. For a
                // 4-character name in a 20-character data string, these are [0, 3) and [16, 19).
                builder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, name.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.BLACK), data.length() - name.length(), data.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTipContent.setText(builder);
                break;
            case 2:
                tvTipContent.setVisibility(View.GONE);
                tvTipTitle.setText(context.getResources().getString(R.string.cancel_order_forward_success));
                break;
            case 3:
                // 订单处理成功提示
                tvTipContent.setVisibility(View.GONE);
                tvTipTitle.setText(context.getResources().getString(R.string.deal_order_forward_success));
                break;
            case 4:
                // 订单取消成功提示
                tvTipContent.setVisibility(View.GONE);
                tvTipTitle.setText("订单取消成功");
                break;
            case 5:
                tvTipContent.setVisibility(View.GONE);
                tvTipTitle.setText("已成功将订单标为已送达");
                break;
            case 6:
                tvTipContent.setVisibility(View.GONE);
                tvTipTitle.setText("菜品信息修改成功");
                break;
            case 7:
                tvTipContent.setVisibility(View.GONE);
                tvTipTitle.setText("删除菜品成功");
                break;
            case 8:
               tvTipContent.setVisibility(View.GONE);
                tvTipTitle.setText("保存员工信息成功");
                break;
            case 9:
                tvTipContent.setVisibility(View.GONE);
                tvTipTitle.setText("重置密码成功");
                break;
            case 10:
                tvTipContent.setVisibility(View.GONE);
                tvTipTitle.setText("商品分类添加成功");
                break;
            case 11://下架
                tvTipContent.setVisibility(View.GONE);
                String third_food_success_tip = context.getResources().getString(R.string.third_food_success_tip);
                String food_success = "商品下架成功";
                // An empty or null name falls back to the fixed removal message; otherwise name
                // fills third_food_success_tip.
                tvTipTitle.setText(!TextUtils.isEmpty(name)?String.format(third_food_success_tip,name):food_success);
                break;
            case 12://上架
                tvTipContent.setVisibility(View.GONE);
                String third_food_success_tip1 = context.getResources().getString(R.string.third_food_success_tip1);
                String food_success_up = "商品上架成功";
                // Mirrors case 11 with third_food_success_tip1 and the fixed listing message as
                // the fallback.
                tvTipTitle.setText(!TextUtils.isEmpty(name)?String.format(third_food_success_tip1,name):food_success_up);
                break;
        }

        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        ivClose.setTag(0);
        ivClose.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);
        return dialog;
    }

    /**
     * 操作失败提示
     *
     * @param context
     * @param type
     *            1.订单转发失败,2.取消转发失败,3.处理订单失败,4.取消订单失败,5.标为已送达失败,
     *            6-9.菜品、员工、密码等操作失败
     * @param callBack
     * @param cancelable
     *            对话框是否可取消
     * @return
     */
    public static Dialog showCancelOrderForwordFailedDialog(final Context context, int type, final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // type chooses the texts and which views show; values outside 1 to 9 hit default and leave
        // the layout untouched. The close icon reports 0 and the retry text view reports 1.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_forward_failed, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvTipTitle = (TextView) view.findViewById(R.id.tv_tip_title);
        TextView tvTipContent = (TextView) view.findViewById(R.id.tv_tip_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        // Cases 1 to 5 keep all three views and set their own retry label. Cases 6, 7 and 9 make
        // the title INVISIBLE, so it keeps its space, and remove the retry label with GONE. Case 8
        // keeps the title but also removes the retry label.
        switch (type) {
            case 1:
                tvTipTitle.setText(context.getResources().getString(R.string.order_forward_failed));
                tvTipContent.setText(context.getResources().getString(R.string.order_forward_failed_tip));
                tvCancel.setText(context.getResources().getString(R.string.back_repeat_set));
                break;
            case 2:
                tvTipTitle.setText(context.getResources().getString(R.string.cancel_order_forward_failed));
                tvTipContent.setText(context.getResources().getString(R.string.cancel_order_forward_failed_tip));
                tvCancel.setText(context.getResources().getString(R.string.back_repeat_cancel));
                break;
            case 3:
                tvTipTitle.setText(context.getResources().getString(R.string.order_deal_failed));
                tvTipContent.setText(context.getResources().getString(R.string.order_deal_failed_tip));
                tvCancel.setText(context.getResources().getString(R.string.back_repeat_cancel));
                break;
            case 4:
                tvTipTitle.setText("订单取消失败");
                tvTipContent.setText("订单取消失败，请重新取消。");
                tvCancel.setText(context.getResources().getString(R.string.back_repeat_cancel));
                break;
            case 5:
                tvTipTitle.setText("将订单标为已送达失败，关闭弹窗后请 ，重新操作！");
                tvTipContent.setText("网络超时，将订单标为已送达失败，请重新操作。");
                tvCancel.setText("返回重新操作");
                break;
            case 6:
                tvTipTitle.setVisibility(View.INVISIBLE);
                tvTipContent.setText("菜品信息修改失败，请关闭弹窗后重新保存");
                tvCancel.setVisibility(View.GONE);
                break;
            case 7:
                tvTipTitle.setVisibility(View.INVISIBLE);
                tvTipContent.setText("菜品删除失败，请重新操作");
                tvCancel.setVisibility(View.GONE);
                break;
            case 8:
                tvTipTitle.setText("保存员工信息失败");
                String employee_save_failed = context.getResources().getString(R.string.employee_save_failed);
                tvTipContent.setText("由于网络原因，保存员工信息失败，请重新保存。");
                tvCancel.setVisibility(View.GONE);
                break;
            case 9:
                tvTipTitle.setVisibility(View.INVISIBLE);
                tvTipContent.setText("由于网络原因，重置密码失败，请关闭弹窗后重新设置。");
                tvCancel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        ivClose.setTag(0);
        // tvCancel carries tag 1, so position 1 means the retry text was tapped. When a case has
        // made it GONE, only position 0 can arrive.
        tvCancel.setTag(1);
        ivClose.setOnClickListener(onClickListener);
        tvCancel.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);
        return dialog;
    }

    /**
     * @param type
     *            1:商品分类添加失败
     *            2:商品上架失败
     *            3:商品下架失败
     * @return
     */
    public static Dialog showCommonFailedDialog(final Context context, int type,String name, final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // Reuses the forward-failed layout for three goods failures. Each case sets a title, then
        // formats name into its own resource when name is non-empty or shows a fixed timeout
        // message, and hides the retry view.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_forward_failed, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvTipTitle = (TextView) view.findViewById(R.id.tv_tip_title);
        TextView tvTipContent = (TextView) view.findViewById(R.id.tv_tip_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        // Types outside 1 to 3 reach default and leave every view as the layout defines it,
        // including a visible retry view.
        switch (type) {
            case 1:
                tvTipTitle.setText("商品分类添加失败");
                String employee_save_failed = context.getResources().getString(R.string.employee_save_failed);
                if(!TextUtils.isEmpty(name)){
                    tvTipContent.setText(String.format(employee_save_failed, name));
                }else {
                    tvTipContent.setText("原因：网络连接超时，请确认手机正常联网后保存。");
                }
                tvCancel.setVisibility(View.GONE);
                break;
            case 2:
                tvTipTitle.setText("商品上架失败");
                String third_save_failed = context.getResources().getString(R.string.third_save_failed);
                if(!TextUtils.isEmpty(name)){
                    tvTipContent.setText(String.format(third_save_failed, name));
                }else {
                    tvTipContent.setText("原因：网络连接超时，请确认手机正常联网后保存。");
                }
                tvCancel.setVisibility(View.GONE);
                break;
            case 3:
                tvTipTitle.setText("商品下架失败");
                String third_not_save_failed = context.getResources().getString(R.string.third_not_save_failed);
                if(!TextUtils.isEmpty(name)){
                    tvTipContent.setText(String.format(third_not_save_failed,name));
                }else {
                    tvTipContent.setText("原因：网络连接超时，请确认手机正常联网后保存。");
                }
                tvCancel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        ivClose.setTag(0);
        // For types 1 to 3 the retry view is GONE, so only the close icon's 0 can arrive. For
        // other types it stays visible and reports 1.
        tvCancel.setTag(1);
        ivClose.setOnClickListener(onClickListener);
        tvCancel.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);
        return dialog;
    }



    /**
     * 菜品管理规范
     *
     * @param context
     * @param callBack
     * @param cancelable
     * @return
     */
    public static Dialog showFoodManageDialog(Context context, final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // Information-only dialog: the layout supplies all text, and the only wired view is the
        // close icon, with position 0.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_food_magange_show, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        ivClose.setTag(0);
        ivClose.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);
        return dialog;
    }

    /**
     *日志配送位置
     * @param context
     * @param callBack
     * @param cancelable
     * @return
     */
    public static Dialog showOrderLogShowDialog(Context context, final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // Same shape as the food rules dialog but with the delivery-position layout. Apart from
        // the callback and the two flags, nothing here depends on the arguments.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_log_sending_position, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        ivClose.setTag(0);
        ivClose.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);
        return dialog;
    }

    /**
     * 订单跟踪日志
     *
     * @param context
     * @param callBack
     * @param cancelable
     *            对话框是否可取消
     * @return
     */
    public static Dialog showOrderLogDialog(final Context context, CommonAdapter<EmpressLogListBean> commonAdapter, final ExpressInfoBean bean,final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // Shows the tracking log rows from the caller's adapter next to the courier from bean.
        // bean must be non-null, because both the name line and the phone icon read it.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_log, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ImageView iv_phone = (ImageView) view.findViewById(R.id.iv_phone);
        ImageView ivAddress = (ImageView) view.findViewById(R.id.iv_address);
        ImageView ivHead = (ImageView) view.findViewById(R.id.iv_head);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The list height is half the screen plus 200 pixels, e.g. 1920 / 2 + 200 = 1160. Using
        // LinearLayout.LayoutParams assumes the list's parent in dialog_order_log is a
        // LinearLayout.
        int heitht = ScreenUtil.getInstance(context).getScrenHeight() / 2+200;
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heitht));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(commonAdapter);
        if (bean.getIsUser()==0){
            //0代表未指定配送员
            tvName.setText("订单未分配");
        }else {
            // With a courier assigned, the name line shows the user name with a rider suffix; a
            // null user name appears as the text null.
            tvName.setText(new StringBuffer().append(bean.getUserName()).append("(骑手)"));
        }

        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        // The phone icon has its own listener, so tapping it never reaches the callback or
        // dismisses the dialog. It dials through AppUtil.callPhone, or shows a long toast when no
        // courier is assigned.
        iv_phone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                if (bean.getIsUser()!=0){
                    //0代表未指定配送员

                    AppUtil.callPhone(context,bean.getUserPhone());
                }else {
                    Toast.makeText(context, "未分配骑手", Toast.LENGTH_LONG).show();
                }

            }
        });

        ivClose.setTag(0);
        ivClose.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);
        return dialog;
    }

    /**
     * 订单处理及修改密码结果弹框
     *
     * @param context
     * @param type
     *            1.处理已接单,2,修改密码成功,3.修改密码失败,4.配送已接单
     * @param name
     *            失败内容
     * @param callBack
     * @param cancelable
     *            对话框是否可取消
     * @return
     */
    public static Dialog showDealDialogDialog(Context context, int type, String name, final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // type picks the title and content. Types 1 and 4 keep both buttons; type 2 keeps only the
        // yes button, relabelled; type 3 hides both buttons and the bottom line, leaving only the
        // close icon. Only type 3 reads name.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_deal_order, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        Button btnYes = (Button) view.findViewById(R.id.btn_yes);
        Button btnNo = (Button) view.findViewById(R.id.btn_no);
        TextView tvTitle = (TextView) view.findViewById(R.id.title);
        TextView tvContent1 = (TextView) view.findViewById(R.id.tv_content1);
        View viBtnCenter = view.findViewById(R.id.vi_btn_center);
        View viDialogBottomLine = view.findViewById(R.id.vi_dialog_bottom_line);
        // Both strings start null, so an unknown type sets empty text on the title and the
        // content.
        String title = null;
        String content1 = null;
        switch (type) {
            case 1:
                title = context.getResources().getString(R.string.weather_deal_had_order1);
                content1 = context.getResources().getString(R.string.weather_deal_had_order_tip1);
                break;
            case 2:
                title = context.getResources().getString(R.string.dialog_alter_password_success_title);
                content1 = context.getResources().getString(R.string.dialog_alter_password_success_content);
                btnNo.setVisibility(View.GONE);
                viBtnCenter.setVisibility(View.GONE);
                btnYes.setText("确定");
                break;
            case 3:
                title = context.getResources().getString(R.string.dialog_alter_password_failed_title);
                content1 = String.format(context.getResources().getString(R.string.dialog_alter_password_failed_content), name);
                btnNo.setVisibility(View.GONE);
                btnYes.setVisibility(View.GONE);
                viDialogBottomLine.setVisibility(View.GONE);
                break;
            case 4:
                title = context.getResources().getString(R.string.weather_send_had_order);
                content1 = context.getResources().getString(R.string.weather_send_had_order_tip);
                break;
        }

        tvTitle.setText(title);
        tvContent1.setText(content1);
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        // btnNo and the close icon both report 0 and btnYes reports 1, so the callback cannot tell
        // a cancel from a close.
        btnNo.setTag(0);
        ivClose.setTag(0);
        btnYes.setTag(1);
        ivClose.setOnClickListener(onClickListener);
        btnYes.setOnClickListener(onClickListener);
        btnNo.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);
        return dialog;
    }

    /**
     * 订单状态选择
     *
     * @param context
     * @param checkListener
     * @param callBack
     * @param cancelable
     * @return
     */
    public static Dialog showChooseOrderStatusDialog(Context context, String status, RadioGroup.OnCheckedChangeListener checkListener, final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // Three radio buttons for order status. The chosen status reaches the caller only through
        // checkListener, because the button callback carries no result.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_status, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        Button btnYes = (Button) view.findViewById(R.id.btn_yes);
        Button btnNo = (Button) view.findViewById(R.id.btn_no);

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        RadioButton rbUnFinish = (RadioButton) view.findViewById(R.id.rb_un_finish);
        RadioButton rbAlreadyFinish = (RadioButton) view.findViewById(R.id.rb_already_finish);
        RadioButton rbAlreadyCancel = (RadioButton) view.findViewById(R.id.rb_already_cancel);

        View viDialogBottomLine = view.findViewById(R.id.vi_dialog_bottom_line);
        // The bottom divider is forced to one pixel high with LinearLayout params, replacing the
        // height the layout gave it.
        viDialogBottomLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));


        // The listener is attached before the pre-selection below, so checkListener also fires for
        // the initial status that setChecked applies.
        radioGroup.setOnCheckedChangeListener(checkListener);
        // status is matched against three exact labels. Null, empty or any other text leaves no
        // button checked and fires no change.
        if(!TextUtils.isEmpty(status)){
            if(status.equals("未完成")){
                rbUnFinish.setChecked(true);
            }
            if(status.equals("已完成")){
                rbAlreadyFinish.setChecked(true);
            }
            if(status.equals("已取消")){
                rbAlreadyCancel.setChecked(true);
            }
        }

        btnNo.setText("取消");
        btnYes.setText("确定");
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        btnNo.setTag(0);
        ivClose.setTag(0);
        btnYes.setTag(1);
        ivClose.setOnClickListener(onClickListener);
        btnYes.setOnClickListener(onClickListener);
        // setDialogParams shows the dialog before btnNo is wired on the next line. Both run within
        // this call, so btnNo is active before any tap can be handled.
        setDialogParams(context, dialog, view, cancelable);
        btnNo.setOnClickListener(onClickListener);
        return dialog;
    }

    /**
     * 配送状态选择
     *
     * @param context
     * @param checkListener
     * @param callBack
     * @param cancelable
     * @return
     */
    public static Dialog showChooseExpressStatusDialog(Context context, String status, RadioGroup.OnCheckedChangeListener checkListener, final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // Four radio buttons for delivery status. Like the order status dialog, the selection
        // reaches the caller only through checkListener.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_express_status, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        Button btnYes = (Button) view.findViewById(R.id.btn_yes);
        Button btnNo = (Button) view.findViewById(R.id.btn_no);

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        View viDialogBottomLine = view.findViewById(R.id.vi_dialog_bottom_line);
        RadioButton rbAll = (RadioButton) view.findViewById(R.id.rb_all);
        RadioButton rbNotAbsorb = (RadioButton) view.findViewById(R.id.rb_not_absorb);
        RadioButton rbNotTakeOver = (RadioButton) view.findViewById(R.id.rb_not_take_over);
        RadioButton rbBeingDelivered = (RadioButton) view.findViewById(R.id.rb_being_delivered);

        viDialogBottomLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));


        radioGroup.setOnCheckedChangeListener(checkListener);
        // There is no emptiness check here, so status must be non-null or equals throws
        // NullPointerException. Unmatched text leaves nothing checked.
        if(status.equals("全部")){
            rbAll.setChecked(true);
        }
        if(status.equals("未分配")){
            rbNotAbsorb.setChecked(true);
        }
        if(status.equals("未接手")){
            rbNotTakeOver.setChecked(true);
        }
        if(status.equals("正在配送")){
            rbBeingDelivered.setChecked(true);
        }

        btnNo.setText("取消");
        btnYes.setText("确定");
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        btnNo.setTag(0);
        ivClose.setTag(0);
        // Tags match the order status dialog: no and close report 0, yes reports 1.
        btnYes.setTag(1);
        ivClose.setOnClickListener(onClickListener);
        btnYes.setOnClickListener(onClickListener);
        btnNo.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);
        return dialog;
    }

    /**
     * 选择地区
     *
     * @param mContext
     * @param list
     * @return
     */
    public static Dialog chooseProvince(Context mContext, final List<ProvinceBean> list, final DialogCallBack callBack) {
        // Bottom-sheet province picker. It takes no cancelable or dismiss flags: it is never
        // cancelable, and neither button dismisses it, so the callback must do so.
        final Dialog dialog = new Dialog(mContext, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_province, null);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        final RecyclerView recyclerViewProvince = (RecyclerView) view.findViewById(R.id.recyclerView_province);

        recyclerViewProvince.setLayoutManager(new LinearLayoutManager(mContext));
        final ProvinceAdapter provinceAdapter = new ProvinceAdapter(list);
        recyclerViewProvince.setAdapter(provinceAdapter);
        recyclerViewProvince.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, 0, 0, ContextCompat.getColor(mContext, R.color.bg_color)));
        // A one-element array lets the item listener record the tapped province for the button
        // listener. It stays null until a row is tapped, so a confirm before any tap reports null.
        final ProvinceBean[] provinceBean = new ProvinceBean[1];
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag and then setting only the tapped one keeps a single choice.
                // position indexes list directly, and the adapter was built from list, so both see
                // rows in the same order.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChoose(false);
                }
                list.get(position).setChoose(true);
                adapter.notifyDataSetChanged();
                provinceBean[0] = list.get(position);
            }
        });

        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // The slot is read at click time, so the callback gets the latest tapped
                    // province, and cancel (0) carries it too.
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), provinceBean[0]);
                }
            }
        };

        tvCancel.setTag(0);
        tvConfirm.setTag(1);
        tvConfirm.setOnClickListener(onClickListener);
        tvCancel.setOnClickListener(onClickListener);
        // Passes false for cancelable, so back presses and outside touches never close this sheet.
        setDialogBottomParams(mContext, dialog, view, false);
        return dialog;

    }

    /**
     * 选择订单来源
     *
     * @param context
     * @param commonAdapter
     * @param dialogChooseOrderStartBeans
     * @param callBack
     * @param cancelable
     * @return
     */
    public static Dialog showChooseOrderStartDialog(Context context, CommonAdapter<DialogChooseOrderStartBean> commonAdapter, final List<DialogChooseOrderStartBean> dialogChooseOrderStartBeans, final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // Single-choice list of order sources. The result sent to the callback is the chosen
        // bean's name.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_order_start, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        Button btnNo = (Button) view.findViewById(R.id.btn_no);
        Button btnYes = (Button) view.findViewById(R.id.btn_yes);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        View viDialogBottomLine = view.findViewById(R.id.vi_dialog_bottom_line);
        tvTitle.setText("选择订单来源");
        viDialogBottomLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        // 构造RecyclerView
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, 0, 0, ContextCompat.getColor(context, R.color.colorLine)));
        btnNo.setText("取消");
        btnYes.setText("确定");
        recyclerView.setAdapter(commonAdapter);
        // Starts as an empty string, so a confirm before any tap reports "" rather than null.
        final String[] selected = {""};
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Every bean's flag is cleared before the tapped one is set, so exactly one stays
                // chosen after the first tap. position comes from the adapter and indexes the
                // caller's list, so both must hold the same rows in the same order.
                for (DialogChooseOrderStartBean item : dialogChooseOrderStartBeans) {
                    item.setChooseStatus(false);
                }
                dialogChooseOrderStartBeans.get(position).setChooseStatus(true);
                selected[0] = dialogChooseOrderStartBeans.get(position).getName();
                // notifyDataSetChanged redraws every row, so the previously chosen row loses its
                // mark.
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), selected[0]);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        // Close and no both report 0 and also carry the current name, so the callback should check
        // the position before using the name.
        ivClose.setTag(0);
        btnNo.setTag(0);
        btnYes.setTag(1);
        ivClose.setOnClickListener(onClickListener);
        btnYes.setOnClickListener(onClickListener);
        btnNo.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);
        return dialog;
    }

    /**
     * 实时追踪选择门店
     *
     * @param context
     * @param commonAdapter
     * @param list
     * @param callBack
     * @param cancelable
     * @return
     */
    public static Dialog showTrackShopDialog(Context context, CommonAdapter<ChildShopListBean.ListBean> commonAdapter, final List<ChildShopListBean.ListBean> list, TextWatcher textWatcher, final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // Multi-select shop list with a search box and a select-all checkbox. Choices live in the
        // chooseStatus flags of list, and the callback gets no result, so the caller reads those
        // flags after position 1.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_track_shop, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        final Button btnYes = (Button) view.findViewById(R.id.btn_yes);
        Button btnNo = (Button) view.findViewById(R.id.btn_no);
        CheckBox cbSelect = (CheckBox) view.findViewById(R.id.iv_check);
        EditText etSearch = (EditText) view.findViewById(R.id.et_search);
        View viDialogBottomLine = view.findViewById(R.id.vi_dialog_bottom_line);
        viDialogBottomLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        // 构造RecyclerView
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, 0, 0, ContextCompat.getColor(context, R.color.colorLine)));

        // This method only attaches the caller's TextWatcher. Any filtering it does must keep the
        // adapter rows and list aligned, because item taps index list by adapter position.
        etSearch.addTextChangedListener(textWatcher);
        btnNo.setText("取消");
        btnYes.setText("确定");

        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Each tap flips only the tapped row, so several rows can be chosen. The
                // select-all checkbox is not updated when rows change one by one.
                if(list.get(position).isChooseStatus()){
                    list.get(position).setChooseStatus(false);
                }else {
                    list.get(position).setChooseStatus(true);
                }
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking sets every flag in list and unchecking clears every flag, overriding
                // single-row choices made before.
                if(isChecked) {
                    //全选
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChooseStatus(true);
                    }
                    commonAdapter.notifyDataSetChanged();
                }else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChooseStatus(false);
                    }
                    commonAdapter.notifyDataSetChanged();
                }
            }
        });
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // No selection is passed here; the chosen shops are the rows whose
                    // chooseStatus is true in the caller's list.
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        ivClose.setTag(0);
        btnNo.setTag(0);
        btnYes.setTag(1);
        ivClose.setOnClickListener(onClickListener);
        btnYes.setOnClickListener(onClickListener);
        btnNo.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);
        return dialog;
    }

    /**
     * 取消任务
     *
     * @param context
     * @param orderId
     * @param content
     * @param cancelReason
     * @param callBack
     * @param cancelable
     * @return
     */
    public static Dialog showCancelJobDialog(Context context, String orderId, String content, String cancelReason, DialogMaker.DialogCallBack callBack, boolean cancelable, boolean isDismissAfterClickBtn) {
        // Confirmation for cancelling a task. orderId, content and cancelReason fill
        // dialog_cancel_job_content in that order. Yes reports 1; no and close report 0.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_job, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        Button btnYes = (Button) view.findViewById(R.id.btn_yes);
        Button btnNo = (Button) view.findViewById(R.id.btn_no);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText(String.format(context.getResources().getString(R.string.dialog_cancel_job_content), orderId, content, cancelReason));

        btnNo.setText("取消");
        btnYes.setText("确定");
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        ivClose.setTag(0);
        btnNo.setTag(0);
        btnYes.setTag(1);
        ivClose.setOnClickListener(onClickListener);
        btnYes.setOnClickListener(onClickListener);
        btnNo.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);
        return dialog;
    }

    /**
     * 转发给
     *
     * @param context
     * @param forwordCount
     * @param commonAdapter
     * @param onItemClickListener
     * @param callBack
     * @param cancelable
     * @return
     */
    public static Dialog showOrderForwardToDialog(Context context, String forwordCount, CommonAdapter<DeliveryBean> commonAdapter, MultiItemTypeAdapter.OnItemClickListener onItemClickListener, DialogMaker.DialogCallBack callBack, boolean cancelable, boolean isDismissAfterClickBtn) {
        // List of forward targets with a tip formatted from forwordCount. The caller supplies both
        // the adapter and its item listener, so this method keeps no selection and the callback
        // gets none.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_forward_list, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        Button btnYes = (Button) view.findViewById(R.id.btn_yes);
        Button btnNo = (Button) view.findViewById(R.id.btn_no);
        TextView tvTipContent = (TextView) view.findViewById(R.id.tv_tip_content);
        View viDialogBottomLine = view.findViewById(R.id.vi_dialog_bottom_line);
        tvTipContent.setText(String.format(context.getResources().getString(R.string.dialog_delivery_tip), forwordCount));
        viDialogBottomLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        int height = ScreenUtil.getInstance(context).getScrenHeight();
        // The list is fixed at a third of the screen height, e.g. 1920 / 3 = 640 pixels, so longer
        // lists scroll inside the dialog.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height / 3));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, 0, 0, ContextCompat.getColor(context, R.color.colorLine)));
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(onItemClickListener);

        btnNo.setText("取消");
        btnYes.setText("确定");
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        ivClose.setTag(0);
        btnNo.setTag(0);
        btnYes.setTag(1);
        ivClose.setOnClickListener(onClickListener);
        btnYes.setOnClickListener(onClickListener);
        btnNo.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);
        return dialog;
    }

    /**
     *
     * @param context
     * @param comment
     * @param callBack
     * @param cancelable
     * @param isDismissAfterClickBtn
     * @return
     */
    public static Dialog sendCommentDialog(Context context, String comment, DialogMaker.DialogCallBack callBack, boolean cancelable, boolean isDismissAfterClickBtn) {
        // Bottom reply box. It does not use setDialogParams: it sets the full screen width and
        // bottom gravity itself and shows the dialog before returning.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reply_et, null);
        Button btnSend = (Button) view.findViewById(R.id.btn_send);
        EditText tvContent = (EditText) view.findViewById(R.id.et_content);
        // The hint joins a fixed prefix, comment and a colon; a null comment shows as the text
        // null.
        tvContent.setHint("回复"+comment+":");
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // The typed text is read at click time and sent with position 1, the send
                    // button's tag; an empty box sends an empty string.
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), tvContent.getText().toString());
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        btnSend.setTag(1);
        btnSend.setOnClickListener(onClickListener);
        // Outside touches are enabled first and cancelable is set after, as in setDialogParams, so
        // cancelable decides whether outside touches and back presses cancel.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(cancelable);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtil.getInstance(context).getScrenWidth();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialog.show();
        return dialog;
    }



    /**
     *
     * @param context
     * @param callBack
     * @param cancelable
     * @param isDismissAfterClickBtn
     * @return
     */

    public static Dialog chooseYearDialog(Context context, final DialogMaker.DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // Year picker on a non-cyclic wheel. Confirm reports 1, and cancel and close report 0; all
        // three send the currently selected year text.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_year, null);
        Button btnYes = (Button) view.findViewById(R.id.btn_yes);
        Button btnNo = (Button) view.findViewById(R.id.btn_no);
        WheelView wheelView = (WheelView)
                view.findViewById(R.id.wheelView);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        btnYes.setText("确定");
        btnNo.setText("取消");
        final List<String> strings = new ArrayList<>();
        // Years run from 2012 up to and including AppUtil.getYear(). If it returns 2012 + 4, the
        // list holds five entries and index 4 is the last. A result below 2012 leaves the list
        // empty, and strings.get(-1) on the next line throws.
        for (int i=2012;i<AppUtil.getYear()+1;i++){
            strings.add(i+"年");
        }
        // Starts on the year the wheel shows; onItemSelected updates it when the wheel turns.
        final String[] selected =  new String[]{strings.get(strings.size()-1)};
        wheelView.setAdapter(new ArrayWheelAdapter<String>(strings));//设置显示数据
        // setCurrentItem uses the same last index that selected starts from. Without cycling, the
        // wheel stops at 2012 at one end and the last year at the other.
        wheelView.setCurrentItem(strings.size()-1);//初始化时显示的数据
        wheelView.setCyclic(false);//是否可循环滑动
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selected[0] = strings.get(index);
            }

        });
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // Because every position carries the year, only position 1 means the user
                    // confirmed it.
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), selected[0]);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        btnYes.setTag(1);
        btnNo.setTag(0);
        ivClose.setTag(0);
        btnYes.setOnClickListener(onClickListener);
        btnNo.setOnClickListener(onClickListener);
        ivClose.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);

        return dialog;


    }

    public static Dialog chooseContrastDialog(Context context, CommonAdapter<DialogTrackShopBean> commonAdapter, final DialogMaker.DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // Reuses the order-source layout with the bottom button bar hidden. The close icon is the
        // only wired view; item taps go to whatever listener the caller has set on commonAdapter.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_order_start, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        LinearLayout llDialogBottom = (LinearLayout) view.findViewById(R.id.ll_dialog_bottom);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        tvTitle.setText("选择数据对比类型");
        llDialogBottom.setVisibility(View.GONE);


        // ScreenUtil.setDefaultRecyclerViewParam configures the list here; this method sets no
        // layout manager or divider of its own.
        ScreenUtil.getInstance(context).setDefaultRecyclerViewParam(recyclerView);

        recyclerView.setAdapter(commonAdapter);
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        ivClose.setTag(0);
        ivClose.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);

        return dialog;

    }

    /**
     * @param context
     * @param commonAdapter
     * @param list
     * @param callBack
     * @param cancelable
     * @return
     */
    public static Dialog showFoodOrderPropertyDialog(Context context, CommonAdapter<FoodAttrListBean> commonAdapter, final List<FoodAttrListBean> list, final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // Single-choice list of dish attributes on the order-source layout. The result is the
        // chosen attribute's name and id joined by a comma.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_order_start, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        Button btnYes = (Button) view.findViewById(R.id.btn_yes);
        Button btnNo = (Button) view.findViewById(R.id.btn_no);

        View viDialogBottomLine = view.findViewById(R.id.vi_dialog_bottom_line);
        viDialogBottomLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        // 构造RecyclerView
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, 0, 0, ContextCompat.getColor(context, R.color.colorLine)));
        btnNo.setText("取消");
        btnYes.setText("确定");
        tvTitle.setText("选择菜品属性");

        recyclerView.setAdapter(commonAdapter);

        // A one-element array shared by the item and button listeners holds the encoded choice; it
        // is the empty string until a row is tapped.
        final String[] string = new String[]{""};
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                for (FoodAttrListBean bean : list) {
                    bean.setChooseStatus(false);
                }
                list.get(position).setChooseStatus(true);
                // An attribute named Mild with id 5 gives Mild,5. The caller must split on the
                // last comma if a name can itself contain commas.
                string[0] = new StringBuffer().append(list.get(position).getFoodAttrName()).append(",").append(list.get(position).getFoodAttrId()).toString();
                commonAdapter.notifyDataSetChanged();

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // Close, no and yes all send the current string, so only position 1 means the
                    // attribute was confirmed.
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), string[0]);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };

        ivClose.setTag(0);
        btnNo.setTag(0);
        btnYes.setTag(1);
        ivClose.setOnClickListener(onClickListener);
        btnYes.setOnClickListener(onClickListener);
        btnNo.setOnClickListener(onClickListener);

        setDialogParams(context, dialog, view, cancelable);
        return dialog;
    }


    /**
     * 菜品分类
     * @param context
     * @param commonAdapter
     * @param list
     * @param callBack
     * @param cancelable
     * @return
     */
    public static Dialog showFoodOrderClassDialog(Context context, CommonAdapter<DishClassListBean> commonAdapter, final List<DishClassListBean> list,View.OnClickListener tvAddListener, final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // Multi-select list of dish categories with an add action. As in the shop dialog, choices
        // stay in the list's flags and the callback gets no result.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_food_class, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        Button btnYes = (Button) view.findViewById(R.id.btn_yes);
        TextView tvAdd = (TextView) view.findViewById(R.id.tv_add);
        Button btnNo = (Button) view.findViewById(R.id.btn_no);

        View viDialogBottomLine = view.findViewById(R.id.vi_dialog_bottom_line);
        viDialogBottomLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        // 构造RecyclerView
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        int height = ScreenUtil.getInstance(context).getScrenHeight();
        // RelativeLayout params assume the list's parent in dialog_choose_food_class is a
        // RelativeLayout. The height is a third of the screen, e.g. 640 of 1920 pixels.
        recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height / 3));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        btnNo.setText("取消");
        btnYes.setText("确定");
        // tvAddListener is attached as given, so the add action never goes through the callback or
        // the dismiss flag.
        tvAdd.setOnClickListener(tvAddListener);
        recyclerView.setAdapter(commonAdapter);

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                if(list.get(position).isChooseStatus()){
                    list.get(position).setChooseStatus(false);
                }else {
                    list.get(position).setChooseStatus(true);
                }

                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };

        ivClose.setTag(0);
        btnNo.setTag(0);
        btnYes.setTag(1);
        ivClose.setOnClickListener(onClickListener);
        btnYes.setOnClickListener(onClickListener);
        btnNo.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);

        return dialog;

    }


    /**
     * Shows msg as a long toast centred on screen with no offset.
     */
    private static void showToast(Context context, String msg){
        Toast toast = Toast.makeText(context,msg,Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    /**
     *  操作确认提示
     * @param context
     * @param type
     * @param cancelable
     * @return
     */
    public static Dialog showConfirmOprationDialog(Context context, int type,String name, final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // type picks one of twelve confirmation prompts, each setting the title, the content and
        // the yes label; btnNo reads cancel unless a case changes it. Unknown types keep the
        // layout's texts. Close and no report 0, yes reports 1, and no result is passed.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_opration_tip, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvAdd = (TextView) view.findViewById(R.id.tv_add);
        Button btnNo = (Button) view.findViewById(R.id.btn_no);
        Button btnYes = (Button) view.findViewById(R.id.btn_yes);
        btnNo.setText("取消");
        switch (type) {
            //1:保存菜品信息  2:删除菜品 3.保存员工信息 4.重置密码 5.退出账号 6.一键安装新版本
            //7:添加商品分类  8:删除商品分类 9:保存商品分类 10:商品下架  11:商品上架 12:配置打印机
            case 1:
                tvTitle.setText("保存菜品信息");
                tvContent.setText("菜品信息被修改过，是否保存修改后的菜品信息。");
                btnYes.setText("确认保存");
                break;
            case 2:
                tvTitle.setText("删除菜品");
                tvContent.setText("是否删除菜品，删除后不可恢复，请谨慎操作。");
                btnYes.setText("确认删除");
                break;
            case 3:
                tvTitle.setText("保存修改信息");
                tvContent.setText("员工信息有修改，请确定是否保存修改后的员工信息。");
                btnYes.setText("确认保存");
                break;
            case 4:
                tvTitle.setText("重置密码");
                // name fills the %1$s placeholder; a null name is formatted as the text null.
                tvContent.setText(String.format("是否将%1$s店的店长登录密码重置为888888。",name));
                btnYes.setText("确认重置");
                break;
            case 5://退出
                // Case 5 removes the close icon and the title, gives the content full width and
                // centred text, and sets pixel padding: 10 left and right, 40 top, 20 bottom.
                ivClose.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tvContent.setGravity(Gravity.CENTER);
                tvContent.setLayoutParams(params);
                tvContent.setPadding(10,40,10,20);
                tvContent.setText("确定退出当前账号吗？");
                btnYes.setText("确定");
                break;
            case 6:
                // Case 6 makes the close icon invisible, so it keeps its space but cannot be
                // tapped. The content is replaced only when name is non-empty.
                ivClose.setVisibility(View.INVISIBLE);
                tvTitle.setText("一鍵安裝新版本");
                if(!TextUtils.isEmpty(name)){
                    tvContent.setText("更新内容：\n"+name);
                    tvContent.setTextColor(ContextCompat.getColor(context,R.color.colorTextDark));
                }
                btnYes.setText("安裝");

                break;
            case 7:
                tvTitle.setVisibility(View.INVISIBLE);
                tvContent.setText("是否添加新的商品分类");
                btnYes.setText("确认添加");
                break;
            case 8:
                tvTitle.setVisibility(View.INVISIBLE);
                // With an empty name, case 8 leaves the layout's own content text in place.
                if(!TextUtils.isEmpty(name)){
                    tvContent.setText(new StringBuffer().append("是否删除“").append(name).append("”商品分类").toString());
                }
                btnYes.setText("确认删除");
                break;

            case 9:
                tvTitle.setVisibility(View.INVISIBLE);
                tvContent.setText("是否保存商品分类");
                btnYes.setText("确认保存");
                break;
            case 10:
                tvTitle.setVisibility(View.INVISIBLE);
                tvContent.setText("是否下架商品，商品下架后用户将不能选择此商品");
                // Cases 10 and 11 relabel both buttons as yes and no; the tags stay 1 and 0.
                btnYes.setText("是");
                btnNo.setText("否");
                break;
            case 11:
                tvTitle.setVisibility(View.INVISIBLE);
                tvContent.setText("是否上架商品");
                btnYes.setText("是");
                btnNo.setText("否");
                break;
            case 12:
                tvTitle.setVisibility(View.INVISIBLE);
                tvContent.setText("订单自动打印没有开启，新订单将不能正常打印！");
                btnNo.setText("取消");
                btnYes.setText("配置打印机");
                break;

        }

        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        ivClose.setTag(0);
        btnNo.setTag(0);
        btnYes.setTag(1);
        ivClose.setOnClickListener(onClickListener);
        btnYes.setOnClickListener(onClickListener);
        btnNo.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);
        return dialog;
    }

    /**
     * 图片操作(修改/删除)
     * @param context
     * @param callBack
     * @param cancelable
     * @param isDismissAfterClickBtn
     * @return
     */
    public static Dialog showPictureOprationDialog(Context context, final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn) {
        // Two-choice dialog: the alter text reports 1 and the delete text reports 0. Here position
        // 0 means delete rather than close.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_picture, null);
        TextView tvAlter = (TextView) view.findViewById(R.id.tv_alter);
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        // Neither view has a close role, so dismissing without a choice relies on back presses or
        // outside touches when cancelable is true.
        tvAlter.setTag(1);
        tvDelete.setTag(0);
        tvAlter.setOnClickListener(onClickListener);
        tvDelete.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);
        return dialog;
    }

    /**
     *
     * @param context
     * @param type
     * @param callBack
     * @param cancelable
     * @param isDismissAfterClickBtn
     * @return
     */
    public static Dialog showOrderMoneyDialog(Context context, int type, final DialogCallBack callBack, boolean cancelable, final boolean isDismissAfterClickBtn){
        // Refund reason entry: type 0 sets the refuse texts and 1 the agree texts. Other values
        // keep the title set just below. The typed reason is sent with every position.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_refuse_money, null);
        final TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        Button btnNo = (Button) view.findViewById(R.id.btn_no);
        final EditText etContent = (EditText) view.findViewById(R.id.et_content);
        Button btnYes = (Button) view.findViewById(R.id.btn_yes);

        LinearLayout lLDialogBottom = (LinearLayout) view.findViewById(R.id.ll_dialog_bottom);
        tvTitle.setText("选择数据对比类型");
        btnNo.setText("取消");
        btnYes.setText("确定");
        // A one-element array holds the text last sent; it is written only inside the click
        // handler.
        final String [] tag = new String[1];
        switch (type){
            case 0:
                tvTitle.setText("拒绝退款原因");
                etContent.setHint("请输入拒绝退款原因");
                break;
            case 1:
                tvTitle.setText("同意退款原因");
                etContent.setHint("请输入同意退款原因");
                break;
        }

        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // The text is read only when a callback exists, at the moment of the click. An
                    // empty box sends an empty string, and close or no also send whatever was
                    // typed.
                    tag[0] =  etContent.getText().toString();
                    callBack.onButtonClicked(dialog, (Integer) v.getTag(), tag[0]);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }
            }
        };
        ivClose.setTag(0);
        btnNo.setTag(0);
        btnYes.setTag(1);
        btnNo.setOnClickListener(onClickListener);
        ivClose.setOnClickListener(onClickListener);
        btnYes.setOnClickListener(onClickListener);
        setDialogParams(context, dialog, view, cancelable);

        return dialog;
    }

    /**
     * Contract shared by every factory. position is the Integer tag of the tapped view: 0 for
     * close or negative and 1 for positive in most dialogs, though in the picture dialog 0 means
     * delete. responseData is either a dialog-specific value or the constant android.R.attr.tag.
     * In this class, onCancelDialog is called only by the wait dialog's cancel listener.
     */
    public interface DialogCallBack {
        /**
         * 按钮点击事件
         *
         * @param dialog
         * @param position
         *            事件处理索引标识
         * @param responseData 返回的数据
         */

        public void onButtonClicked(final Dialog dialog, final int position, final Object responseData);

        /**
         * 取消dialog事件
         */
        public void onCancelDialog(final Dialog dialog, Object tag);
    }


}
