/*
 * Binds feed cards in three layouts: one picture (type 1), a picture grid (type 2) and video (type
 * 3), all from the item's GoodsThingsBean data. convert hands every row to bindItem. bindItem
 * fills the tags, text, avatar, share count and time first, then the optional goods card, then the
 * media area, which is driven by the comma-separated share_pic string. Nested picture lists get a
 * ThingsImageAdapter. Their clicks pass through three private handlers to one optional
 * OnImageItemClickListener, which receives both the card's row position and the tapped picture's
 * index.
 */
package com.sybezo.ljxh.a_new2022.page.index.things.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.UcmManager;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.page.index.things.entity.ThingsItem;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.util.recycler.GridItemDecoration;
import com.sybezo.ljxh.a_new2022.util.recycler.LinertSpaceItemDecoration;
import com.sybezo.ljxh.a_new2022.util.recycler.MyFlexboxLayoutManager;
import com.lordatix.lib_base.util.AppInfoUtil;
import com.lordatix.lib_base.entity.new_2022.bean.things.GoodsThingsBean;
import com.lordatix.lib_base.utinity.ImageDefaults;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_base.utinity.TimeUtil;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class GoodsThingsMultiAdapter extends BaseMultiItemQuickAdapter<ThingsItem, BaseViewHolder> {

    /**
     * Both decorations are built once and shared by every recycled grid. removeItemDecoration
     * matches by instance, so only these same objects can later be removed; a new instance per
     * bind would stack spacing.
     */
    private RecyclerView.ItemDecoration twoColumnDecoration;
    private RecyclerView.ItemDecoration threeColumnDecoration;

    /**
     * Registers one layout per item type; getItemType must return 1, 2 or 3 to match one of them.
     * Both grid decorations use 5dp spacing, converted to pixels with the given context.
     */
    public GoodsThingsMultiAdapter(Context context, List<ThingsItem> topicCommentItems) {
        super(topicCommentItems);
        addItemType(1, R.layout.cell_things_pick_one_pic);
        addItemType(2, R.layout.cell_things_pick_more_pic);
        addItemType(3, R.layout.cell_things_pick_video);
        threeColumnDecoration = new GridItemDecoration(UIUtil.dip2px(context, 5.0), 3);
        twoColumnDecoration = new GridItemDecoration(UIUtil.dip2px(context, 5.0), 2);
    }

    protected void bindItem(@NonNull final BaseViewHolder helper, ThingsItem item) {
        int itemType = item.getItemType();
        // Taps on these children go to the base adapter's item-child click and long-click
        // callbacks, not to OnImageItemClickListener.
        helper.addOnClickListener(R.id.layout_share_count);
        helper.addOnClickListener(R.id.layout_things_goods);
        helper.addOnLongClickListener(R.id.tv_desc);

        AppCompatTextView tv_desc = helper.getView(R.id.tv_desc);

        GoodsThingsBean.Data data = item.getData();
        // The tag string is comma-separated, so "new,hot" becomes two chips. A new flexbox manager
        // and tag adapter are built on every bind, so a recycled row never keeps another item's
        // chips.
        String tag = data.getTag();
        if (!TextUtils.isEmpty(tag)) {
            helper.setVisible(R.id.tag_recyclerview, true);
            RecyclerView tag_recyclerview = helper.getView(R.id.tag_recyclerview);
            MyFlexboxLayoutManager optionsLayoutManager = new MyFlexboxLayoutManager(mContext);
            optionsLayoutManager.setFlexDirection(FlexDirection.ROW);
            optionsLayoutManager.setFlexWrap(FlexWrap.WRAP);
            optionsLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            tag_recyclerview.setLayoutManager(optionsLayoutManager);
            ThingsTagFlexBoxAdapter thingsTagFlexBoxAdapter = new ThingsTagFlexBoxAdapter(Arrays.asList(tag.split(",")));
            tag_recyclerview.setAdapter(thingsTagFlexBoxAdapter);
            ((ConstraintLayout.LayoutParams) tv_desc.getLayoutParams()).setMargins(DensityUtil.dp2px(16.0), 0, DensityUtil.dp2px(16.0), 0);
        } else {
            // With false, setGone sets GONE and frees the space, whereas setVisible(false) would
            // only make the view INVISIBLE. Without chips above it, the description takes a 10dp
            // top margin instead.
            helper.setGone(R.id.tag_recyclerview, false);
            ((ConstraintLayout.LayoutParams) tv_desc.getLayoutParams()).setMargins(DensityUtil.dp2px(16.0), DensityUtil.dp2px(10.0), DensityUtil.dp2px(16.0), 0);
        }
        //设置昵称
        helper.setText(R.id.tv_nick_name, data.getName());
        //设置内容
        String content = data.getContent();
        // Only one placeholder form is replaced: the ASCII-brace form is checked first, then the
        // full-width-brace form. When content is empty the description is cleared.
        if (!TextUtils.isEmpty(content)) {
            if (content.contains("{APP名}")) {
                // String.replace swaps every occurrence of the placeholder, not just the first.
                helper.setText(R.id.tv_desc, data.getContent().replace("{APP名}", AppInfoUtil.getAppName(mContext.getApplicationContext())));
            } else if (content.contains("｛APP名｝")) {
                helper.setText(R.id.tv_desc, data.getContent().replace("｛APP名｝", AppInfoUtil.getAppName(mContext.getApplicationContext())));
            } else {
                helper.setText(R.id.tv_desc, data.getContent());
            }
        } else {
            helper.setText(R.id.tv_desc, "");
        }
        helper.setText(R.id.tv_commont, data.getComment());
        ImageLoader.with(mContext).load(data.getAvatar(), helper.getView(R.id.img_avater));
        helper.addOnClickListener(R.id.tv_paste);
        helper.setText(R.id.tv_share_count, PriceUtil.formatNumber(data.getShare_num()));
        // The timestamp is in seconds and is multiplied by 1000L in long arithmetic to get
        // milliseconds. When it is zero, tv_time is left as it was.
        long publish_timestamp = item.getData().getPublish_timestamp();
        if (publish_timestamp != 0) {
            helper.setText(R.id.tv_time, TimeUtil.formatTime(publish_timestamp * 1000L));
        }

        GoodsThingsBean.Data.GoodsBean goods = data.getGoods();
        String share_pic = data.getShare_pic();
        String share_type = data.getShare_type();

        // The goods card is shown only for share type "1" when goods are present. An empty share
        // type hides the card.
        if (!TextUtils.isEmpty(share_type)) {
            if (TextUtils.equals(share_type, "1") && goods != null) {
                //展示对应商品
                helper.setVisible(R.id.layout_things_goods, true);
                ImageLoader.with(mContext).load(goods.getPic(), helper.getView(R.id.img_goods));
                helper.setText(R.id.tv_goods_name, goods.getTitle());
                // The rebate appears only for a logged-in, authorized user whose predict_profit
                // parses to more than zero. For example "3.50" shows "+3.50", while "0" or an
                // empty string hides it. A non-empty predict_profit must be numeric, because
                // Double.parseDouble throws on other text.
                if (UserInfoManager.getInstance().isLoggedIn(mContext) && UserInfoManager.getInstance().isAuthorized()) {
                    if (!TextUtils.isEmpty(goods.getPredict_profit()) && Double.parseDouble(goods.getPredict_profit()) > 0) {
                        helper.setText(R.id.tv_rebate, "+" + goods.getPredict_profit());
                        helper.setVisible(R.id.layout_rebate, true);
                    } else {
                        helper.setGone(R.id.layout_rebate, false);
                    }
                } else {
                    helper.setGone(R.id.layout_rebate, false);
                }
                helper.setText(R.id.tv_price, goods.getJiage());
                helper.setText(R.id.tv_orign_price, goods.getYuanjia());
                AppCompatTextView tv_orign_price = helper.getView(R.id.tv_orign_price);
                // Draws the original price struck through, next to the current price.
                tv_orign_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                helper.setGone(R.id.layout_things_goods, false);
            }
        } else {
            helper.setGone(R.id.layout_things_goods, false);
        }
        // Every branch below gives the same result: the share count is shown, and the paste layout
        // is shown only when the comment is non-empty.
        if (UcmManager.getInstance().getHierarchy() == 0) {
            helper.setVisible(R.id.layout_share_count, true);
            if (!TextUtils.isEmpty(data.getComment())) {
                helper.setVisible(R.id.layout_paste, true);
            } else {
                helper.setGone(R.id.layout_paste, false);
            }
        } else {
            if (UserInfoManager.getInstance().isLoggedIn(mContext)) {
                helper.setVisible(R.id.layout_share_count, true);
                if (!TextUtils.isEmpty(data.getComment())) {
                    helper.setVisible(R.id.layout_paste, true);
                } else {
                    helper.setGone(R.id.layout_paste, false);
                }
            } else {
                helper.setVisible(R.id.layout_share_count, true);
                if (!TextUtils.isEmpty(data.getComment())) {
                    helper.setVisible(R.id.layout_paste, true);
                } else {
                    helper.setGone(R.id.layout_paste, false);
                }
            }
        }
        // With no pictures, the media area for types 1 and 2 is hidden. A type 3 card still shows
        // its cover and play overlay if it has a video URL. The early return skips all
        // picture-list setup below.
        if (TextUtils.isEmpty(share_pic)) {
            switch (itemType) {
                case 1:
                    helper.setGone(R.id.img_one, false);
                    break;
                case 2:
                    helper.setGone(R.id.goods_img_recycerview, false);
                    break;
                case 3:
                    if (!TextUtils.isEmpty(data.getVideo_url())) {
                        ImageLoader.with(mContext).load(data.getVideo_cover(), helper.getView(R.id.img_video_thumb));
                        helper.setVisible(R.id.img_video_thumb, true);
                        helper.setGone(R.id.img_recycerview, false);
                        helper.setVisible(R.id.img_video_cover, true);
                        helper.addOnClickListener(R.id.layout_video);
                    } else {
                        helper.setGone(R.id.img_recycerview, false);
                        helper.setGone(R.id.img_video_thumb, false);
                        helper.setGone(R.id.img_video_cover, false);
                    }
                    break;
            }
            return;
        }
        // For example "a.jpg,b.jpg,c.jpg" gives urlNum 3. String.split drops trailing empty
        // strings, so "a.jpg,b.jpg," gives 2.
        String[] image_url = share_pic.split(",");
        int urlNum = image_url.length;
        switch (itemType) {
            case 1:

                helper.setVisible(R.id.img_one, true);
                helper.addOnClickListener(R.id.img_one);
                int height = item.getData().getImg_height();
                int width = item.getData().getImg_width();
                SuperDraweeView superDraweeView = helper.getView(R.id.img_one);
                //适配图片大小
                if (width != 0 && height != 0) {
                    if (width >= height) {
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) superDraweeView.getLayoutParams();
                        params.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(152.0);
                        // For example, a 1080px screen at density 3 gives a width of 1080 - 456 =
                        // 624px. An 800x600 image gives a ratio of 0.75, so the height is 468px.
                        float aspectRatio = (float) height / (float) width;
                        params.height = (int) (aspectRatio * params.width);
                        superDraweeView.setLayoutParams(params);
                        superDraweeView.setScaleType(ImageView.ScaleType.FIT_XY);
                    } else {
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) superDraweeView.getLayoutParams();
                        params.height = DensityUtil.dp2px(220.0);
                        params.width = DensityUtil.dp2px(132.0);
                        superDraweeView.setLayoutParams(params);
                        superDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                } else {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) superDraweeView.getLayoutParams();
                    params.height = DensityUtil.dp2px(220.0);
                    params.width = DensityUtil.dp2px(132.0);
                    superDraweeView.setLayoutParams(params);
                    superDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }

                ImageLoader.with(mContext).load(ImageDefaults.formatUrl(image_url[0]), helper.getView(R.id.img_one));
                break;
            case 2:
                RecyclerView recyclerView = helper.getView(R.id.goods_img_recycerview);
                recyclerView.setVisibility(View.VISIBLE);
                // The condition matches every count of two or more except four, which gets the
                // fixed 2x2 layout below.
                if (urlNum == 2 || urlNum == 3 || (urlNum >= 5 && urlNum <= 8) || urlNum >= 9) {
                    GridLayoutManager fullyGridLayoutManager;
                    int rowCount;
                    // The row count is the ceiling of urlNum / 3, capped at 3. For example 5 URLs
                    // give 2 rows, 9 give 3, and 12 give 4, capped to 3.
                    if (urlNum % 3 == 0) {
                        rowCount = urlNum / 3;
                    } else {
                        rowCount = urlNum / 3 + 1;
                    }
                    if (rowCount > 3) {
                        rowCount = 3;
                    }
                    ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                    params.width = UIUtil.getScreenWidth(mContext) - UIUtil.dip2px(mContext, 52.0);
                    // Height is width * rows / 3, so each of the three columns holds square cells.
                    // For example, a width of 900px with 2 rows gives 600px.
                    params.height = params.width * rowCount / 3;
                    recyclerView.setLayoutParams(params);
                    fullyGridLayoutManager = new GridLayoutManager(mContext, 3);
                    recyclerView.setLayoutManager(fullyGridLayoutManager);
                    // Both decorations are removed before one is added, so a recycled list that
                    // last showed the 2x2 layout ends up with exactly one decoration.
                    recyclerView.removeItemDecoration(threeColumnDecoration);
                    recyclerView.removeItemDecoration(twoColumnDecoration);
                    recyclerView.addItemDecoration(threeColumnDecoration);
                    ThingsImageAdapter thingsImageAdapter = null;
                    // At most nine pictures are bound. Each cell side is (width - 10dp) / 3, which
                    // leaves room for the spacing between the three columns.
                    if (urlNum > 9) {
                        thingsImageAdapter = new ThingsImageAdapter(Arrays.asList(image_url).subList(0, 9), (params.width - UIUtil.dip2px(mContext, 10.0)) / 3, 9);
                    } else {
                        thingsImageAdapter = new ThingsImageAdapter(Arrays.asList(image_url), (params.width - UIUtil.dip2px(mContext, 10.0)) / 3, 9);
                    }
                    // The full URL list is passed on even when only nine are shown, so
                    // ThingsImageAdapter can work out the overflow badge. For example, 12 URLs
                    // make the ninth cell show "+3".
                    thingsImageAdapter.setImageUrls(Arrays.asList(image_url));
                    recyclerView.setAdapter(thingsImageAdapter);
                    thingsImageAdapter.setOnItemClickListener((adapter, view, position) -> {
                        onGridImageItemClick(helper, adapter, view, position);
                    });
                } else if (urlNum == 4) {
                    // Four pictures get a fixed 249dp square with two columns. Each cell is
                    // dip2px(122) - dip2px(5) pixels, so two cells plus spacing fit the width.
                    ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                    params.width = UIUtil.dip2px(mContext, 249.0);
                    params.height = UIUtil.dip2px(mContext, 249.0);
                    recyclerView.setLayoutParams(params);
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                    recyclerView.removeItemDecoration(threeColumnDecoration);
                    recyclerView.removeItemDecoration(twoColumnDecoration);
                    recyclerView.addItemDecoration(twoColumnDecoration);
                    // No image URL list is set here, so the overflow badge never appears in the
                    // 2x2 layout.
                    ThingsImageAdapter thingsImageAdapterFour = new ThingsImageAdapter(Arrays.asList(image_url), UIUtil.dip2px(mContext, 122.0) - UIUtil.dip2px(mContext, 5.0), 4);
                    recyclerView.setAdapter(thingsImageAdapterFour);
                    thingsImageAdapterFour.setOnItemClickListener((adapter, view, position) -> {
                        onFourImageItemClick(helper, adapter, view, position);
                    });

                }
                break;
            case 3:
                // A video card with pictures shows the cover and play overlay plus a vertical
                // strip of up to three 80dp pictures.
                ImageLoader.with(mContext).load(data.getVideo_cover(), helper.getView(R.id.img_video_thumb));
                helper.setVisible(R.id.img_video_thumb, true);
                helper.setVisible(R.id.img_video_cover, true);
                helper.addOnClickListener(R.id.layout_video);
                RecyclerView video_recyclerview = helper.getView(R.id.img_recycerview);
                video_recyclerview.setVisibility(View.VISIBLE);
                video_recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                // The spacing decoration is added only when the list has none, so rebinding a
                // recycled row does not stack spacing.
                if (video_recyclerview.getItemDecorationCount() == 0) {
                    RecyclerView.ItemDecoration decoration = new LinertSpaceItemDecoration(mContext, UIUtil.dip2px(mContext, 5.0));
                    video_recyclerview.addItemDecoration(decoration);
                }
                ThingsImageAdapter firstthreeThingsImageAdapter = null;
                if (urlNum > 3) {
                    // Only the first three URLs are bound, but the full list is set. For example,
                    // 5 URLs make the third cell show "+2".
                    firstthreeThingsImageAdapter = new ThingsImageAdapter(Arrays.asList(image_url).subList(0, 3), UIUtil.dip2px(mContext, 80.0), 3);
                    firstthreeThingsImageAdapter.setImageUrls(Arrays.asList(image_url));
                } else {
                    firstthreeThingsImageAdapter = new ThingsImageAdapter(Arrays.asList(image_url), UIUtil.dip2px(mContext, 80.0), 3);
                    firstthreeThingsImageAdapter.setImageUrls(Arrays.asList(image_url));
                }
                video_recyclerview.setAdapter(firstthreeThingsImageAdapter);
                firstthreeThingsImageAdapter.setOnItemClickListener((adapter, view, position) -> {
                    onVideoImageItemClick(helper, adapter, view, position);
                });
                break;
        }
    }

    /**
     * The base adapter calls convert for each row it binds, and the work is delegated to bindItem.
     */
    @Override
    protected void convert(BaseViewHolder helper, ThingsItem item) {
        bindItem(helper, item);
    }

    /**
     * helper.getLayoutPosition() is the card's row position in this adapter, and position is the
     * picture's index in the nested list. When no listener is set, the tap is ignored.
     */
    private void onGridImageItemClick(BaseViewHolder helper, BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            listener.onItemClick(adapter, helper.getLayoutPosition(), position);
        }
    }

    /**
     * Reports taps in the 2x2 grid. The arguments are the same as for the nine-cell grid: the
     * card's layout position and the picture's index.
     */
    private void onFourImageItemClick(BaseViewHolder helper, BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            listener.onItemClick(adapter, helper.getLayoutPosition(), position);
        }
    }

    /**
     * Reports taps in the video card's picture strip. Position counts only the bound pictures, so
     * it is 0 to 2.
     */
    private void onVideoImageItemClick(BaseViewHolder helper, BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            listener.onItemClick(adapter, helper.getLayoutPosition(), position);
        }
    }


    /**
     * The listener is optional and may be null; all three click handlers check it before calling
     * it.
     */
    @Nullable
    private OnImageItemClickListener listener;

    /**
     * adapter is the nested ThingsImageAdapter that was tapped, clickPosition is the card's row
     * position, and position is the picture's index within the card.
     */
    public interface OnImageItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, int clickPosition, int position);
    }

    public void setOnImageItemClickListener(@Nullable OnImageItemClickListener listener) {
        this.listener = listener;
    }


}
