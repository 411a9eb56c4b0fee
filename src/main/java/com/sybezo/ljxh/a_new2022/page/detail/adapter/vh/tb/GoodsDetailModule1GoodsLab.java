/*
 * Fills the label strip of a goods detail row. bindItem stores the detail from the store, then
 * either fills the activity banner when ActivityGoodsManager returns a match for the detail's
 * market group, or builds a DetailLabelBean from the detail and passes it to bindLab. The banner
 * shows either a deposit line or a start or end countdown driven by an RxJava interval. bindLab
 * shows or hides the strip from show_label and picks a layout from component. goodsDetail is set
 * in bindItem and read by setActivityGoods and createLabelBean, so both depend on bindItem having
 * run first.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.tb;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.ActivityGoodsManager;
import com.sybezo.ljxh.a_new2022.page.detail.model.TbGoodsDetailStore;
import com.sybezo.ljxh.a_new2022.util.timer.MyCountDownTimer;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.entity.detail.DetailLabelBean;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiTbGoodsDetail;
import com.lordatix.lib_base.entity.new_2022.bean.home.ActivityGoodsBean;
import com.lordatix.lib_base.time.TimeFormatUtil;
import com.lordatix.lib_base.utinity.ColorUtil;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_base.utinity.ServerTimeUtil;
import com.lordatix.lib_base.utinity.TimeUtil;
import com.lordatix.lib_view.imageview.PicLoadUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GoodsDetailModule1GoodsLab extends RecyclerView.ViewHolder {

    @BindView(R.id.relative_goods_detail_lab)
    RelativeLayout relative_goods_detail_lab;
    @BindView(R.id.linear_goods_detail_lab_normal)
    LinearLayout linear_goods_detail_lab_normal;
    @BindView(R.id.linear_goods_detail_lab_rank)
    LinearLayout linear_goods_detail_lab_rank;
    @BindView(R.id.iv_goods_detail_lab_bac)
    ImageView iv_goods_detail_lab_bac;
    @BindView(R.id.iv_goods_detail_lab_icon)
    ImageView iv_goods_detail_lab_icon;
    @BindView(R.id.tv_goods_detail_lab_remind)
    TextView tv_goods_detail_lab_remind;
    // 倒计时相关
    private MyCountDownTimer countDownTimer;
    @BindView(R.id.linear_goods_detail_lab_right_base)
    LinearLayout linear_goods_detail_lab_right_base;

    // ------------- 排行榜 -------------
    @BindView(R.id.linear_goods_detail_lab_rank_click)
    LinearLayout linear_goods_detail_lab_rank_click;
    @BindView(R.id.tv_goods_detail_lab_rank_num)
    TextView tv_goods_detail_lab_rank_num;
    @BindView(R.id.tv_goods_detail_lab_rank_sale)
    TextView tv_goods_detail_lab_rank_sale;
    /**
     * Once an icon or background image has been loaded, the matching flag stays true for the life
     * of this holder, so later binds with a different URL do not reload that image view.
     */
    private boolean isLabIconShown = false;
    private boolean isLabBacShown = false;
    private final Context context;
    private final Activity activity;

    /**
     * Keeps the activity so the timers can check isFinishing, and uses the application context for
     * Glide, PicLoadUtil and layout inflation.
     */
    public GoodsDetailModule1GoodsLab(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    private String goodsId = "";
    private OpenApiTbGoodsDetail goodsDetail;

    /**
     * The visibility argument is only logged. A null store, or a store with no detail, returns
     * before any field or view is touched, so the previous goodsDetail and goodsId stay in place.
     */
    public void bindItem(TbGoodsDetailStore store, boolean visibility) {

        Logger.logDebug("GoodsDetailModule1GoodsLab--bindItem-visible-->" + visibility);

        if (store == null || store.getDetail() == null) {
            return;
        }
        goodsDetail = store.getDetail();
        goodsId = goodsDetail.getGoodsId();

        ActivityGoodsBean activity_goods = ActivityGoodsManager.getInstance().findGoodsByActivityIds(goodsDetail.getMarketGroup());
        // A match shows the activity banner and skips the label strip entirely; with no match, the
        // label is derived from the detail's activity type or subdivision rank.
        if (activity_goods != null) {
            setActivityGoods(activity_goods);
        } else {
            // 活动标签
            bindLab(createLabelBean());
        }
    }
    @BindView(R.id.activity_goods_layout)
    RelativeLayout activity_goods_layout;
    @BindView(R.id.deposit_text)
    TextView deposit_text;
    @BindView(R.id.not_deposit_layout)
    LinearLayout not_deposit_layout;
    @BindView(R.id.buy_time_text)
    TextView buy_time_text;
    @BindView(R.id.buy_count_time_text)
    TextView buy_count_time_text;
    @BindView(R.id.deposit_img)
    ImageView deposit_img;

    /**
     * Goods type "2" shows the deposit line; any other type shows the banner text plus a countdown
     * to the activity's start or end.
     */
    private void setActivityGoods(ActivityGoodsBean activityGoods){
        activity_goods_layout.setVisibility(View.VISIBLE);
        Glide.with(context)
            .load(activityGoods.getWap_detail_banner()).apply(new RequestOptions().centerCrop()).into(deposit_img);
        if (activityGoods.getGoods_type().equals("2")){
            deposit_text.setVisibility(View.VISIBLE);
            not_deposit_layout.setVisibility(View.GONE);
            // Deposit line example: a deposit of 50 and a margin of 100 give "定金50抵150", that is,
            // the deposit plus the margin as the offset amount. A deposit of 0 leaves the text
            // empty.
            int total_deposit_num = goodsDetail.getQuanMLink();
            int marginPrice = goodsDetail.getHzQuanOver();
            String viewText ="";
            if(total_deposit_num!=0){
                viewText ="定金"+total_deposit_num+"抵"+(marginPrice+total_deposit_num);
            }
            deposit_text.setText(viewText);
        } else{
            deposit_text.setVisibility(View.GONE);
            not_deposit_layout.setVisibility(View.VISIBLE);
            buy_time_text.setText(activityGoods.getWap_detail_text());
            long startTime = TimeFormatUtil.parseTimeMillis(activityGoods.getAc_start_time());
            long endTime = TimeFormatUtil.parseTimeMillis(activityGoods.getAc_end_time());
            long now = System.currentTimeMillis();
            // Before the start time the countdown targets the start; after it, the end. For
            // example, start 10:00, end 12:00 and now 11:00 count down 3600 seconds under "距结束：".
            // Both differences are in milliseconds and are divided by 1000 to get seconds.
            if(now > startTime){
                startCountDown("距结束：",(endTime-now)/1000);
            }else{
                startCountDown("距开始：",(startTime-now)/1000);
            }

        }
    }
    private Disposable countDownDisposable;
    /**
     * Zero or negative seconds only clear the text. While a previous interval is still held in
     * countDownDisposable, a new call does nothing, so the first countdown keeps running.
     */
    private void startCountDown(String msg,final long countDownSeconds){

        if (countDownSeconds <= 0) {
            buy_count_time_text.setText("");
            return;
        }

        if (countDownDisposable == null) {
            // intervalRange(0, n, 0, 1s) emits 0 through n-1 starting at once, so for n = 10 the
            // text shows 10, 9, … 1 second remaining and the stream then completes. Ticks are
            // delivered on the main thread so the TextView can be updated.
            countDownDisposable = Flowable.intervalRange(0L, countDownSeconds, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    tick((Long) o);
                }

                public void tick(Long time) throws Exception {
                    // When the activity is finishing, the subscription is disposed and the field
                    // is cleared, which lets a later startCountDown call start a fresh interval.
                    if (!activity.isFinishing()) {
                        //在规定时间内轮询时间
                        long remainSeconds = (countDownSeconds - time.longValue());
                        buy_count_time_text.setText(msg + TimeFormatUtil.formatSeconds((int) remainSeconds));
                    } else {
                        countDownDisposable.dispose();
                        countDownDisposable = null;
                    }
                }
            }).doOnComplete(new Action() {
                @Override
                public void run() throws Exception {

                }
            }).subscribe();
        }
    }

    /**
     * Returns an empty bean when there is no detail. Activity type 3 takes priority and returns a
     * separate countdown bean whose count_down_end is in seconds. Otherwise a subdivision rank
     * from 1 to 100 fills the ranking fields.
     */
    private DetailLabelBean createLabelBean() {
        DetailLabelBean labelBean = new DetailLabelBean();
        if (goodsDetail == null) {
            return labelBean;
        }

        if(goodsDetail.getActivityType() == 3){
            DetailLabelBean countDown = new DetailLabelBean();
            countDown.setImage("https://img.alicdn.com/imgextra/i1/2053469401/TB2PmMEwLiSBuNkSnhJXXbDcpXa-2053469401.png");
            countDown.setText("限时限量 疯狂抢购中");
            // The end time is converted to milliseconds and then divided by 1000, because bindLab
            // subtracts ServerTimeUtil.currentSeconds() from it.
            countDown.setCount_down_end(TimeUtil.toMillis(goodsDetail.getActivityEndTime()) / 1000);
            countDown.setComponent(1);
            countDown.setShow_label(1);
            return countDown;
        }

        int rank = goodsDetail.getSubdivisionRank();
        // Ranks of 0 or less, or above 100, leave labelBean with none of its fields set here, so
        // bindLab's show_label check decides whether the strip appears.
        if (rank > 0 && rank <= 100) {
            labelBean = new DetailLabelBean();
            labelBean.setBg_image("https://img.alicdn.com/imgextra/i2/2053469401/O1CN01naOp5i2JJi1HhJLYo_!!2053469401.png");
            labelBean.setImage("https://img.alicdn.com/imgextra/i4/2053469401/O1CN0179sqg32JJi1MfpuXv_!!2053469401.png");
            labelBean.setRanking_top_text(goodsDetail.getSubdivisionName() + "排行第" + rank + "名");
            labelBean.setText("近24小时热度值" + PriceUtil.formatCount(goodsDetail.getSales24h() + ""));
            labelBean.setComponent(2);
            labelBean.setShow_label(1);
        }

        return labelBean;
    }

    /**
     * 单商品标签
     *
     * @param labelBean
     */
    private void bindLab(DetailLabelBean labelBean) {
        if (labelBean == null)
            return;
        // Any show_label value other than 1 hides the whole strip and skips all the styling below.
        int isShowLab = labelBean.getShow_label();
        if (isShowLab == 1) {
            relative_goods_detail_lab.setVisibility(View.VISIBLE);
        } else {
            relative_goods_detail_lab.setVisibility(View.GONE);
            return;
        }
        // 背景色
        String bgColor = labelBean.getBg_color();
        // Color.parseColor throws on a string it cannot parse. The exception is caught and logged,
        // and the background keeps its previous color.
        if (!TextUtils.isEmpty(bgColor))
            try {
                int colorP = Color.parseColor(bgColor);
                relative_goods_detail_lab.setBackgroundColor(colorP);
            } catch (Throwable e) {
                Logger.logError("GoodsDetailModule1GoodsLab---Exception--->" + e.getMessage());
            }
        // 背景
        final String bgUrl = labelBean.getBg_image();
        Logger.logDebug("GoodsDetailModule1GoodsLab---setLab--bgUrl-->" + bgUrl);
        if (!TextUtils.isEmpty(bgUrl)) {
            if (!isLabBacShown) {
                Logger.logDebug("GoodsDetailModule1GoodsLab---setLab--isLabBacShow-->" + isLabBacShown);
                PicLoadUtil.loadImage(context, bgUrl, iv_goods_detail_lab_bac);
                isLabBacShown = true;
            }
        }
        int component = labelBean.getComponent();
        // 组件：2-排行榜；其他暂定标签
        if (component == 2) {
            linear_goods_detail_lab_normal.setVisibility(View.GONE);
            linear_goods_detail_lab_rank.setVisibility(View.VISIBLE);
            linear_goods_detail_lab_rank_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // 排行
            String rankText = labelBean.getRanking_top_text();
            if (!TextUtils.isEmpty(rankText)) {
                tv_goods_detail_lab_rank_num.setText(rankText);
            }
            // 排行说明
            String remind = labelBean.getText();
            if (!TextUtils.isEmpty(remind)) {
                tv_goods_detail_lab_rank_sale.setText(remind);
            }
        } else {
            linear_goods_detail_lab_normal.setVisibility(View.VISIBLE);
            linear_goods_detail_lab_rank.setVisibility(View.GONE);
            // 图标
            final String iconUrl = labelBean.getImage();
            Logger.logDebug("GoodsDetailModule1GoodsLab---setLab--iconUrl-->" + iconUrl);
            if (!TextUtils.isEmpty(iconUrl)) {
                if (!isLabIconShown) {
                    Logger.logDebug("GoodsDetailModule1GoodsLab---setLab--isLabIconShow-->" + isLabIconShown);
                    PicLoadUtil.loadImage(context, iconUrl, iv_goods_detail_lab_icon);
                    isLabIconShown = true;
                }
            }
            // 文字
            String remind = labelBean.getText();
            if (!TextUtils.isEmpty(remind)) {
                tv_goods_detail_lab_remind.setText(remind);
                int textFont = labelBean.getText_font();
                if (textFont != 0) {
                    tv_goods_detail_lab_remind.setTextSize(textFont);
                }
                // A parsed color of 0 is treated as "no color", so the text keeps its current
                // color.
                int textColor = ColorUtil.parseColor(labelBean.getText_color());
                if (textColor != 0) {
                    tv_goods_detail_lab_remind.setTextColor(textColor);
                }
            }
            // 组件：0-无组件；1-倒计时；3-图片；4-砍价
            if (component == 0) {
                linear_goods_detail_lab_right_base.setVisibility(View.GONE);
            } else if (component == 1) {
                linear_goods_detail_lab_right_base.setVisibility(View.VISIBLE);
                // 加载组件
                LinearLayout.LayoutParams layoutParamsTop = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The layout is inflated with a null parent, so its own root layout params are not
                // applied; the params built just above give it wrap width and full height inside
                // the container.
                View viewTopCountDown = LayoutInflater.from(context).inflate(R.layout.new_2022_detail_layout_1_top_lab_right_count_down, null);
                viewTopCountDown.setLayoutParams(layoutParamsTop);
                // Clearing the container first keeps exactly one widget in it across repeated
                // binds.
                linear_goods_detail_lab_right_base.removeAllViews();
                linear_goods_detail_lab_right_base.addView(viewTopCountDown);
                // 左文案
                TextView remindLeft = viewTopCountDown.findViewById(R.id.tv_top_goods_countdown_remind);
                String remindCountDown = labelBean.getCount_down_text();
                if (!TextUtils.isEmpty(remindCountDown)) {
                    remindLeft.setText(remindCountDown);
                    int textFont = labelBean.getCount_down_font();
                    if (textFont != 0) {
                        remindLeft.setTextSize(textFont);
                    }
                    int textColor = ColorUtil.parseColor(labelBean.getCount_down_color());
                    if (textColor != 0) {
                        remindLeft.setTextColor(textColor);
                    }
                }
                // 右倒计时
                TextView hh = viewTopCountDown.findViewById(R.id.countdown_view_tv_hour);
                TextView mm = viewTopCountDown.findViewById(R.id.countdown_view_tv_minute);
                TextView ss = viewTopCountDown.findViewById(R.id.countdown_view_tv_second);
                TextView millisecondView = viewTopCountDown.findViewById(R.id.countdown_view_tv_millisecond);
                // 剩余毫秒值
                long countDownEnd = labelBean.getCount_down_end();
                // count_down_end and the server time are both in seconds, and the result is in
                // milliseconds. For example, an end of 1000 and a server time of 940 give 60000
                // ms.
                long countDownValue = (countDownEnd - ServerTimeUtil.currentSeconds()) * 1000;
                startCountDownViews(countDownValue, hh, mm, ss, millisecondView);
                linear_goods_detail_lab_right_base.removeAllViews();
                linear_goods_detail_lab_right_base.addView(viewTopCountDown);
            } else if (component == 3) {
                linear_goods_detail_lab_right_base.setVisibility(View.VISIBLE);
                // 加载组件
                LinearLayout.LayoutParams layoutParamsTop = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View viewTopImg = LayoutInflater.from(context).inflate(R.layout.detail_layout_1_top_lab_right_img, null);
                viewTopImg.setLayoutParams(layoutParamsTop);
                linear_goods_detail_lab_right_base.removeAllViews();
                linear_goods_detail_lab_right_base.addView(viewTopImg);
                // 右图片
                ImageView iv_top_img = viewTopImg.findViewById(R.id.iv_goods_detail_lab_right_img);
                String imgRight = labelBean.getImage_right();
                if (!TextUtils.isEmpty(imgRight)) {
                    PicLoadUtil.loadImageWithDefaults(context, imgRight, iv_top_img);
                }
            } else if (component == 4) {
                linear_goods_detail_lab_right_base.setVisibility(View.VISIBLE);
                // 加载组件
                LinearLayout.LayoutParams layoutParamsTop = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View viewTopImg = LayoutInflater.from(context).inflate(R.layout.detail_layout_1_top_lab_right_cut_price, null);
                viewTopImg.setLayoutParams(layoutParamsTop);
                linear_goods_detail_lab_right_base.removeAllViews();
                linear_goods_detail_lab_right_base.addView(viewTopImg);
                TextView cutPrice = viewTopImg.findViewById(R.id.tv_cut_price);
                TextView cutMsg = viewTopImg.findViewById(R.id.tv_cut_price_remind);
                String cutPriceText = labelBean.getCut_price();
                String cutMsgText = labelBean.getCut_msg();
                // Cut price and message are set without an emptiness check, unlike the other
                // texts, so empty values blank the views.
                cutPrice.setText(cutPriceText);
                cutMsg.setText(cutMsgText);

                relative_goods_detail_lab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountDownViews(long countDownValue, final TextView hour, final TextView minute, final TextView second, final TextView millisecond) {
        // Cancelling and clearing the old timer before creating the new one keeps a rebind from
        // leaving two timers writing to different views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The 10 ms interval lets the millisecond view change between ticks.
        countDownTimer = new MyCountDownTimer(countDownValue, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // If the activity is finishing, the timer cancels itself and clears the field;
                // onFinish then sees null and skips resetting the views.
                if (!activity.isFinishing()) {
                    if (countDownTimer != null) {
                        updateCountDownViews(millisUntilFinished, hour, minute, second, millisecond);
                    }
                } else {
                    // Once the activity is finishing, the timer is cancelled and the field is
                    // cleared so that onFinish skips the view updates.
                    cancel();
                    countDownTimer = null;
                }
            }

            @Override
            public void onFinish() {
                // The null check also skips the reset when a newer startCountDownViews call has
                // cleared the field and replaced the timer.
                if (countDownTimer != null) {
                    resetCountDownViews(hour, minute, second, millisecond);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * 更新倒计时界面
     */
    private void updateCountDownViews(long millisUntilFinished, TextView hour, TextView minute, TextView second, TextView millisecond) {
        // Hours are not reduced modulo 24. For example, 3,723,456 ms gives 1 h, 2 min, 3 s, 456
        // ms.
        int hh = (int) (millisUntilFinished / 3600000L);
        int mm = (int) ((millisUntilFinished % 3600000L) / 60000L);
        int ss = (int) ((millisUntilFinished % 60000L) / 1000L);
        int ms = (int) (millisUntilFinished % 1000L);
        // Only the hour view is null-checked; the other three views are assumed to come from the
        // same inflated layout.
        if (hour != null) {
            hour.setText(PriceUtil.formatTimeUnit(hh));
            minute.setText(PriceUtil.formatTimeUnit(mm));
            second.setText(PriceUtil.formatTimeUnit(ss));
            millisecond.setText(PriceUtil.formatMillisecond(ms));
        }
    }

    /**
     * 重置倒计时界面
     */
    private void resetCountDownViews(TextView hour, TextView minute, TextView second, TextView millisecond) {
        // Shows all zeros once the countdown has run out.
        if (hour != null) {
            hour.setText(PriceUtil.formatTimeUnit(0));
            minute.setText(PriceUtil.formatTimeUnit(0));
            second.setText(PriceUtil.formatTimeUnit(0));
            millisecond.setText(PriceUtil.formatMillisecond(0));
        }
    }

}
