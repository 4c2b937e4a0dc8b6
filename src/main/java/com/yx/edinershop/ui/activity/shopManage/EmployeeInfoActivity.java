/*
 * Shows one employee's details, taken from the launching intent, and lets the user switch to an
 * edit mode to change name, phone, password, photo and jobs, then send the update to the server.
 * initViews builds the job adapter, fills the page from the intent bean and the cached shop job
 * list, and installs the clear-icon handlers; onViewClicked drives the display/edit toggle held in
 * isEdit. Photo and job picks come back through onActivityResult, which updates imageHead, jobIds
 * and ajpList. save reads those fields together with the text inputs and hands the JSON to
 * updateInfo, whose confirm and result dialogs return the page to display mode on success.
 */
package com.yx.edinershop.ui.activity.shopManage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.http.util.HttpUtils;
import com.yx.edinershop.ui.bean.AllJobPermissionBean;
import com.yx.edinershop.ui.bean.EmployeeListBean;
import com.yx.edinershop.ui.bean.EmployeePermissionBean;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.bean.PermissionBean;
import com.yx.edinershop.ui.bean.PicBean;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.GliderUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.employe.EmployeePowerMsUtil;
import com.yx.edinershop.util.photoPicker.TakePhotoUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.MultiItemTypeAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.customdialog.DialogMaker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 员工信息
 */
public class EmployeeInfoActivity extends BaseActivity {
	@Bind(R.id.toolbar_right_menu)
	TextView mToolbarRightMenu;
	@Bind(R.id.ral_head)
	ImageView mRalHead;
	@Bind(R.id.tv_login_name)
	TextView mTvLoginName;
  @Bind(R.id.tv_real_name)
  TextView mTvRealName;
  @Bind(R.id.tv_real_phone)
  TextView mTvRealPhone;
  @Bind(R.id.tv_duty_job)
  TextView mTvDutyJob;
  @Bind(R.id.iv_login_name)
	ImageView mIvLoginName;
	@Bind(R.id.ll_login_name)
	LinearLayout mLlLoginName;
	@Bind(R.id.recyclerView)
	RecyclerView mRecyclerView;
  @Bind(R.id.et_name)
  EditText mEtName;
  @Bind(R.id.iv_name)
  ImageView mIvName;
  @Bind(R.id.et_phone)
  EditText mEtPhone;
  @Bind(R.id.iv_phone)
  ImageView mIvPhone;
  @Bind(R.id.ll_real_phone)
  LinearLayout mLlRealPhone;
  @Bind(R.id.et_password)
  EditText mEtPassword;
  @Bind(R.id.iv_password)
  ImageView mIvPassword;
  @Bind(R.id.ll_password)
  LinearLayout mLlPassword;
  @Bind(R.id.alter_job)
  TextView mAlterJob;
  @Bind(R.id.ll_duty_job)
  LinearLayout mLlDutyJob;
  @Bind(R.id.sc_layout)
  ScrollView mScLayout;

  /**
   * Adapter over ajpList; each row shows a job name and a button that opens that job's permission
   * dialog.
   */
  private CommonAdapter<EmployeePermissionBean> mAdapter;
	/**
	 * Jobs currently assigned on screen: filled from the cache in initInfoView, refilled in place
	 * after ChooseJobActivity returns, and read by save for EmpJob.
	 */
	List<EmployeePermissionBean>ajpList = new ArrayList<>();
	private TakePhotoUtil takePhotoUtil;
  /**
   * Built once in initDialogAdapter and reused by every permission dialog; its content changes
   * only through mDialogList.
   */
  private CommonAdapter<PermissionBean> mDialogAdapter;
	/**
	 * Backs mDialogAdapter. Each job row's "view permissions" click replaces its contents.
	 */
	List<PermissionBean> mDialogList = new ArrayList<>();
	//员工id
	private int empId;
	//员工头像
	private String imageHead;
	//是否可以编辑
	private boolean isEdit = false;
	//页面是否已初始化
	private boolean isFirst = false;
	//职位id
	List<Integer> jobIds = new ArrayList<>();

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_employee_info;
  }

  @Override
  protected void initViews() {
	  // The page starts in display mode, with content hidden until initInfoView finds an employee,
	  // the toolbar button labelled 编辑, and job editing off.
	  setmTitle("员工管理");
	  mToolbarRightMenu.setVisibility(View.VISIBLE);
    mScLayout.setVisibility(View.GONE);
    mToolbarRightMenu.setText("编辑");
	  // initJobAdapter must run before initInfoView, which calls mAdapter.notifyDataSetChanged
	  // after filling ajpList.
	  initJobAdapter();
	  initInfoView();
	  initDialogAdapter();
	  takePhotoUtil = TakePhotoUtil.getInstance();
	  mAlterJob.setVisibility(View.INVISIBLE);
	  mLlDutyJob.setClickable(false);
	  // The two arrays are paired by index (name, password, phone): each icon clears the input at
	  // the same index and is visible only while that input has focus.
	  final ImageView[] imageViews = {mIvName, mIvPassword, mIvPhone };
	  final EditText[] textViews = { mEtName , mEtPassword , mEtPhone};
	  // onViewClicked refuses to enter edit mode while this is false.
	  isFirst = true;
	  for (int i = 0; i < textViews.length; i++) {
		  final int viewIndex = i;
	    imageViews[i].setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
			    // Clearing is skipped when the field is already empty.
			    if (!TextUtils.isEmpty(textViews[viewIndex].getText().toString())) {
				    textViews[viewIndex].setText("");
			    }
		    }
	    });
	  }

	  for (int i = 0; i < imageViews.length; i++) {
		  final int viewIndex = i;
		  textViews[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus) {
            imageViews[viewIndex].setVisibility(View.VISIBLE);
          } else {
            imageViews[viewIndex].setVisibility(View.GONE);
          }
        }
      });
	  }

  }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @Bind fields and wires the @OnClick ids through
		// EmployeeInfoActivity$$ViewBinder.
		ButterKnife.bind(this);
	}

	@OnClick({R.id.toolbar_right_menu, R.id.ll_duty_job,R.id.ll_choose_image})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.toolbar_right_menu:
				// The same toolbar button saves while in edit mode and enters edit mode otherwise;
				// its label switches between 编辑 and 保存 to match.
				if(isEdit){
					//保存
					save();
				}else{
					if(isFirst){
						isEdit = true;
						mAlterJob.setVisibility(View.VISIBLE);
						mToolbarRightMenu.setText("保存");
						// The job row becomes clickable only here, so in display mode it ignores
						// taps.
						mLlDutyJob.setClickable(true);
						setEdit2Page();
					}
				}
				break;
			case R.id.ll_choose_image:
				// Outside edit mode the photo cannot be changed; a toast asks the user to tap edit
				// first.
				if(isEdit){
					takePhotoUtil.startFromPrcture(this);
				}else{
					showToast("请先点击编辑按钮");
				}
				break;
			case R.id.ll_duty_job:
				//选择职位
				if(isEdit){
					// ChooseJobActivity is opened with the current job ids only when there is at
					// least one; request code 999 is matched in onActivityResult.
					if(jobIds!=null&&jobIds.size()>0){
						goToActivityForResult(ChooseJobActivity.class,jobIds, 999);
					}
				}
				break;
			default:
				break;
		}
	}

	//保存信息
	private void save(){
		// Validation stops at the first failure, in this order: empty name, empty phone, no jobs.
		// The password is not checked, so an empty one is sent as an empty string.
		String name = mEtName.getText().toString();
		String phone = mEtPhone.getText().toString();
		String pwd = mEtPassword.getText().toString();
		if(TextUtils.isEmpty(name)){
			showToast("请输入员工姓名");
			return;
		}
		if(TextUtils.isEmpty(phone)){
			showToast("请输入员工电话");
			return;
		}
		JSONObject jsonObject =new JSONObject();
		try {
			// Example body:
			// {"EmpId":7,"EmpImage":…,"EmpName":…,"LoginPwd":"","Mobile":…,"EmpJob":[3,5]};
			// EmpImage is the temp name from the last finished upload, or the employee's stored
			// image name if none finished.
			jsonObject.put("EmpId",empId);
			jsonObject.put("EmpImage",imageHead);
			jsonObject.put("EmpName",name);
			jsonObject.put("LoginPwd",pwd);
			jsonObject.put("Mobile",phone);
			if(ajpList!=null&&ajpList.size()>0){
				JSONArray array = new JSONArray();
				for (int i = 0; i < ajpList.size(); i++) {
					// EmpJob lists ids in ajpList order, one per assigned job.
					array.put(ajpList.get(i).getId());
					jsonObject.put("EmpJob",array);
				}
			}else{
				showToast("请添加员工职位");
				return;
			}
			// Nothing is sent until the user confirms in updateInfo's dialog.
			updateInfo(jsonObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}


	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, leaving the photo and jobs unchanged.
		if (resultCode == RESULT_OK) {
			takePhotoUtil.onCropPictureResult(this, requestCode, data);
			switch (requestCode) {
				case TakePhotoUtil.REQUEST_CROP:
					// The cropped image arrives as a Bitmap extra named data. It is uploaded and
					// shown at once, and the upload callback then stores the server's temp name in
					// imageHead.
					Bitmap bitmap = data.getParcelableExtra("data");
					uploadHeadPic(bitmap);
					mRalHead.setImageBitmap(bitmap);
					break;
				case 999:
					// jobList is the whole new selection, not a change list. The same list object
					// that was passed to mAdapter is cleared and refilled, and jobIds becomes a
					// fresh list of the same ids, so the next ChooseJobActivity launch starts from
					// this selection.
					List<AllJobPermissionBean> jobList = (List<AllJobPermissionBean>) data.getSerializableExtra("jobList");
					if(ajpList!=null&&ajpList.size()>0){
						ajpList.clear();
					}
					jobIds = new ArrayList<>();
					for (int i = 0; i < jobList.size(); i++) {
						jobIds.add(jobList.get(i).getJobId());
						EmployeePermissionBean bean = new EmployeePermissionBean();
						bean.setName(jobList.get(i).getJobName());
						bean.setId(jobList.get(i).getJobId());
						bean.setPowerBean(jobList.get(i).getPower());
						ajpList.add(bean);
					}
					mAdapter.notifyDataSetChanged();
					break;
			}
		}
	}

	private void initInfoView(){
		// The scroll view hidden in initViews is shown only when both an intent bean and a
		// non-empty EMPLOYEE_JOB cache are present.
		if(intent!=null){
			EmployeeListBean bean = (EmployeeListBean) intent.getSerializableExtra("bean");
			if(bean!=null){
				//获取当前用户信息
				LoginInfoBean info = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
				empId = bean.getEmpId();
				imageHead = bean.getEmpImage();
				// The head image URL is built from the employee id and the stored image name.
				GliderUtil.getInstance(mContext).loadRoundCornerImage(HttpUtils.getEmployeeHeadUrl(String.valueOf(bean.getEmpId()),
						bean.getEmpImage()), mRalHead);
				mTvLoginName.setText(bean.getLoginAccount());
				mEtName.setText(bean.getEmpName());
        mTvRealName.setText(bean.getEmpName());
        mTvRealPhone.setText(bean.getMobile());
        mEtPhone.setText(bean.getMobile());
				// The cached shop job list is JSON of AllJobPermissionBean; if it is empty, no job
				// rows, no duty text and no page content appear.
				String job = PreferencesHelper.getStringData("EMPLOYEE_JOB");
				if(!TextUtils.isEmpty(job)){
					List<AllJobPermissionBean> list = JSON.parseArray(job, AllJobPermissionBean.class);
					// jobIds comes from the bean and may be null or empty, which selects the
					// no-permission text below.
					jobIds = bean.getEmpJob();
					if(list!=null&&list.size()>0&&jobIds!=null&&jobIds.size()>0){
						// Example: cached jobs with ids 1, 2, 3 and EmpJob [3, 1] give rows for
						// job 1 then job 3, in cache order. The inner break adds each cached job
						// at most once.
						for (int i = 0; i < list.size(); i++) {
							for (int j = 0; j < jobIds.size(); j++) {
								if(list.get(i).getJobId() == jobIds.get(j)){
									EmployeePermissionBean bean1 = new EmployeePermissionBean();
									bean1.setName(list.get(i).getJobName());
									bean1.setId(list.get(i).getJobId());
									bean1.setPowerBean(list.get(i).getPower());
									ajpList.add(bean1);
									break;
								}
							}
						}
            mAdapter.notifyDataSetChanged();
            String data = getResources().getString(R.string.employee_shop_permission_desc);
            if(info !=null )
              data = String.format(data,bean.getEmpName(),info.getDestName(),String.valueOf(jobIds.size()));
            mTvDutyJob.setText(data);
					}else{
            String data = getResources().getString(R.string.employee_shop_no_permission_desc);
            if(info !=null )
            data = String.format(data,bean.getEmpName(),info.getDestName());
            mTvDutyJob.setText(data);
          }
          mScLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	}

  //初始化适配器
  private void initJobAdapter(){
    ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
    mAdapter = new CommonAdapter<EmployeePermissionBean>(mContext,R.layout.item_employee_permission,ajpList) {
      @Override
      protected void convert(ViewHolder holder, EmployeePermissionBean bean, int position) {
        holder.setText(R.id.tv_name, bean.getName());
        // 查看权限对话框
        holder.setOnClickListener(R.id.tv_look_permission, new OnLookPermissionClick(mContext,position,bean.getName()));
        // The cancel-job button is hidden in every row, so jobs change only through
        // ChooseJobActivity.
        holder.setVisible(R.id.tv_cancel_job,false);
      }
    };
    mRecyclerView.setAdapter(mAdapter);
	  mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
		  @Override
		  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
			  // Tapping a job row also opens ChooseJobActivity under request 999, but only in edit
			  // mode.
			  if(isEdit){
				  goToActivityForResult(ChooseJobActivity.class,jobIds, 999);
			  }
		  }

		  @Override
		  public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
			  return false;
		  }
	  });
  }
  // 查看权限
  private class OnLookPermissionClick implements View.OnClickListener{
    Context context;
    int position;
    String name;
    OnLookPermissionClick(Context context, int position,String name){
      this.context = context;
      this.position = position;
      this.name = name;
    }
    @Override
    public void onClick(View v) {
      // Clearing first keeps permissions from a previously viewed job out of this dialog.
      mDialogList.clear();
      mDialogList.addAll(EmployeePowerMsUtil.getJobPermission(ajpList.get(position).getPowerBean()));
      // Duplicates from the permission list are removed before the dialog shows.
      AppUtil.removeDuplicate(mDialogList);
      DialogMaker.showPermissionDetailDialog(context,this.name,mDialogAdapter,new DialogMaker.DialogCallBack() {
        @Override
        public void onButtonClicked(Dialog dialog, int action, Object param) {
          // Action 0 dismisses the dialog; other actions and cancel do nothing here.
          if (action == 0) {
            dialog.dismiss();
          }
        }
        @Override
        public void onCancelDialog(Dialog dialog, Object param) {
        }
      },true,true);
    }
  }

  private void initDialogAdapter(){
    mDialogAdapter = new CommonAdapter<PermissionBean>(mContext,R.layout.item_dialog_add_job_success,mDialogList) {
      @Override
      protected void convert(ViewHolder holder, PermissionBean bean, int position) {
        // The bottom divider shows only on the last row; with three permissions, only position 2
        // shows it.
        if(position !=mDialogList.size()-1 ){
          holder.setVisible(R.id.line_bottom,false);
        }else{
          holder.setVisible(R.id.line_bottom,true);
        }
        holder.setText(R.id.tv_job_name, bean.getPermissinName());
        // Permission 0 means none, 1 means view only, and any other value means view and edit.
        if (bean.getPermissin() == 0) {
          holder.setText(R.id.tv_job_permission, "无权限");
        } else if (bean.getPermissin() == 1) {
          holder.setText(R.id.tv_job_permission, "只有查看权限");
        } else {
          holder.setText(R.id.tv_job_permission, "有查看和编辑权限");
        }
      }
    };
  }

  //设置界面成编辑状态界面
  private void setEdit2Page(){
    // Swaps the read-only labels for the editable inputs and shows the password row; the success
    // dialog in updateInfo swaps them back.
    mTvRealName.setVisibility(View.GONE);
    mTvRealPhone.setVisibility(View.GONE);
    mLlPassword.setVisibility(View.VISIBLE);
    mEtName.setVisibility(View.VISIBLE);
    mEtPhone.setVisibility(View.VISIBLE);
    mRecyclerView.setVisibility(View.VISIBLE);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      // 给上级页面返回RESULT_OK
      setResult(RESULT_OK);
      finish();
      overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void initData() {
  }
  //上传头像
  private void uploadHeadPic(final Bitmap bitmap){
    // imageHead changes only when this callback runs, so a save made before then sends the
    // previous image name.
    HttpRequestHelper.getInstance(mContext).uploadPic(bitmap,new ResponseListener<PicBean>() {
      @Override
      public void responseResult(PicBean object) {
        mRalHead.setImageBitmap(bitmap);
      	imageHead = object.getTempImgName();
      }
    });
  }

	//请求更新信息
	private void updateInfo(final String info){
		// Dialog type 3 asks for confirmation; only action 1 sends the request, and anything else
		// leaves the page in edit mode.
		DialogMaker.showConfirmOprationDialog(mContext,3,"",new DialogMaker.DialogCallBack() {
			@Override
			public void onButtonClicked(Dialog dialog, int action, Object param) {
				if(action ==1){
					HttpRequestHelper.getInstance(mContext).updateEmploeeRequest(info,new ResponseListener<LzyObjectResponse>() {
						@Override
						public void responseResult(LzyObjectResponse response) {
							// State code 0 is success. The success dialog's button returns the
							// page to display mode and copies the edited name and phone into the
							// read-only labels.
							if(response.getStateCode()==0){
                DialogMaker.showCancelOrderForwordSuccessDialog(mContext,8,"","",new DialogMaker.DialogCallBack() {
                  @Override
                  public void onButtonClicked(Dialog dialog, int action, Object param) {
                    mTvRealName.setVisibility(View.VISIBLE);
                    mTvRealPhone.setVisibility(View.VISIBLE);
                    mLlPassword.setVisibility(View.GONE);
                    mEtName.setVisibility(View.GONE);
                    mEtPhone.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mTvRealName.setText(mEtName.getText().toString());
                    mTvRealPhone.setText(mEtPhone.getText().toString());
                    mToolbarRightMenu.setText("编辑");
                    // With isEdit false and isFirst still true, the next toolbar tap re-enters
                    // edit mode.
                    isEdit = false;
                  }
                  @Override
                  public void onCancelDialog(Dialog dialog, Object param) {

                  }
                },false,true);
							}else{
								// On any other code the server message is toasted and a failure
								// dialog is shown; isEdit stays true, so the user can correct the
								// input and save again.
								showToast(response.getStateMsg());
                DialogMaker.showCancelOrderForwordFailedDialog(mContext,8,new DialogMaker.DialogCallBack() {
                  @Override
                  public void onButtonClicked(Dialog dialog, int action, Object param) {

                  }
                  @Override
                  public void onCancelDialog(Dialog dialog, Object param) {

                  }
                },false,true);
							}
						}
					});
				}
			}

			@Override
			public void onCancelDialog(Dialog dialog, Object param) {

			}
		},true,true);
	}

}
