/*
 * Pairs the withdrawal presenter with its view. The presenter loads balance info, requests an SMS
 * code and submits the withdrawal. The view receives each result and shows a progress dialog while
 * requests run.
 */
package com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout;

import android.content.Context;

import com.lordatix.lib_base.entity.PersonalWithDrawVerificationBean;
import com.lordatix.lib_base.entity.ProxyEarningsWithdrawInfo;
import com.lordatix.lib_base.mvp.BaseView;

/**
 * 推客提现模块接口；tab："1" 淘宝收益，"2" 其他收益
 */
public class EarningsWithdrawContract {

    public interface Presenter {

        /**
         * 可提现余额、提现规则和绑定的支付宝
         */
        void loadWithdrawInfo(Context context, String tab);

        /**
         * 带短信验证码提交提现
         */
        void withdraw(Context context, String withdrawAmount, String tab, String code);

        /**
         * 提现前获取短信验证码
         */
        void requestVerificationCode(Context context, String withdrawAmount, String tab);
    }

    public interface View extends BaseView {

        void setWithdrawInfo(ProxyEarningsWithdrawInfo info);

        void omWithdrawSuccess(String message);

        void omWithdrawFailed(String message);

        /**
         * Gets back the amount the code was requested for, together with the response.
         */
        void onGetVerificationCodeSuccess(PersonalWithDrawVerificationBean data, String withdrawAmount);

        /**
         * 请求中的提示弹窗
         */
        void dialogShow(String message);

        void dialogDismiss();
    }
}
