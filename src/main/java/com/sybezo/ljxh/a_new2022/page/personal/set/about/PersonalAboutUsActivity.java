/*
 * Shows the app icon, name and version on the about page and hands row wiring to a presenter.
 * initData must create the presenter before initViews runs, because showAppInfo ends by calling
 * presenter.loadData to bind the agreement and statement rows. The back row finishes the page
 * through loadData, and the share row asks the presenter for a popup. Seven quick taps on the
 * developer row reveal the device id. The tap timing lives in two fields that only countDebugTaps
 * updates.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.about;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.base.BaseActivity;
import com.sybezo.ljxh.a_new2022.page.personal.guide.PersonalAppGuideActivity;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.util.AppInfoUtil;
import com.lordatix.lib_base.statuebar.StatusBarUtil;
import com.lordatix.lib_base.utinity.DeviceIdUtil;
import com.lordatix.lib_view.imageview.PicLoadUtil;

public class PersonalAboutUsActivity extends BaseActivity implements IPersonalAboutUsActivity {
    //------Head start------
    @BindView(R.id.linear_left_back)
    LinearLayout linearPersonalAboutUsLeftBack;

    @BindView(R.id.linear_personal_about_us_share)
    LinearLayout linearPersonalAboutUsShare;

    //------Head end--------------------

    //App 信息 start-----------------

    @BindView(R.id.img_about_us_app_icon)
    ImageView imgAboutUsAppIcon;//关于我们 App Icon

    @BindView(R.id.tv_about_us_app_name)
    TextView tvAboutUsAppName;//关于我们 App 名称

    @BindView(R.id.tv_about_us_app_version_name)
    TextView tvAboutUsAppVersionName;//关于我们 App 版本

    @BindView(R.id.linear_about_us_help)
    LinearLayout linearToHelp;

    @BindView(R.id.linear_about_us_agreement)
    LinearLayout linearToAgreement;

    @BindView(R.id.linear_about_us_statement)
    LinearLayout linearToStatement;

    @BindView(R.id.linear_about_us_guide)
    LinearLayout linearToLauncherGuide;

    //设备信息
    @BindView(R.id.linear_device_info_base)
    LinearLayout linearDeviceInfoBase;

    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;

    @BindView(R.id.linear_hide_device_id)
    LinearLayout linearHideDeviceId;

    @BindView(R.id.linear_develop_model)
    LinearLayout linearDevelopModel;//点击多次进入设备信息 隐藏 内容

    @BindView(R.id.tv_about_us_copyright_app_name)
    TextView tvAboutUsCopyrightAppName;//App 名称-底部

    @BindView(R.id.layout_personal_about_title)
    LinearLayout layout_personal_about_title;

    //App 信息 end---------------

    private IPersonalAboutUsAcPresenter presenter;
    /**
     * Time of the last counted tap. 0 means no tap yet, which starts a fresh count at 1.
     */
    private long lastTapTime = 0;
    /**
     * Quick taps so far. Reaching 7 shows the device info and resets the count to 0.
     */
    private int tapCount = 0;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setPageId() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.new_2022_activity_personal_about_us_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the content view, and any code touching those fields
        // needs this to have run.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        showAppInfo();

        // The back row calls loadData, which in this class finishes the activity.
        linearPersonalAboutUsLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadData();
            }
        });

        linearPersonalAboutUsShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                presenter.share();
            }
        });
        linearDevelopModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                countDebugTaps();
            }
        });

        StatusBarUtil.setTitleBar(this, layout_personal_about_title, false);
    }

    /**
     * A tap within 700 ms of the previous one adds 1, while a slower tap resets the count to 0
     * without counting itself. For example, seven taps 500 ms apart from a fresh start give counts
     * 1 to 7. Taps 5 and 6 toast the remaining taps, and tap 7 shows the device info and resets
     * the count, so seven more quick taps are needed to trigger it again.
     */
    private void countDebugTaps() {
        if (lastTapTime == 0) {
            lastTapTime = System.currentTimeMillis();
            tapCount = 1;
        } else {
            long elapsed = System.currentTimeMillis() - lastTapTime;
            if (elapsed < 700) {
                lastTapTime = System.currentTimeMillis();
                tapCount = tapCount + 1;
                if (tapCount == 5) {
                    ToastUtil.show("在按2次打开调试模式");
                } else if (tapCount == 6) {
                    ToastUtil.show("在按1次打开调试模式");
                } else if (tapCount == 7) {
                    tapCount = 0;
                    //show device_info
                    showDeviceInfo();
                }
            } else {
                lastTapTime = System.currentTimeMillis();
                tapCount = 0;
            }
        }
    }

    /**
     * Shows the device-info panel with the id from DeviceIdUtil. The hide row sets the panel
     * INVISIBLE, so it keeps its space, and the hide listener is rebound on each reveal.
     */
    private void showDeviceInfo() {
        linearDeviceInfoBase.setVisibility(View.VISIBLE);
        String deviceId = DeviceIdUtil.getDeviceId(getApplicationContext());
        tvDeviceId.setText(deviceId);

        linearHideDeviceId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                linearDeviceInfoBase.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void showAppInfo() {

        // Corner radius passed to PicLoadUtil for the rounded launcher icon.
        int logRoundCorner = 10;
        PicLoadUtil.loadRoundedResourceImage(getApplicationContext(), R.mipmap.ic_launcher2022, imgAboutUsAppIcon, logRoundCorner);
        String appName = AppInfoUtil.getAppName(getApplicationContext());
        String appVersionName = AppInfoUtil.getVersionName(getApplicationContext());
        tvAboutUsAppName.setText(appName);
        tvAboutUsAppVersionName.setText("版本号：" + appVersionName);

        tvAboutUsCopyrightAppName.setText(appName);

        linearToLauncherGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(PersonalAboutUsActivity.this, PersonalAppGuideActivity.class);
                startActivity(intent);
            }
        });

        // Needs the presenter from initData, because a null presenter here throws
        // NullPointerException.
        presenter.loadData();
    }

    @Override
    public void initData() {
        // Must run before initViews, whose showAppInfo calls into this presenter.
        presenter = new PersonalAboutUsPresenter(this);
    }

    @Override
    public void loadData() {
        // Serves as the back action, so it closes the page rather than loading anything.
        finish();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalAboutUsShare;
    }

    @Override
    public LinearLayout getHelpLayout() {
        return linearToHelp;
    }

    @Override
    public LinearLayout getAgreementLayout() {
        return linearToAgreement;
    }

    @Override
    public LinearLayout getStatementLayout() {
        return linearToStatement;
    }

    @Override
    public Activity getActivity() {
        // Returns itself so the presenter can anchor the share popup and take the application
        // context.
        return this;
    }

}
