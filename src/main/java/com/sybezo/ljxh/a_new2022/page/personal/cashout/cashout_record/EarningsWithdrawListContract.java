/*
 * Splits the withdrawal record screen into three parts: a repository that fetches the total and
 * one page of records, a presenter that loads the total, the first page and each later page, and a
 * view that receives them.
 */
package com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout_record;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.mine.ProxyEarningsWithdrawListEntity;
import com.lordatix.lib_base.mvp.BaseView;

import java.util.List;

import io.reactivex.Flowable;

/**
 * 收益提现记录模块接口；withdrawal_type："1" 淘宝收益，"2" 其他收益
 */
public class EarningsWithdrawListContract {

    public interface Repository {

        Flowable<BaseResult<String>> getWithdrawTotal(Context context, String withdrawal_type);

        Flowable<BaseResult<List<ProxyEarningsWithdrawListEntity>>> getWithdrawList(Context context, int page, String type);
    }

    public interface Presenter {

        /**
         * 累计提现金额
         */
        void loadWithdrawTotal(Context context, String withdrawal_type);

        /**
         * 提现记录第一页
         */
        void loadWithdrawList(Context context, String withdrawal_type);

        /**
         * The activity passes the same withdrawal_type value here as for the first page, under
         * another parameter name.
         */
        void loadMoreWithdrawList(Context context, String earnings_type);
    }

    public interface View extends BaseView {

        void setWithdrawTotal(String total);

        /**
         * 开始加载第一页
         */
        void loadSet();

        /**
         * 第一页加载结束（成功或失败）
         */
        void loadSetComplete();

        /**
         * setWithdrawList replaces the list with page one, and addWithdrawList appends a later
         * page.
         */
        void setWithdrawList(List<ProxyEarningsWithdrawListEntity> list);

        void addWithdrawList(List<ProxyEarningsWithdrawListEntity> list);

        void loadMoreEnd();
    }
}
