/*
 * Loads the customer service contacts from ExPhpApiHelper and shows them as a sectioned list.
 * loadContacts runs the request on the IO scheduler, ties it to the activity through
 * bindAutoDispose, and hands the result to showContacts or onError. buildSections turns the
 * contacts into ContactItem sections by view type for CustomServiceListAdapter: 0 header, 1
 * contact list, 2 one QR code, 3 footer, 4 empty. Network errors and non-zero codes both end in
 * the error state, whose retry button calls loadContacts again.
 */
package com.sybezo.ljxh.a_new2022.page.personal.custom_service;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.page.personal.custom_service.adapter.CustomServiceListAdapter;
import com.sybezo.ljxh.a_new2022.page.personal.custom_service.contact.ContactItem;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ContactBean;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 联系客服：顶部说明、联系方式列表（微信/QQ 复制，电话拨打，二维码查看保存）、客服二维码、底部。
 */
public class CustomServiceActivity extends BaseMvpActivity<BasePresenter2> {
  /**
   * Filled in by CustomServiceActivity_ViewBinding, so these fields must not be private.
   */
  @BindView(R.id.top_bar)
  QMUITopBar topBar;
  @BindView(R.id.recycler_custom_service)
  RecyclerView recyclerView;
  @BindView(R.id.load_status_view)
  LoadStatusView loadStatusView;

  private CustomServiceListAdapter adapter;

  @Override
  protected int buildLayoutId() {
    return R.layout.activity_custom_service;
  }

  @Override
  protected BasePresenter2 buildPresenter() {
    return null;
  }

  @Override
  protected void initView() {
    topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    topBar.setTitle("联系客服");
    topBar.setBackgroundColor(Color.WHITE);

    // Starts empty; setSections supplies the rows once the contacts load.
    adapter = new CustomServiceListAdapter(this, new ArrayList<>());
    // 列表行的点击由行内按钮处理，整行点击不做事
    adapter.setOnItemClickListener((view, pos) -> {
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    loadStatusView.setRetryClickListener(this::onRetryClick);

    loadContacts();
  }

  private void loadContacts() {
    // Each load, including a retry, puts the status view into loading first.
    loadStatusView.loading();
    ExPhpApiHelper.INSTANCE
            .getCustomServiceList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(bindAutoDispose())
            .subscribe(this::showContacts, this::onError);
  }

  private void showContacts(BaseResult<List<ContactBean>> result) {
    // Only code 0 counts as success; other codes show the error view and the server message.
    if (result.getCode() != 0) {
      onError(new Throwable(result.getMsg()));
      showToast(result.getMsg());
      return;
    }
    loadStatusView.loadComplete();
    adapter.setSections(buildSections(result.getData()));
  }

  /**
   * 顶部 → 联系方式列表（二维码以外的项）→ 每个二维码一节 → 底部；没有任何联系方式时顶部之后是空布局。
   */
  private List<ContactItem> buildSections(List<ContactBean> contacts) {
    List<ContactItem> sections = new ArrayList<>();
    // The header section always comes first and carries no title or contacts.
    sections.add(section(0, null, null));
    List<ContactBean> list = new ArrayList<>();
    List<ContactBean> codes = new ArrayList<>();
    if (contacts != null) {
      for (ContactBean bean : contacts) {
        // The "qrcode" type gets its own section. Every other type, including a null type, joins
        // the shared contact list.
        if ("qrcode".equals(bean.getType())) {
          codes.add(bean);
        } else {
          list.add(bean);
        }
      }
    }
    // No contacts or a null list gives only the header and the empty section, with no footer. For
    // example, null contacts give [0, 4].
    if (list.isEmpty() && codes.isEmpty()) {
      sections.add(section(4, null, null));
      return sections;
    }
    if (!list.isEmpty()) {
      ContactItem item = section(1, "联系方式", list);
      sections.add(item);
    }
    for (ContactBean code : codes) {
      // Each QR code becomes its own section, titled with its name and holding only that one
      // contact.
      ContactItem item = section(2, code.getName(), Collections.singletonList(code));
      item.setTip("保存二维码，打开微信扫一扫添加客服");
      sections.add(item);
    }
    // The footer closes every non-empty list. For example, two phone contacts and one QR code give
    // [0, 1, 2, 3].
    sections.add(section(3, null, null));
    return sections;
  }

  private ContactItem section(int viewType, String title, List<ContactBean> items) {
    ContactItem item = new ContactItem();
    item.setViewType(viewType);
    item.setTitle(title);
    item.setItems(items);
    return item;
  }

  @Override
  public void onError(Throwable throwable) {
    // Runs for both network failures and non-zero result codes, and switches the status view to
    // error after the base handling.
    super.onError(throwable);
    loadStatusView.error();
  }

  @SensorsDataInstrumented
  private void onRetryClick(View v) {
    loadContacts();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @SensorsDataInstrumented
  private void onBackClick(View v) {
    finish();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
