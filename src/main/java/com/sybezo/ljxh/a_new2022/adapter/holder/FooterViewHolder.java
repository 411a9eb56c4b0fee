/*
 * Drives a RecyclerView footer row through three mutually exclusive sections: a loading prompt, an
 * end-of-list text and an error with an icon. Callers pass a public STATUS_ value, and optional
 * text, to showState, which maps it to one of three private helpers. Each helper sets the
 * visibility of the three section containers and fills in the text or image. The private CODE_
 * values choose between the show and hide branches inside showLoading and showEndText, while
 * showLoadError reuses STATUS_ values as its selectors.
 */
package com.sybezo.ljxh.a_new2022.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_view.circularprogress.CircularProgressView;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    /**
     * Container of the loading section; it is shown by showLoading and hidden by the other two
     * helpers.
     */
    @BindView(R.id.linear_foot_view_loading)
    LinearLayout linear_foot_view_loading;
    @BindView(R.id.progress)
    CircularProgressView progress;
    @BindView(R.id.tv_load_prompt)
    TextView tv_load_prompt;
    /**
     * Container of the error section, holding the icon and message that showLoadError fills in.
     */
    @BindView(R.id.linear_foot_view_error)
    LinearLayout linear_foot_view_error;
    @BindView(R.id.iv_load_error)
    ImageView iv_load_error;
    @BindView(R.id.tv_load_error)
    TextView tv_load_error;
    /**
     * Container of the end-of-list text, which showEndText writes into tv_load_end_normal.
     */
    @BindView(R.id.linear_foot_view_end_normal)
    LinearLayout linear_foot_view_end_normal;
    @BindView(R.id.tv_load_end_normal)
    TextView tv_load_end_normal;

    private Activity activity;
    private Context context;

    public static final int STATUS_PENDING_LOAD = -1;

    public static final int STATUS_IDLE = 0;

    public static final int STATUS_LOAD_MORE = 1;

    public static final int STATUS_ALL_LOADED_PLAIN = 2;

    public static final int STATUS_PAGE_LOADED = 3;

    /**
     * The load error and retry.
     */
    public static final int STATUS_NETWORK_ERROR = 4;

    public static final int STATUS_INITIAL = 5;
    public static final int STATUS_LOADING_HIDDEN = 6;


    public static final int STATUS_ALL_SELECTED = 7;

    public static final int STATUS_NOT_READY = 8;


    /**
     * The no more recommend
     */
    public static final int STATUS_NO_MORE_RECOMMEND = 9;

    public static final int STATUS_STEP_10 = 10;
    public static final int STATUS_REFRESH_NEEDED = 11;
    public static final int STATUS_REFRESH_ERROR = 12;

    /**
     * The all loaded.
     */
    public static final int STATUS_ALL_LOADED = 14;

    public static final int STATUS_SUPER_VALUE = 15;

    /**
     * The empty status.
     */
    public static final int STATUS_EMPTY = 16;

    public static final int STATUS_BOTTOM_LINE = 17;

    public static final int STATUS_STEP_18 = 18;

    /**
     * The CUSTOM TEXT TIPS
     */
    public static final int STATUS_CUSTOM_TEXT = 19;

    /**
     * The no more
     */
    public static final int STATUS_NO_MORE = 20;

    /**
     * Helper selectors, valued at 100 and above so they do not overlap any STATUS_ value.
     */
    private static final int CODE_SHOW_LOADING = 100;
    private static final int CODE_HIDE_LOADING = 101;
    private static final int CODE_SHOW_END = 200;
    private static final int CODE_HIDE_END = 201;

    public FooterViewHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = activity.getApplicationContext();
        // WRAP_CONTENT lets the footer height follow whichever section is currently visible.
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * 设置状态
     */
    public void showState(int status, String text) {
        // Many end texts start with "\r\n\t", which puts a line break and a tab before the
        // message. Values with no case here, such as 10, 13, 18 or anything unknown, change
        // nothing, so the previous section stays on screen.
        switch (status) {
            case STATUS_EMPTY:
                showEndText(CODE_SHOW_END, "");
                break;
            case STATUS_BOTTOM_LINE:
                showEndText(CODE_SHOW_END, "\r\n\t别拉了，我是有底线的");
                break;
            case STATUS_ALL_SELECTED:
                showEndText(CODE_SHOW_END, "\r\n\t都是小编精心挑选的必抢好货哦~");
                break;
            case STATUS_ALL_LOADED:
                showEndText(CODE_SHOW_END, "\r\n\t— 已全部加载 —");
                break;
            case STATUS_SUPER_VALUE:
                showEndText(CODE_SHOW_END, "都是小编精心挑选的超值好货哦~(｡･∀･)ﾉﾞ");
                break;
            case STATUS_NO_MORE:
                showEndText(CODE_SHOW_END, "\r\n\t没有更多了！");
                break;
            case STATUS_NO_MORE_RECOMMEND:
                showEndText(CODE_SHOW_END, "没有更多推荐了，明天不见不散哦(๑╹◡╹)ﾉ\"\"\"");
                break;
            case STATUS_NOT_READY:
                showEndText(CODE_SHOW_END, "\r\n\t(ง •̀_•́)ง 亲！本场好货还在精心挑选中");
                break;
            case STATUS_LOAD_MORE:
                showLoading(CODE_SHOW_LOADING, "上拉加载更多..");
                break;
            case STATUS_ALL_LOADED_PLAIN:
                showEndText(CODE_SHOW_END, "— 已全部加载 —");
                break;
            case STATUS_PAGE_LOADED:
            // These three statuses hide the loading views with INVISIBLE rather than GONE, so the
            // footer keeps its loading-height space.
            case STATUS_INITIAL:
            case STATUS_LOADING_HIDDEN:
                showLoading(CODE_HIDE_LOADING, "努力加载中...");
                break;
            case STATUS_NETWORK_ERROR:
                showLoadError(STATUS_NETWORK_ERROR);
                break;
            case STATUS_REFRESH_NEEDED:
                showEndText(CODE_SHOW_END, "请重新刷新~");
                break;
            case STATUS_REFRESH_ERROR:
                // Passes STATUS_REFRESH_NEEDED rather than the received status, because that is
                // the value showLoadError's switch uses for the refresh-needed look.
                showLoadError(STATUS_REFRESH_NEEDED);
                break;
            case STATUS_CUSTOM_TEXT:
                // text is read only for this status; a null text becomes "\r\n\tnull" through
                // string concatenation.
                showEndText(CODE_SHOW_END, "\r\n\t" + text);
                break;
            case STATUS_PENDING_LOAD:
            case STATUS_IDLE:
                showLoading(CODE_SHOW_LOADING, "努力加载中...");
                break;
            default:
                break;
        }
    }

    /**
     * == 内部使用 ==
     */

    private void showLoading(int state, String text) {
        // CODE_HIDE_LOADING hides the loading views, and any other state value shows them; the
        // error and end sections are hidden in both cases.
        if (state == CODE_HIDE_LOADING) {
            linear_foot_view_loading.setVisibility(View.INVISIBLE);
            tv_load_prompt.setVisibility(View.INVISIBLE);
        } else {
            linear_foot_view_loading.setVisibility(View.VISIBLE);
            tv_load_prompt.setVisibility(View.VISIBLE);
        }
        linear_foot_view_error.setVisibility(View.GONE);
        linear_foot_view_end_normal.setVisibility(View.GONE);
        // The prompt text is set even when hidden, so it is already in place the next time the
        // loading section is shown.
        tv_load_prompt.setText(text);
    }

    private void showEndText(int state, String text) {
        // CODE_SHOW_END shows only the end section with the given text, CODE_HIDE_END hides all
        // three sections, and any other state value changes nothing.
        if (state == CODE_SHOW_END) {
            linear_foot_view_end_normal.setVisibility(View.VISIBLE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            tv_load_end_normal.setText(text);
        } else if (state == CODE_HIDE_END) {
            linear_foot_view_end_normal.setVisibility(View.GONE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
        }
    }

    /**
     * Only STATUS_NETWORK_ERROR and STATUS_REFRESH_NEEDED have branches, and both make the error
     * section the only visible one. They differ only in icon height (18 dp versus 13 dp), drawable
     * and message; any other code only logs.
     */
    private void showLoadError(int code) {
        Logger.logDebug("FooterViewHolder---loadError--status-->" + code);
        switch (code) {
            case STATUS_NETWORK_ERROR:
                linear_foot_view_error.setVisibility(View.VISIBLE);
                linear_foot_view_loading.setVisibility(View.GONE);
                linear_foot_view_end_normal.setVisibility(View.GONE);
                iv_load_error.setVisibility(View.VISIBLE);
                // This cast requires iv_load_error's parent to be a LinearLayout, otherwise it
                // throws ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_load_error.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = DensityUtil.dip2px(18.0);
                iv_load_error.setLayoutParams(layoutParams);
                // Glide.with on the application context ties this image load to the application's
                // lifecycle rather than the activity's.
                Glide.with(context).load(Integer.valueOf(R.drawable.icon_load_wifi_off)).into(iv_load_error);
                tv_load_error.setText("网络连接好像中断了呢，请重试！");
                break;
            case STATUS_REFRESH_NEEDED:
                linear_foot_view_error.setVisibility(View.VISIBLE);
                linear_foot_view_loading.setVisibility(View.GONE);
                linear_foot_view_end_normal.setVisibility(View.GONE);
                iv_load_error.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) iv_load_error.getLayoutParams();
                layoutParams2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams2.height = DensityUtil.dip2px(13.0);
                iv_load_error.setLayoutParams(layoutParams2);
                Glide.with(context).load(Integer.valueOf(R.drawable.icon_load_need_refresh)).into(iv_load_error);
                tv_load_error.setText("刷新查看更多优惠");
                break;
            default:
                break;
        }
    }

}
