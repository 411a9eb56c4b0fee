/*
 * Rotates short "someone just bought this with a coupon" rows, one per DetailOthersBuyBean, using
 * ViewFlipper's timed flipping. The flip interval and animation duration are read from styled
 * attributes at construction, and setInterval can change the interval later. These values are only
 * applied when start runs: it reloads the in and out animations, replaces every child row and
 * flips only when there is more than one row. Each row inflates its own layout, loads the avatar
 * with a placeholder and builds its text from the masked nickname plus a random minute count.
 * Window attach and detach restart and stop the flipping.
 */
package com.sybezo.ljxh.a_new2022.page.detail.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.StringUtils;
import com.lordatix.lib_base.entity.DetailOthersBuyBean;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_view.imageview.PicLoadUtil;

import java.util.List;

/**
 * description : 滚动展示其他人领券购买的提示
 */
public class DetailModuleOtherBuyView extends ViewFlipper {

    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * True only when the XML set an animation duration; otherwise the durations defined inside the
     * anim resources are left as they are.
     */
    private boolean durationSet = false;
    private int interval = 2000;  // 默认显示时间
    private int animDuration = 500; // 默认动画时间
    Activity mActivity;

    public DetailModuleOtherBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {

        this.context = context;
        // defStyle is always 0 from the single constructor, so each value comes from the XML
        // attributes or, if absent, from the field defaults of 2000 ms and 500 ms.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NewsFlashViewStyle, defStyle, 0);
        // 索引 1：切换间隔，索引 0：动画时长
        interval = typedArray.getInteger(R.styleable.NewsFlashViewStyle_newsFlashInterval, interval);
        durationSet = typedArray.hasValue(R.styleable.NewsFlashViewStyle_newsFlashAnimDuration);
        animDuration = typedArray.getInteger(R.styleable.NewsFlashViewStyle_newsFlashAnimDuration, animDuration);
        typedArray.recycle();


    }

    /**
     * 设置动画参数
     */
    private void configureAnimations() {

        // Runs on every start, so an interval changed through setInterval after construction takes
        // effect from the next start call.
        setFlipInterval(interval);
        Animation inAnim = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
        if (durationSet) {
            inAnim.setDuration(animDuration);
        }
        setInAnimation(inAnim);
        Animation outAnim = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out);
        if (durationSet) {
            outAnim.setDuration(animDuration);
        }
        setOutAnimation(outAnim);
    }

    /**
     * 传入显示数据
     *
     * @param list 传入数据
     */
    public boolean start(List<DetailOthersBuyBean> list, String subtitle) {

        configureAnimations();

        // configureAnimations has already run, but for a null or empty list the existing rows and
        // flipping state stay untouched; false tells the caller there is nothing to show.
        if (list == null || list.size() == 0) {

            return false;

        } else {

            // Clearing first keeps repeated start calls from stacking duplicate rows; rows are
            // then added in list order.
            this.removeAllViews();

            for (int i = 0; i < list.size(); i++) {

                this.addView(createItemView(list.get(i), subtitle));
            }

            // Three beans, for example, cycle rows 0, 1, 2, 0 every interval ms; a single row
            // would just animate out and back in, so flipping is stopped.
            if (list.size() > 1) {
                this.startFlipping();
            } else {
                this.stopFlipping();
            }
            return true;
        }
    }

    /**
     * 设置显示View
     */
    private View createItemView(DetailOthersBuyBean detailOthersBuyBean, String subtitle) {

        // Inflated without a parent; addView attaches the row to the flipper afterwards.
        View view = View.inflate(context, R.layout.new_2022_detail_widget_tools_others_buy, null);

        ImageView img_others_buy_goods_pic = view.findViewById(R.id.img_others_buy_goods_pic);
        loadAvatar(img_others_buy_goods_pic, detailOthersBuyBean);


        TextView tv_other_buy_remind = view.findViewById(R.id.tv_other_buy_remind);
        setRemindText(tv_other_buy_remind, detailOthersBuyBean);


        return view;
    }

    // 使用淘宝头像
    private void loadAvatar(ImageView img_others_buy_goods_pic, DetailOthersBuyBean detailOthersBuyBean) {

        String tbUserHead = detailOthersBuyBean.getTaobao_user_head();

        // The drawable resource is passed as the placeholder for the avatar image.
        PicLoadUtil.loadImageWithPlaceholder(context, tbUserHead, img_others_buy_goods_pic, R.drawable.icon_tb_user_df_avator);
    }

    // 使用淘宝昵称
    private void setNickname(TextView tv_other_buy_nickname, DetailOthersBuyBean detailOthersBuyBean) {

        String tbUserNickname = detailOthersBuyBean.getTaobao_user_nick();

        if (!TextUtils.isEmpty(tbUserNickname)) {
            tbUserNickname = StringUtils.maskMiddle(tbUserNickname);
            tv_other_buy_nickname.setText(tbUserNickname);
        }
    }

    // 设置展示文字
    private void setRemindText(TextView tv_other_buy_remind, DetailOthersBuyBean detailOthersBuyBean) {

        // The displayed minute count does not come from the bean; each row gets its own random
        // value once, when it is created.
        String tbUserNickname = detailOthersBuyBean.getTaobao_user_nick();

        // 时间
        String time = "";
        // With a result of 7, the text becomes "<masked nick> 过去7分钟刚领券购买了这个商品~".
        time += PriceUtil.randomBetween(1, 30);

        // If the nickname is empty, no text is set and the row keeps whatever text its layout
        // defines.
        if (!TextUtils.isEmpty(tbUserNickname)) {
            tbUserNickname = StringUtils.maskMiddle(tbUserNickname);
            tv_other_buy_remind.setText(tbUserNickname + " 过去" + time + "分钟刚领券购买了这个商品~");
        }
    }

    /**
     * 设置展示时间
     *
     * @param time 展示时间
     */
    public void setInterval(Activity mActivity, int time) {
        this.mActivity = mActivity;
        this.interval = time;
    }

    /**
     * 设置动画展示时间
     *
     * @param duration 动画展示时间
     */
    public void setAnimDuration(int duration) {
        this.animDuration = duration;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the flip timer while the view is off screen; onAttachedToWindow restarts it.
        stopFlipping();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Restarts flipping on reattach, including when there is only one child; an empty flipper
        // (no others-buy list) has nothing to show and stays still.
        if (getChildCount() > 0) {
            startFlipping();
        }
    }
}
