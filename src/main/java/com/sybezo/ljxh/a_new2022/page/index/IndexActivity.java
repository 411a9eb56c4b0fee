/*
 * Hosts the app's main tabbed screen: a bottom indicator row and a non-swiping pager whose pages
 * are built from the same tab list. initData builds the indicator beans, turns every bean with
 * jump type 1 into an IndexTab plus a fragment, and keeps the pager and the indicator highlight in
 * step through the page listener. Indicator clicks, push extras and new intents all end in
 * pager.setCurrentItem. onResume runs presenter start-up, the update dialog, the new-user intro
 * and clipboard monitoring. onPause and onDestroy undo the clipboard monitor and the EventBus
 * registration.
 */
package com.sybezo.ljxh.a_new2022.page.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.base.ActivityCollector;
import com.sybezo.ljxh.a_new2022.config.DialogManager;
import com.sybezo.ljxh.a_new2022.config.InitDataManager;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.page.base.BaseIndexActivity;
import com.sybezo.ljxh.a_new2022.page.index.category.IndexCategoryPro2Fg;
import com.sybezo.ljxh.a_new2022.page.index.favorite.IndexCollectFragment;
import com.sybezo.ljxh.a_new2022.page.index.home.IndexHomeFragment;
import com.sybezo.ljxh.a_new2022.page.index.mine.MineFragment;
import com.sybezo.ljxh.a_new2022.page.index.things.IndexPostThingsFragment;
import com.sybezo.ljxh.a_new2022.page.index.things.PostThingsIntroActivity;
import com.sybezo.ljxh.a_new2022.page.web.EasyWebFragment;
import com.sybezo.ljxh.a_new2022.update.DownloadPrefs;
import com.sybezo.ljxh.a_new2022.util.base.ClipboardUtil;
import com.sybezo.ljxh.a_new2022.util.base.MessageFactory;
import com.sybezo.ljxh.a_new2022.util.jump.JumpHelper;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.util.prefs.AppConfigPrefs;
import com.sybezo.ljxh.a_new2022.view.search.SearchHelper;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.util.AppInfoUtil;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.lordatix.lib_base.entity.LoginPoster;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_base.log.LogHelper;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BaseFragment;
import com.lordatix.lib_base.storage.SharedPrefsUtil;
import com.lordatix.lib_base.statuebar.StatusBarUtil2;
import com.lordatix.lib_base.util.ParamDecoder;
import com.lordatix.lib_stat.core.DtkStatSdk;
import com.lordatix.lib_stat.util.StatUtil;
import com.lordatix.lib_view.NoScrollViewPager;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.recycler.RecyclerIndicatorView;
import com.igexin.sdk.PushManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class IndexActivity extends BaseIndexActivity implements IndexAcContract.IIndexActivity {
    public static final String TAG = "IndexActivity";
    /**
     * Parallel lists: tabItems.get(i) and fragments.get(i) describe the same pager page, and the
     * fragment adapter holds these same list objects.
     */
    private final List<IndexTab> tabItems = new ArrayList<>();
    private final List<BaseFragment> fragments = new ArrayList<>();
    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @BindView(R.id.index_view_pager)
    NoScrollViewPager indexViewPager;
    @BindView(R.id.linear_index_indicator_base)
    LinearLayout linearIndexIndicatorBase;
    @BindView(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    private IndexAcContract.IIndexAcPresenter presenter;
    /**
     * Time of the last back press on the home page, in milliseconds, used for the
     * press-twice-to-exit check.
     */
    private long lastBackPressTime;
    private GridLayoutManager layoutManager;
    private RecIndexIndicatorAdapter indicatorAdapter;
    /**
     * Indicator beans in display order. Page positions follow tabItems, so an indicator index and
     * a page index match only while every bean has jump type 1.
     */
    private List<IndexIndicatorBean> indicatorBeans = new ArrayList<>();
    private IndexFragmentAdapter fragmentAdapter;
    /**
     * Pager position chosen by the last indicator click. It can differ from currentIndicatorIndex,
     * which is the highlighted position in indicatorBeans.
     */
    private int currentPageIndex = 0;
    private int currentIndicatorIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.new_2022_activity_index;
    }

    @Override
    public void initView() {
        // The presenter exists only after initView, so onResume and the login event both check it
        // for null before using it.
        presenter = new IndexPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册
            EventBus.getDefault().register(this);
        }
        setupStatusBar();
        SensorsDataAPI.sharedInstance().trackAppInstall(); //埋点
    }

    private void setupStatusBar() {
        // From Lollipop on, the window draws its own transparent status bar; on KitKat it falls
        // back to the translucent flag. Dark status bar icons are set on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil2.setDarkMode(IndexActivity.this);
    }

    @Override
    public void initData(Bundle bundle) {
        // Marks the stored download status as failed, so a download status left in the store does
        // not carry into this launch.
        checkUpdate();
        StatUtil.init(getApplicationContext());
        //初始化设置tabs
        initIndicators();
        //设置viewPager
        setupViewPager();
        // Keeps the indicator highlight in step when the page changes by code, as in switchToTab
        // or the back key, rather than by an indicator click.
        indexViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Matches the indicator by tab code and not by position, so it stays correct if
                // some beans have no page.
                String selectedTabCode = tabItems.get(position).getCode();
                List<IndexIndicatorBean> listIndicatorData = new ArrayList<>();
                int selectedPosition = -1;
                for (int i = 0; i < indicatorBeans.size(); i++) {
                    IndexIndicatorBean indicateTabTemp = indicatorBeans.get(i);
                    indicateTabTemp.setCurrent(false);
                    if (selectedTabCode.equals(indicateTabTemp.getJumpValue())) {
                        indicateTabTemp.setCurrent(true);
                        selectedPosition = i;
                    }
                    listIndicatorData.add(indicateTabTemp);
                }
                // When no bean carries the page's code, the adapter is left as it was; the beans'
                // current flags have still been cleared.
                if (selectedPosition != -1) {
                    indicatorAdapter.setTabs(listIndicatorData);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // After the tabs exist, so a push jump to a tab finds its page on the first launch too
        handleIntent(intent);
    }

    /**
     * 重置下载状态
     */
    private void checkUpdate() {

        // Resets the stored download status when the screen starts. runResumeTasks compares this
        // stored value with STATUS_DOWNLOADING to decide whether to post the update dialog message.
        DownloadPrefs.setStatus(DownloadPrefs.STATUS_FAILED);
    }

    private void setupViewPager() {
        // Walks the beans in order, so pager order equals indicator order for the beans that get a
        // page.
        if (indicatorBeans != null) {
            for (int i = 0; i < indicatorBeans.size(); i++) {
                IndexIndicatorBean indicatorBean = indicatorBeans.get(i);
                // Only jump type 1 creates a page; beans of other types stay in the indicator row
                // without a page.
                if (indicatorBean.getJumpType() == 1) {
                    addTab(indicatorBean);
                }
            }
            // On a second call the existing adapter takes the new lists. The first call also sets
            // the offscreen limit and attaches the adapter.
            if (fragmentAdapter != null) {
                fragmentAdapter.replaceData(tabItems, fragments);
            } else {
                fragmentAdapter = new IndexFragmentAdapter(getSupportFragmentManager());
                fragmentAdapter.setData(tabItems, fragments);
                // A limit above the page count keeps every tab fragment alive, so switching tabs
                // never recreates a page or loses its state.
                indexViewPager.setOffscreenPageLimit(tabItems.size() + 10);
                indexViewPager.setAdapter(fragmentAdapter);
            }
        }
    }

    private void addTab(IndexIndicatorBean indexIndicatorBean) {
        // The bean's jump value becomes the tab code. selectTab, switchToTab and the page listener
        // look pages up by this code.
        IndexTab tabCode = new IndexTab(indexIndicatorBean.getJumpValue(), indexIndicatorBean.getTabTitle());
        EasyWebFragment easyWebFragment;
        tabItems.add(tabCode);
        BaseFragment currentFragment;
        // Known codes map to native fragments. Any other jump value is taken as the page address
        // for a web fragment.
        switch (indexIndicatorBean.getJumpValue()) {
            case "main":
                //首页，列表
                currentFragment =
                        IndexHomeFragment.newInstance(indexIndicatorBean.getTabTitle());
                break;
            case "SHOG":
                //商学院，web
                easyWebFragment =
                        EasyWebFragment.newInstance(new IntentDataBean(indexIndicatorBean.getTabTitle(),
                                1, InitDataManager.getInstance().getSxyUrl()));
                currentFragment = easyWebFragment;
                break;
            case "CategoryPage":
                //分类，级联类目
                currentFragment =
                        IndexCategoryPro2Fg.newInstance();
                break;
            case "Collection":
                //收藏，收藏列表
                currentFragment =
                        IndexCollectFragment.newInstance(indexIndicatorBean.getTabTitle());
                break;
            case "OwnPage":
                //我的，我的
                currentFragment =
                        MineFragment.newInstance();
                break;
            case "Things":
                //素材圈
                currentFragment =
                        IndexPostThingsFragment.newInstance(true);
                break;
            default:
                //Web界面
                easyWebFragment = EasyWebFragment.newInstance(new IntentDataBean(indexIndicatorBean
                        .getTabTitle(), 1, indexIndicatorBean.getJumpValue()));
                currentFragment = easyWebFragment;
                break;
        }
        fragments.add(currentFragment);
    }

    /**
     * Builds the five fixed tabs. Each bean has a title, a normal and a selected icon, jump type 1
     * and a tab code.
     */
    private void initIndicators() {
        indicatorBeans = new ArrayList<>();
        IndexIndicatorBean indexIndicatorBean =
                new IndexIndicatorBean("首页", R.drawable.home_tab_home_normal,
                        R.drawable.home_tab_home_selected, 1, "main");
        // Only the first tab starts highlighted, matching currentIndicatorIndex and
        // currentPageIndex, which both start at 0.
        indexIndicatorBean.setCurrent(true);
        indicatorBeans.add(indexIndicatorBean);
        indexIndicatorBean = new IndexIndicatorBean("分类", R.drawable.home_tab_clasfi_normal,
                R.drawable.home_tab_clasfi_selected, 1, "CategoryPage");
        indicatorBeans.add(indexIndicatorBean);
        indexIndicatorBean = new IndexIndicatorBean("商学院", R.drawable.home_tab_sh_normal,
                R.drawable.home_tab_sh_selected, 1, "SHOG");
        indicatorBeans.add(indexIndicatorBean);
        indexIndicatorBean =
                new IndexIndicatorBean("素材圈", R.drawable.home_tab_post_things_normal,
                        R.drawable.home_tab_post_things_selected, 1, "Things");
        indicatorBeans.add(indexIndicatorBean);
        indexIndicatorBean = new IndexIndicatorBean("我的", R.drawable.home_tab_profile_normal,
                R.drawable.home_tab_profile_selected, 1, "OwnPage");
        indicatorBeans.add(indexIndicatorBean);
        layoutManager =
                new GridLayoutManager(getApplicationContext(), Math.max(1, indicatorBeans.size()));
        recIndicator.setLayoutManager(layoutManager);
        indicatorAdapter = new RecIndexIndicatorAdapter(getApplicationContext(), indicatorBeans);
        indicatorAdapter.setHasStableIds(true);
        recIndicator.setAdapter(indicatorAdapter);
        indicatorAdapter.setOnItemClickListener((view, position) -> onIndicatorClick(view,
                position));
    }

    private void onIndicatorClick(View view, int position) {
        selectTab(position, indicatorBeans.get(position));
    }

    /**
     * Handles an indicator click. Login checks come first, then the highlight is moved, then the
     * page is found by code.
     */
    private void selectTab(int position, IndexIndicatorBean indexIndicatorBean) {
        String jumpValue = indexIndicatorBean.getJumpValue();
        // The profile and business-school tabs need a signed-in user; otherwise the login page
        // opens and neither the highlight nor the page changes.
        if (TextUtils.equals(jumpValue, "OwnPage") && !UserInfoManager.getInstance().isLoggedIn(getApplicationContext
                ())) {
            PageNavigator.goLogin(getApplicationContext());
            return;
        }
        if (TextUtils.equals(jumpValue, "SHOG") && !UserInfoManager.getInstance().isLoggedIn(getApplicationContext
                ())) {
            PageNavigator.goLogin(getApplicationContext());
            return;
        }
        // The intro page opens on top while the tab switch below still runs, so the Things tab is
        // already showing when the intro closes.
        if (TextUtils.equals(jumpValue, "Things") && !AppConfigPrefs
                .isFirstThingsIntro()) {
            startActivity(PostThingsIntroActivity.newIntent(getApplicationContext()));
        }
        // Clicking the highlighted tab again skips the highlight rebuild but still sets the pager
        // position.
        if (currentIndicatorIndex != position) {
            currentIndicatorIndex = position;
            List<IndexIndicatorBean> listIndicatorData = new ArrayList<>();
            for (int i = 0; i < indicatorBeans.size(); i++) {
                IndexIndicatorBean indicateTabTemp = indicatorBeans.get(i);
                indicateTabTemp.setCurrent(false);
                if (i == position) {
                    indicateTabTemp.setCurrent(true);
                }
                listIndicatorData.add(indicateTabTemp);
            }
            // The loop changes the same bean objects that indicatorBeans already holds; the field
            // is reassigned to a new list of those same beans.
            indicatorBeans = listIndicatorData;
            indicatorAdapter.setTabs(listIndicatorData);
        }
        // When no tab has this code, currentPageIndex keeps its old value and the pager stays on
        // the previous page.
        for (int i = 0; i < tabItems.size(); i++) {
            if (jumpValue.equals(tabItems.get(i).getCode())) {
                currentPageIndex = i;
                break;
            }
        }
        indexViewPager.setCurrentItem(currentPageIndex, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Finishes the activities held by ActivityCollector on every resume. That includes any
        // left open above this screen.
        ActivityCollector.getInstance().finishAll();
        if (presenter != null) {
            presenter.initIndex(getApplicationContext());
            // Runs only after the presenter has started the index load, and only when a presenter
            // exists.
            runResumeTasks();
        }
    }

    /**
     * Any exception in these steps is logged and swallowed, so a later step does not run after a
     * failure, but the resume still completes.
     */
    private void runResumeTasks() {
        try {
            // STATUS_DOWNLOADING is the one status for which the update dialog message is not sent.
            if (DownloadPrefs.getStatus() != DownloadPrefs.STATUS_DOWNLOADING) {
                DialogManager.getInstance().handler.sendMessage(MessageFactory.obtain(1, "DIALOG_STYLE_UPDATE"));
                presenter.bindActivity(this);
            }
            //显示新功能弹窗
            String showedVersion =
                    (String) SharedPrefsUtil.get(getApplicationContext(), "ljxh_shared_file_name", "new_user_intro_show_version", "");
            String currentVersion = AppInfoUtil.getVersionName(getApplicationContext());
            // The intro dialog shows only while no version is stored. The current version is saved
            // first, so the dialog appears once per install and not once per version.
            if (TextUtils.isEmpty(showedVersion)) {
                SharedPrefsUtil.put(getApplicationContext(), "ljxh_shared_file_name",
                        "new_user_intro_show_version", currentVersion);
                DialogManager.getInstance().addNewIntroDialog(this);
            }
            // The clipboard monitor started here is stopped in onPause, so it runs only while this
            // screen is in the foreground.
            SearchHelper.dismissAndCheckClipboard(this);
            //监测剪贴板
            ClipboardUtil.startMonitor(getApplicationContext());


        } catch (Exception e) {
            // Uses the full stack trace, so the debug log shows which resume step failed.
            Logger.logDebug(TAG + "--->" + Log.getStackTraceString(e));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets a push or link that reaches the running screen switch tabs or open a page without
        // creating a new activity.
        handleIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys always change the music stream with the system volume UI and are consumed.
        // Every other key goes to the current page first.
        AudioManager audioManager =
                (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);

                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);

                return true;
            default:
                // The page's own onKeyDown runs first, so a fragment that returns true can handle
                // back inside itself, for example web history.
                BaseFragment currentFragment = fragmentAdapter.getFragment(indexViewPager.getCurrentItem());
                if (currentFragment instanceof IndexHomeFragment) {
                    boolean result = ((IndexHomeFragment) currentFragment).onKeyDown(keyCode, event);
                    if (result) {
                        return true;
                    }
                    //首页
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Example: a first back at t=10000 with lastBackPressTime 0 gives 10000 >
                        // 2000, so the toast shows and 10000 is stored. A second back at 11500
                        // gives 1500, which is not above 2000, so the app exits.
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - lastBackPressTime > 2000) {
                            ToastUtil.show("再按一次就退出");
                            lastBackPressTime = currentTime;
                        } else {
                            //退出app
                            exitApp();
                        }
                        return true;
                    }
                } else {
                    if (currentFragment instanceof IndexCategoryPro2Fg) {
                        boolean result = ((IndexCategoryPro2Fg) currentFragment).onKeyDown(keyCode, event);
                        if (result) {
                            return true;
                        }
                        //分类
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            //回到首页
                            indexViewPager.setCurrentItem(0, false);
                            return true;
                        }
                    } else {
                        if (currentFragment instanceof EasyWebFragment) {
                            boolean result = ((EasyWebFragment) currentFragment).onKeyDown(keyCode, event);
                            if (result) {
                                return true;
                            }
                            //web页面
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                //回到首页
                                indexViewPager.setCurrentItem(0, false);
                                return true;
                            }
                        } else {
                            if (currentFragment instanceof MineFragment) {
                                boolean result = ((MineFragment) currentFragment).onKeyDown(keyCode, event);
                                if (result) {
                                    return true;
                                }
                                //我的界面
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    //回到首页
                                    indexViewPager.setCurrentItem(0, false);
                                    return true;
                                }
                            } else {
                                if (currentFragment instanceof IndexCollectFragment) {
                                    boolean result = ((IndexCollectFragment) currentFragment).onKeyDown(keyCode, event);
                                    if (result) {
                                        return true;
                                    }
                                    //收藏界面
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        //回到首页
                                        indexViewPager.setCurrentItem(0, false);
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
        }

        // Reached for keys the current page does not handle and no branch above consumed,
        // including back on pages of any other type.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 登录事件，在主线程处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginPoster loginPoster) {
        // 带上个推的clientid
        if (presenter != null) {
            // After a login event, the index is loaded again with the push SDK's client id for
            // this device.
            presenter.initIndexWithSource(getApplicationContext(), PushManager.getInstance().getClientid(getApplicationContext()));
        }
    }

    /**
     * 处理起始intent
     */
    private void handleIntent(Intent intent) {
        // Extras are handled first, then the link data. Both may open a page from the same intent.
        if (intent != null) {
            //获取个推传输过来的
            handleGlobalIntent(intent);
            //链接跳转
            handleCommonJump(intent);
        }
    }

    /**
     * 处理extras中的跳转数据
     */
    private void handleGlobalIntent(Intent intent) {
        LogHelper.logDebug("GT_PUSH", "handleGlobalIntent");
        // Returns early when the intent or its extras are missing.
        if (intent == null) {
            return;
        }
        if (intent.getExtras() == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("intent_data")) {
                // Only a serialized BaseJump under intent_data is handled; any other extras are
                // ignored.
                BaseJump baseJump = (BaseJump) bundle.getSerializable("intent_data");
                if (baseJump != null) {
                    // Five tab codes switch pages directly. Any other jump type, including
                    // Collection, goes to JumpHelper.
                    switch (baseJump.getJump_type()) {
                        case "main":
                            switchToTab(baseJump.getJump_type());
                            break;
                        case "CategoryPage":
                            switchToTab(baseJump.getJump_type());
                            break;
                        case "SHOG":
                            switchToTab(baseJump.getJump_type());
                            break;
                        case "Things":
                            switchToTab(baseJump.getJump_type());
                            break;
                        case "OwnPage":
                            switchToTab(baseJump.getJump_type());
                            break;
                        default:
                            // Hands the jump to JumpHelper.openJump with this activity as the
                            // context.
                            JumpHelper.openJump(this, baseJump);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Selects a page by tab code for push jumps. If no tab matches, position stays 0 and the home
     * page is shown.
     */
    private void switchToTab(String tabCode) {
        int position = 0;
        try {
            for (int i = 0; i < tabItems.size(); i++) {
                // The loop does not break, so with duplicate codes the last matching page wins.
                if (tabItems.get(i).getCode().equals(tabCode)) {
                    position = i;
                }
            }
            indexViewPager.setCurrentItem(position, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析链接中的commonJump参数
     */
    private void handleCommonJump(Intent intent) {

        if (intent == null) {
            return;
        }
        // Only intents that carry a data URI are read here. The jump travels as an encoded
        // commonJump query parameter and is decoded with ParamDecoder before JSON parsing.
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        Log.e(TAG, uri.toString());
        String encodeJump = uri.getQueryParameter("commonJump");
        if (!TextUtils.isEmpty(encodeJump)) {
            String json = ParamDecoder.decode(encodeJump);
            try {
                BaseJump baseJump =
                        JSON.parseObject(json, BaseJump.class);
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean result) {
        // An account marked as logged off (flag 1) is cleared and not stored.
        if (result != null && result.getIs_logoff() == 1) {
            UserInfoManager.getInstance().clearUserInfo();
            return;
        }
        UserInfoManager.getInstance().updateUserInfo(result);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Reports the click to Sensors Data auto-tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the monitor start in runResumeTasks. Statistics are also flushed here,
        // because a paused activity may be killed before onDestroy runs.
        ClipboardUtil.stopMonitor(getApplicationContext());
        DtkStatSdk.flush();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DtkStatSdk.flush();

        // Pairs with the registration in onCreate, so EventBus holds no reference to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            //取消注册
            EventBus.getDefault().unregister(this);
        }
        intent = null;
    }

    /**
     * 退出App
     */
    private void exitApp() {
        //清除全局变量
        intent = null;
        //关闭所有的Activity
        ActivityCollector.getInstance().finishAll();
        DialogManager.getInstance().setDisplaying(false);
        DialogManager.getInstance().clearDialogs();
        finish(); // 最后finish
    }
}
