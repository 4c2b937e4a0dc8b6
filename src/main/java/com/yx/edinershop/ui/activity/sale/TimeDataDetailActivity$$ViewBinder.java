/*
 * Copies view references from an inflated layout into the activity's fields and wires its click
 * handlers. `bind` resolves each id through the `Finder` against `source`, casts it where a typed
 * field is needed and assigns it to `target`. Four of the views (`iv_help`, `tv_date`, `iv_back`,
 * `ll_shop_search`) forward their clicks to the single `target.onViewClicked`. `unbind` clears the
 * fields again, so `bind` must run before the activity reads any bound field.
 */
package com.yx.edinershop.ui.activity.sale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

/**
 * The generic bound `T` lets one binder serve `TimeDataDetailActivity` and any subclass, because
 * every assignment goes through `target` typed as `T`.
 */
public class TimeDataDetailActivity$$ViewBinder<T extends com.yx.edinershop.ui.activity.sale.TimeDataDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind with the activity as both `target` and `source`. Each lookup is required,
   * so a layout lacking any of these ids fails here instead of leaving a null field to fail later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // `view` is reused for each view that also needs a listener, so the same found view gets both
    // the field assignment and the `setOnClickListener` call.
    View view;
    // `findRequiredView` throws when the id is absent, and the quoted description names the field
    // in that error. `castView` then checks the result against the declared field type.
    target.mTvTitle = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    // This description names both the field and the handler, because the same lookup feeds both
    // uses.
    view = finder.findRequiredView(source, R.id.iv_help, "field 'mIvHelp' and method 'onViewClicked'");
    target.mIvHelp = finder.castView(view, R.id.iv_help, "field 'mIvHelp'");
    // `DebouncingOnClickListener` drops a click that arrives while an earlier debounced click is
    // still being dispatched, so a quick double tap reaches `onViewClicked` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // `target` is captured as a final parameter. Every registered listener passes its view
        // through, and the activity tells the sources apart by `view.getId()`.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // `iv_down` gets a field but no listener. The activity only changes its visibility.
    target.mIvDown = finder.castView((ImageView) finder.findRequiredView(source, R.id.iv_down, "field 'mIvDown'"), R.id.iv_down, "field 'mIvDown'");
    target.mTvShopName = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'"), R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvSzNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_sz_num, "field 'mTvSzNum'"), R.id.tv_sz_num, "field 'mTvSzNum'");
    target.mTvFkNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_fk_num, "field 'mTvFkNum'"), R.id.tv_fk_num, "field 'mTvFkNum'");
    target.mTvMtNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_mt_num, "field 'mTvMtNum'"), R.id.tv_mt_num, "field 'mTvMtNum'");
    target.mTvBdNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_bd_num, "field 'mTvBdNum'"), R.id.tv_bd_num, "field 'mTvBdNum'");
    target.mTvElmNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_elm_num, "field 'mTvElmNum'"), R.id.tv_elm_num, "field 'mTvElmNum'");
    target.mTvWxNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_wx_num, "field 'mTvWxNum'"), R.id.tv_wx_num, "field 'mTvWxNum'");
    target.mTvZxlNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_zxl_num, "field 'mTvZxlNum'"), R.id.tv_zxl_num, "field 'mTvZxlNum'");
    target.mTvDdNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_dd_num, "field 'mTvDdNum'"), R.id.tv_dd_num, "field 'mTvDdNum'");
    target.mTvCxNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_cx_num, "field 'mTvCxNum'"), R.id.tv_cx_num, "field 'mTvCxNum'");
    target.mTvCpxsNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_cpxs_num, "field 'mTvCpxsNum'"), R.id.tv_cpxs_num, "field 'mTvCpxsNum'");
    target.mTvDjeNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_dje_num, "field 'mTvDjeNum'"), R.id.tv_dje_num, "field 'mTvDjeNum'");
    target.mTvZsdNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_zsd_num, "field 'mTvZsdNum'"), R.id.tv_zsd_num, "field 'mTvZsdNum'");
    target.mTvZsyNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_zsy_num, "field 'mTvZsyNum'"), R.id.tv_zsy_num, "field 'mTvZsyNum'");
    target.mTvZskNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_zsk_num, "field 'mTvZskNum'"), R.id.tv_zsk_num, "field 'mTvZskNum'");
    target.mTvCjzNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_cjz_num, "field 'mTvCjzNum'"), R.id.tv_cjz_num, "field 'mTvCjzNum'");
    target.mTvCjddNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_cjdd_num, "field 'mTvCjddNum'"), R.id.tv_cjdd_num, "field 'mTvCjddNum'");
    target.mTvCjcxNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_cjcx_num, "field 'mTvCjcxNum'"), R.id.tv_cjcx_num, "field 'mTvCjcxNum'");
    target.mTvCjcpxsNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_cjcpxs_num, "field 'mTvCjcpxsNum'"), R.id.tv_cjcpxs_num, "field 'mTvCjcpxsNum'");
    target.mTvCjdjeNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_cjdje_num, "field 'mTvCjdjeNum'"), R.id.tv_cjdje_num, "field 'mTvCjdjeNum'");
    target.mTvCjzsdNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_cjzsd_num, "field 'mTvCjzsdNum'"), R.id.tv_cjzsd_num, "field 'mTvCjzsdNum'");
    target.mTvCjzsyNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_cjzsy_num, "field 'mTvCjzsyNum'"), R.id.tv_cjzsy_num, "field 'mTvCjzsyNum'");
    target.mTvCjzskNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_cjzsk_num, "field 'mTvCjzskNum'"), R.id.tv_cjzsk_num, "field 'mTvCjzskNum'");
    target.mTvGbcjNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_gbcj_num, "field 'mTvGbcjNum'"), R.id.tv_gbcj_num, "field 'mTvGbcjNum'");
    target.mTvGbddNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_gbdd_num, "field 'mTvGbddNum'"), R.id.tv_gbdd_num, "field 'mTvGbddNum'");
    target.mTvGbzsyfNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_gbzsyf_num, "field 'mTvGbzsyfNum'"), R.id.tv_gbzsyf_num, "field 'mTvGbzsyfNum'");
    target.mTvZschfNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_zschf_num, "field 'mTvZschfNum'"), R.id.tv_zschf_num, "field 'mTvZschfNum'");
    target.mTvUncjNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_uncj_num, "field 'mTvUncjNum'"), R.id.tv_uncj_num, "field 'mTvUncjNum'");
    target.mTvUnBusinessddNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_un_businessdd_num, "field 'mTvUnBusinessddNum'"), R.id.tv_un_businessdd_num, "field 'mTvUnBusinessddNum'");
    target.mTvUnzsyfNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_unzsyf_num, "field 'mTvUnzsyfNum'"), R.id.tv_unzsyf_num, "field 'mTvUnzsyfNum'");
    target.mTvUnchfNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_unchf_num, "field 'mTvUnchfNum'"), R.id.tv_unchf_num, "field 'mTvUnchfNum'");
    // `vi_state` is kept as a plain `View` with no cast, because the activity only adjusts its
    // layout height.
    target.vi_state = finder.findRequiredView(source, R.id.vi_state, "field 'vi_state'");
    // `iv_back` and `ll_shop_search` get a listener but no field, so nothing on the activity holds
    // them and `unbind` has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Sets every bound field back to null so the activity no longer references the views. Listeners
   * stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mIvHelp = null;
    target.mTvDate = null;
    target.mIvDown = null;
    target.mTvShopName = null;
    target.mTvSzNum = null;
    target.mTvFkNum = null;
    target.mTvMtNum = null;
    target.mTvBdNum = null;
    target.mTvElmNum = null;
    target.mTvWxNum = null;
    target.mTvZxlNum = null;
    target.mTvDdNum = null;
    target.mTvCxNum = null;
    target.mTvCpxsNum = null;
    target.mTvDjeNum = null;
    target.mTvZsdNum = null;
    target.mTvZsyNum = null;
    target.mTvZskNum = null;
    target.mTvCjzNum = null;
    target.mTvCjddNum = null;
    target.mTvCjcxNum = null;
    target.mTvCjcpxsNum = null;
    target.mTvCjdjeNum = null;
    target.mTvCjzsdNum = null;
    target.mTvCjzsyNum = null;
    target.mTvCjzskNum = null;
    target.mTvGbcjNum = null;
    target.mTvGbddNum = null;
    target.mTvGbzsyfNum = null;
    target.mTvZschfNum = null;
    target.mTvUncjNum = null;
    target.mTvUnBusinessddNum = null;
    target.mTvUnzsyfNum = null;
    target.mTvUnchfNum = null;
    // `vi_state` is cleared like the typed fields, which completes the set that `bind` assigned.
    target.vi_state = null;
  }
}
