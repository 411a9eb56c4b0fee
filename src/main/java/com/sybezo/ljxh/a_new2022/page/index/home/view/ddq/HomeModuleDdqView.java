/*
 * Renders the home-page flash-sale module. bindData parses the module's JSON title into a
 * HomeModuleDdq, then wires title tracking, a looping recent-buyers strip, the round tabs and the
 * goods pager. A single-thread scheduler ticks every three seconds and posts message 0 to the
 * handler, which plays an enter/exit animation and rotates one new entry into the buyer strip.
 * Attaching to and detaching from the window start and stop that ticker. Tapping the title, the
 * strip or a round tab opens the configured flash-sale web page; for tabs, the tab position is
 * appended to the URL. bindData must run before any tap, because openJump uses the context that
 * bindData sets.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.InitDataManager;
import com.sybezo.ljxh.a_new2022.page.index.home.obj.HomeModuleItem;
import com.sybezo.ljxh.a_new2022.util.LiveGoodsCache;
import com.sybezo.ljxh.a_new2022.util.ListHelper;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.util.recycler.SpaceItemDecoration;
import com.lordatix.lib_base.json.GsonHolder;
import com.lordatix.lib_base.entity.DetailOthersBuyBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.entity.new_2022.bean.home.HomeModuleDdq;
import com.lordatix.lib_view.NoViewPager;
import com.lordatix.lib_view.tablayout.CustomTabLayout;
import com.lordatix.lib_view.tablayout.IndicatorBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:首页模块：抢购view
 */
public class HomeModuleDdqView extends FrameLayout {
    /**
     * Application context of the Activity passed to bindData; it is null until then, and openJump
     * hands it to PageNavigator.
     */
    private Context context;
    /**
     * Activity from bindData; it is used to build the adapters and the placeholder pages.
     */
    private Activity activity;
    // 首页模块实体类
    private HomeModuleItem dataSource;
    // 首页模块：抢购实体类
    private HomeModuleDdq ddqData;
    /**
     * Cleared and refilled on each setupTabs with one entry per round, in round order, so a tab
     * index equals a round index.
     */
    private final List<IndicatorBean> tabItems = new ArrayList<>();// 分场次指示器数据
    private final int startIndex = 0;

    @BindView(R.id.img_index_home_pick_modules_ddq_cabinet_bac)
    ImageView img_index_home_pick_modules_ddq_cabinet_bac;// 柜子背景
    @BindView(R.id.linear_home_modules_ddq_title_base)
    LinearLayout linear_home_modules_ddq_title_base;// 模块标题标题容器
    @BindView(R.id.tv_home_modules_ddq_desc)
    TextView tv_home_modules_ddq_desc;// 模块标题描述
    @BindView(R.id.linear_ani_1_base)
    LinearLayout linear_ani_1_base;// 动画容器：单独做动画处理
    @BindView(R.id.rec_home_module_ddq_ani)
    RecyclerView rec_home_module_ddq_ani;// 动画购物列表
    @BindView(R.id.custom_tab_home_modules_ddq)
    CustomTabLayout custom_tab_home_modules_ddq;// 分场次选择列表
    @BindView(R.id.vp_index_home_modules_hidden)
    NoViewPager vp_index_home_modules_hidden;// 分场次控制viewpager
    @BindView(R.id.vp_index_home_modules_ddq)
    NoViewPager vp_index_home_modules_ddq;// 商品数据容器viewpager
    /**
     * Set to the index of the last round whose status is 1; if no round has that status it keeps
     * its previous value, which is 0 on the first bind.
     */
    private int currentRound = 0;// 当前控制场次：默认正在抢购状态的场次

    // 抢购viewpager适配器
    private PagerDdqAdapter pagerAdapter;

    // 抢购列表适配器
    private List<DetailOthersBuyBean> aniGoods = new ArrayList<>();
    /**
     * Pool that the strip draws from; it is filled from LiveGoodsCache in setupRecycler and
     * sampled for one new entry on each tick.
     */
    private List<DetailOthersBuyBean> goodsList = new ArrayList<>();
    private RecDdqAniAdapter aniAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Grows by one on every tick and is passed to smoothScrollToPosition; nothing in this class
     * resets it.
     */
    private int aniPosition = 0;// 滑动位置
    /**
     * Insertion index for the next entry; each tick adds one after the insert and subtracts one
     * after removing item 0, so it is back at 3 between ticks.
     */
    private int aniVisibleCount = 3;// 当前可见数量
    /**
     * Built by initAnimations on each setupRecycler and reused on every tick; each startAniPlay
     * call reassigns their listeners.
     */
    private AnimationSet slideInAnimation, fadeOutAnimation;// 出入动画对象，包含进入离开动画集合

    //主页模拟数据定时器
    private ScheduledExecutorService scheduler;
    //主页模拟数据handler
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 is the only one handled. The scheduler's task posts it, and it shows the
            // container again (the end of fadeOut hid it) and starts one enter/exit cycle on the
            // thread that built this view.
            if (0 == msg.what) {
                linear_ani_1_base.setVisibility(VISIBLE);
                startAniPlay();
            }
        }
    };

    public HomeModuleDdqView(Context context) {
        this(context, null);
    }

    public HomeModuleDdqView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and the fields are bound however the
     * view is created.
     */
    public HomeModuleDdqView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates straight into this FrameLayout so ButterKnife can find the @BindView ids among
        // its children; binding must follow inflation or the required lookups throw.
        LayoutInflater.from(getContext()).inflate(R.layout.new_2022_home_module_ddq, this, true);
        ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the ticker after a detach only when bindData has already created the strip
        // adapter; with four or fewer cached goods, aniAdapter stays null and no ticker runs.
        if (null == scheduler && null != aniAdapter) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticker and drops queued messages so no animation step runs while the view is
        // detached; the next onAttachedToWindow starts a new ticker.
        if (null != scheduler) {
            scheduler.shutdown();
            scheduler = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    // 打开场次页
    private void openJump(int index) {
        // Only the URL differs from the configured flash-sale jump. For example, index 2 gives the
        // URL plus "&time=2", while -1 leaves the URL unchanged; the navigator flag, title and
        // text colour flag are copied as they are.
        BaseJump.JumpValue jumpValue = new BaseJump.JumpValue();
        BaseJump.JumpValue flashsaleJump = InitDataManager.getInstance().getFlashsaleJump();
        if (index != -1) {
            jumpValue.setUrl(flashsaleJump.getUrl() + "&time=" + index);
        } else {
            jumpValue.setUrl(flashsaleJump.getUrl());
        }
        jumpValue.setHiddennavigator(flashsaleJump.getHiddennavigator());
        jumpValue.setTitle(flashsaleJump.getTitle());
        jumpValue.setTextiswhite(flashsaleJump.getTextiswhite());
        PageNavigator.openWeb(context, jumpValue);
    }

    // 绑定数据
    public void bindData(Activity activity, HomeModuleItem dataSource) {
        this.activity = activity;
        // The application context is kept for openJump and the strip's layout setup, while the
        // Activity itself goes to the adapters.
        context = activity.getApplicationContext();
        this.dataSource = dataSource;
        try {
            // The module's title field carries the whole flash-sale module as a JSON string.
            String jsonStr = this.dataSource.getModuleTitle();
            Gson gson = new Gson();
            ddqData = new HomeModuleDdq();
            // Gson returns null for a null title, which skips all the setup below. If parsing
            // throws, the empty object from the line above stays, so setup still runs with no
            // rounds and no goods.
            ddqData = gson.fromJson(jsonStr, new TypeToken<HomeModuleDdq>() {
            }.getType());
        } catch (Exception ex) {

        }
        if (ddqData != null) {
            bindTitleTracking();
            // 适配购物动画
            setupRecycler();
            // 适配分场次组件适配数据
            setupTabs();
        }
    }

    // 绑定标题埋点
    private void bindTitleTracking() {
        // 神策埋点：标题区域
        SensorsDataAPI.sharedInstance().setViewID(linear_home_modules_ddq_title_base, "bi_ddq");
        // If the put fails, the exception is printed and an empty extra object is still attached.
        JSONObject extra = new JSONObject();
        try {
            extra.put("jump", GsonHolder.getGson().toJson(InitDataManager.getInstance().getLocalUrl().getFlashsale()));
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().setViewProperties(linear_home_modules_ddq_title_base, PropertyBuilder.newInstance().
                append("extra", extra.toString()).toJSONObject());
        // 标题区域点击跳转列表
        linear_home_modules_ddq_title_base.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // -1 opens the list page without a round parameter.
                openJump(-1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    // 调整柜子高度
    private void adjustCabinetHeight() {
        // Fixes the cabinet background at 265dp tall and full parent width.
        int cabinetHeight = DensityUtil.dp2px(265.0);
        ViewGroup.LayoutParams layoutParams = img_index_home_pick_modules_ddq_cabinet_bac.getLayoutParams();
        layoutParams.height = cabinetHeight;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        img_index_home_pick_modules_ddq_cabinet_bac.setLayoutParams(layoutParams);
    }

    // 适配购物车动画
    private void setupRecycler() {
        // The animations are built before the adapter and the ticker exist, so the first tick
        // finds them ready.
        initAnimations();

        // 设定横向布局管理器
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Reverse layout places item 0 at the end of the row, so entries inserted at higher
        // indexes appear toward the start of the row, and removing item 0 drops the one at the
        // end.
        layoutManager.setReverseLayout(true);
        rec_home_module_ddq_ani.setLayoutManager(layoutManager);
        // 统一设置Rec间距
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(context, 3, -2);
        rec_home_module_ddq_ani.removeItemDecoration(spaceItemDecoration);
        // A decoration is added only when the list has none, so binding again does not stack the
        // spacing.
        if (rec_home_module_ddq_ani.getItemDecorationCount() == 0) {
            rec_home_module_ddq_ani.addItemDecoration(spaceItemDecoration);
        }

        goodsList = LiveGoodsCache.getLiveBuyGoods();
        // More than three cached goods are required; with three or fewer, the strip gets no
        // adapter and the ticker never starts.
        if (goodsList != null && goodsList.size() > 3) {
            // Three entries seed the strip, which matches the starting aniVisibleCount of 3.
            aniGoods = ListHelper.pickRandom(goodsList, 3);

            // 购物车适配器填充
            aniAdapter = new RecDdqAniAdapter(activity, aniGoods);
            rec_home_module_ddq_ani.setAdapter(aniAdapter);
            startAutoScroll();
        }

        // 商品列表点击
        rec_home_module_ddq_ani.setOnTouchListener((v, event) -> {
            // 抬起时跳转场次页
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The listener returns false, so the RecyclerView still handles the touch; every
                // finger lift, including one that ends a scroll, opens the list page.
                openJump(-1);
            }
            return false;
        });
    }

    // 开启模拟抢购动画
    private void startAutoScroll() {
        // 结束上次定时任务
        if (null != scheduler) {
            // Any earlier ticker is shut down first, so repeated binds or attaches leave only one
            // running.
            scheduler.shutdown();
            scheduler = null;
        }

        scheduler = Executors.newSingleThreadScheduledExecutor();
        // First tick after 1 s, then every 3 s at a fixed rate. The task runs on the executor
        // thread and only posts to the handler, which leaves all view work to the handler's
        // thread.
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 1, 3, TimeUnit.SECONDS);
    }

    // 初始化动画效果
    private void initAnimations() {
        // 创建入场动画：向上平移 + 淡入
        Animation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0f);
        // Enter: the view rises from half its own height below into place over 300 ms and fades in
        // over 800 ms. AnimationSet(false) lets each child keep its own interpolator.
        slideIn.setDuration(300);

        Animation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(800);

        // 组合入场动画
        slideInAnimation = new AnimationSet(false);
        slideInAnimation.addAnimation(slideIn);
        slideInAnimation.addAnimation(fadeIn);

        // 创建退场动画：向下平移 + 淡出
        Animation slideOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.2f);
        // Exit: the view drops by a fifth of its height over 400 ms and fades to 0.2 alpha over
        // 300 ms; the end of this animation hides the container.
        slideOut.setDuration(400);

        Animation fadeOut = new AlphaAnimation(1f, 0.2f);
        fadeOut.setDuration(300);


        // 组合退场动画
        fadeOutAnimation = new AnimationSet(false);
        fadeOutAnimation.addAnimation(slideOut);
        fadeOutAnimation.addAnimation(fadeOut);
    }

    // 开启动画效果
    private void startAniPlay() {
        // Each call sets the listeners again and replaces the previous ones; the end callback
        // arrives after this method returns, so setting them after the start still takes effect.
        linear_ani_1_base.startAnimation(slideInAnimation);

        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 执行退场动画
                linear_ani_1_base.startAnimation(fadeOutAnimation);

                // The exit animation still plays when the strip has no adapter; only the list
                // rotation is skipped.
                if (null == aniAdapter || null == layoutManager) return;

                // 添加新项
                aniPosition++;

                // One pool entry is inserted after the visible ones at index 3, then item 0 is
                // removed, so the row stays at three items: for example [A,B,C] becomes [A,B,C,D],
                // then [B,C,D].
                List<DetailOthersBuyBean> newGoods = ListHelper.pickRandom(goodsList, 1);
                aniAdapter.insertItem(aniVisibleCount, newGoods.get(0));
                aniVisibleCount++;

                // 平滑滚动到新位置
                rec_home_module_ddq_ani.smoothScrollToPosition(aniPosition);

                aniAdapter.removeItem(0);
                aniVisibleCount--;

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the container until the next tick makes it visible again.
                linear_ani_1_base.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    // 适配分场次组件适配数据
    private void setupTabs() {
        // Without rounds no tabs are built, but the goods pager below is still set up.
        if (ddqData.getRoundsList() != null) {
            // 适配数据
            List<HomeModuleDdq.RoundsListDTO> rounds = ddqData.getRoundsList();

            tabItems.clear();
            for (int i = 0; i < rounds.size(); i++) {
                IndicatorBean bean = new IndicatorBean();
                // Tab text is the round time plus 场. The subtitle depends on status: 1 gives 正在疯抢,
                // 2 gives 即将开始, and any other value gives 已开抢.
                bean.setTitle(rounds.get(i).getDdqTime() + "场");
                bean.setTitle2(rounds.get(i).getStatus() == 1 ? "正在疯抢" :
                        rounds.get(i).getStatus() == 2 ? "即将开始" : "已开抢");
                bean.setType(rounds.get(i).getStatus());
                tabItems.add(bean);

                // 控制初始化加载的页面
                if (rounds.get(i).getStatus() == 1) {
                    // A later status-1 round overwrites an earlier one, so the last one wins.
                    currentRound = i;
                }
            }
            // 首页配置
            custom_tab_home_modules_ddq.setTextSize(13f, 13f);
            custom_tab_home_modules_ddq.setBacRsId(R.drawable.shape_custom_tab_bac_home_module_ddq_normal,
                    R.drawable.shape_custom_tab_bac_home_module_ddq_selected);

            // 首页：配置控制viewpager数据
            vp_index_home_modules_hidden.setAdapter(new RoundsPagerAdapter(rounds));

            // 绑定控制viewpager
            custom_tab_home_modules_ddq.setViewPager(vp_index_home_modules_hidden, tabItems);
            // 添加点击事件
            custom_tab_home_modules_ddq.setCustomTabClick(true);
            // A tab click records the tracking properties and opens the list page at that round
            // index; it does not switch the goods pager.
            custom_tab_home_modules_ddq.setOnTabClickListener(new CustomTabLayout.OnTabClickListener() {
                @Override
                public void onTabClick(int position) {
                    // 神策埋点：分场次区域
                    SensorsDataAPI.sharedInstance().setViewID(custom_tab_home_modules_ddq.getTabAt(position), "bi_ddq");
                    JSONObject extra = new JSONObject();
                    try {
                        extra.put("jump", GsonHolder.getGson().toJson(InitDataManager.getInstance().getLocalUrl().getFlashsale()));
                    } catch (
                            JSONException e) {
                        e.printStackTrace();
                    }
                    SensorsDataAPI.sharedInstance().setViewProperties(custom_tab_home_modules_ddq, PropertyBuilder.newInstance().
                            append("extra", extra.toString()).toJSONObject());

                    openJump(position);

                }
            });

            // 首页：设置显示viewpager切换监听
            vp_index_home_modules_hidden.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Every tab is reset to the normal background before the selected tab gets the
                    // highlighted drawable, so only the selected tab stays highlighted.
                    for (int j = 0; j < tabItems.size(); j++) {
                        View tabView = custom_tab_home_modules_ddq.getTabAt(j);
                        if (tabView != null) {
                            tabView.findViewById(R.id.custom_tab_bac).setBackgroundResource(R.drawable.shape_custom_tab_bac_home_module_ddq_normal);
                        }
                    }
                    View view = custom_tab_home_modules_ddq.getTabAt(position);
                    view.findViewById(R.id.custom_tab_bac).setBackgroundResource(R.drawable.shape_custom_tab_bac_home_module_ddq_selected);

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // 控制初始化加载页
            vp_index_home_modules_hidden.setCurrentItem(currentRound);
        }


        // 商品数据适配
        if (ddqData.getGoodsList() != null) {
            // The goods do not depend on the selected round. The whole goods list is serialized
            // back to JSON and wrapped as a single status-1 round, because PagerDdqAdapter reads
            // each round's goods from that string.
            vp_index_home_modules_ddq.setVisibility(View.INVISIBLE);
            // 商品数据包装为单个场次
            HomeModuleDdq.RoundsListDTO data = new HomeModuleDdq.RoundsListDTO();
            data.setRoundsGoodsListStr(GsonHolder.getGson().toJson(ddqData.getGoodsList()));
            data.setStatus(1);

            List<HomeModuleDdq.RoundsListDTO> goodsRsesList = new ArrayList<>();
            goodsRsesList.add(data);

            // The list was just given one element, so this branch always runs and the pager ends
            // up visible.
            if (goodsRsesList.size() > 0) {
                vp_index_home_modules_ddq.setVisibility(View.VISIBLE);
                pagerAdapter = new PagerDdqAdapter(activity, goodsRsesList);
                vp_index_home_modules_ddq.setAdapter(pagerAdapter);

                vp_index_home_modules_ddq.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }
    }

    /**
     * Describe:双viewpager控制适配器
     */
    class RoundsPagerAdapter extends PagerAdapter {

        /**
         * Used only for the page count; a null list gives zero pages.
         */
        private final List<HomeModuleDdq.RoundsListDTO> rounds;

        public RoundsPagerAdapter(List<HomeModuleDdq.RoundsListDTO> rounds) {
            this.rounds = rounds;
        }


        @Override
        public int getCount() {
            return rounds != null ? rounds.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Each page is a new empty TextView, and nothing is read from the round.
            return new TextView(activity);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }
}
