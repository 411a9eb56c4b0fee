/*
 * Shows a search-suggestion dialog for one SearchDialogPro, rendered either as a goods card or as
 * a plain keyword box. The bean arrives through newInstance's arguments and handleArguments reads
 * it back once the views are bound, choosing the module from getParseStatus(). Every button's
 * behaviour comes from a View.OnClickListener supplied through the set...Button methods, and each
 * one is attached only inside onCreateView, so callers must supply them before the fragment is
 * added. The lifecycle overrides fix the window style, the size, the dim level and
 * cancel-on-outside-touch.
 */
package com.sybezo.ljxh.a_new2022.view.search;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchDialogPro;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_base.utinity.RebateUtil;
import com.lordatix.lib_view.NewTextView;
import com.lordatix.lib_view.dialog.AnzoUiBaseDialogFragment;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_view.imageview.SuperDraweeView;

public class SearchDialogFragment extends AnzoUiBaseDialogFragment {

    // fragment tag and argument key
    public static final String DIALOG_FRAGMENT_FLAG = "dialog_fragment_flag";
    /**
     * Bundle key under which newInstance stores the bean as a Serializable and handleArguments
     * reads it back; the two must stay identical.
     */
    public static final String SEARCH_BEAN = "search_bean";

    // views
    private AppCompatTextView tv_search_dialog_title, tv_search_dialog_title_sub;
    private NewTextView tv_search_dialog_keywords;
    private LinearLayout linear_search_dialog_keywords_base, linear_search_dialog_goods_base;
    private LinearLayout linear_search_dialog_goods_coupon_base, linear_goods_info_btn_base;
    private LinearLayout linear_search_dialog_cps_base, linear_search_pro_dialog_close, linear_search_dialog_jd_go, linear_search_dialog_pdd_go;
    private AppCompatTextView tv_search_dialog_keywords_go, tv_search_pro_dialog_goods_name, tv_search_dialog_goods_price;
    private AppCompatTextView tv_search_dialog_goods_coupon, tv_search_dialog_goods_go;
    private AppCompatTextView tv_search_dialog_goods_rebate, tv_search_dialog_goods_price_remind, tv_search_dialog_goods_copy;
    private AppCompatTextView tv_search_dialog_goods_price_origin;
    private SuperDraweeView img_search_dialog_goods_pic;
    private ImageView original_text;


    //data bean
    private SearchDialogPro searchDialogPro;

    // callback listener
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * Held here until onCreateView binds them to views; a listener set after the view exists is
     * never attached.
     */
    private View.OnClickListener mCloseButtonClickListener;
    private View.OnClickListener mGoSearchClickListener;
    private View.OnClickListener mGoJdSearchClickListener;
    private View.OnClickListener mGoPddSearchClickListener;
    private View.OnClickListener mCopyTklClickListener;
    private View.OnClickListener mConvertLinkClickListener;
    private View.OnClickListener mGoDetailClickListener;

    /**
     * Passes the bean through fragment arguments rather than a field, so it is available to
     * handleArguments via getArguments() and survives fragment re-creation as long as
     * SearchDialogPro stays serializable.
     */
    public static SearchDialogFragment newInstance(SearchDialogPro searchDialogPro) {
        SearchDialogFragment fragment = new SearchDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(SEARCH_BEAN, searchDialogPro);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal runs first, then the optional external listener, so callers observe
        // the dialog already dismissed.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Each of these setters only stores the listener; it takes effect only if called before
     * onCreateView runs.
     */
    public void setCloseButton(View.OnClickListener listener) {
        this.mCloseButtonClickListener = listener;
    }

    public void setGoSearchButton(View.OnClickListener listener) {
        this.mGoSearchClickListener = listener;
    }

    public void setGoJdSearchButton(View.OnClickListener listener) {
        this.mGoJdSearchClickListener = listener;
    }

    public void setGoPddSearchButton(View.OnClickListener listener) {
        this.mGoPddSearchClickListener = listener;
    }

    public void setGoDetailButton(View.OnClickListener listener) {
        this.mGoDetailClickListener = listener;
    }

    public void setCopyTklButton(View.OnClickListener listener) {
        this.mCopyTklClickListener = listener;
    }

    public void setCoverLinkButton(View.OnClickListener listener) {
        this.mConvertLinkClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Each field below is looked up once here; handleArguments and the module setters later
        // write into these references, so they must all be bound before it runs.
        View v = inflater.inflate(R.layout.new_2022_layout_dialog_search, container);
        tv_search_dialog_title = (AppCompatTextView) v.findViewById(R.id.tv_search_dialog_title);
        tv_search_dialog_title_sub = (AppCompatTextView) v.findViewById(R.id.tv_search_dialog_title_sub);
        linear_search_dialog_keywords_base = (LinearLayout) v.findViewById(R.id.linear_search_dialog_keywords_base);
        tv_search_dialog_keywords = (NewTextView) v.findViewById(R.id.tv_search_dialog_keywords);
        tv_search_dialog_keywords_go = (AppCompatTextView) v.findViewById(R.id.tv_search_dialog_keywords_go);
        linear_search_dialog_goods_base = (LinearLayout) v.findViewById(R.id.linear_search_dialog_goods_base);
        img_search_dialog_goods_pic = (SuperDraweeView) v.findViewById(R.id.img_search_dialog_goods_pic);
        tv_search_pro_dialog_goods_name = (AppCompatTextView) v.findViewById(R.id.tv_search_pro_dialog_goods_name);
        linear_search_dialog_goods_coupon_base = (LinearLayout) v.findViewById(R.id.linear_search_dialog_goods_coupon_base);
        tv_search_dialog_goods_coupon = (AppCompatTextView) v.findViewById(R.id.tv_search_dialog_goods_coupon);
        tv_search_dialog_goods_rebate = (AppCompatTextView) v.findViewById(R.id.tv_search_dialog_goods_rebate);
        tv_search_dialog_goods_price = (AppCompatTextView) v.findViewById(R.id.tv_search_dialog_goods_price);
        tv_search_dialog_goods_price_remind = (AppCompatTextView) v.findViewById(R.id.tv_search_dialog_goods_price_remind);
        tv_search_dialog_goods_price_origin = (AppCompatTextView) v.findViewById(R.id.tv_search_dialog_goods_price_origin);
        linear_goods_info_btn_base = (LinearLayout) v.findViewById(R.id.linear_goods_info_btn_base);
        tv_search_dialog_goods_copy = (AppCompatTextView) v.findViewById(R.id.tv_search_dialog_goods_copy);
        tv_search_dialog_goods_go = (AppCompatTextView) v.findViewById(R.id.tv_search_dialog_goods_go);
        linear_search_dialog_cps_base = (LinearLayout) v.findViewById(R.id.linear_search_dialog_cps_base);
        linear_search_dialog_jd_go = (LinearLayout) v.findViewById(R.id.linear_search_dialog_jd_go);
        linear_search_dialog_pdd_go = (LinearLayout) v.findViewById(R.id.linear_search_dialog_pdd_go);
        linear_search_pro_dialog_close = (LinearLayout) v.findViewById(R.id.linear_search_pro_dialog_close);
        original_text = (ImageView) v.findViewById(R.id.original_text);

        // The keyword, detail, copy and close buttons get a listener only when one was supplied,
        // leaving them inert otherwise.
        if (mCloseButtonClickListener != null) {
            linear_search_pro_dialog_close.setOnClickListener(mCloseButtonClickListener);
        }
        if (mGoSearchClickListener != null) {
            tv_search_dialog_keywords_go.setOnClickListener(mGoSearchClickListener);
        }
        // Here the view is null-checked instead of the listener, so a missing listener is passed
        // as null and the view simply has no click handler.
        if (linear_search_dialog_jd_go != null) {
            linear_search_dialog_jd_go.setOnClickListener(mGoJdSearchClickListener);
        }
        if (linear_search_dialog_pdd_go != null) {
            linear_search_dialog_pdd_go.setOnClickListener(mGoPddSearchClickListener);
        }
        if (mGoDetailClickListener != null) {
            tv_search_dialog_goods_go.setOnClickListener(mGoDetailClickListener);
        }
        if (mCopyTklClickListener != null) {
            tv_search_dialog_goods_copy.setOnClickListener(mCopyTklClickListener);
        }
        if (mConvertLinkClickListener != null) {
            original_text.setOnClickListener(mConvertLinkClickListener);
        }
        // The titles are fixed text set in code and do not depend on the bean.
        tv_search_dialog_title.setText("智能搜索优惠券");
        tv_search_dialog_title_sub.setText("猜你想找以下商品");
        // Called last so that every view field is already assigned when the module setters fill
        // them.
        handleArguments(getArguments());
        return v;

    }

    /**
     * Returns early and leaves the layout's default visibility when there are no arguments or no
     * bean under SEARCH_BEAN.
     */
    private void handleArguments(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        searchDialogPro = (SearchDialogPro) bundle.getSerializable(SEARCH_BEAN);
        if (searchDialogPro == null) {
            return;
        }

        // Only a parse status of exactly 3 gets the goods card; every other value, including 0,
        // falls back to showing the original text as keywords.
        if (searchDialogPro.getParseStatus() == 3) {
            setGoodsModule(searchDialogPro);
        } else {
            setKeywordsModule(searchDialogPro.getOriginContent());
        }
    }

    /**
     * Shows the keyword box and hides the goods card, so exactly one of the two modules is
     * visible.
     */
    private void setKeywordsModule(String keywords) {
        linear_search_dialog_keywords_base.setVisibility(View.VISIBLE);
        linear_search_dialog_goods_base.setVisibility(View.GONE);
        tv_search_dialog_keywords.setText(keywords);
        // Lets the user select and copy the shown text straight from the dialog.
        tv_search_dialog_keywords.setTextIsSelectable(true);
    }

    /**
     * 设置商品信息
     */
    private void setGoodsModule(SearchDialogPro searchDialogPro) {
        // Mirror of the keyword module: the goods card is visible and the keyword box is hidden.
        linear_search_dialog_keywords_base.setVisibility(View.GONE);
        linear_search_dialog_goods_base.setVisibility(View.VISIBLE);
        // The copy-command button appears only when the platform string is exactly "taobao"; any
        // other value, or null, hides it.
        if ("taobao".equals(searchDialogPro.getPlatType())) {
            tv_search_dialog_goods_copy.setVisibility(View.VISIBLE);
        } else {
            tv_search_dialog_goods_copy.setVisibility(View.GONE);
        }
        String url = searchDialogPro.getMainPic();
        // Depends on getActivity() being non-null, which holds while onCreateView is running; the
        // picture is drawn with corners rounded by 5.
        ImageLoader.with(getActivity().getApplicationContext()).loadRoundImage(url, img_search_dialog_goods_pic, 5.0F);
        String itemName = searchDialogPro.getItemName();
        tv_search_pro_dialog_goods_name.setText(itemName);
        //显示优惠券金额
        linear_search_dialog_goods_coupon_base.setVisibility(View.GONE);
        // The coupon row is hidden first and shown again only for a nonzero coupon, so its
        // visibility always reflects the current bean.
        double couponPrice = searchDialogPro.getCouponPrice();
        // With no coupon the original price is made INVISIBLE rather than GONE, keeping its space
        // in the layout; with a coupon of 5.0 the row shows the formatted 5.0 followed by the unit
        // character.
        if (couponPrice == 0) {
            tv_search_dialog_goods_price_origin.setVisibility(View.INVISIBLE);
        } else {
            linear_search_dialog_goods_coupon_base.setVisibility(View.VISIBLE);
            tv_search_dialog_goods_price_origin.setVisibility(View.VISIBLE);
            tv_search_dialog_goods_coupon.setText(PriceUtil.formatPrice(couponPrice + "") + "元");
        }
        //显示最高返
        tv_search_dialog_goods_rebate.setVisibility(View.GONE);
        // Prices are turned into strings with + "" before going to RebateUtil, together with the
        // item's commission rate and the user's own rate; its result is parsed back to a double.
        String rebateText = RebateUtil.calculateRebate(searchDialogPro.getOriginalPrice() + "", searchDialogPro.getCouponPrice() + "", searchDialogPro.getCommissionRate(), UserInfoManager.getInstance().getCommissionRate());
        double rebateCalculated = PriceUtil.toDouble(rebateText);
        // The rebate label starts hidden and appears only for a positive result, e.g. a value of
        // 2.5 is shown as the prefix, 2.5, then the unit; zero, a negative value or an unparseable
        // string keeps it hidden.
        if (rebateCalculated > 0) {
            tv_search_dialog_goods_rebate.setVisibility(View.VISIBLE);
            rebateText = "最高返" + rebateCalculated + "元";
            tv_search_dialog_goods_rebate.setText(rebateText);
        }

        //设置价格信息
        String actualPrice = searchDialogPro.getActualPrice() + "";
        // The double becomes a string first, so 19.9 reaches formatPrice as "19.9".
        tv_search_dialog_goods_price.setText(PriceUtil.formatPrice(actualPrice));
        String originalPrice = searchDialogPro.getOriginalPrice() + "";
        // setFlags replaces every paint flag with strike-through plus anti-aliasing, so the
        // original price is always drawn crossed out.
        tv_search_dialog_goods_price_origin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_search_dialog_goods_price_origin.setText("¥" + PriceUtil.formatPrice(originalPrice));

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog() is non-null here because the fragment is shown as a dialog; tapping outside
        // the window cancels it, which also ends in onDismiss.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate and not
        // in a later callback.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window parameters are applied in onStart, after the dialog exists: full width,
        // content height, centred, with the background dimmed to 0.7.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.7f;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing is routed through the base class's showCheckInDialog instead of the default
        // DialogFragment show path.
        super.showCheckInDialog(manager, tag);
    }

}
