/*
 * Shows a two-tab header (find and picked) whose selection is stored through HomeTabHelper rather
 * than held in the view. The constructors inflate the layout and bind the six child views.
 * bindData must then be called to store the context and attach the click handlers. Each click
 * saves the chosen tab, notifies the registered listener, and calls updateTab, which reads the
 * saved value back to recolor the titles and toggle the underline views. updateTab resolves colors
 * through the context field that bindData sets, so it has to run after bindData.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HomeStickyView extends LinearLayout {
    /**
     * Tab ids that are written to preferences. updateTab draws any saved value other than TAB_FIND
     * as the picked tab.
     */
    public static final int TAB_FIND = 0;
    public static final int TAB_PICKED = 1;

    private Context context;

    @BindView(R.id.relative_home_title_find)
    RelativeLayout relativeHomeTitleFind;
    @BindView(R.id.tv_home_title_find)
    TextView tvHomeTitleFind;
    @BindView(R.id.v_home_title_find)
    View vHomeTitleFind;
    @BindView(R.id.relative_home_title_picked)
    RelativeLayout relativeHomeTitlePicked;
    @BindView(R.id.tv_home_title_picked)
    TextView tvHomeTitlePicked;
    @BindView(R.id.v_home_title_picked)
    View vHomeTitlePicked;

    /**
     * Single listener slot: addTabChangeListener replaces the previous listener rather than adding
     * one. With null, a click only updates preferences and the view.
     */
    private TabChangeListener tabChangeListener;

    public void addTabChangeListener(TabChangeListener tabChangeListener){
        this.tabChangeListener = tabChangeListener;
    }

    public HomeStickyView(Context context) {
        this(context, null);
    }

    public HomeStickyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeStickyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attaching with attachToRoot true makes the inflated layout a child of this LinearLayout,
        // so ButterKnife.bind(this) can find the ids beneath it.
        LayoutInflater.from(getContext()).inflate(R.layout.new_2022_home_layout_stick_tab, this, true);
        ButterKnife.bind(this);
    }

    public void bindData(Context context) {
        this.context = context;

        relativeHomeTitleFind.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Saving comes first because updateTab reads the selection from preferences, not
                // from a field, so the listener and the redraw both see the new tab.
                HomeTabHelper.saveSelectedTab(context,TAB_FIND);
                if (tabChangeListener != null){
                    tabChangeListener.onTabChanged(TAB_FIND);
                }
                updateTab(context);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        relativeHomeTitlePicked.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                HomeTabHelper.saveSelectedTab(context,TAB_PICKED);
                if (tabChangeListener != null){
                    tabChangeListener.onTabChanged(TAB_PICKED);
                }
                updateTab(context);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * The parameter only decides where the tab is read from; colors come from the context field
     * set by bindData. The selected tab gets color_setting_logout and a visible underline, and the
     * other gets color_title and a gone underline, so exactly one underline shows.
     */
    public void updateTab(Context context){


        if (HomeTabHelper.getSelectedTab(context)==TAB_FIND){
            tvHomeTitleFind.setTextColor(this.context.getResources().getColor(R.color.color_setting_logout));
            vHomeTitleFind.setVisibility(VISIBLE);

            tvHomeTitlePicked.setTextColor(this.context.getResources().getColor(R.color.color_title));
            vHomeTitlePicked.setVisibility(GONE);
        }else {
            tvHomeTitleFind.setTextColor(this.context.getResources().getColor(R.color.color_title));
            vHomeTitleFind.setVisibility(GONE);

            tvHomeTitlePicked.setTextColor(this.context.getResources().getColor(R.color.color_setting_logout));
            vHomeTitlePicked.setVisibility(VISIBLE);
        }
    }

    public  interface TabChangeListener {
        public void onTabChanged(int tab);
    }
}
