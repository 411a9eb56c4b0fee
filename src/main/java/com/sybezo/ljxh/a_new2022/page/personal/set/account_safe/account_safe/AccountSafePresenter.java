/*
 * Drives the account-and-security screen through the ISettingAccountSafeActivity view: it takes
 * rows and labels from the view, fills them from the UserInfoManager cache and attaches their
 * click handlers. initData paints from cached state; refresh re-checks login, fetches user info
 * off the main thread and re-queries the Tb auth status, each result updating the cache before
 * repainting. updateTbAuthView is the one place that maps the cached auth state to label text and
 * click action, and every path shown here that changes that state ends by calling it.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.account_safe;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.interfaces.OperateCallBack;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.page.personal.cashout.set_alipay_account.SettingAlipayBindActivity;
import com.sybezo.ljxh.a_new2022.page.user.verify_phone.InputVerifyPhoneActivity;
import com.sybezo.ljxh.a_new2022.util.AuthUtil;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.lordatix.lib_base.entity.TbAuthStatusBean;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_view.dialog.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AccountSafePresenter implements ISettingAccountSafeAcPresenter {
    private ISettingAccountSafeActivity view;
    private Activity activity;
    private Context appContext;
    private Intent intent;
    IntentDataBean intentBean;

    /**
     * The view must already return its activity and launch intent at construction; the activity is
     * used to start pages and dialogs, the application context for the login check and navigation.
     */
    public AccountSafePresenter(ISettingAccountSafeActivity view) {
        this.view = view;
        this.activity = view.getActivity();
        this.appContext = activity.getApplicationContext();
        this.intent = view.getLaunchIntent();
    }

    @Override
    public void initData() {
        // If the extra is absent, intentBean stays null.
        intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        bindAlipayClick();
        // Paints the auth row from whatever state UserInfoManager already holds, before any
        // fetched result arrives.
        updateTbAuthView();
    }

    /**
     * 绑定支付宝点击事件
     */
    private void bindAlipayClick() {
        view.getAlipayLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                jumpToAlipayBind();//跳转到支付宝绑定页面
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void refresh() {
        updatePasswordEntry();
        loadUserInfo();
        // The auth check reports through a callback; only success stores tb_is_auth and repaints,
        // while failure leaves the previous state on screen.
        AuthUtil.checkTbAuthStatus(new OperateCallBack<TbAuthStatusBean>() {
            @Override
            public void onSuccess(TbAuthStatusBean tbAuthStatusBean) {
                UserInfoManager.getInstance().setAuthorized(tbAuthStatusBean.getTb_is_auth());
                updateTbAuthView();
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * --------------------------------------------------------api request -------------------------------------
     */
    private void loadUserInfo() {
        // Fetches on the io scheduler and delivers on the main thread, since handleUserInfo
        // touches views; errors go to handleError.
        ExPhpApiHelper.INSTANCE.getUserInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(userInfoResult -> handleUserInfo(userInfoResult),
                        throwable -> handleError(throwable));
    }

    /**
     * 处理用户信息获取结果
     */
    private void handleUserInfo(BaseResult userInfoResult) throws Exception {
        // Only code 0 is handled; any other code, like a null data payload, leaves the cache and
        // views as they were.
        if (userInfoResult.getCode() == 0) {
            UserInfoBean userInfo = (UserInfoBean) userInfoResult.getData();
            if (userInfo == null)
                return;
            UserInfoManager.getInstance().updateUserInfo(userInfo);
            if (userInfo != null)
                updateTbAuthView();
            // The Alipay label reads the cache that updateUserInfo just refreshed, so it has to
            // run after that call.
            showAlipayBound();
        }
    }

    private static void handleError(Throwable throwable) throws Exception {

    }

    /**
     * ---------------------------------------------- jump----------------------------------------------------------------------
     */

    /**
     * 跳转到支付宝绑定页面
     */
    private void jumpToAlipayBind() {
        Intent bindIntent = new Intent(activity, SettingAlipayBindActivity.class);
        activity.startActivity(bindIntent);
    }

    /**
     * ------------------------------------------------------view update------------------------------------------------------------------
     */

    /**
     * 显示支付宝绑定状态
     */
    private void showAlipayBound() {
        // Only the bound case writes text; when not bound, the label keeps whatever it showed
        // before.
        if (UserInfoManager.getInstance().isAlipayBound()) {
            view.getAlipayRemindView().setText("已绑定");
        }
    }

    /**
     * 更新淘宝授权视图
     */
    private void updateTbAuthView() {
        // Each branch replaces the row's click listener, so the tap action follows the latest
        // state: after a cancel sets state 0, for example, the row falls to the last branch and a
        // tap starts auth instead of reopening the cancel dialog.
        int authorizedState = UserInfoManager.getInstance().getAuthorizedState();
        if (authorizedState == 1) {
            // 已授权
            view.getTbAuthRemindView().setText("已授权");
            view.getTbAuthLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    showCancelAuthDialog();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (authorizedState == 2) {
            // 授权过期
            view.getTbAuthRemindView().setText("授权已过期");
            view.getTbAuthLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    startTbAuth();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            view.getTbAuthRemindView().setText("点击授权");
            view.getTbAuthLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    startTbAuth();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    private void startTbAuth() {
        AuthUtil.checkAlibcLogin(activity);
    }

    /**
     * 显示取消授权确认弹窗
     */
    private void showCancelAuthDialog() {
        CustomDialog.CommonDialogBuilder builder = new CustomDialog.CommonDialogBuilder(activity);
        builder.setMessage("确认取消授权吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int id) {
                // Dismisses before the cancel call, so the dialog is gone whatever the callback
                // later reports.
                dialog.dismiss();
                AuthUtil.cancelTbAuth(activity, new OperateCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        // State 0 is neither 1 nor 2, so the repaint that follows shows the prompt
                        // to authorize.
                        UserInfoManager.getInstance().setAuthorized(0);
                        ToastUtil.showToast("取消成功");
                        updateTbAuthView();
                    }

                    @Override
                    public void onFailure() {
                        ToastUtil.showToast("取消失败");
                        // Repaints with the unchanged state, restoring label and listener as they
                        // were.
                        updateTbAuthView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                SensorsDataAutoTrackHelper.trackDialog(dialog, id);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Declining repaints from the cache, which leaves the row in its authorized state.
                updateTbAuthView();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.create().show();
    }

    /**
     * 更新修改密码入口
     */
    private void updatePasswordEntry() {
        // When logged in, the row is shown and opens phone verification; otherwise login is opened
        // from the application context and the row's visibility is left unchanged.
        if (UserInfoManager.getInstance().isLoggedIn(appContext)) {
            view.getEditPassLayout().setVisibility(View.VISIBLE);
            view.getEditPassLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    openVerifyPhone();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            PageNavigator.goLogin(appContext);
        }
    }

    private void openVerifyPhone() {
        activity.startActivity(InputVerifyPhoneActivity.createIntent(activity, "set_password"));
    }


}
