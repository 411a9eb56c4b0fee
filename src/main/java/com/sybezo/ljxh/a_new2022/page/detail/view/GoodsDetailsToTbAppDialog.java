/*
 * Shows a centered, dimmed, full-width loading dialog while the app hands off to a shopping
 * platform. It displays that platform's icon and name, the fan amount, an optional coupon amount
 * and their sum. All inputs come from the fragment arguments "fan", "quan" and
 * "goods_detail_type", which fall back to 0 or "taobao" when the arguments are missing. Views are
 * bound in onCreateView and filled in onActivityCreated, which depends on those fields already
 * being set.
 */
package com.sybezo.ljxh.a_new2022.page.detail.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sybezo.ljxh.R;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_view.dialog.AnzoUiBaseDialogFragment;

/**
 * 跳转淘宝的loading页面
 */

public class GoodsDetailsToTbAppDialog extends AnzoUiBaseDialogFragment {

    private LinearLayout quan_layout;

    private ImageView logo_img;
    private TextView type_name_text;
    private TextView get_money_text;

    private TextView quan_price_text;

    private TextView all_money_text;

    private ImageView bottom_img;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the untitled full-screen style applies
        // to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window only exists once the dialog is created, so the 0.7 dim, match-parent width,
        // wrap-content height and center gravity are applied in onStart.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.7f;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.new_2022_detail_to_tb_app_dialog_layout, container, false);

        logo_img = rootView.findViewById(R.id.logo_img);
        bottom_img = rootView.findViewById(R.id.bottom_img);
        type_name_text = rootView.findViewById(R.id.type_name_text);
        get_money_text = rootView.findViewById(R.id.get_money_text);

        quan_layout = rootView.findViewById(R.id.quan_layout);
        quan_price_text = rootView.findViewById(R.id.quan_price_text);

        all_money_text = rootView.findViewById(R.id.all_money_text);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        logo_img.setImageResource(getTypeIconRes());
        type_name_text.setText("正在跳转" + getTypeStr());

        // Glide decodes the drawable resource into bottom_img, scaled centerInside.
        Glide.with(getContext())
                .load(R.drawable.to_tb_loding)
                .apply(new RequestOptions().centerInside())
                .into(bottom_img);

        double fan = getFan();
        double quan = getQuan();

        // Plain double concatenation, so 3.5 shows as "¥3.5" and 2 shows as "¥2.0".
        get_money_text.setText("¥" + fan);

        // A zero coupon value, including the 0D fallback, hides the whole coupon row rather than
        // showing "¥0.0".
        if (quan == 0) {
            quan_layout.setVisibility(View.GONE);
        } else {
            quan_layout.setVisibility(View.VISIBLE);
            quan_price_text.setText("¥" + quan);
        }

        // The total is PriceUtil.add(quan, fan) and is shown without the "¥" prefix.
        all_money_text.setText("" + PriceUtil.add(quan, fan));

    }

    /**
     * If getArguments returns null, the resulting exception is caught and 0 is returned; a missing
     * key yields getDouble's own default of 0.0.
     */
    private double getFan() {
        try {
            return getArguments().getDouble("fan");
        } catch (Exception e) {
            return 0D;
        }
    }

    private double getQuan() {
        try {
            return getArguments().getDouble("quan");
        } catch (Exception e) {
            return 0D;
        }
    }

    /**
     * Every key, including unknown ones, returns the same drawable.
     */
    private int getTypeIconRes() {
        switch (getPlatType()) {
            case "taobao":
            case "jd":
            case "pdd":
            default:
                return R.drawable.goods_detail_tb_icon;
        }
    }

    private String getTypeStr() {
        // Unknown keys fall through to the default case and share the "pdd" label.
        switch (getPlatType()) {
            case "taobao":
                return "淘宝";
            case "jd":
                return "京东";
            case "pdd":
            default:
                return "拼多多";
        }
    }

    /**
     * A missing key returns the "taobao" default; null arguments throw, and the catch returns the
     * same default.
     */
    private String getPlatType() {
        try {
            return getArguments().getString("goods_detail_type", "taobao");
        } catch (Exception e) {
            return "taobao";
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any caller of show goes through the base class's showCheckInDialog instead of
        // DialogFragment's show.
        super.showCheckInDialog(manager, tag);
    }
}
