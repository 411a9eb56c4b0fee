/*
 * Shows a list of goods cards in a RecyclerView and forwards taps to a listener the caller
 * registers. Each row is inflated from one layout and filled by the holder's bindData. bindData
 * loads the rounded main picture, shows a sold-out overlay when the received coupons reach the
 * total, and shows the first special text if any. It also writes the title, the current price, a
 * struck-through original price and a sales count. setGoodsList swaps the list and redraws all
 * rows.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.ddq;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.lordatix.lib_base.entity.new_2022.bean.home.HomeModuleDdq;
import com.lordatix.lib_base.utinity.ImageDefaults;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class RecDdqGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int VIEW_TYPE_GOODS = 1;
  private Activity activity;
  private Context context;
  private List<HomeModuleDdq.GoodsListDTO> goodsList;
  private OnItemClickListener itemClickListener;

  public interface OnItemClickListener {

    void onItemClick(View view, int position);
  }

  public RecDdqGoodsAdapter(Activity activity, List<HomeModuleDdq.GoodsListDTO> goodsList) {
    this.activity = activity;
    // The activity must be non-null here; the no-argument constructor instead leaves context to be
    // filled in when the first holder is created.
    this.context = this.activity.getApplicationContext();
    this.goodsList = goodsList;
  }

  public RecDdqGoodsAdapter() {
  }

  @Override
  public int getItemViewType(int position) {
    // In-range positions all share one view type, so holders are recycled between rows; any other
    // position returns itself as the type.
    if (position >= 0 && position < goodsList.size()) {
      return VIEW_TYPE_GOODS;
    }
    return position;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = View.inflate(parent.getContext(), R.layout.new_2022_home_module_ddq_item_rec_goods, null);
    // Needed for adapters built with the no-argument constructor, because bindData reads context
    // for colors and image loads.
    if (context == null) {
      context = parent.getContext().getApplicationContext();
    }
    return new RecDdqGoodsAdapter.DdqGoodsListViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof DdqGoodsListViewHolder) {
      HomeModuleDdq.GoodsListDTO bodyBean = goodsList.get(position);
      ((DdqGoodsListViewHolder) holder).bindData(bodyBean);

      // A new listener is set on every bind, replacing the one from the holder's previous row.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          // Reads the position at tap time rather than capturing the bound position, so a click
          // after the list shifts reports where the row now sits. setOnItemClickListener must have
          // been called before any tap.
          int position = holder.getLayoutPosition();
          itemClickListener.onItemClick(v, position);
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
      });

    }
  }

  @Override
  public void onViewAttachedToWindow(
      RecyclerView.ViewHolder holder) {
  }

  @Override
  public void onViewDetachedFromWindow(
      RecyclerView.ViewHolder holder) {
  }

  @Override
  public int getItemCount() {
    // A list must have been set, either through the constructor or setGoodsList, before the
    // RecyclerView asks for the count.
    return goodsList.size();
  }

  public HomeModuleDdq.GoodsListDTO getItem(int position) {
    return goodsList.get(position);
  }

  public void setGoodsList(List<HomeModuleDdq.GoodsListDTO> goodsList) {
    this.goodsList = goodsList;
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  class DdqGoodsListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_home_modules_ddq_goods_pic)
    ImageView imgGoodsPic;
    @BindView(R.id.relative_home_modules_ddq_over)
    RelativeLayout relativeCouponOver;
    @BindView(R.id.linear_home_modules_ddq_words_base)
    LinearLayout linear_home_modules_ddq_words_base;
    @BindView(R.id.tv_home_modules_ddq_words)
    TextView tv_home_modules_ddq_words;
    @BindView(R.id.tv_home_modules_ddq_goods_name)
    TextView tvName;
    @BindView(R.id.tv_home_modules_ddq_goods_price)
    TextView tvPrice;
    @BindView(R.id.tv_home_modules_ddq_goods_price_original)
    TextView tv_home_modules_ddq_goods_price_original;
    @BindView(R.id.tv_home_modules_ddq_coupon_get)
    TextView tvCouponGet;


    public DdqGoodsListViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bindData(HomeModuleDdq.GoodsListDTO bean) {
      String loadUrl = ImageDefaults.toStyledLoadUrl(bean.getMainPic(), ImageDefaults.DEFAULT_STYLE);
      PicLoadUtil.loadRoundedImage(context, loadUrl, imgGoodsPic, 5);
      // Both counts are read as ints and compared. With a total of 50 and 50 received, hasGet >=
      // totalCoupon holds, so the overlay shows and the tag text takes the item-tag color. With 30
      // received, the overlay is hidden and the remind color is used.
      long totalCoupon = bean.getCouponTotalNum().intValue();
      long hasGet = bean.getCouponReceiveNum().intValue();
      if (hasGet >= totalCoupon) {
        relativeCouponOver.setVisibility(View.VISIBLE);
        tv_home_modules_ddq_words.setTextColor(context.getResources().getColor(R.color.color_every_item_tag_text));
      } else {
        relativeCouponOver.setVisibility(View.GONE);
        tv_home_modules_ddq_words.setTextColor(context.getResources().getColor(R.color.color_home_module_ddq_remind));
      }

      //文字显示
      List<String> specialText = bean.getSpecialText();
      // Starts invisible, which keeps its space in the layout; only a non-empty list shows text,
      // and only its first entry is used.
      linear_home_modules_ddq_words_base.setVisibility(View.INVISIBLE);
      if (specialText != null && specialText.size() > 0) {
        linear_home_modules_ddq_words_base.setVisibility(View.VISIBLE);
        tv_home_modules_ddq_words.setText(specialText.get(0));
      } else {
        linear_home_modules_ddq_words_base.setVisibility(View.INVISIBLE);
      }


      String dTitle = bean.getDtitle();
      tvName.setText(dTitle);
      // Appending to an empty string turns the price value into text for formatPrice.
      String finalPrice = bean.getActualPrice() + "";
      String finalPriceStr = PriceUtil.formatPrice(finalPrice);
      tvPrice.setText(finalPriceStr);
      //原价变成划线价格
      String originPrice = bean.getOriginalPrice() + "";
      String originPriceStr = PriceUtil.formatPrice(originPrice);
      tv_home_modules_ddq_goods_price_original.setText("¥" + originPriceStr);
      // setFlags replaces all paint flags, so anti-aliasing is set again here alongside the
      // strike-through.
      tv_home_modules_ddq_goods_price_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
      String monthSales = "已抢" + PriceUtil.formatSalesCount("" + bean.getMonthSales());
      tvCouponGet.setText(monthSales);
    }

  }

}
