/*
 * Shows the invite screen: a scaled, snapping carousel of poster images plus an invite card that
 * combines the selected poster, the invite code and a QR code of the download address. initView
 * builds the carousel and asks InvitePosterPresenter for data. The presenter calls back showPoster
 * or onError, and showPoster stores inviteCode and downloadAddress, which copyCode and loadPoster
 * read later. Each page selection redraws the card through loadPoster. The share button either
 * opens the share board with a bitmap of the card or, when sharing is unavailable, requests
 * storage permission and saves that bitmap as a JPEG.
 */
package com.sybezo.ljxh.a_new2022.page.personal.invite;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.personal.adapter.InviteAdapter;
import com.sybezo.ljxh.a_new2022.util.base.ClipboardUtil;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.InvitePosterEntity;
import com.lordatix.lib_base.file.ImageFileUtil;
import com.lordatix.lib_base.util.AppInfoUtil;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_share.ShareManager;
import com.lordatix.lib_view.imageview.QrCodeUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.leochuan.CenterSnapHelper;
import com.leochuan.ScaleLayoutManager;
import com.leochuan.ViewPagerLayoutManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;

/**
 * 邀请好友
 */
public class InviteActivity extends BaseMvpActivity implements InvitePosterContract.View {
  /**
   * Carousel of poster URLs; its layout manager, adapter and snap helper are attached in initView.
   */
  @BindView(R.id.recycerview)
  RecyclerView recycerview;
  @BindView(R.id.top_bar)
  QMUITopBar topBar;
  @BindView(R.id.tv_invite_code)
  AppCompatTextView tv_invite_code;
  @BindView(R.id.load_status_view)
  LoadStatusView load_status_view;
  @BindView(R.id.tv_code)
  AppCompatTextView tv_code;
  @BindView(R.id.qr_img)
  AppCompatImageView qr_img;
  @BindView(R.id.image)
  ImageView image;
  /**
   * The card that is rendered to a bitmap for sharing and saving, so whatever loadPoster puts into
   * image, tv_code and qr_img is what ends up in the output image.
   */
  @BindView(R.id.card_invite)
  CardView layout_invite;
  /**
   * Holds the share/save and copy actions; hidden in initView and shown only once showPoster
   * receives at least one poster.
   */
  @BindView(R.id.layout_action)
  LinearLayout layout_action;
  @BindView(R.id.tv_share)
  AppCompatTextView tv_share;

  /**
   * Set only by showPoster; while it is still empty, copyCode does nothing and loadPoster leaves
   * the code label unchanged.
   */
  private String inviteCode;
  /**
   * Download address from the poster data, encoded into the QR code again on every page selection.
   */
  private String downloadAddress;

  private InviteAdapter adapter;

  @Override
  protected int buildLayoutId() {
    return R.layout.activity_invite;
  }

  /**
   * The base class gets its presenter through createPresenter, and initView and onRetryClick cast
   * getPresenter() back to InvitePosterPresenter, so an override must return that type or a
   * subclass.
   */
  @Override
  protected BasePresenter2 buildPresenter() {
    return createPresenter();
  }

  /**
   * Bound to two copy buttons; does nothing until a non-empty invite code has loaded, and the
   * toast is shown before the clipboard write.
   */
  @OnClick({R.id.tv_copy, R.id.tv_copy1})
  void copyCode() {
    if (!TextUtils.isEmpty(inviteCode)) {
      ToastUtil.show("复制成功");
      ClipboardUtil.copyText(inviteCode);
    }
  }

  /**
   * Uses the same AppInfoUtil.canShare check that initView uses to relabel this button as saving
   * the image, so the label and the action agree.
   */
  @OnClick({R.id.tv_share})
  void share() {
    if (AppInfoUtil.canShare(getContext())) {
      shareToPlatforms();
    } else {
      requestSavePermission();
    }
  }

  public static Intent newIntent(Context context) {
    return new Intent(context, InviteActivity.class);
  }

  protected InvitePosterPresenter createPresenter() {
    return new InvitePosterPresenter();
  }

  @Override
  protected void initView() {
    topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    topBar.setTitle("邀请");
    topBar.setBackgroundColor(Color.TRANSPARENT);

    // The adapter starts without data; showPoster fills it with setNewData.
    adapter = new InviteAdapter(null);
    layout_action.setVisibility(View.GONE);

    if (!AppInfoUtil.canShare(getContext())) {
      tv_share.setText("保存图片");
    }
    // 缩放布局管理器
    final ScaleLayoutManager scaleLayoutManager = new ScaleLayoutManager(this, DensityUtil.dp2px(5.0));
    scaleLayoutManager.setEnableBringCenterToFront(true);
    scaleLayoutManager.setOnPageChangeListener(new ViewPagerLayoutManager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // Each time the centered page changes, the card is redrawn with that poster and the QR
        // code is generated again from downloadAddress.
        loadPoster((String) adapter.getItem(position), downloadAddress);
      }

      @Override
      public void onPageScrollStateChanged(int position) {

      }
    });
    scaleLayoutManager.setSmoothScrollbarEnabled(true);
    recycerview.setLayoutManager(scaleLayoutManager);
    recycerview.setAdapter(adapter);
    // 页面吸附滑动
    final CenterSnapHelper snapHelper = new CenterSnapHelper();
    // Snapping makes scrolling settle with a single poster in the center.
    snapHelper.attachToRecyclerView(recycerview);

    // 更改状态为加载中
    load_status_view.loading();

    ((InvitePosterPresenter) getPresenter()).loadPoster(getApplicationContext());
  }

  /**
   * Called by the presenter on success. A null entity only ends the loading state; otherwise the
   * invite info goes to the adapter before its list is replaced.
   */
  @Override
  public void showPoster(InvitePosterEntity entity) {
    load_status_view.loadComplete();
    if (entity != null) {
      inviteCode = entity.getInviteCode();
      tv_invite_code.setText(entity.getInviteCode());
      downloadAddress = entity.getDownloadAddress();

      adapter.setInviteInfo(entity.getDownloadAddress(), entity.getInviteCode());
      adapter.setNewData(entity.getPosterList());

      // An empty list hides the actions; a non-empty list shows them and loads the first poster
      // into the card without waiting for a page change. A null list matches neither branch, so
      // the actions keep the state set in initView.
      if (entity.getPosterList() != null && entity.getPosterList().size() == 0) {
        layout_action.setVisibility(View.GONE);
      } else {
        if (entity.getPosterList() != null && entity.getPosterList().size() > 0) {
          layout_action.setVisibility(View.VISIBLE);
          loadPoster(entity.getPosterList().get(0), downloadAddress);
        }
      }
    }
  }

  @Override
  public void onError(Throwable t) {
    super.onError(t);
    load_status_view.error();
    load_status_view.setRetryClickListener(this::onRetryClick);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards activity results to UMShareAPI so the share SDK receives results from the platforms
    // opened by the share board.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  /**
   * 分享图片到各平台
   */
  private void shareToPlatforms() {
    // Renders layout_invite to a bitmap at the moment of the click, so the shared image is the
    // currently shown poster, code and QR. Of the listener callbacks, only errors are reported, as
    // a long toast.
    ShareManager.getInstance()
                .showShareBoard(InviteActivity.this,
                        "",
                        ImageFileUtil.viewToBitmap(layout_invite),
                        new UMShareListener() {
                          @Override
                          public void onStart(SHARE_MEDIA share_media) {

                          }

                          @Override
                          public void onResult(SHARE_MEDIA share_media) {

                          }

                          @Override
                          public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            Toast.makeText(getApplicationContext(),
                                    "" + throwable.toString(),
                                    Toast.LENGTH_LONG)
                                 .show();
                          }

                          @Override
                          public void onCancel(SHARE_MEDIA share_media) {

                          }
                        });
  }

  /**
   * 请求存储权限并保存图片
   */
  private void requestSavePermission() {
    // Requests read and write storage together; RxPermissions emits one Boolean that is true only
    // if all requested permissions are granted.
    addDisposable(new RxPermissions(this)
            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(this::onPermissionResult));
  }

  private void onPermissionResult(Boolean grant) throws Exception {
    if (grant) {
      saveInviteImage();
    } else {
      ToastUtil.show("请授权存储权限");
    }
  }

  /**
   * Draws the card to a bitmap on an io thread, then saves it on the main thread at quality 100,
   * named dtk_invite_ followed by the current time in milliseconds and .jpg, so each save gets a
   * new file.
   */
  private void saveInviteImage() {
    addDisposable(Observable.create(new ObservableOnSubscribe<Bitmap>() {
      @Override
      public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
        emitter.onNext(ImageFileUtil.viewToBitmap(layout_invite));
      }
    })
                         .subscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(new Consumer() {
                           @Override
                           public void accept(Object o) throws Exception {
                             saveBitmap((Bitmap) o);
                           }

                           public void saveBitmap(Bitmap bitmap) throws Exception {
                             ImageFileUtil.saveBitmap(InviteActivity.this,
                                     bitmap,
                                     100,
                                     "dtk_invite_" + System.currentTimeMillis() + ".jpg");
                           }
                         }, new Consumer() {
                           @Override
                           public void accept(Object o) throws Exception {
                             handleError((Throwable) o);
                           }

                           public void handleError(Throwable throwable) throws Exception {

                           }
                         }));
  }

  @SensorsDataInstrumented
  private void onRetryClick(View v) {
    ((InvitePosterPresenter) getPresenter()).loadPoster(getApplicationContext());
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * 加载图片
   *
   * @param url 链接
   */
  protected void loadPoster(String url, String qrHttps) {
    if (image == null) {
      return;
    }
    // 加载海报图片
    Glide.with(getApplicationContext())
     .load(url)
     .into(image);

    if (!TextUtils.isEmpty(inviteCode)) {
      tv_code.setText(String.format("邀请码：%s", inviteCode));
    }

    // 生成下载地址的二维码
    if (!TextUtils.isEmpty(qrHttps)) {
      // createQrCode is evaluated immediately on the calling thread, because its result is passed
      // into Observable.just; the new thread only carries the emission, and the result is handled
      // on the main thread.
      Observable.just(QrCodeUtil.createQrCode(qrHttps))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                  @Override
                  public void accept(Bitmap bitmap) throws Exception {
                    showQrCode(bitmap);
                  }

                  public void showQrCode(Bitmap bitmap) throws Exception {
                    if (bitmap != null) {
                      // The QR bitmap is compressed to PNG bytes at quality 100, and Glide loads
                      // qr_img from that byte array.
                      ByteArrayOutputStream os = new ByteArrayOutputStream();
                      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                      byte[] bytes = os.toByteArray();
                      Glide.with(context)
                           .load(bytes)
                           .into(qr_img);
                      os.close();
                    }
                  }
                });
    }
  }

  @SensorsDataInstrumented
  private void onBackClick(View v) {
    finish();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
