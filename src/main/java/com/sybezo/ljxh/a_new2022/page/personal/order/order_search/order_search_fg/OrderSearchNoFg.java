/*
 * Looks up orders by trade id and lets the user claim one. searchOrder checks the input and calls
 * the search endpoint directly. showSearchResult turns the returned orders into result rows plus
 * one trailing claim row and remembers the first unclaimed trade id. A tap on the claim button
 * hands that id to the presenter, and its success callback runs the same search again so the list
 * shows the new state.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order.order_search.order_search_fg;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.page.personal.order.adapter.OrderSearchListMultiAdapter;
import com.sybezo.ljxh.a_new2022.page.personal.order.entity.OrderSearchItemEntity;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.OrderSearchList;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BaseMvpLazyFragment;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 订单找回：输入订单号查询订单，可认领的订单点击认领
 */
public class OrderSearchNoFg extends BaseMvpLazyFragment<OrderClaimPresenter> implements OrderClaimContract.View {

    /**
     * Not assigned in this class; initView dereferences both, so they must be set before it runs.
     */
    QMUITopBar topBar;
    AppCompatTextView tvOrderReSearch;

    private EditText edtOrderNo;
    private OrderSearchListMultiAdapter adapter;
    /**
     * 本次查询到的可认领订单号
     */
    private String claimTradeId;

    public static OrderSearchNoFg newInstance() {
        return new OrderSearchNoFg();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_search_no;
    }

    @Override
    protected OrderClaimPresenter buildPresenter() {
        return new OrderClaimPresenter();
    }

    @Override
    protected void initView(View rootView) {
        topBar.setTitle("订单找回");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        edtOrderNo = rootView.findViewById(R.id.edt_order_search_no);
        rootView.findViewById(R.id.tv_order_search).setOnClickListener(this::onSearchClick);
        tvOrderReSearch.setOnClickListener(this::onReSearchClick);
        // Hidden until a search returns rows; onReSearchClick hides it again.
        tvOrderReSearch.setVisibility(View.GONE);

        RecyclerView recyclerView = rootView.findViewById(R.id.rec_order_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new OrderSearchListMultiAdapter(null);
        recyclerView.setAdapter(adapter);
        // Only the claim button reacts, and only when a search has found an unclaimed order; any
        // other tap does nothing.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (view.getId() == R.id.tv_order_claim && !TextUtils.isEmpty(claimTradeId)) {
                // claimTradeId comes from the last search that returned rows, not from the text
                // now in the field.
                getPresenter().claimOrder(getActivity().getApplicationContext(), claimTradeId);
            }
        });
    }

    /**
     * Empty: nothing loads until the user searches.
     */
    @Override
    protected void lazyLoad() {
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        getActivity().finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onReSearchClick(View view) {
        // Clears the input and the rows but not claimTradeId; with the list empty there is no
        // claim button left to tap.
        edtOrderNo.setText("");
        adapter.setNewData(null);
        tvOrderReSearch.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSearchClick(View view) {
        // Spaces at both ends are trimmed, so " 123 " is searched as "123".
        searchOrder(edtOrderNo.getText().toString().trim());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void searchOrder(String tradeId) {
        // Blank input, including input of only spaces, shows a prompt and sends no request.
        if (TextUtils.isEmpty(tradeId)) {
            ToastUtil.show("请输入订单号");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tradeId", tradeId);
        // Loading is shown before the call; showSearchResult and onError both hide it again.
        showLoading("");
        ExPhpApiHelper.INSTANCE.orderSearch(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(this::showSearchResult, this::onError);
    }

    private void showSearchResult(BaseResult<List<OrderSearchList>> result) {
        hideLoading();
        // A failure code keeps the previous rows and claim target and only shows the server
        // message.
        if (result.getCode() != 0) {
            ToastUtil.show(result.getMsg());
            return;
        }
        List<OrderSearchList> found = result.getData();
        // No orders clears the list; claimTradeId is not reset here, but no claim row remains from
        // which to use it.
        if (found == null || found.isEmpty()) {
            adapter.setNewData(null);
            ToastUtil.show("未查询到该订单，请核对订单号");
            return;
        }
        List<OrderSearchItemEntity> items = new ArrayList<>();
        // Reset before the loop, so a result in which every order is already claimed leaves it
        // null.
        claimTradeId = null;
        for (OrderSearchList order : found) {
            OrderSearchItemEntity item = new OrderSearchItemEntity();
            item.setItemType(OrderSearchItemEntity.ITEM_TYPE_RESULT);
            item.setOrderSearchList(order);
            items.add(item);
            // Only the first order with claim 0 is kept. Example: for orders with claim 1, 0, 0,
            // the second order's trade id is stored.
            if (order.getClaim() == 0 && claimTradeId == null) {
                claimTradeId = order.getTradeId();
            }
        }
        // The claim row always comes last; remind and claimed are exact opposites, both set from
        // whether a claimable order was found.
        OrderSearchItemEntity claimItem = new OrderSearchItemEntity();
        claimItem.setItemType(OrderSearchItemEntity.ITEM_TYPE_CLAIM);
        claimItem.setRemind(claimTradeId != null);
        claimItem.setClaimed(claimTradeId == null);
        items.add(claimItem);
        adapter.setNewData(items);
        tvOrderReSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOrderClaimSuccess() {
        // The repeat search reads the field again, so if the text was edited in the meantime, the
        // new text is searched.
        ToastUtil.show("认领成功");
        // 重新查询，展示认领后的状态
        searchOrder(edtOrderNo.getText().toString().trim());
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.logDebug("OrderSearchNoFg--onError->" + Log.getStackTraceString(throwable));
        // Every error hides loading and shows the same fixed message; the base class handler is
        // not called.
        hideLoading();
        ToastUtil.show("网络异常，请稍后重试");
    }
}
