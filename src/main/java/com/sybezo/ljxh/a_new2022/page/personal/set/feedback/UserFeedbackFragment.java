/*
 * Collects a feedback description, an optional contact and pictures from a picture view capped at
 * 5 through setMaxPicNum, and hands them to UserFeedbackPresenter. Each edit to either text field
 * re-runs validation, and the commit button stays enabled only while the description has 1 to 200
 * characters and the contact has at most 30. On commit, local pictures are uploaded first and the
 * resulting URLs go to commitFeedback; with no pictures the form is sent at once with null.
 * Pictures arrive from the picture selector through onActivityResult under request code 21, and a
 * successful commit clears the form and finishes the hosting UserFeedbackActivity.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.file.FileUtil;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_base.utinity.UriPathUtil;
import com.lordatix.lib_qiniu.QiNiuUploadListCallback;
import com.lordatix.lib_view.LoadingView;
import com.lordatix.lib_view.addview.AddPicItem;
import com.lordatix.lib_view.addview.AddPicView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.util.ArrayList;
import java.util.List;

public class UserFeedbackFragment extends BaseMvpFragment<UserFeedbackPresenter> implements UserFeedbackContract.IView {
    @BindView(R.id.user_feedback_edt_desc)
    AppCompatEditText user_feedback_edt_desc;
    @BindView(R.id.user_feedback_addView)
    AddPicView userFeedbackAddView;
    @BindView(R.id.user_feedback_edt_contact)
    AppCompatEditText user_feedback_edt_contact;
    @BindView(R.id.user_personal_feedback_btn_commit)
    LinearLayout user_personal_feedback_btn_commit;
    @BindView(R.id.user_personal_feedback_commit_loading)
    LoadingView user_personal_feedback_commit_loading;
    @BindView(R.id.user_personal_feedback_tv_commit)
    AppCompatTextView user_personal_feedback_tv_commit;
    @BindView(R.id.user_personal_feedback_tv_desc_length)
    TextView user_personal_feedback_tv_desc_length;

    private Bundle intentBundle;
    private int intentType = 0;
    /**
     * Replaced on each commit by the picture view's upload list.
     */
    private List<AddPicItem> picAddList = new ArrayList<>();

    /**
     * Snapshots taken at commit time, so the asynchronous upload callback sends the text as it was
     * when the button was pressed.
     */
    private String qsDesc, contact;

    /**
     * Attaches an empty arguments bundle.
     */
    public static UserFeedbackFragment newInstance() {
        Bundle args = new Bundle();
        UserFeedbackFragment fragment = new UserFeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_feedback;
    }

    @Override
    protected UserFeedbackPresenter buildPresenter() {
        return new UserFeedbackPresenter();
    }

    @Override
    protected void initView(View rootView) {
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 21 is the request code used when opening the picture selector
        if (requestCode == 21 && data != null) {
            PictureBean picBean = data.getParcelableExtra("picture_result");
            AddPicItem addItem;
            boolean isCut = picBean.isCut();
            // A cropped picture comes back as a file path, so its URI is derived from that path;
            // an uncropped one comes back as a URI, and the path is resolved from it. Either way
            // the item gets a fresh "img" file name and TYPE_LOCAL.
            if (isCut) {
                addItem = new AddPicItem();
                addItem.setUri(UriPathUtil.pathToUri(picBean.getPath()));
                // This generated file name is later passed to uploadPic and sent as dir_name when
                // the upload token is requested.
                addItem.setFileName(FileUtil.generateFileName("img"));
                addItem.setPath(picBean.getPath());
                addItem.setType(AddPicItem.TYPE_LOCAL);
                userFeedbackAddView.addPicture(addItem);
            } else {
                addItem = new AddPicItem();
                addItem.setUri(picBean.getUri());
                addItem.setFileName(FileUtil.generateFileName("img"));
                addItem.setPath(UriPathUtil.uriToPath(getActivity(), picBean.getUri()));
                addItem.setType(AddPicItem.TYPE_LOCAL);
                userFeedbackAddView.addPicture(addItem);
            }
        }
    }

    private void initData() {
        // The form starts with the spinner hidden and commit disabled, because both fields are
        // empty.
        user_personal_feedback_commit_loading.setVisibility(View.GONE);
        user_personal_feedback_btn_commit.setEnabled(false);
        user_personal_feedback_btn_commit.setClickable(false);
        userFeedbackAddView.setMaxPicNum(5);
        initListener();
    }

    private void initListener() {
        userFeedbackAddView.setCustomClickCallBack(new AddPicView.CustomClickCallBack() {
            @Override
            public void onAddClick() {
                // Opens the selector with request code 21, which is the code onActivityResult
                // checks for.
                PictureSelector.create(UserFeedbackFragment.this, 21)
                        .selectPicture(false);
            }
        });
        user_feedback_edt_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-validates both fields, so the button state always follows the
                // current text.
                updateCommitBtnStatus();
            }
        });
        user_feedback_edt_contact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCommitBtnStatus();
            }
        });
        user_personal_feedback_btn_commit.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                onCommitBtnClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Writes the description's character count into the counter, e.g. "12" for 12 characters.
     */
    public void onDescInput() {
        String strContent = user_feedback_edt_desc.getText().toString();
        user_personal_feedback_tv_desc_length.setText(String.valueOf(strContent.length()));
    }

    /**
     * Accepts 1 to 200 characters inclusive: 0 gives false, 200 gives true and 201 gives false.
     * Each call also refreshes the length counter as a side effect.
     */
    private boolean isDescValid() {
        String strContent = user_feedback_edt_desc.getText().toString();
        boolean isOk = true;
        if (strContent.length() < 1 || strContent.length() > 200) {
            isOk = false;
        }
        user_personal_feedback_tv_desc_length.setText(String.valueOf(user_feedback_edt_desc.getText().toString().length()));
        return isOk;
    }

    /**
     * Accepts up to 30 characters, so an empty contact passes and 31 characters fail.
     */
    private boolean isContactValid() {
        String strContact = user_feedback_edt_contact.getText().toString();
        boolean isOk = true;
        if (strContact.length() < 0 || strContact.length() > 30) {
            isOk = false;
        }
        return isOk;
    }

    /**
     * Both fields must pass; enabled and clickable are always set together.
     */
    private void updateCommitBtnStatus() {
        boolean isOk = false;
        if (isDescValid() && isContactValid()) {
            isOk = true;
        }
        user_personal_feedback_btn_commit.setEnabled(isOk);
        user_personal_feedback_btn_commit.setClickable(isOk);
    }

    private void onCommitBtnClick() {
        // Validation is repeated on click, and the first field that fails decides which toast is
        // shown.
        if (!isDescValid()) {
            ToastUtil.show("问题描述过短");
            return;
        }
        if (!isContactValid()) {
            ToastUtil.show("联系方式格式错误");
            return;
        }

        qsDesc = user_feedback_edt_desc.getText().toString();
        contact = user_feedback_edt_contact.getText().toString();
        picAddList = userFeedbackAddView.getUploadPicList();

        // With pictures, the upload runs first and the text is sent only from onUploadComplete.
        if (picAddList.size() > 0) {
            getmPresenter().uploadPicList(getActivity(), picAddList, new QiNiuUploadListCallback() {
                @Override
                public void onUploadFailed(List<String> resultUrls) {
                    hideLoading();
                    ToastUtil.show("图片上传失败");
                }

                @Override
                public void onUploadComplete(List<String> resultUrls) {
                    // resultUrls lists the pictures in the order their uploads succeeded, not in
                    // the order they were picked.
                    getmPresenter().commitFeedback(getActivity(), qsDesc, contact, resultUrls);
                }

                @Override
                public void onUploadProgress(List<String> resultUrls) {
                    showLoading("");
                }
            });
        } else {
            // Without pictures the form is sent directly, and the presenter turns null into an
            // empty image string.
            getmPresenter().commitFeedback(getActivity(), qsDesc, contact, null);
        }
    }

    @Override
    public void onPicUpload() {

    }

    @Override
    public void showLoading(String loadingText) {
        // Loading also makes the button unclickable; hideLoading only hides the spinner, so
        // clickability returns through updateCommitBtnStatus on the next edit.
        user_personal_feedback_commit_loading.setVisibility(View.VISIBLE);
        user_personal_feedback_btn_commit.setClickable(false);
    }

    @Override
    public void hideLoading() {
        user_personal_feedback_commit_loading.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable throwable) {
        hideLoading();
    }

    @Override
    public void showToast(String content) {
        ToastUtil.show(content);
    }

    @Override
    public void onCommitSuccess(String content) {
        // Shows the server's message when it is non-empty, otherwise a fixed success toast.
        if (!TextUtils.isEmpty(content)) {
            showToast("" + content);
        } else {
            showToast("提交成功");
        }
        // Setting the texts to empty fires both watchers, which disable the commit button again.
        clearPage();
        // Finishes the host only when it is UserFeedbackActivity.
        if (getActivity() instanceof UserFeedbackActivity) {

            getActivity().finish();
        }
    }

    private void clearPage() {
        user_feedback_edt_desc.setText("");
        user_feedback_edt_contact.setText("");
        userFeedbackAddView.setUploadPicList(null);
    }

}
