/*
 * Shows the top section of the goods detail page: a screen-high gallery pager, a page indicator,
 * an other-buy flipper and a full-minus tag. bindData sizes the pager, builds it once from the
 * gallery resources and starts the flipper, while the adapter calls updateFullMinusTag separately.
 * The page-change listener shares currentPage so that the video on the page being left is paused
 * and the one on the new page is started. ButterKnife fills the view fields in the constructor,
 * which must happen before any bind.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.detail.model.DetailPageData;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.GoodsTopPageAdapter1;
import com.sybezo.ljxh.a_new2022.page.detail.view.DetailModuleOtherBuyView;
import com.sybezo.ljxh.a_new2022.page.video.ImageDetailFragment2;
import com.sybezo.ljxh.a_new2022.page.video.VideoPlayerFragment3;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.util.ListHelper;
import com.lordatix.lib_base.entity.DetailOthersBuyBean;
import com.lordatix.lib_base.entity.LocalGoodsResourceBean;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_view.HackyViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GoodsDetailModule0TopGoodsPic extends RecyclerView.ViewHolder {
    @BindView(R.id.viewpager_goods_details_pic)
    HackyViewPager viewpager_goods_details_pic;
    @BindView(R.id.tv_indicator)
    AppCompatTextView tv_indicator;
    @BindView(R.id.detail_other_buy_flipper)
    DetailModuleOtherBuyView detail_other_buy_flipper;
    /**
     * Index of the page last selected, starting at 0; onPageSelected reads it as the page being
     * left before overwriting it.
     */
    int currentPage = 0;
    private final FragmentActivity activity;

    private final Context appContext;
    /**
     * Stays null until the first bind with a non-empty gallery; after that initPager skips
     * rebuilding, so later binds keep the first set of fragments.
     */
    private GoodsTopPageAdapter1 pageAdapter;
    private List<DetailOthersBuyBean> otherBuyList;

    @BindView(R.id.full_minus_tag_text)
    TextView full_minus_tag_text;

    public GoodsDetailModule0TopGoodsPic(@NonNull View itemView, FragmentActivity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.appContext = this.activity.getApplicationContext();

    }

    /**
     * Runs on every adapter rebind, so the pager height is reapplied and the flipper restarted
     * each time, while the pager itself is built only once.
     */
    public void bindData(DetailPageData data, boolean enable) {
        adjustPagerHeight();
        initPager(data);
        startOtherBuyFlipper(data);
    }

    public void updateFullMinusTag(double full, double minus) {
        // Both amounts must be non-zero; for example, full 200 and minus 20 show the tag with each
        // amount passed through PriceUtil.formatPrice, while any zero hides it with GONE.
        if (full != 0 && minus != 0) {
            full_minus_tag_text.setVisibility(View.VISIBLE);
            full_minus_tag_text.setText("每满" + PriceUtil.formatPrice(String.valueOf(full)) + "减" + PriceUtil.formatPrice(String.valueOf(minus)));
        } else {
            full_minus_tag_text.setVisibility(View.GONE);
        }

    }

    /**
     * 调整 viewPager 的高度
     */
    private void adjustPagerHeight() {
        // The cast requires the pager's parent to be a RelativeLayout, or a ClassCastException is
        // thrown.
        RelativeLayout.LayoutParams pagerParams = (RelativeLayout.LayoutParams) viewpager_goods_details_pic.getLayoutParams();
        int screenHeight = DensityUtil.getScreenHeight();
        pagerParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The height is the full screen height from DensityUtil, whatever size the layout itself
        // gives.
        pagerParams.height = screenHeight;
        viewpager_goods_details_pic.setLayoutParams(pagerParams);
    }

    /**
     * 开启他人同购
     */
    private void startOtherBuyFlipper(DetailPageData data) {
        // Kept in a field so the animation listener can compare the displayed child against its
        // size.
        otherBuyList = data.getOthersBuyList();
        if (otherBuyList != null && otherBuyList.size() > 0) {
            detail_other_buy_flipper.setInterval(activity, 2500);
            detail_other_buy_flipper.start(otherBuyList, data.getSubtitle());
            detail_other_buy_flipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Detects the last item: for a list of four, child index 3 plus one equals the
                    // size, and the flipper is restarted with the list from ListHelper.shuffle.
                    if (detail_other_buy_flipper.getDisplayedChild() + 1 == otherBuyList.size()) {
                        detail_other_buy_flipper.start(ListHelper.shuffle(otherBuyList), data.getSubtitle());
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * 初始化 Pager 并绑定到 activity
     */
    private void initPager(DetailPageData data) {
        ArrayList<LocalGoodsResourceBean> bannerList = data.getGalleryResources();
        // Builds only when the gallery is non-null, non-empty and no adapter exists yet; an empty
        // or missing gallery leaves the pager and indicator untouched.
        if (bannerList != null && bannerList.size() > 0 && pageAdapter == null) {
            List<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < bannerList.size(); i++) {
                LocalGoodsResourceBean resource = bannerList.get(i);
                // Resources of type 3 become a VideoPlayerFragment3 whose arguments carry the
                // resource, a click flag of true and the whole list; all others become
                // ImageDetailFragment2 pages built from their URL, the list and index i.
                if (resource.getType() == 3) {
                    VideoPlayerFragment3 viewFragment = new VideoPlayerFragment3();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bean", resource);
                    bundle.putBoolean("click", true);
                    bundle.putParcelableArrayList("list", bannerList);
                    viewFragment.setArguments(bundle);
                    fragments.add(viewFragment);
                } else {
                    fragments.add(ImageDetailFragment2.newInstance(resource.getUrl(), bannerList, true, i));
                }
            }

            pageAdapter = new GoodsTopPageAdapter1(activity.getSupportFragmentManager(), fragments);

            // The offscreen limit equals the gallery size, so every page stays created while it is
            // swiped away.
            viewpager_goods_details_pic.setOffscreenPageLimit(data.getGalleryResources().size());
            viewpager_goods_details_pic.setAdapter(pageAdapter);
            final int size = bannerList.size();
            if (size > 0) {
                tv_indicator.setText(String.format(Locale.CHINESE, "%d/%d", 1, size));
                viewpager_goods_details_pic.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


                    @Override
                    public void onPageSelected(int position) {
                        // Each video call is wrapped so that any exception is ignored and the
                        // indicator update still runs.
                        try {
                            Fragment fragment = fragments.get(currentPage);
                            if (fragment instanceof VideoPlayerFragment3) {
                                ((VideoPlayerFragment3) fragment).pauseVideo();
                            }
                        } catch (Exception e) {

                        }
                        currentPage = position;
                        try {
                            Fragment fragment1 = fragments.get(currentPage);
                            if (fragment1 instanceof VideoPlayerFragment3) {
                                ((VideoPlayerFragment3) fragment1).startVideo();
                            }
                        } catch (Exception e) {

                        }
                        // Positions are zero-based, so selecting position 2 in a gallery of 5
                        // shows "3/5".
                        tv_indicator.setText(String.format(Locale.CHINESE, "%d/%d", position + 1, size));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }
                });
            }
        }
    }
}
