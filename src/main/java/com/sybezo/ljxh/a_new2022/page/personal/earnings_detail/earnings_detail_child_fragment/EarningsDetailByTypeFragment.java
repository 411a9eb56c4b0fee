/*
 * Shows one category's order counts and predicted earnings, split into all, own and fans' orders,
 * inside the earnings-detail activity. The numeric page id from the arguments is sent as the
 * category type. initView requests data at once and again on each retry, and the presenter toggles
 * a skeleton overlay around the request. setEarningsDetailByType fills the text views and stores
 * the reply, whose date then drives the three detail links; the more-data link opens the history
 * screen. The fragment must be hosted by EarningsDetailActivity, because attaching casts the host
 * to it.
 */
package com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_detail_child_fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.EarningsDetailActivity;
import com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_history.EarningsHistoryActivity;
import com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_sub_details.EarningsSubDetailsActivity;
import com.lordatix.lib_base.entity.ProxyEarningsHistory;
import com.lordatix.lib_base.mvp.BaseMvpLazyFragment;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 功能描述：代理收益明细页面-按分类查询
 */

public class EarningsDetailByTypeFragment extends BaseMvpLazyFragment<EarningsDetailByTypePresenter> implements EarningsDetailsByTypeContract.View {

    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;

    @BindView(R.id.tv_order_num)
    AppCompatTextView tvOrderNum;
    @BindView(R.id.tv_pre_earning)
    AppCompatTextView tvPreEarning;

    @BindView(R.id.tv_own_order_num)
    AppCompatTextView tvOwnOrderNum;
    @BindView(R.id.tv_own_pre_earning)
    AppCompatTextView tvOwnPreEarning;

    @BindView(R.id.tv_fans_order_num)
    AppCompatTextView tvFansOrderNum;
    @BindView(R.id.tv_fans_pre_earning)
    AppCompatTextView tvFansPreEarning;

    @BindView(R.id.tv_details_pre)
    AppCompatTextView tvDetailsPre;

    @BindView(R.id.tv_details_own_pre)
    AppCompatTextView tvDetailsOwnPre;

    @BindView(R.id.tv_details_fans_pre)
    AppCompatTextView tvDetailsFansPre;

    /**
     * Host activity, set on attach and cleared on detach; it serves as the intent context and
     * supplies the application context for requests.
     */
    private EarningsDetailActivity mActivity;

    /**
     * Skeleton from the latest showLoading; it is null until the first load, which makes
     * hideLoading a no-op before then.
     */
    private SkeletonScreen skeletonScreen;

    /**
     * Category type read from the arguments, -1 when absent; it is sent as its decimal string, so
     * 2 becomes "2" and a missing id becomes "-1".
     */
    private int pageId;
    /**
     * Last non-null reply; until one arrives, taps on the three detail links do nothing.
     */
    private ProxyEarningsHistory proxyEarningsHistory;

    /**
     * @desc 查看订单明细-全部
     */
    @OnClick(R.id.tv_details_pre)
    void toMoreDetailsPre() {
        // The string sets the sub-detail scope: "0" for all orders, "1" for own orders, "2" for
        // fans' orders.
        openSubDetails("0");
    }


    /**
     * @desc 查看订单明细-自己下单
     */
    @OnClick(R.id.tv_details_own_pre)
    void toMoreDetailsOwnPre() {
        openSubDetails("1");
    }

    /**
     * @desc 查看订单明细-粉丝下单
     */
    @OnClick(R.id.tv_details_fans_pre)
    void toMoreDetailsFansPre() {
        openSubDetails("2");
    }

    /**
     * 明细按本页数字所属的时段打开：答复里的日期（今日、昨日为那一天，本月为那个月）
     */
    private void openSubDetails(String type) {
        if (proxyEarningsHistory != null) {
            startActivity(EarningsSubDetailsActivity.newIntentByDate(getActivity(), type, proxyEarningsHistory.getDate()));
        }
    }

    /**
     * Packs the arguments under fixed keys; initView reads page_id back, so the caller's pageId
     * becomes the type the server is asked for.
     */
    public static EarningsDetailByTypeFragment newInstance(int pageId, String pageName, int initPosition, String pageFromSta) {
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", pageId);
        bundle.putString("page_name", pageName);
        bundle.putInt("page_index", initPosition);
        bundle.putSerializable("page_from_stat", pageFromSta);
        EarningsDetailByTypeFragment fragment = new EarningsDetailByTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 查看更多历史记录
     */
    @OnClick(R.id.tv_more_data)
    void getMoreData() {
        // Opens the history screen with the host activity as context; no category or date is
        // passed along.
        startActivity(EarningsHistoryActivity.newIntent(mActivity));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both overloads cast the host, so attaching this fragment to any other activity throws
        // ClassCastException.
        mActivity = (EarningsDetailActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (EarningsDetailActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_proxy_earnings_detail_type_list;
    }

    @Override
    protected EarningsDetailByTypePresenter buildPresenter() {
        return new EarningsDetailByTypePresenter();
    }

    @Override
    protected void initView(View rootView) {
        pageId = getArguments().getInt("page_id", -1);
        // Retry reloads only while the fragment is attached to its host, but the click is reported
        // to Sensors Data analytics either way.
        loadStatusView.setRetryClickListener(view -> {
            if (mActivity != null) {
                getPresenter().loadEarningsDetailByType(mActivity.getApplicationContext(), pageId + "");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The first load fires here rather than in lazyLoad, so data is requested as soon as the
        // view is built.
        getPresenter().loadEarningsDetailByType(mActivity.getApplicationContext(), pageId + "");
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void showLoading(String msg) {
        // Resets the status view before the skeleton covers it, and each call replaces
        // skeletonScreen with a newly shown skeleton.
        loadStatusView.loadComplete();
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_proxy_earnings_details)
                .shimmer(false)
                .show();
    }

    @Override
    public void hideLoading() {
        if (skeletonScreen != null) {
            loadStatusView.loadComplete();
            skeletonScreen.hide();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Hides the skeleton before switching to the error state, so the error is not left under
        // the overlay.
        hideLoading();
        loadStatusView.error();
    }

    @Override
    public void showToast(String msg) {

    }


    @Override
    public void setEarningsDetailByType(ProxyEarningsHistory proxyEarningsHistory) {
        // A null reply changes nothing: the old figures and the stored date stay in place.
        if (proxyEarningsHistory != null) {
            this.proxyEarningsHistory = proxyEarningsHistory;
            tvOrderNum.setText(PriceUtil.formatNum(this.proxyEarningsHistory.getAllOrderNum()));
            tvPreEarning.setText(PriceUtil.formatPrice(this.proxyEarningsHistory.getAllPayPredictIncome()));

            tvOwnOrderNum.setText(PriceUtil.formatNum(this.proxyEarningsHistory.getOwnOrderNum()));
            tvOwnPreEarning.setText(PriceUtil.formatPrice(this.proxyEarningsHistory.getOwnPayPredictIncome()));

            tvFansOrderNum.setText(PriceUtil.formatNum(this.proxyEarningsHistory.getFanSOrderNum()));
            tvFansPreEarning.setText(PriceUtil.formatPrice(this.proxyEarningsHistory.getFansPayPredictIncome()));
        }
    }
}
