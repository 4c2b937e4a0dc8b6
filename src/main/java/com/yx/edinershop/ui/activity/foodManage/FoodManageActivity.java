/*
 * Shows a searchable, filterable list of pickup points backed by two lists: mTrackList holds the
 * last non-empty server result, and mList is the subset the adapter displays. getData fetches the
 * list and refills both lists. The search button, the popup menu filters and the text watcher each
 * rebuild mList from mTrackList and then notify the adapter. Tapping an item opens one of two
 * bottom dialogs, chosen by whether the item has a forwarding target, and a successful operation
 * fetches the list again. Loading starts through the refresh layout, whose listener set in
 * initAdapter is where getData is called.
 */
package com.yx.edinershop.ui.activity.foodManage;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.ui.bean.DeliveryBean;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.util.employe.DeliveryFoodUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.MultiItemTypeAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.customdialog.DialogMaker;
import com.yx.edinershop.view.popupwindow.FoodManagePopupWindow;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FoodManageActivity extends BaseActivity implements FoodManagePopupWindow.OnFoodMenuClick {
	@Bind(R.id.toolbar_right_one_img)
	ImageView mToolbarRightOneImg;
	@Bind(R.id.toolbar_right_img)
	ImageView mToolbarRightImg;
	@Bind (R.id.iv_clear)
	ImageView mIvClear;
	@Bind (R.id.et_search)
	EditText mEtSearch;
	@Bind (R.id.recyclerView)
	RecyclerView mRecyclerView;
	@Bind (R.id.iv_no_image)
	ImageView mIvNoImage;
	@Bind (R.id.tv_no_data)
	TextView mTvNoData;
	@Bind (R.id.tv_search)
	TextView mTvSearch;
	@Bind (R.id.ll_no_data)
	LinearLayout mLlNoData;
	@Bind (R.id.ll_content_view)
	LinearLayout mLlContentView;
	private RefreshLayout refreshLayout;
	private FoodManagePopupWindow mPopupWindow;
	private CommonAdapter<DeliveryBean> mAdapter;
	/**
	 * Full list from the last non-empty response; getData replaces it with the response list
	 * itself, and every filter reads from it.
	 */
	List<DeliveryBean> mTrackList = new ArrayList<> ();
	/**
	 * Displayed list; the code only clears and refills it in place before calling
	 * notifyDataSetChanged, never reassigning it.
	 */
	List<DeliveryBean> mList = new ArrayList<> ();
	/**
	 * Last non-empty search text; clearing the box does not reset it, but the search button only
	 * uses it while the box has text.
	 */
	private String mText = "";

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_food_manage;
	}

	@Override
	protected void initViews() {
		setmTitle ("取餐点管理");
		// The content stays hidden until the first refresh callback makes it visible.
		mLlContentView.setVisibility (View.GONE);
		refreshLayout = (RefreshLayout) findViewById (R.id.refreshLayout);
		mToolbarRightImg.setVisibility (View.VISIBLE);
		mToolbarRightOneImg.setVisibility (View.VISIBLE);
		mToolbarRightImg.setImageResource (R.mipmap.icon_show);
		mToolbarRightOneImg.setImageResource (R.mipmap.menu_more);
		mToolbarRightImg.setPadding(10,10,10,10);
		mToolbarRightOneImg.setPadding(10,10,0,10);
		mPopupWindow = new FoodManagePopupWindow (this);
		mPopupWindow.setOnMenuClick (this);
		initAdapter ();
		mEtSearch.addTextChangedListener (new OnTextWatcher ());
	}

	@Override
	protected void initData() {
		refreshLayout.autoRefresh ();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);
		ButterKnife.bind (this);
	}

	@OnClick ({R.id.toolbar_right_img, R.id.toolbar_right_one_img, R.id.tv_search, R.id.iv_clear})
	public void onViewClicked(View view) {
		switch (view.getId ()) {
			case R.id.toolbar_right_img:
				// Only button id 0 dismisses the dialog; other ids and cancellation do nothing
				// here.
				DialogMaker.showFoodManageDialog (mContext, new DialogMaker.DialogCallBack () {
					@Override
					public void onButtonClicked(Dialog dialog, int id, Object obj) {
						switch (id) {
							case 0:
								dialog.dismiss ();
								break;
							default:
								break;
						}
					}

					@Override
					public void onCancelDialog(Dialog dialog, Object obj) {
					}
				}, true, true);
				break;
			case R.id.toolbar_right_one_img:
				mPopupWindow.showAtBottom (mToolbarRightOneImg);
				break;
			case R.id.iv_clear:
				// Setting empty text fires the watcher's empty branch, which hides the buttons and
				// restores the full list.
				if (!TextUtils.isEmpty (mEtSearch.getText ().toString ())) {
					mEtSearch.setText ("");
				}
				break;
			case R.id.tv_search:
				// A case-sensitive substring match on the shop name: with mText "North", "North
				// Gate" is kept and "South Gate" is dropped. If mTrackList is empty, mList is left
				// unchanged but still refreshed.
				if (!TextUtils.isEmpty (mText)) {
					if (mTrackList != null && mTrackList.size () > 0) {
						if (mList != null && mList.size () > 0) {
							mList.clear ();
						}
						for (int i = 0; i < mTrackList.size (); i++) {
							if (mTrackList.get (i).getShopName ().contains (mText)) {
								mList.add (mTrackList.get (i));
							}
						}
					}
					mAdapter.notifyDataSetChanged ();
				}
				break;
		}
	}

	/**
	 * 取餐点列表初始化
	 */
	private void initAdapter() {
		ScreenUtil.getInstance (mContext).setDefaultRecyclerViewParam (mRecyclerView);
		mAdapter = new CommonAdapter<DeliveryBean> (mContext, R.layout.item_food_manage, mList) {
			@Override
			protected void convert(ViewHolder holder, DeliveryBean delivery, int position) {
				//取餐点
				holder.setText (R.id.tv_name, delivery.getShopName ());
				// An empty or null forwarding target hides the forwarding row and divider. Both
				// branches set the status text, color and visibility, so a recycled row never
				// keeps the previous item's state.
				if (TextUtils.isEmpty (delivery.getToShopName ())) {
					holder.setTextColor (R.id.tv_status, ContextCompat.getColor (mContext, R.color.colorDarkBlue));
					holder.setText (R.id.tv_status, "未设置转发");
					holder.setVisible (R.id.ll_to_forward, false);
					holder.setVisible (R.id.viLine, false);
				} else {
					holder.setText (R.id.tv_status, "已设置转发");
					holder.setTextColor (R.id.tv_status, ContextCompat.getColor (mContext, R.color.colorTextLight));
					holder.setVisible (R.id.ll_to_forward, true);
					holder.setVisible (R.id.viLine, true);
					holder.setText (R.id.tv_area, delivery.getToShopName ());
				}
				holder.setText (R.id.tv_address, delivery.getShopAddress ());
			}
		};
		mRecyclerView.setAdapter (mAdapter);
		refreshLayout.setOnRefreshListener (new OnRefreshListener () {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				mLlContentView.setVisibility (View.VISIBLE);
				// finishRefresh is called right after the request is issued, not from the response
				// callback.
				getData ();
				refreshlayout.finishRefresh ();
				refreshlayout.setLoadmoreFinished (true);
			}
		});

		mAdapter.setOnItemClickListener (new MultiItemTypeAdapter.OnItemClickListener () {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				// position indexes the filtered mList, while the full mTrackList is handed to the
				// dialog. After a success, the list is fetched again.
				if (mTrackList != null && mTrackList.size () > 0) {
					if (!TextUtils.isEmpty (mList.get (position).getToShopName ())) {
						DeliveryFoodUtil.getInstance ().showBottomDialog (mContext, mList.get (position).getShopName (),
								mList.get (position).getShopID (), mTrackList, new DeliveryFoodUtil.OnResultOperationListener () {
									@Override
									public void onSuccess() {
										getData ();
									}
								});
					} else {
						DeliveryFoodUtil.getInstance ().showBottomNoDialog (mContext, mList.get (position).getShopName (),
								mList.get (position).getShopID (), mTrackList, new DeliveryFoodUtil.OnResultOperationListener () {
									@Override
									public void onSuccess() {
										getData ();
									}
								});

					}
				}
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				// Returning false leaves the long click unconsumed.
				return false;
			}
		});
	}

	private void getData() {
		HttpRequestHelper.getInstance (mContext).deliveryTakeFoodListRequest (new ResponseArrayListener<DeliveryBean> () {
			@Override
			public <T> void responseResult(List<T> list, int totalCount) {
				// On a null or empty response, both lists keep their old contents and only the
				// no-data view is shown. mList receives copies of the element references, so later
				// clearing it leaves mTrackList intact.
				if (list != null && list.size () > 0) {
					mList.clear ();
					mTrackList = (List<DeliveryBean>) list;
					mList.addAll ((List<DeliveryBean>) list);
					mAdapter.notifyDataSetChanged ();
					mRecyclerView.setVisibility (View.VISIBLE);
					mLlNoData.setVisibility (View.GONE);
				} else {
					mRecyclerView.setVisibility (View.GONE);
					mLlNoData.setVisibility (View.VISIBLE);
				}
			}
		});
	}


	/**
	 * Only onTextChanged acts; the other two callbacks are empty.
	 */
	private class OnTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			// Typing only stores the text and shows the search and clear buttons; filtering waits
			// for a tap on the search button.
			if (!TextUtils.isEmpty (charSequence)) {
				mText = charSequence.toString ();
				mTvSearch.setVisibility (View.VISIBLE);
				mIvClear.setVisibility (View.VISIBLE);
			} else {
				if (mList != null && mList.size () > 0) {
					mList.clear ();
				}
				mTvSearch.setVisibility (View.GONE);
				mIvClear.setVisibility (View.GONE);
				// Emptying the box restores every entry from mTrackList, undoing any search or
				// popup filter.
				mList.addAll (mTrackList);
				mAdapter.notifyDataSetChanged ();
			}
		}

		@Override
		public void afterTextChanged(Editable editable) {
		}
	}

	@Override
	public void onAll(View clickView) {
		// Fetches again from the server rather than copying mTrackList back into mList.
		refreshLayout.autoRefresh ();
		mPopupWindow.dismiss ();
	}

	@Override
	public void onNot(View clickView) {
		// Keeps entries with no forwarding target: of three pickup points with one forwarded, two
		// remain. When mTrackList is empty, nothing changes and the popup stays open.
		if (mTrackList != null && mTrackList.size () > 0) {
			if (mList != null && mList.size () > 0) {
				mList.clear ();
			}
			for (int i = 0; i < mTrackList.size (); i++) {
				if (TextUtils.isEmpty (mTrackList.get (i).getToShopName ())) {
					mList.add (mTrackList.get (i));
				}
			}
			mAdapter.notifyDataSetChanged ();
			mPopupWindow.dismiss ();
		}
	}

	@Override
	public void onHad(View clickView) {
		// The complement of onNot: in the same three-item example, only the one forwarded entry
		// remains.
		if (mTrackList != null && mTrackList.size () > 0) {
			if (mList != null && mList.size () > 0) {
				mList.clear ();
			}
			for (int i = 0; i < mTrackList.size (); i++) {
				if (!TextUtils.isEmpty (mTrackList.get (i).getToShopName ())) {
					mList.add (mTrackList.get (i));
				}
			}
			mAdapter.notifyDataSetChanged ();
			mPopupWindow.dismiss ();
		}
	}

}
