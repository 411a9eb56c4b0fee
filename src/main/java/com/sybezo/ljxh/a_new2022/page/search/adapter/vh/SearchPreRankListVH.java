/*
 * Binds one search rank entry to a RecyclerView row. The constructor has ButterKnife fill the
 * annotated view fields through SearchPreRankListVH_ViewBinding and keeps a Context for image
 * loading and colour lookups. bindRank then reads a SearchRankBean and in turn sizes and picks the
 * rank badge for ranks 1 to 10, loads the rounded picture, sets the theme text and hot value,
 * shows the up trend icon and styles the label chip from a fixed set of labels. The holder must
 * exist before bindRank is called, because every view field is null until ButterKnife.bind has
 * run.
 */
package com.sybezo.ljxh.a_new2022.page.search.adapter.vh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchRankBean;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_view.imageview.SuperDraweeView;

/**
 * Its package-visible annotated fields are assigned directly by SearchPreRankListVH_ViewBinding.
 */
public final class SearchPreRankListVH extends RecyclerView.ViewHolder {
    @BindView(R.id.linear_item_search_new_rank_base)
    LinearLayout linearRankBase;
    @BindView(R.id.img_item_search_new_rank_icon)
    ImageView imgRankIcon;
    @BindView(R.id.img_item_search_new_rank_pic)
    SuperDraweeView imgRankPic;
    @BindView(R.id.tv_item_search_new_rank_desc)
    TextView tvRankDes;
    @BindView(R.id.img_item_search_new_rank_trend)
    ImageView imgRankTrend;
    @BindView(R.id.tv_item_search_new_rank_total_num)
    TextView tvRankTotalNum;
    @BindView(R.id.tv_item_search_new_rank_tag)
    TextView tvRankTag;
    /**
     * Used by ImageLoader.with and to resolve tag colours through getResources, so it must stay
     * valid while the row is bound.
     */
    private Context context;

    public SearchPreRankListVH(View itemView,
            Context context) {
        super(itemView);
        // Must run before any use of the fields, since this call is what fills every BindView
        // field from itemView.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    /**
     * Expects a non-null bean; the first line already calls a getter on it, so a null bean fails
     * at once.
     */
    public void bindRank(SearchRankBean searchRankBean) {
        int rankNum = searchRankBean.getRankNum();
        // The cast assumes the rank icon's parent is a LinearLayout; the params object is edited
        // in place and handed back with setLayoutParams so the new size takes effect.
        LinearLayout.LayoutParams iconParams = ((LinearLayout.LayoutParams) imgRankIcon.getLayoutParams());
        switch (rankNum) {
            // Ranks 1 to 3 share a taller 13 by 28 dp badge with a 5 dp bottom margin and differ
            // only in drawable; each dp value goes through DensityUtil.dp2px before it is set.
            case 1:
                iconParams.width = DensityUtil.dp2px(13.0);
                iconParams.height = DensityUtil.dp2px(28.0);
                iconParams.setMargins(0, 0, 0, DensityUtil.dp2px(5.0));
                imgRankIcon.setLayoutParams(iconParams);
                imgRankIcon.setBackgroundResource(R.drawable.icon_search_new_rank1);
                break;
            case 2:
                iconParams.width = DensityUtil.dp2px(13.0);
                iconParams.height = DensityUtil.dp2px(28.0);
                iconParams.setMargins(0, 0, 0, DensityUtil.dp2px(5.0));
                imgRankIcon.setLayoutParams(iconParams);
                imgRankIcon.setBackgroundResource(R.drawable.icon_search_new_rank2);
                break;
            case 3:
                iconParams.width = DensityUtil.dp2px(13.0);
                iconParams.height = DensityUtil.dp2px(28.0);
                iconParams.setMargins(0, 0, 0, DensityUtil.dp2px(5.0));
                imgRankIcon.setLayoutParams(iconParams);
                imgRankIcon.setBackgroundResource(R.drawable.icon_search_new_rank3);
                break;
            // From rank 4 on, badges are 14 or 15 dp high with widths set per drawable; rank 10,
            // for example, is 21 by 15 dp, the widest of all.
            case 4:
                iconParams.width = DensityUtil.dp2px(13.0);
                iconParams.height = DensityUtil.dp2px(14.0);
                imgRankIcon.setLayoutParams(iconParams);
                imgRankIcon.setBackgroundResource(R.drawable.icon_search_new_rank4);
                break;
            case 5:
                iconParams.width = DensityUtil.dp2px(10.0);
                iconParams.height = DensityUtil.dp2px(14.0);
                imgRankIcon.setLayoutParams(iconParams);
                imgRankIcon.setBackgroundResource(R.drawable.icon_search_new_rank5);
                break;
            case 6:
                iconParams.width = DensityUtil.dp2px(12.0);
                iconParams.height = DensityUtil.dp2px(15.0);
                imgRankIcon.setLayoutParams(iconParams);
                imgRankIcon.setBackgroundResource(R.drawable.icon_search_new_rank6);
                break;
            case 7:
                iconParams.width = DensityUtil.dp2px(10.0);
                iconParams.height = DensityUtil.dp2px(14.0);
                imgRankIcon.setLayoutParams(iconParams);
                imgRankIcon.setBackgroundResource(R.drawable.icon_search_new_rank7);
                break;
            case 8:
                iconParams.width = DensityUtil.dp2px(12.0);
                iconParams.height = DensityUtil.dp2px(15.0);
                imgRankIcon.setLayoutParams(iconParams);
                imgRankIcon.setBackgroundResource(R.drawable.icon_search_new_rank8);
                break;
            case 9:
                iconParams.width = DensityUtil.dp2px(12.0);
                iconParams.height = DensityUtil.dp2px(15.0);
                imgRankIcon.setLayoutParams(iconParams);
                imgRankIcon.setBackgroundResource(R.drawable.icon_search_new_rank9);
                break;
            case 10:
                iconParams.width = DensityUtil.dp2px(21.0);
                iconParams.height = DensityUtil.dp2px(15.0);
                imgRankIcon.setLayoutParams(iconParams);
                imgRankIcon.setBackgroundResource(R.drawable.icon_search_new_rank10);
                break;
            // Ranks outside 1 to 10, including 0 or negative values, leave the icon's size and
            // background untouched.
            default:
                break;
        }
        // A null or empty picture URL skips loading; otherwise the image is drawn into the drawee
        // view with a 5.0 corner radius.
        String pic = searchRankBean.getPic();
        if (!TextUtils.isEmpty(pic)) {
            ImageLoader.with(context).loadRoundImage(pic, imgRankPic, 5.0f);
        }
        // Theme text is written only when it is non-empty.
        String theme = searchRankBean.getTheme();
        if (!TextUtils.isEmpty(theme)) {
            tvRankDes.setText(theme);
        }

        // The trend icon ends every pass visible, with no padding and the up drawable, whatever
        // the bean holds.
        imgRankTrend.setVisibility(View.GONE);
        imgRankTrend.setPadding(0, 0, 0, 0);
        imgRankTrend.setVisibility(View.VISIBLE);
        imgRankTrend.setBackgroundResource(R.drawable.icon_search_new_rank_up);

        // The hot value is turned into text by concatenation before the emptiness check.
        String pvs = "" + searchRankBean.getHotValue();
        if (!TextUtils.isEmpty(pvs)) {
            tvRankTotalNum.setText(pvs);
        }

        // Hidden first, then shown again only when the label is non-empty.
        tvRankTag.setVisibility(View.GONE);
        String tag = searchRankBean.getLabel();
        if (!TextUtils.isEmpty(tag)) {
            tvRankTag.setVisibility(View.VISIBLE);
            tvRankTag.setText(tag);
            // Four fixed one-character labels each get their own text colour and rounded
            // background; any other non-empty label falls to the default style. Matching is exact,
            // so a label with extra spaces is styled as other.
            switch (tag) {
                case "火":
                    tvRankTag.setTextColor(context.getResources().getColor(R.color.color_search_new_rank_tag_text_hot));
                    tvRankTag.setBackgroundResource(R.drawable.shape_radius_search_new_rank_tag_bac_hot);
                    break;
                case "新":
                    tvRankTag.setTextColor(context.getResources().getColor(R.color.color_search_new_rank_tag_text_new));
                    tvRankTag.setBackgroundResource(R.drawable.shape_radius_search_new_rank_tag_bac_new);
                    break;
                case "荐":
                    tvRankTag.setTextColor(context.getResources().getColor(R.color.color_search_new_rank_tag_text_recommend));
                    tvRankTag.setBackgroundResource(R.drawable.shape_radius_search_new_rank_tag_bac_recommend);
                    break;
                case "爆":
                    tvRankTag.setTextColor(context.getResources().getColor(R.color.color_search_new_rank_tag_text_burst));
                    tvRankTag.setBackgroundResource(R.drawable.shape_radius_search_new_rank_tag_bac_burst);
                    break;
                default:
                    tvRankTag.setTextColor(context.getResources().getColor(R.color.color_search_new_rank_tag_text_other));
                    tvRankTag.setBackgroundResource(R.drawable.shape_radius_search_new_rank_tag_bac_other);
                    break;
            }
        } else {
            // Repeats the hide from above, so a null or empty label leaves the chip gone.
            tvRankTag.setVisibility(View.GONE);
        }
    }
}
