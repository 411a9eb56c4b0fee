/*
 * Hosts a screen that lists one seller's goods, started with an intent from createIntent carrying
 * the seller id and a title. A StoreGoodsListPresenter, created in initData with this activity as
 * its view, does the loading. The activity hands it the RecyclerView, swipe layout, back-to-top
 * view, disposables and launch intent through the IStoreGoodsListActivity getters. The presenter
 * can then report progress through showLoading, hideLoading, onEmpty and onError, which drive the
 * LoadStatusView. The first load and the retry button call presenter.loadStores with 70002, while
 * pull-to-refresh calls it with 70001.
 */
package com.sybezo.ljxh.a_new2022.page.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.base.BaseActivity;
import com.sybezo.ljxh.a_new2022.page.list.presenter.IStoreGoodsListAcPresenter;
import com.sybezo.ljxh.a_new2022.page.list.presenter.StoreGoodsListPresenter;
import com.sybezo.ljxh.a_new2022.view.FloatViewBackTop;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.statuebar.StatusBarUtil;
import com.lordatix.lib_net.exception.ApiException;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.CompositeDisposable;

public class StoreGoodsListActivity extends BaseActivity implements OnRefreshListener, IStoreGoodsListActivity {
   @BindView(R.id.ll_title_bar)
   LinearLayout ll_title_bar;
   @BindView(R.id.tv_goods_list_title)
   TextView tvGoodsListTitle;
   @BindView(R.id.linear_left_back)
   LinearLayout linearLeftBack;
   @BindView(R.id.swipeToLoadLayout)
   SwipeToLoadLayout mSwipeToLoadLayout;
   @BindView(R.id.load_status_view)
   LoadStatusView loadStatusView;
   @BindView(R.id.swipe_target)
   RecyclerView recyclerGoodsList;
   @BindView(R.id.back_top_num_float_view)
   FloatViewBackTop floatViewBackTop;

   /**
    * Created in initData; lazyLoad, onRefresh and the retry listener all dereference it without a
    * check, so initData must run before any of them.
    */
   private IStoreGoodsListAcPresenter presenter;
   private String title = "Title";

   /**
    * sellerId is stored under intent_tag and read back in setPageId.
    */
   public static Intent createIntent(Context context, String sellerId, String title) {
      Intent intent = new Intent(context, StoreGoodsListActivity.class);
      intent.putExtra("intent_tag", sellerId);
      // A null title is replaced by the fixed default label, so initViews always reads a non-null
      // title from intents built here.
      intent.putExtra("intent_title", title != null ? title : "商家店铺");
      return intent;
   }

   @Override
   public void initData() {
      presenter = new StoreGoodsListPresenter(this);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   protected void setPageId() {
      // With no intent_tag extra, getStringExtra gives null and string concatenation turns the
      // page id into "_null".
      pageId = "_" + intent.getStringExtra("intent_tag");
   }

   @Override
   protected void lazyLoad() {
      // Loads only while the list has no adapter, so once one is attached, later lazyLoad calls
      // leave the list alone.
      if (recyclerGoodsList.getAdapter() == null) {
         presenter.init();
         presenter.loadStores(70002);
      }
   }

   @Override
   public void initViews(Bundle savedInstanceState) {
      title = intent.getStringExtra("intent_title");
      mSwipeToLoadLayout.setOnRefreshListener(this);
      // The back button routes to this activity's onClick, which finishes the screen.
      linearLeftBack.setOnClickListener(this);
      tvGoodsListTitle.setText(title);

      // Only installs the retry click listener on the status view; it starts no request itself.
      reTry();

      StatusBarUtil.fitTitleBar(this, ll_title_bar, true);
   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.linear_left_back:
            finish();
            break;
      }
      // Tracking runs after the switch, so the click is recorded for every view, including the
      // back button that has just called finish.
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }

   @Override
   public void loadData() {

   }


   @Override
   public CompositeDisposable getDisposable() {
      return disposables;
   }

   @Override
   public RecyclerView getRecyclerView() {
      return recyclerGoodsList;
   }

   @Override
   public FloatViewBackTop getFloatViewBackTop() {
      return floatViewBackTop;
   }

   @Override
   public Intent getLaunchIntent() {
      return intent;
   }

   @Override
   public SwipeToLoadLayout getSwipeToLoadLayout() {
      return mSwipeToLoadLayout;
   }


   @Override
   public void onRefresh() {
      // Pull-to-refresh is the only caller here that passes 70001 rather than 70002.
      presenter.loadStores(70001);
   }

   @Override
   public void showLoading(String msg) {
      // These null checks cover calls that arrive after the view binding's unbind has cleared
      // loadStatusView.
      if (loadStatusView != null) {
         loadStatusView.loading();
      }
   }

   @Override
   public void hideLoading() {
      if (loadStatusView != null) {
         loadStatusView.success();
      }
   }

   @Override
   public void onError(Throwable throwable) {
      if (loadStatusView != null) {
         // Only an ApiException whose result carries code 10006 shows the empty state; a null
         // result, any other code or any other throwable shows the no-network state.
         if (throwable instanceof ApiException) {
            BaseResult result = ((ApiException) throwable).getResult();
            if (result != null && result.getCode() == 10006) {
               loadStatusView.empty();
            } else {
               loadStatusView.noNetwork();
            }
         } else {
            loadStatusView.noNetwork();
         }
      }
   }

   @Override
   public void onEmpty() {
      if (loadStatusView != null) {
         loadStatusView.empty();
      }
   }

   @Override
   public void reTry() {
      if (loadStatusView != null) {
         loadStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
               // Retry repeats the first-load request with 70002 rather than the refresh value.
               presenter.loadStores(70002);
               SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
         });
      }
   }

   @Override
   public int getLayoutId() {
      return R.layout.new_2022_activity_store_goods_list;
   }

   @Override
   public Activity getActivity() {
      return this;
   }
}
