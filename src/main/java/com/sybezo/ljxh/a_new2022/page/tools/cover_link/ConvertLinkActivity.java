/*
 * Screen where a logged-in user pastes or types text, sends it to the presenter for link
 * conversion, and then copies or shares the converted text. initView reads the optional launch
 * text, wires every click handler and fills the input. The presenter answers through showLoading,
 * hideLoading and showConvertedLink. ClipboardUtil listens while the screen is resumed, the paste
 * tap consumes its cache, and copy and share write it again, so onResume and onPause must keep
 * start and stop paired.
 */
package com.sybezo.ljxh.a_new2022.page.tools.cover_link;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.dialog.CommonShareDialogFragment;
import com.sybezo.ljxh.a_new2022.util.base.ClipboardUtil;
import com.sybezo.ljxh.a_new2022.util.prefs.ClipboardPrefs;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.statuebar.StatusBarUtil;
import com.lordatix.lib_share.ShareUtil;
import com.lordatix.lib_view.MarqueeTextView;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 页面-转链
 */
public class ConvertLinkActivity extends BaseMvpActivity implements ConvertLinkContract.View {

    @BindView(R.id.top_bar)
    QMUITopBar topBar;

    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @BindView(R.id.linear_convert_link_remind)
    LinearLayout linear_convert_link_remind;
    @BindView(R.id.mtv_convert_link_remind)
    MarqueeTextView mtv_convert_link_remind;
    @BindView(R.id.linear_clean_content)
    LinearLayout linear_clean_content;
    @BindView(R.id.edt_content)
    EditText edt_content;
    @BindView(R.id.tv_convert_link)
    TextView tv_convert_link;
    @BindView(R.id.linear_converted_base)
    LinearLayout linear_converted_base;
    @BindView(R.id.edt_content_converted)
    EditText edt_content_converted;
    @BindView(R.id.tv_copy)
    TextView tv_copy;

    @BindView(R.id.tv_share)
    TextView tv_share;

    /**
     * Text passed in through newIntent. showInitialContent restores it into the input on first
     * show and on retry, so it survives the clear button.
     */
    private String linkParam;
    /**
     * Last text read from the converted field by copy or share. onShareItemClick relies on
     * copyConvertedLink refreshing it before it is handed to a share call.
     */
    private String convertedLink;


    /**
     * Builds the launch intent. The extra key must match the one handleIntent reads, and a null
     * linkParam leaves the input empty.
     */
    public static Intent newIntent(Context context, String linkParam) {
        Intent intent = new Intent(context, ConvertLinkActivity.class);
        intent.putExtra("intent_param", linkParam);
        return intent;
    }

    /**
     * Empties both the in-memory clipboard cache and its stored copy, so a consumed paste is not
     * offered again.
     */
    public static void clearClipboardCache() {
        ClipboardUtil.setCache(null);
        ClipboardPrefs.clear();
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.tools_activity_covert_link;
    }

    @Override
    protected boolean fitSystemBar() {
        return false;
    }

    @Override
    protected BasePresenter2 buildPresenter() {
        return createPresenter();
    }

    protected ConvertLinkPresenter createPresenter() {
        return new ConvertLinkPresenter();
    }

    @Override
    protected void initView() {
        // Must run before showInitialContent below, which reads linkParam.
        handleIntent(getIntent());

        StatusBarUtil.adaptTopBar(this, topBar, false);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.setTitle("转链").setTextColor(Color.BLACK);
        topBar.setBackgroundColor(Color.TRANSPARENT);

        loadStatusView.setRetryClickListener(this::onRetryClick);

        linear_clean_content.setOnClickListener(this::onCleanClick);
        // Tapping the input itself triggers a paste; there is no separate paste button.
        edt_content.setOnClickListener(this::onPasteClick);

        tv_convert_link.setOnClickListener(this::onConvertClick);

        tv_copy.setOnClickListener(this::onCopyClick);
        tv_share.setOnClickListener(this::onShareClick);

        showInitialContent();
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        showInitialContent();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCleanClick(View view) {
        edt_content.setText("");
        edt_content_converted.setText("");

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPasteClick(View view) {
        pasteFromClipboard();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConvertClick(View view) {
        // A user who is not logged in is sent to login and nothing is converted. Empty input only
        // shows a toast, and no request is made.
        if (UserInfoManager.getInstance().isLoggedIn(getApplicationContext())) {
            String content = edt_content.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                ((ConvertLinkPresenter) presenter).convertLink(getApplicationContext(), content);
            } else {
                ToastUtil.show("待转链内容为空");
            }
        } else {
            PageNavigator.goLogin(getApplicationContext());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCopyClick(View view) {
        copyConvertedLink();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onShareClick(View view) {
        shareConvertedLink();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Leaves linkParam unchanged when the intent or its extra is absent.
     */
    private void handleIntent(Intent intent) {
        if (intent != null && intent.hasExtra("intent_param")) {
            linkParam = intent.getStringExtra("intent_param");
        }
    }

    /**
     * Sets the input only when launch text exists, so a retry without launch text keeps whatever
     * the user typed.
     */
    private void showInitialContent() {
        linear_convert_link_remind.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(linkParam)) {
            edt_content.setText(linkParam);
        }
    }

    /**
     * Pastes only into an empty input, so existing text is never overwritten. A non-empty field
     * makes the tap do nothing, with no toast. After a successful paste the cache is cleared, so
     * tapping the field again after emptying it shows the no-content toast.
     */
    private void pasteFromClipboard() {
        String clipCache = ClipboardUtil.getCache();
        if (TextUtils.isEmpty(edt_content.getText().toString())) {
            if (!TextUtils.isEmpty(clipCache)) {
                edt_content.setText(clipCache);
                ToastUtil.show("粘贴完成");
                clearClipboardCache();
            } else {
                ToastUtil.show("无粘贴内容");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clipboard listening runs only while the screen is in the foreground and is stopped again
        // in onPause.
        ClipboardUtil.startListening(getApplicationContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
        ClipboardUtil.stopListening(getApplicationContext());
    }

    /**
     * The message argument is ignored, and a generic loading dialog is shown.
     */
    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


    @Override
    public void showConvertedLink(String convertedContent) {
        // A null or empty result clears the converted field, so an old result is not left beside
        // new input.
        if (!TextUtils.isEmpty(convertedContent)) {
            edt_content_converted.setText(convertedContent);
        } else {
            edt_content_converted.setText("");
        }
    }

    /**
     * Reads the converted field rather than a stored result, so hand-edited text is what gets
     * copied. An empty field shows a prompt to convert first.
     */
    private void copyConvertedLink() {
        convertedLink = edt_content_converted.getText().toString();
        if (!TextUtils.isEmpty(convertedLink)) {
            ClipboardUtil.setCache(convertedLink);
            showToast("复制成功");
        } else {
            showToast("请先转链");
        }
    }

    private void shareConvertedLink() {
        convertedLink = edt_content_converted.getText().toString();
        if (!TextUtils.isEmpty(convertedLink)) {
            // The arguments ask the dialog to show its copy entry and hide its save entry.
            CommonShareDialogFragment shareDialogFragment = CommonShareDialogFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putBoolean("showcopy", true);
            bundle.putBoolean("showsave", false);
            shareDialogFragment.setArguments(bundle);
            shareDialogFragment.show(getSupportFragmentManager(), "CommonShareDialogFragment");
            // Each item tap is passed to onShareItemClick with the dialog's index.
            shareDialogFragment.setOnItemClickListener(which -> onShareItemClick(shareDialogFragment, which));
        } else {
            showToast("请先转链");
        }


    }

    /**
     * Copies first, which refreshes convertedLink and puts it in the clipboard cache. It then
     * closes the dialog and picks a share call by index: 2 and 7 use the same call, 1 and 3 each
     * have their own, and any other index only copies.
     */
    private void onShareItemClick(CommonShareDialogFragment shareDialogFragment, int which) {
        copyConvertedLink();

        shareDialogFragment.dismiss();
        switch (which) {
            case 2:
            case 7:
                ShareUtil.shareToWechat(this, convertedLink);
                break;
            case 1:
                ShareUtil.shareToQQ(this, convertedLink);
                break;
            case 3:
                ShareUtil.shareToSystem(this, convertedLink);
                break;
        }
    }
}
