/*
 * Shows one child category's material posts as a paged, pull-to-refresh list and drives the share,
 * copy, preview and download actions launched from each row. The presenter loads pages through
 * loadList and calls back onListResults or onError; onListResults turns each record into a typed
 * ThingsItem and either replaces or appends the adapter data, depending on isDataRefresh. A share
 * tap opens a tip dialog with four routes: a poster built by the presenter and captured from
 * layout_hint_poster, a single picture shared as a bitmap, several pictures saved to local files
 * in paths, or a downloaded video. These routes share fields across asynchronous callbacks: paths,
 * selectedShareChanelBean, saveDialog and thingShareDialogFragment. initView has to run before
 * lazyLoad, because lazyLoad reads the adapter that initView creates.
 */
package com.sybezo.ljxh.a_new2022.page.index.things.sub;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.dialog.ThingShareChanelDialogFragment;
import com.sybezo.ljxh.a_new2022.dialog.ThingSharePosterDialogFragment;
import com.sybezo.ljxh.a_new2022.dialog.ThingShareTipDialogFragment;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.page.index.things.entity.ThingsItem;
import com.sybezo.ljxh.a_new2022.page.index.things.adapter.GoodsThingsMultiAdapter;
import com.sybezo.ljxh.a_new2022.page.share.share_goods.PosterShareFragment;
import com.sybezo.ljxh.a_new2022.page.video.VideoPlayFullActivity;
import com.sybezo.ljxh.a_new2022.update.AppUpdateNewUtil;
import com.sybezo.ljxh.a_new2022.update.DownloadPathUtil;
import com.sybezo.ljxh.a_new2022.update.DownloadPrefs;
import com.sybezo.ljxh.a_new2022.util.AuthUtil;
import com.sybezo.ljxh.a_new2022.util.MediaScanUtil;
import com.sybezo.ljxh.a_new2022.util.RxTimerUtil;
import com.sybezo.ljxh.a_new2022.util.base.ClipboardUtil;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.util.recycler.LinertSpaceItemDecoration1;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.common.image_broser.ImageBroserActivity;
import com.lordatix.lib_base.C;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.LoginPoster;
import com.lordatix.lib_base.entity.ShareChanelLocalBean;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.bean.share.ShareGoodsBean;
import com.lordatix.lib_base.entity.new_2022.bean.share.ShareGoodsIntentData;
import com.lordatix.lib_base.entity.new_2022.bean.things.GoodsThingsBean;
import com.lordatix.lib_base.entity.new_2022.bean.things.ThingsCategoryBean;
import com.lordatix.lib_base.entity.stat.DtkStatBean;
import com.lordatix.lib_base.file.ImageFileUtil;
import com.lordatix.lib_base.storage.SharedPrefsUtil;
import com.lordatix.lib_base.util.AppInfoUtil;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_base.util.SceneIdUtil;
import com.lordatix.lib_base.utinity.ImageDefaults;
import com.lordatix.lib_base.utinity.TimeUtil;
import com.lordatix.lib_download.downloader.DownloadProgressListener;
import com.lordatix.lib_download.downloader.DownloadTask;
import com.lordatix.lib_download.downloader.DownloadTaskBuilder;
import com.lordatix.lib_share.ShareManager;
import com.lordatix.lib_share.ShareUtil;
import com.lordatix.lib_stat.util.StatUtil;
import com.lordatix.lib_view.dialog.CustomDialog;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.recycler.BetterRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged material list for one child category, bound to a ThingsSubPagePresenter. Every list load
 * goes through mPresenter.loadList with the current page, parentId and the child category id.
 */
public class ThingPickSubFragment extends BaseMvpFragment<ThingsSubPagePresenter> implements ThingsSubPageContract.View {

    @BindView(R.id.swipe_target)
    BetterRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @BindView(R.id.layout_hint_poster)
    FrameLayout layout_hint_poster;
    /**
     * First page number. onListResults also compares page against it to tell an empty category
     * apart from the end of the list.
     */
    private int DEFAULT_PAGE = 1;
    /**
     * Page the next loadList call asks for. It goes up only after a non-empty result, and a
     * pull-to-refresh sets it back to DEFAULT_PAGE.
     */
    private int page = DEFAULT_PAGE;
    private GoodsThingsMultiAdapter goodsThingsMultiAdapter;
    private LinearLayoutManager layoutManager;
    private ThingsCategoryBean.CategoriesBean.ChildBean childBean;
    private String eventRouterName;
    private String biRoute;
    /**
     * When true, the next onListResults replaces the adapter data instead of appending.
     * Pull-to-refresh sets it, load-more clears it, and a replacing result clears it again.
     */
    private boolean isDataRefresh = true;
    private String parentId;
    /**
     * Set once the user confirms the non-WiFi dialog. From then on a share tap on mobile data
     * opens the tip dialog directly, for as long as this fragment instance lives.
     */
    private boolean isNotWifiTipShown = false;
    /**
     * Makes the mobile-data video toast appear only on the first video tap. Later taps start
     * playback without it.
     */
    private boolean isNotWifiTipShownVideo = false;
    private String parentName;
    /**
     * Holds the most recent loading dialog. Each showLoaingDialog call overwrites it, so
     * dismissDialog closes only the latest one.
     */
    private CustomDialog saveDialog;
    /**
     * Share tip dialog created by the last showShareTipDialog call. Its buttons dismiss it, and
     * onSavePicsResult dismisses it again after the poster is placed.
     */
    private ThingShareTipDialogFragment thingShareDialogFragment;
    /**
     * Channel picked in the most recent channel dialog. showDownloadCompletedDialog reads it later
     * from a timer callback, so it must still hold that choice when the timer fires.
     */
    private ShareChanelLocalBean selectedShareChanelBean;
    /**
     * Drives the delayed channel dialog in showDownloadCompletedDialog. It is cancelled in
     * onDestroyView so the callback cannot fire after the view is gone.
     */
    private RxTimerUtil rxTimerUtil;
    /**
     * Local file paths of the pictures saved by the latest downloadSourceData run. Each run clears
     * the list first, and the multi-picture share calls read it afterwards.
     */
    List<String> paths = new ArrayList<>();

    /**
     * Packs the category and routing values into arguments. The keys must match the ones read back
     * in lazyLoad.
     */
    public static ThingPickSubFragment newInstance(String parentId, String eventRouterName, String biRoute, ThingsCategoryBean.CategoriesBean.ChildBean childBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(C.ENTITY_KEY, childBean);
        bundle.putString("parentId", parentId);
        bundle.putString("biRoute", biRoute);
        bundle.putString("eventRouterName", eventRouterName);
        ThingPickSubFragment fragmentListMvp = new ThingPickSubFragment();
        fragmentListMvp.setArguments(bundle);
        return fragmentListMvp;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_2022_fragment_things_sub;
    }

    /**
     * Reads the arguments and starts the first page load. The load runs only when the fragment is
     * visible, initView has finished and the adapter holds no rows, so coming back to a filled
     * page does not fetch again.
     */
    @Override
    protected void lazyLoad() {
        if (getArguments() != null) {
            childBean = getArguments().getParcelable(C.ENTITY_KEY);
            parentId = getArguments().getString("parentId");
            eventRouterName = getArguments().getString("eventRouterName");
            biRoute = getArguments().getString("biRoute");
            parentName = getArguments().getString("parentName");

            if (childBean != null) {
                // goodsThingsMultiAdapter is created in initView, so this check depends on
                // initView having run before lazyLoad.
                if (isVisible && isPrepared && goodsThingsMultiAdapter.getData().isEmpty()) {
                    loadStatusView.loading();
                    mPresenter.loadList(getActivity(), page, parentId, childBean.getId());
                }
            }
        }
    }

    @Override
    protected ThingsSubPagePresenter buildPresenter() {
        return new ThingsSubPagePresenter();
    }

    /**
     * One reused toast, so a new message replaces the visible text instead of queueing behind the
     * old one.
     */
    private Toast mToast = null;

    /**
     * Builds the list, wires every click, refresh and scroll handler, then triggers the first
     * load. isPrepared is set only at the end, so lazyLoad calls made before then do nothing.
     */
    @Override
    protected void initView(View rootView) {
        // The guard keeps a re-created view from registering twice. onDestroyView removes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        rxTimerUtil = new RxTimerUtil();
        // Starts with no data; rows arrive through setNewData or addData in onListResults.
        goodsThingsMultiAdapter = new GoodsThingsMultiAdapter(
                getActivity().getApplicationContext(), null);

        // Adds the 10dp spacing decoration only once, so rebuilding the view on the same
        // RecyclerView does not stack extra gaps.
        if (swipeTarget.getItemDecorationCount() == 0) {
            swipeTarget.addItemDecoration(new LinertSpaceItemDecoration1(getActivity(), UIUtil.dip2px(getActivity(), 10)));
        }
        layoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(goodsThingsMultiAdapter);
        // Load-more appends, so the flag is cleared before refresh(). page already points at the
        // next page because the last successful result advanced it.
        goodsThingsMultiAdapter.setOnLoadMoreListener(() -> {
            isDataRefresh = false;
            refresh();
        }, swipeTarget);
        goodsThingsMultiAdapter.disableLoadMoreIfNotFullPage();

        // Resets to the first page and empties the adapter before fetching, so the result rebuilds
        // the list from scratch.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            isDataRefresh = true;
            page = DEFAULT_PAGE;
            goodsThingsMultiAdapter.setNewData(null);
            refresh();
        });

        goodsThingsMultiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Records the share statistic before any gate, so taps blocked by the checks below are
            // still counted.
            if (view.getId() == R.id.layout_share_count) {
                if (goodsThingsMultiAdapter.getItem(position).getData().getGoods() != null) {
                    stateShareItem(goodsThingsMultiAdapter.getItem(position).getData().getId());
                }

                // Stops silently when the version string stored under this key is newer than the
                // installed version name. No dialog is shown from this handler in that case.
                String serverVersion = (String) SharedPrefsUtil.get(getContext(), "ljxh_shared_file_name", "server_version_check", "");
                boolean newer = AppUpdateNewUtil.isVersionNewer(AppInfoUtil.getVersionName(getContext()), serverVersion);
                if (newer) {
                    return;
                }
                // The login check comes before the authorization check. Each one redirects the
                // user and returns, so both must pass before any share dialog appears.
                if (!UserInfoManager.getInstance().isLoggedIn(getActivity())) {
                    PageNavigator.goLogin(getActivity());
                    return;
                }
                if (!UserInfoManager.getInstance().isAuthorized()) {
                    AuthUtil.checkAlibcLogin(getActivity());
                    return;
                }
                GoodsThingsBean.Data data = goodsThingsMultiAdapter.getItem(position).getData();
                // On WiFi the tip dialog opens at once. On other networks the confirm dialog
                // appears until the user accepts it once, which sets isNotWifiTipShown.
                if (isWifi(getActivity())) {
                    showShareTipDialog(data, this.getChildFragmentManager());
                } else {
                    if (!isNotWifiTipShown) {
                        showNetWarningDialog(data, this.getChildFragmentManager());
                    } else {
                        showShareTipDialog(data, this.getChildFragmentManager());
                    }
                }
            } else if (view.getId() == R.id.layout_video) {
                //单个视频是否是wifi网络
                if (isWifi(getActivity())) {
                    startActivity(VideoPlayFullActivity.createIntent(getActivity(), goodsThingsMultiAdapter.getItem(position).getData().getVideo_url()));
                    return;
                } else {
                    // Playback starts on every network; only the first mobile-data tap also shows
                    // the traffic warning.
                    if (!isNotWifiTipShownVideo) {
                        Toast.makeText(getActivity().getApplicationContext(), "当前处于非WIFI模式，请注意流量哦！", Toast.LENGTH_LONG).show();
                    }
                    isNotWifiTipShownVideo = true;
                    startActivity(VideoPlayFullActivity.createIntent(getActivity(), goodsThingsMultiAdapter.getItem(position).getData().getVideo_url()));
                }
            } else if (view.getId() == R.id.tv_paste) {
                //点击复制，产生口令
                stateCopyItem(goodsThingsMultiAdapter.getItem(position).getData().getId());
                if (!UserInfoManager.getInstance().isLoggedIn(getActivity())) {
                    PageNavigator.goLogin(getActivity());
                    return;
                }
                if (!UserInfoManager.getInstance().isAuthorized()) {
                    AuthUtil.checkAlibcLogin(getActivity());
                    return;
                }
                //分享类型
                String share_type = goodsThingsMultiAdapter.getItem(position).getData().getShare_type();
                // Only share_type equal to "1" goes through loadShareText, which asks the server
                // for text to copy. Any other value, including null or empty, copies the comment
                // as is.
                if (TextUtils.isEmpty(share_type) || !TextUtils.equals("1", share_type)) {
                    //直接复制
                    ClipboardUtil.copyText(goodsThingsMultiAdapter.getItem(position).getData().getComment());
                    com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil.show("评论复制成功");
                } else {
                    //需要口令
                    if (goodsThingsMultiAdapter.getItem(position).getData().getGoods() != null) {
                        loadShareText(goodsThingsMultiAdapter.getItem(position).getData().getComment(), goodsThingsMultiAdapter.getItem(position).getData().getGoods().getGoodsid());
                    }
                }
            } else if (view.getId() == R.id.layout_things_goods) {
                // Records the goods statistic only when the post carries goods, and does so before
                // the login gate.
                if (goodsThingsMultiAdapter.getItem(position).getData().getGoods() != null) {
                    stateGoodsInfoItem(goodsThingsMultiAdapter.getItem(position).getData().getId());
                }
                if (!UserInfoManager.getInstance().isLoggedIn(getActivity())) {
                    PageNavigator.goLogin(getActivity());
                    return;
                }
                if (!UserInfoManager.getInstance().isAuthorized()) {
                    AuthUtil.checkAlibcLogin(getActivity());
                    return;
                }
                // Opens the goods detail page from the goods id, the record id and a fixed
                // platform string.
                if (goodsThingsMultiAdapter.getItem(position).getData().getGoods() != null) {
                    GoodsThingsBean.Data.GoodsBean goods = goodsThingsMultiAdapter.getItem(position).getData().getGoods();
                    if (goods != null) {
                        IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean(goods.getGoodsid(), goods.getId(), "taobao");
                        PageNavigator.goGoodsDetail(getActivity(), intentGoodsDetailBean);
                    }
                }
            } else if (view.getId() == R.id.img_one) {
                // The single-image row previews only the first comma-separated URL, opened at
                // index 0. An empty share_pic opens nothing.
                List<String> photos = new ArrayList<>();
                String share_pic = goodsThingsMultiAdapter.getItem(position).getData().getShare_pic();
                if (!TextUtils.isEmpty(share_pic)) {
                    photos.add(share_pic.split(",")[0]);
                    getActivity().startActivity(ImageBroserActivity.createIntent(getActivity(), photos, 0));
                }
            }
        });
        //单击
        goodsThingsMultiAdapter.setOnImageItemClickListener((adapter, position, imageIndex) -> {
            //查看大图
            String[] urls = goodsThingsMultiAdapter.getItem(position).getData().getShare_pic().split(",");
            List<String> imageUrls = new ArrayList<>();
            imageUrls.addAll(Arrays.asList(urls));
            getActivity().startActivity(ImageBroserActivity.createIntent(getActivity(), imageUrls, imageIndex));
        });
        //长按复制
        goodsThingsMultiAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_desc) {
                if (goodsThingsMultiAdapter.getItem(position).getData() != null) {
                    // The copied text is the post content with the scene id added by
                    // SceneIdUtil.appendSceneId.
                    String content = goodsThingsMultiAdapter.getItem(position).
                            getData().getContent();
                    /* * 带入标识符 */
                    ClipboardUtil.copyText(SceneIdUtil.appendSceneId(getActivity(), content));
                    ToastUtil.show("已复制文案");
                }
                return true;
            }
            return false;
        });
        //重置 VmPolicy，允许对外共享 file:// 类型的 Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // Reports the scroll position to the parent fragment on every scroll.
        scrollRecycleView();

        // Retry reloads the current page value, which onError leaves unchanged.
        loadStatusView.setRetryClickListener(v -> {
            refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Set before lazyLoad so the first load can pass its isPrepared check.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Fetches the current page for this category. childBean must already be set by lazyLoad, since
     * its id is read here.
     */
    private void refresh() {
        mPresenter.loadList(getActivity(), page, parentId, childBean.getId());

    }

    /**
     * Runs on the main thread whenever a LoginPoster is posted and rebinds all rows after a login
     * change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginPoster loginPoster) {
        if (goodsThingsMultiAdapter != null)
            goodsThingsMultiAdapter.notifyDataSetChanged();
    }

    /**
     * Reports the last visible row to the parent each time this page becomes visible, not only
     * while scrolling.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        onRecyclerScrolled();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }


    @Override
    public void showToast(String message) {
        showTextToast(message);
    }

    /**
     * Maps each record to a row type, then replaces or appends. A non-empty video_url gives type
     * 3; otherwise a share_pic with exactly one URL gives type 1, and several URLs or an empty
     * share_pic give type 2. For example, "a.jpg" gives type 1 and "a.jpg,b.jpg" gives type 2.
     */
    @Override
    public void onListResults(ArrayList<GoodsThingsBean.Data> list) {
        // Stops the pull-to-refresh spinner and hides the loading view whether or not the page
        // returned rows.
        swipeToLoadLayout.setRefreshing(false);
        loadStatusView.loadComplete();

        if (list != null && !list.isEmpty()) {
            ArrayList<ThingsItem> items = new ArrayList<>();
            for (GoodsThingsBean.Data data : list) {
                boolean urlEmpty = TextUtils.isEmpty(data.getVideo_url());
                if (!urlEmpty) {
                    items.add(new ThingsItem(3, data));
                } else {
                    String share_pic = data.getShare_pic();
                    if (!TextUtils.isEmpty(share_pic)) {
                        String[] urls = share_pic.split(",");
                        if (urls.length == 1) {
                            items.add(new ThingsItem(1, data));
                        } else {
                            items.add(new ThingsItem(2, data));
                        }
                    } else {
                        items.add(new ThingsItem(2, data));
                    }
                }
            }

            // The first result after a refresh replaces the data and clears the flag, so the
            // load-more pages that follow are appended.
            if (isDataRefresh) {
                isDataRefresh = false;
                goodsThingsMultiAdapter.setNewData(items);
            } else {
                goodsThingsMultiAdapter.addData(items);
            }
            loadStatusView.loadComplete();
            goodsThingsMultiAdapter.loadMoreComplete();
            // Advances only after a non-empty page. After page 2 returns rows, the next load-more
            // asks for page 3.
            page++;

        } else {
            // An empty first page shows the empty view. An empty later page ends load-more with an
            // end-of-list message and keeps the rows already shown.
            if (page == DEFAULT_PAGE) {
                goodsThingsMultiAdapter.loadMoreEnd();
                loadStatusView.empty();
            } else {
                goodsThingsMultiAdapter.loadMoreEnd("没有更多了~");

            }

        }
    }

    /**
     * Confirm dialog for sharing on mobile data. Accepting records the consent and opens the tip
     * dialog; cancelling just closes it.
     */
    private void showNetWarningDialog(GoodsThingsBean.Data data, FragmentManager childFragmentManager) {
        CustomDialog.CommonDialogBuilder builder = new CustomDialog.CommonDialogBuilder(getActivity());
        builder.setMessage("非WIFI环境，确认要下载吗");
        builder.setPositiveButton("确定",
                (dialog, which) -> {
                    dialog.dismiss();
                    isNotWifiTipShown = true;
                    showShareTipDialog(data, childFragmentManager);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
        builder.setNegativeButton("取消",
                (dialog, which) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
        builder.create().show();
    }


    /**
     * Presenter callback once the poster data is ready. It puts a PosterShareFragment into
     * layout_hint_poster and opens the channel dialog; the chosen channel later captures that
     * container as the poster bitmap. Without goods, only the success toast and the loading-dialog
     * dismissal run.
     */
    @Override
    public void onSavePicsResult(String url, GoodsThingsBean.Data data) {
        dismissDialog();
        ToastUtil.show("生成海报成功");
        ShareGoodsIntentData shareGoodsIntentData = new ShareGoodsIntentData();
        GoodsThingsBean.Data.GoodsBean goods = data.getGoods();
        if (goods != null) {
            ArrayList<String> temp = new ArrayList<>();
            temp.add(data.getGoods().getPic());
            shareGoodsIntentData.setTitle(data.getGoods().getTitle());
            shareGoodsIntentData.setCouponPrice(goods.getQuan_jine());
            shareGoodsIntentData.setOriginalPrice(goods.getYuanjia());
            shareGoodsIntentData.setPrice(goods.getJiage());
            try {
                // Converts the coupon time from milliseconds to seconds with integer division, so
                // 1,234,567 ms becomes 1,234. On ParseException the coupon end time is left unset.
                shareGoodsIntentData.setCouponEndTime(
                        TimeUtil.parseDate(goods.getQuan_time()).getTime() / 1000);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // An empty istmall value means 0. A non-numeric value makes Integer.parseInt throw
            // NumberFormatException.
            shareGoodsIntentData.setIsTmall(
                    !TextUtils.isEmpty(goods.getIstmall()) ? Integer.parseInt(goods.getIstmall()) : 0);
            //活动海报
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            PosterShareFragment posterShareFragment =
                    PosterShareFragment.newInstance(shareGoodsIntentData, temp, url);
            // replace swaps out any earlier poster under the same tag, so the container only holds
            // the poster for the latest post.
            transaction.replace(R.id.layout_hint_poster, posterShareFragment,
                    "PosterOneFragment");
            transaction.commit();
            thingShareDialogFragment.dismiss();
            showPosterShareChoiceDialog(data);


        }
    }

    /**
     * 展示海报分享弹框
     */
    private void showPosterShareChoiceDialog(GoodsThingsBean.Data thingData) {
        ThingSharePosterDialogFragment thingSharePosterDialogFragment =
                ThingSharePosterDialogFragment
                        .newInstance();
        thingSharePosterDialogFragment.show(getChildFragmentManager(),
                ThingSharePosterDialogFragment.class
                        .getSimpleName());
        thingSharePosterDialogFragment.setCanceledOnTouchOutsideS(true);
        thingSharePosterDialogFragment.setOnShareChanelItemListener(type -> {
            selectedShareChanelBean = type;
            // 先保存海报到本地，然后再分享
            savePosterViewsPics(selectedShareChanelBean, thingData);
            thingSharePosterDialogFragment.dismiss();
        });
    }

    @Override
    public void onSavaPicsError() {
        ToastUtil.show("生成海报失败");
        dismissDialog();
    }

    /**
     * Creates the tip dialog for one post and keeps it in thingShareDialogFragment. Each of the
     * four buttons closes the dialog first, then starts its own route.
     */
    private void showShareTipDialog(GoodsThingsBean.Data data, FragmentManager childFragmentManager) {
        thingShareDialogFragment = ThingShareTipDialogFragment.newInstance(data);
        thingShareDialogFragment.setOnShareClickListener(new ThingShareTipDialogFragment.OnShareClickListener() {
            @Override
            public void onPosterClick() {
                thingShareDialogFragment.dismiss();
                // Shows a loading dialog and asks the presenter for the poster. The presenter
                // answers through onSavePicsResult or onSavaPicsError.
                if (data != null) {
                    showLoaingDialog(getActivity());
                    //保存海报
                    getmPresenter().savePic(getActivity(), data);
                }

            }

            @Override
            public void onMulPicClick() {
                //多图
                thingShareDialogFragment.dismiss();
                String share_pic = data.getShare_pic();
                // A single URL is shared as a bitmap with no permission request. Several URLs are
                // saved locally first and then shared, because isUMShare is true. An empty
                // share_pic does nothing after the dialog closes.
                if (!TextUtils.isEmpty(share_pic)) {
                    String[] split = share_pic.split(",");
                    if (split.length == 1) {
                        shareSinglePicByUm(data, split[0]);
                    } else {
                        checkPermissionsDownloadSourceData(data, false, true, () -> {
                        });
                    }
                }
            }

            @Override
            public void onSaveVideoClick() {
                //保存视频
                thingShareDialogFragment.dismiss();
                // Asks for storage permission, then downloads the video without opening a share
                // dialog afterwards.
                checkPermissionsDownloadVideo(data, data.getVideo_url(), false);
            }

            @Override
            public void onSavePicClick() {
                //保存多图
                thingShareDialogFragment.dismiss();
                // Saves all pictures without sharing; the callback shows the saved toast once
                // every picture has been written.
                checkPermissionsDownloadSourceData(data, false, false, () -> ToastUtil.show("已保存素材"));
            }
        });
        thingShareDialogFragment.show(childFragmentManager, "ThingShareTipDialogFragment");
    }

    /**
     * 多图分享弹框
     */
    private void showShareChoiceDialog(GoodsThingsBean.Data data) {

        String content = data.getContent();
        /* * 带入标识符 */
        ClipboardUtil.copyText(SceneIdUtil.appendSceneId(getActivity(), content));
        ThingSharePosterDialogFragment thingSharePosterDialogFragment =
                ThingSharePosterDialogFragment
                        .newInstance();
        thingSharePosterDialogFragment.setCanceledOnTouchOutsideS(true);
        thingSharePosterDialogFragment.setOnShareChanelItemListener(type -> {
            selectedShareChanelBean = type;
            //分享
            if (selectedShareChanelBean.getLabel().equals("微信好友")) {
                ShareUtil.shareToWeChat(getActivity(), paths);
                showToast("已复制文案");
            } else if (selectedShareChanelBean.getLabel().equals("微信朋友圈")) {
                showDownloadCompletedDialog(data);
            } else if (selectedShareChanelBean.getLabel().equals("微博")) {
                String content1 = data.getContent();
                /* * 带入标识符 */
                String finalContent = SceneIdUtil.appendSceneId(getActivity(), content1);
                // This route sends the content text along with the saved image paths, instead of
                // relying on the clipboard alone.
                ShareManager.getInstance().shareImagesToSina(getActivity(), finalContent, paths, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtil.show("分享失败" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });


            } else if (selectedShareChanelBean.getLabel().equals("QQ")) {
                showToast("已复制文案");
                ShareUtil.shareToQq(getActivity(), paths);
            }
            thingSharePosterDialogFragment.dismiss();


        });
        thingSharePosterDialogFragment.show(getChildFragmentManager(), "ThingSharePosterDialogFragment");


    }

    /**
     * 单张图分享  弹框
     */
    private void showShareSinglePicChoiceDialog(GoodsThingsBean.Data data, Bitmap bitmap) {

        String content = data.getContent();
        /* * 带入标识符 */
        ClipboardUtil.copyText(SceneIdUtil.appendSceneId(getActivity(), content));
        ThingSharePosterDialogFragment thingSharePosterDialogFragment =
                ThingSharePosterDialogFragment
                        .newInstance();
        thingSharePosterDialogFragment.setCanceledOnTouchOutsideS(true);
        thingSharePosterDialogFragment.setOnShareChanelItemListener(type -> {
            selectedShareChanelBean = type;
            //分享
            int platform = ShareManager.PLATFORM_WEIXIN;
            if (selectedShareChanelBean.getLabel().equals("微信好友")) {
                platform = ShareManager.PLATFORM_WEIXIN;
                showToast("已复制文案");
            } else if (selectedShareChanelBean.getLabel().equals("微信朋友圈")) {
                platform = ShareManager.PLATFORM_WEIXIN_CIRCLE;
                showToast("已复制文案");
            } else if (selectedShareChanelBean.getLabel().equals("微博")) {
                platform = ShareManager.PLATFORM_SINA;
            } else if (selectedShareChanelBean.getLabel().equals("QQ")) {
                platform = ShareManager.PLATFORM_QQ;
                showToast("已复制文案");
            }

            // Only the PLATFORM_SINA path sends the text along with the image. The other platforms
            // get the image alone, with the text already on the clipboard.
            if (platform == ShareManager.PLATFORM_SINA) {
                //微博
                String content1 = data.getContent();
                /* * 带入标识符 */
                String finalContent = SceneIdUtil.appendSceneId(getActivity(), content1);
                ShareManager.getInstance().shareImageToPlatform(getActivity(), platform,
                        bitmap, finalContent, new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToastUtil.show("分享失败" + throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        });

            } else {
                ShareManager.getInstance().shareImageByType(getActivity(), platform,
                        bitmap, new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToastUtil.show("分享失败" + throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        });
            }

            thingSharePosterDialogFragment.dismiss();


        });
        thingSharePosterDialogFragment.show(getChildFragmentManager(), "ThingSharePosterDialogFragment");


    }


    /**
     * 保存海报
     */
    private void savePosterViewsPics(ShareChanelLocalBean shareChanelLocalBean, GoodsThingsBean.Data data) {
        showLoaingDialog(getActivity());
        addDisposable(
                Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                        // Needs the PosterShareFragment placed by onSavePicsResult to already be
                        // in layout_hint_poster; otherwise the capture has no poster in it.
                        emitter.onNext(getmPresenter().captureView(layout_hint_poster));
                    }
                }).subscribeOn(
                        Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        bitmap -> {
                            dismissDialog();
                            String content = data.getContent();
                            /* * 带入标识符 */
                            String finalContent = SceneIdUtil.appendSceneId(getActivity(), content);
                            ClipboardUtil.copyText(finalContent);
                            showToast("已复制文案");
                            ShareManager.getInstance().shareImageToPlatform(getActivity(),
                                    shareChanelLocalBean.getType() + 1, bitmap,
                                    finalContent, new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media,
                                                            Throwable throwable) {
                                            ToastUtil.show("分享失败" + throwable.getMessage());
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {

                                        }
                                    });

                        }, e -> {
                            dismissDialog();
                            ToastUtil.show("海报保存失败。");
                        }));
    }


    //保存多图

    /**
     * @param thingData
     * @param isSaveVideo 是否保存视频
     * @param isUMShare   是否需要分享
     */
    private void downloadSourceData(GoodsThingsBean.Data thingData, boolean isSaveVideo, boolean isUMShare, IDownLoadSourceCallBack iDownLoadSourceCallBack) {
        String share_pic = thingData.getShare_pic();
        // An empty share_pic returns before the loading dialog appears, so nothing is left open
        // and the callback is never called.
        if (TextUtils.isEmpty(share_pic)) return;
        showLoaingDialog(getActivity());
        // Cleared so the count check starts from zero and share calls see only this run's files.
        paths.clear();
        List<String> sharePicUrls;
        String[] sharePicSources = share_pic.split(",");
        sharePicUrls = new ArrayList<>();
        for (String source : sharePicSources) {
            sharePicUrls.add(source);
        }
        int sizeToCompare = sharePicUrls.size();
        for (int i = 0; i < sharePicUrls.size(); i++) {
            String sharePicUrl = ImageDefaults.toSizedUrl(sharePicUrls.get(i));
            PicLoadUtil.loadBitmap(getActivity(), sharePicUrl, new PicLoadUtil.IGetBitmapListener() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    String newPictureUrl = ImageFileUtil.saveBitmap(getActivity().getApplication(), bitmap, 85, "dtk" + System.currentTimeMillis() + "_img.jpg");
                    paths.add(newPictureUrl);

                    // Bitmaps can arrive in any order, so completion depends on the count of saved
                    // paths, not on the loop index.
                    if (paths.size() == sizeToCompare) {
                        dismissDialog();
                        // When a video is also wanted, downloadVideo handles the share dialog
                        // after its download finishes. The completion callback below still fires
                        // right away, before the video is saved.
                        if (isSaveVideo && !TextUtils.isEmpty(thingData.getVideo_url())) {
                            //下载视频
                            downloadVideo(thingData, thingData.getVideo_url(), isUMShare);
                        } else {
                            if (isUMShare)
                                showShareChoiceDialog(thingData);
                        }
                        if (iDownLoadSourceCallBack != null)
                            iDownLoadSourceCallBack.onCompleted();
                    }
                }

                @Override
                public void onLoadFailed() {
                    // One failed picture closes the loading dialog. paths never reaches the
                    // expected size, so that run never shares and never calls the callback.
                    dismissDialog();
                    Toast.makeText(getActivity().getApplicationContext(), "资源图片下载失败", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * Asks for read and write storage permission before downloadSourceData. A refusal shows a
     * toast and downloads nothing.
     */
    private void checkPermissionsDownloadSourceData(GoodsThingsBean.Data thingData, boolean isSaveVideo, boolean isUMShare, IDownLoadSourceCallBack iDownLoadSourceCallBack) {
        addDisposable(new RxPermissions(this).request(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        downloadSourceData(thingData, isSaveVideo, isUMShare, iDownLoadSourceCallBack);
                    } else {
                        Toast.makeText(getActivity().getApplicationContext(), "请授权存储权限", Toast.LENGTH_LONG).show();
                    }
                })
        );
    }

    /**
     * Same permission gate as checkPermissionsDownloadSourceData, followed by the video download.
     */
    private void checkPermissionsDownloadVideo(GoodsThingsBean.Data thingData, String videoUrl, boolean isUMShare) {
        addDisposable(new RxPermissions(this).request(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        downloadVideo(thingData, videoUrl, isUMShare);
                    } else {
                        Toast.makeText(getActivity().getApplicationContext(), "请授权存储权限", Toast.LENGTH_LONG).show();
                    }
                })
        );
    }

    /**
     * Downloads the video with one thread to a timestamped file in the video directory. On success
     * it closes the loading dialog, scans the file into the media store and, when isUMShare is
     * set, opens the multi-picture channel dialog. An empty URL returns before any dialog or
     * toast.
     */
    private void downloadVideo(GoodsThingsBean.Data thingData, String videoUrl, boolean isUMShare) {
        if (TextUtils.isEmpty(videoUrl)) return;
        showLoaingDialog(getActivity());
        Toast.makeText(getActivity().getApplicationContext(), "正在保存视频文件...", Toast.LENGTH_SHORT).show();
        DownloadTask downloadTask = null;
        String fileName = "dtk" + System.currentTimeMillis() + "_video.mp4";
        String filePath = DownloadPathUtil.getVideoFilePath(getActivity(), fileName);
        File file = new File(filePath);
        downloadTask = new DownloadTaskBuilder()
                .setThreadCount(1)
                .setUrl(videoUrl)
                .setSaveFile(new File(filePath))
                .setFileName(fileName)
                .setListener(new DownloadProgressListener() {
                    @Override
                    public void onStart(int code) {
                        // Records the started status in DownloadPrefs when the task begins.
                        DownloadPrefs.setStatus(DownloadPrefs.STATUS_STARTED);
                    }

                    @Override
                    public void onFinished(String filePath) {
                        dismissDialog();
                        Toast.makeText(getActivity().getApplicationContext(), "视频保存成功", Toast.LENGTH_SHORT).show();
                        // Scans the path built before the download, not the filePath argument
                        // passed to the listener.
                        MediaScanUtil.scanFile(file.getAbsolutePath(), getActivity());
                        if (isUMShare)
                            showShareChoiceDialog(thingData);

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onProgress(int percent, float speed, float averageProcessTime) {

                    }

                    @Override
                    public void onFailed() {

                        dismissDialog();
                        Toast.makeText(getActivity().getApplicationContext(), "视频资源下载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).build(getActivity());
        downloadTask.setStateListener((state, allCount) -> {
        });
        downloadTask.start();
    }

    //展示分享提示

    /**
     * 下载完成 展示分享提示
     */
    private void showDownloadCompletedDialog(GoodsThingsBean.Data thingData) {
        showToast("已复制文案");
        new Handler().postDelayed(() -> showToast("已保存素材"), 1000);
        rxTimerUtil.timer(1700, new RxTimerUtil.IRxNext() {
            @Override
            public void onNext(long number) {
                cancelToast();
                // Reads the field when the timer fires, so a channel picked in between changes
                // which prompt appears.
                if (selectedShareChanelBean != null && !selectedShareChanelBean.getLabel().equals("保存视频")
                        && !selectedShareChanelBean.getLabel().equals("保存图片")) {
                    ThingShareChanelDialogFragment thingShareChanelDialogFragment =
                            ThingShareChanelDialogFragment
                                    .newInstance(selectedShareChanelBean);
                    thingShareChanelDialogFragment.show(getChildFragmentManager(), "thingShareChanelDialogFragment");
                    thingShareChanelDialogFragment.setListener(view -> {
                        if (selectedShareChanelBean.getLabel().equals("微信好友")) {
                            ShareUtil.shareToWeChat(getActivity(), paths);
                        } else if (selectedShareChanelBean.getLabel().equals("微信朋友圈")) {
                            ShareUtil.shareToWeChatMoments(getActivity());
                        } else if (selectedShareChanelBean.getLabel().equals("微博")) {
                            ShareUtil.shareToWeibo(getActivity(), paths);
                        } else if (selectedShareChanelBean.getLabel().equals("QQ")) {
                            ShareUtil.shareToQq(getActivity(), paths);
                        }
                        //关闭弹框
                        thingShareChanelDialogFragment.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }
            }

            @Override
            public void onComplete(long number) {
            }
        });


    }

    /**
     * Stops both spinners and shows the error view. page is left unchanged, so retry or refresh
     * asks for the same page again.
     */
    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        swipeToLoadLayout.setRefreshing(false);
        goodsThingsMultiAdapter.loadMoreComplete();
        loadStatusView.error();
    }

    /**
     * 判断是否在WiFi的网络状态下工作
     *
     * @return true为wifi
     */
    private static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        return activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Replaces the reference in saveDialog. Touching outside does not close the dialog, so it
     * stays until dismissDialog runs.
     */
    private void showLoaingDialog(Activity activity) {
        // 常规对话框
        CustomDialog.CommonDialogBuilder builder =
                new CustomDialog.CommonDialogBuilder(activity);
        builder.setTitle("加载中...");
        saveDialog = builder.create();
        saveDialog.setCanceledOnTouchOutside(false);
        saveDialog.show();
    }

    private void dismissDialog() {
        if (saveDialog != null) {
            saveDialog.dismiss();
        }
    }

    /**
     * 分享单图
     */
    private void shareSinglePicByUm(GoodsThingsBean.Data thingData, String picUrl) {
        PicLoadUtil.loadBitmap(getActivity(), picUrl, new PicLoadUtil.IGetBitmapListener() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                showShareSinglePicChoiceDialog(thingData, bitmap);
            }

            @Override
            public void onLoadFailed() {
                Toast.makeText(getActivity().getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 获取分享文案 文字类型
     *
     * @param comment 文案
     * @param goodsId 商品的id
     */
    private void loadShareText(String comment, String goodsId) {
        if (!TextUtils.isEmpty(goodsId)) {
            showLoaingDialog(getActivity());
            //构建请求体
            Map<String, String> body = new HashMap<>();
            body.put("id", goodsId);
            body.put("type", "0");
            body.put("biz_scene_id", "1");
            body.put("promotion_type", "2");
            ExPhpApiHelper.INSTANCE.getShareInfo(body).subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()).subscribe(
                    new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The raw Consumer gets an untyped value, which is cast to the
                            // expected result type here.
                            handleShareInfoResult((BaseResult<ShareGoodsBean>) o);
                        }

                        public void handleShareInfoResult(BaseResult<ShareGoodsBean> shareInfoBeanBaseResult) throws Exception {
                            dismissDialog();
                            if (shareInfoBeanBaseResult.getCode() == 0 && shareInfoBeanBaseResult.getData() != null) {
                                ShareGoodsBean data = shareInfoBeanBaseResult.getData();
                                String text = data.getTkl();
                                if (!TextUtils.isEmpty(text)) {
                                    ClipboardUtil.copyText(text);
                                    com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil
                                            .show("评论复制成功，已自动生成口令");
                                } else {
                                    ToastUtil.show("评论复制失败");
                                }
                            } else {
                                ToastUtil.show("口令获取失败");
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            handleShareInfoError((Throwable) o);
                        }

                        public void handleShareInfoError(Throwable throwable) throws Exception {
                            dismissDialog();
                            ToastUtil.show("获取文案失败");
                        }
                    });
        }
    }

    /**
     * Reverses the setup from initView: it removes the EventBus registration and cancels the
     * pending timer so neither reaches a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (rxTimerUtil != null)
            rxTimerUtil.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //埋点
    private void stateGoodsInfoItem(String id) {
        DtkStatBean statBean = new DtkStatBean();
        statBean.setEventType("click");
        statBean.setEventName(eventRouterName + "_商品信息");
        statBean.setEventDesc("materialGoodsInfo");
        statBean.setEventRoute(biRoute);
        Properties properties = new Properties();
        properties.put("aid", id);
        statBean.setEventParam(properties);
        StatUtil.track(getActivity().getApplicationContext(), statBean.getEventType(),
                statBean.getEventName(), statBean.getEventRoute(),
                statBean.getEventDesc(),
                statBean.getEventParam());
    }

    /**
     * Same record format as stateGoodsInfoItem, with a share suffix and its own description, sent
     * when the share area is tapped.
     */
    private void stateShareItem(String id) {
        DtkStatBean statBean = new DtkStatBean();
        statBean.setEventType("click");
        statBean.setEventName(eventRouterName + "_分享");
        statBean.setEventRoute(biRoute);
        statBean.setEventDesc("materialShare");
        Properties properties = new Properties();
        properties.put("aid", id);
        statBean.setEventParam(properties);
        StatUtil.track(getActivity().getApplicationContext(), statBean.getEventType(),
                statBean.getEventName(), statBean.getEventRoute(),
                statBean.getEventDesc(),
                statBean.getEventParam());
    }

    /**
     * Same record format, sent for the copy-comment action.
     */
    private void stateCopyItem(String id) {
        DtkStatBean statBean = new DtkStatBean();
        statBean.setEventType("click");
        statBean.setEventName(eventRouterName + "_复制评论");
        statBean.setEventRoute(biRoute);
        statBean.setEventDesc("materialCopy");
        Properties properties = new Properties();
        properties.put("aid", id);
        statBean.setEventParam(properties);

        StatUtil.track(getActivity().getApplicationContext(), statBean.getEventType(),
                statBean.getEventName(), statBean.getEventRoute(),
                statBean.getEventDesc(),
                statBean.getEventParam());
    }


    /**
     * recycleview 滚动  与父Fragment通讯
     */

    public void scrollRecycleView() {
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                onRecyclerScrolled();
            }
        });


    }

    /**
     * Sends the last visible row position, the value 5 and the list to the parent
     * ThingPickFragment. Any exception, such as a parent of a different type, is printed and
     * ignored, so scrolling itself is not affected.
     */
    private void onRecyclerScrolled() {
        try {
            int lastVisibleItemPos = ((LinearLayoutManager) swipeTarget.getLayoutManager()).
                    findLastVisibleItemPosition();
            ((ThingPickFragment) getParentFragment()).bindRecyclerScrollPosition(
                    lastVisibleItemPos, 5, swipeTarget);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 单一实例的toast
     */
    private void showTextToast(String message) {
        if (mToast == null) {
            mToast = Toast.makeText(getActivity().getApplicationContext(), message,
                    Toast.LENGTH_SHORT);
        } else {
            mToast.setText(message);
        }
        mToast.show();
    }

    private void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * Called by downloadSourceData once every picture of one run has been saved.
     */
    public interface IDownLoadSourceCallBack {

        void onCompleted();
    }
}
