/*
 * Binds HourHomeActivity's 38 view fields to the views with matching ids in a source, and routes
 * clicks on eight of those views to the activity's single onViewClicked handler. bind must run
 * before the activity touches any of these fields, because every lookup is required and throws
 * when an id is missing from the source. unbind sets each field back to null so the activity stops
 * referring to the views. The ids, field names and clickable set here must stay in step with the
 * @Bind and @OnClick annotations in HourHomeActivity.
 */
package com.yx.edinershop.ui.activity.foodManage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

/**
 * Generic over T, so the same binder serves HourHomeActivity or any subclass of it; the activity
 * fields it assigns directly must stay visible to this package for these writes to compile.
 */
public class HourHomeActivity$$ViewBinder<T extends HourHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view in source through finder and stores it on target. Each lookup-and-assign
   * pair stands on its own, so the order of pairs does not matter to the result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines overwrites it, so at any point it
    // holds only the view found just above.
    View view;
    // findRequiredView throws with the quoted description when the id is absent from source, so
    // the layout must contain every id listed here. castView then casts to the field's declared
    // type and reports the same description if the type does not match.
    view = finder.findRequiredView(source, R.id.tv_mt_name, "field 'mTvMtName'");
    target.mTvMtName = finder.castView(view, R.id.tv_mt_name, "field 'mTvMtName'");
    view = finder.findRequiredView(source, R.id.tv_mt_time1, "field 'mTvMtTime1'");
    target.mTvMtTime1 = finder.castView(view, R.id.tv_mt_time1, "field 'mTvMtTime1'");
    view = finder.findRequiredView(source, R.id.tv_mt_time2, "field 'mTvMtTime2'");
    target.mTvMtTime2 = finder.castView(view, R.id.tv_mt_time2, "field 'mTvMtTime2'");
    view = finder.findRequiredView(source, R.id.tv_mt_time3, "field 'mTvMtTime3'");
    target.mTvMtTime3 = finder.castView(view, R.id.tv_mt_time3, "field 'mTvMtTime3'");
    view = finder.findRequiredView(source, R.id.tv_bd_name, "field 'mTvBdName'");
    target.mTvBdName = finder.castView(view, R.id.tv_bd_name, "field 'mTvBdName'");
    view = finder.findRequiredView(source, R.id.tv_bd_time1, "field 'mTvBdTime1'");
    target.mTvBdTime1 = finder.castView(view, R.id.tv_bd_time1, "field 'mTvBdTime1'");
    view = finder.findRequiredView(source, R.id.tv_bd_time2, "field 'mTvBdTime2'");
    target.mTvBdTime2 = finder.castView(view, R.id.tv_bd_time2, "field 'mTvBdTime2'");
    view = finder.findRequiredView(source, R.id.tv_bd_time3, "field 'mTvBdTime3'");
    target.mTvBdTime3 = finder.castView(view, R.id.tv_bd_time3, "field 'mTvBdTime3'");
    view = finder.findRequiredView(source, R.id.tv_elm_name, "field 'mTvElmName'");
    target.mTvElmName = finder.castView(view, R.id.tv_elm_name, "field 'mTvElmName'");
    view = finder.findRequiredView(source, R.id.tv_elm_time1, "field 'mTvElmTime1'");
    target.mTvElmTime1 = finder.castView(view, R.id.tv_elm_time1, "field 'mTvElmTime1'");
    view = finder.findRequiredView(source, R.id.tv_elm_time2, "field 'mTvElmTime2'");
    target.mTvElmTime2 = finder.castView(view, R.id.tv_elm_time2, "field 'mTvElmTime2'");
    view = finder.findRequiredView(source, R.id.tv_elm_time3, "field 'mTvElmTime3'");
    target.mTvElmTime3 = finder.castView(view, R.id.tv_elm_time3, "field 'mTvElmTime3'");
    view = finder.findRequiredView(source, R.id.tv_wx_name, "field 'mTvWxName'");
    target.mTvWxName = finder.castView(view, R.id.tv_wx_name, "field 'mTvWxName'");
    view = finder.findRequiredView(source, R.id.tv_wx_time1, "field 'mTvWxTime1'");
    target.mTvWxTime1 = finder.castView(view, R.id.tv_wx_time1, "field 'mTvWxTime1'");
    view = finder.findRequiredView(source, R.id.tv_wx_time2, "field 'mTvWxTime2'");
    target.mTvWxTime2 = finder.castView(view, R.id.tv_wx_time2, "field 'mTvWxTime2'");
    view = finder.findRequiredView(source, R.id.tv_wx_time3, "field 'mTvWxTime3'");
    target.mTvWxTime3 = finder.castView(view, R.id.tv_wx_time3, "field 'mTvWxTime3'");
    // The field is declared as plain View, so the found view is assigned directly without a
    // castView step.
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.pb_mt, "field 'mPbMt'");
    target.mPbMt = finder.castView(view, R.id.pb_mt, "field 'mPbMt'");
    view = finder.findRequiredView(source, R.id.iv_mt, "field 'mIvMt'");
    target.mIvMt = finder.castView(view, R.id.iv_mt, "field 'mIvMt'");
    view = finder.findRequiredView(source, R.id.rl_mt_time, "field 'mRlMtTime'");
    target.mRlMtTime = finder.castView(view, R.id.rl_mt_time, "field 'mRlMtTime'");
    // The description names both the field and the handler because this one view feeds both; the
    // text only shows up in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.ll_mt_name, "field 'mLlMtName' and method 'onViewClicked'");
    target.mLlMtName = finder.castView(view, R.id.ll_mt_name, "field 'mLlMtName'");
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled, so a fast double tap on this row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // The clicked view is passed through so onViewClicked can branch on its id; the same
        // handler serves all eight clickable views bound in this method.
        target.onViewClicked(clickedView);
      }
    });
    // Same field-plus-listener pattern as the row above: the refresh label is stored on the target
    // and its click is also sent to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_bd_refresh, "field 'mTvBdRefresh' and method 'onViewClicked'");
    target.mTvBdRefresh = finder.castView(view, R.id.tv_bd_refresh, "field 'mTvBdRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mt_refresh, "field 'mTvMtRefresh' and method 'onViewClicked'");
    target.mTvMtRefresh = finder.castView(view, R.id.tv_mt_refresh, "field 'mTvMtRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The progress bar, retry icon and time container for the second channel block follow the same
    // required-lookup and cast pattern as the first block.
    view = finder.findRequiredView(source, R.id.pb_bd, "field 'mPbBd'");
    target.mPbBd = finder.castView(view, R.id.pb_bd, "field 'mPbBd'");
    view = finder.findRequiredView(source, R.id.iv_bd, "field 'mIvBd'");
    target.mIvBd = finder.castView(view, R.id.iv_bd, "field 'mIvBd'");
    view = finder.findRequiredView(source, R.id.rl_bd_time, "field 'mRlBdTime'");
    target.mRlBdTime = finder.castView(view, R.id.rl_bd_time, "field 'mRlBdTime'");
    view = finder.findRequiredView(source, R.id.ll_bd_name, "field 'mLlBdName' and method 'onViewClicked'");
    target.mLlBdName = finder.castView(view, R.id.ll_bd_name, "field 'mLlBdName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_elm_refresh, "field 'mTvElmRefresh' and method 'onViewClicked'");
    target.mTvElmRefresh = finder.castView(view, R.id.tv_elm_refresh, "field 'mTvElmRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.pb_elm, "field 'mPbElm'");
    target.mPbElm = finder.castView(view, R.id.pb_elm, "field 'mPbElm'");
    view = finder.findRequiredView(source, R.id.iv_elm, "field 'mIvElm'");
    target.mIvElm = finder.castView(view, R.id.iv_elm, "field 'mIvElm'");
    view = finder.findRequiredView(source, R.id.rl_elm_time, "field 'mRlElmTime'");
    target.mRlElmTime = finder.castView(view, R.id.rl_elm_time, "field 'mRlElmTime'");
    view = finder.findRequiredView(source, R.id.ll_elm_name, "field 'mLlElmName' and method 'onViewClicked'");
    target.mLlElmName = finder.castView(view, R.id.ll_elm_name, "field 'mLlElmName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wx_refresh, "field 'mTvWxRefresh' and method 'onViewClicked'");
    target.mTvWxRefresh = finder.castView(view, R.id.tv_wx_refresh, "field 'mTvWxRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.pb_wx, "field 'mPbWx'");
    target.mPbWx = finder.castView(view, R.id.pb_wx, "field 'mPbWx'");
    view = finder.findRequiredView(source, R.id.iv_wx, "field 'mIvWx'");
    target.mIvWx = finder.castView(view, R.id.iv_wx, "field 'mIvWx'");
    view = finder.findRequiredView(source, R.id.rl_wx, "field 'mRlWx'");
    target.mRlWx = finder.castView(view, R.id.rl_wx, "field 'mRlWx'");
    view = finder.findRequiredView(source, R.id.ll_wx_name, "field 'mLlWxName' and method 'onViewClicked'");
    target.mLlWxName = finder.castView(view, R.id.ll_wx_name, "field 'mLlWxName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The root content layout is bound last; the activity hides and later reveals it as a whole.
    view = finder.findRequiredView(source, R.id.ll_content_view, "field 'mLayoutView'");
    target.mLayoutView = finder.castView(view, R.id.ll_content_view, "field 'mLayoutView'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity no longer holds these
   * views afterwards. The click listeners attached during bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.mTvMtName = null;
    target.mTvMtTime1 = null;
    target.mTvMtTime2 = null;
    target.mTvMtTime3 = null;
    target.mTvBdName = null;
    target.mTvBdTime1 = null;
    target.mTvBdTime2 = null;
    target.mTvBdTime3 = null;
    target.mTvElmName = null;
    target.mTvElmTime1 = null;
    target.mTvElmTime2 = null;
    target.mTvElmTime3 = null;
    target.mTvWxName = null;
    target.mTvWxTime1 = null;
    target.mTvWxTime2 = null;
    target.mTvWxTime3 = null;
    target.mViewLine = null;
    target.mPbMt = null;
    target.mIvMt = null;
    target.mRlMtTime = null;
    target.mLlMtName = null;
    target.mTvBdRefresh = null;
    target.mTvMtRefresh = null;
    target.mPbBd = null;
    target.mIvBd = null;
    target.mRlBdTime = null;
    target.mLlBdName = null;
    target.mTvElmRefresh = null;
    target.mPbElm = null;
    target.mIvElm = null;
    target.mRlElmTime = null;
    target.mLlElmName = null;
    target.mTvWxRefresh = null;
    target.mPbWx = null;
    target.mIvWx = null;
    target.mRlWx = null;
    target.mLlWxName = null;
    target.mLayoutView = null;
  }
}
