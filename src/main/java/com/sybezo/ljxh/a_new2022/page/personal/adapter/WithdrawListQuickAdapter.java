/*
 * Shows withdrawal records in a list built on BaseQuickAdapter, which calls convert for each row.
 * convert casts the item to ProxyEarningsWithdrawListEntity, so the data list must hold only that
 * type. bindWithdrawRecord rounds the card corners by row position, then sets the status text,
 * colours and failure icon from the record's status. Last, it fills in the time, the masked
 * account and the formatted amount.
 */
package com.sybezo.ljxh.a_new2022.page.personal.adapter;

import android.support.v7.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.StringUtils;
import com.lordatix.lib_base.entity.new_2022.bean.mine.ProxyEarningsWithdrawListEntity;
import com.lordatix.lib_base.utinity.PriceUtil;

import java.util.List;

/**
 * @desc: 提现记录列表适配器
 *
 */

public class WithdrawListQuickAdapter extends BaseQuickAdapter {
    /**
     * The raw data list goes to BaseQuickAdapter, which inflates the record item layout for every
     * row.
     */
    public WithdrawListQuickAdapter(List data) {
        super( R.layout.view_layout_proxy_withdraw_record_rec_item,data );
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindWithdrawRecord( helper, (ProxyEarningsWithdrawListEntity) item );
    }

    /**
     * 绑定提现记录数据
     *
     * @param helper
     * @param withdrawListEntity
     */
    protected void bindWithdrawRecord(BaseViewHolder helper, ProxyEarningsWithdrawListEntity withdrawListEntity) {
        // Each bind first resets the plain background, because a recycled row may still carry a
        // rounded shape from its earlier position.
        helper.setBackgroundRes( R.id.linear_item_base, R.drawable.view_shape_rect_ffffff );
        boolean isFirst = helper.getAdapterPosition() == 0;
        // Position decides the shape: the first row gets top corners and the last row bottom
        // corners. The check below overrides both for a lone row, giving it all four corners.
        boolean isLast = helper.getAdapterPosition() == getData().size() - 1;
        if (isFirst) {
            helper.setBackgroundRes( R.id.linear_item_base, R.drawable.view_shape_rect_ffffff_10dp_top );
        }
        if (isLast) {
            helper.setBackgroundRes( R.id.linear_item_base, R.drawable.view_shape_rect_ffffff_10dp_bottom );
        }
        if (isLast && isFirst) {
            helper.setBackgroundRes( R.id.linear_item_base, R.drawable.view_shape_rect_ffffff_10dp );
        }

        AppCompatImageView mImgArrow = (AppCompatImageView) helper.getView( R.id.img_arrow );
        // The icon is reset to the ask drawable on each bind, because status 3 swaps in the remind
        // drawable and a recycled row would otherwise keep it.
        helper.setImageResource( R.id.img_withdraw_failed_reason, R.drawable.icon_point_withdraw_ask );
        // Statuses 1 and 4 share the in-progress style, and 2 and 5 both use color_15BF49, but 5
        // shows "--" instead of an account. Status 3 is the one case that shows the icon, uses
        // color_999999 for the amount and registers the QA click.
        switch (withdrawListEntity.getStatus()) {
            case 1:
            case 4:
                helper.setVisible( R.id.img_withdraw_failed_reason, false );
                helper.setText( R.id.tv_withdraw_status_str, "提现中" );
                mImgArrow.setColorFilter( mContext.getResources().getColor( R.color.color_FF7F00 ) );
                helper.setTextColor( R.id.tv_withdraw_status_str, mContext.getResources().getColor( R.color.color_FF7F00 ) );
                helper.setTextColor( R.id.tv_withdraw_amount, mContext.getResources().getColor( R.color.color_333333 ) );
                helper.setText( R.id.tv_withdraw_account, StringUtils.maskEmail( withdrawListEntity.getZfbAccount() ) );
                break;
            case 2:
                helper.setVisible( R.id.img_withdraw_failed_reason, false );
                helper.setText( R.id.tv_withdraw_status_str, "提现成功" );
                mImgArrow.setColorFilter( mContext.getResources().getColor( R.color.color_15BF49 ) );
                helper.setTextColor( R.id.tv_withdraw_status_str, mContext.getResources().getColor( R.color.color_15BF49 ) );
                helper.setTextColor( R.id.tv_withdraw_amount, mContext.getResources().getColor( R.color.color_333333 ) );
                helper.setText( R.id.tv_withdraw_account, StringUtils.maskEmail( withdrawListEntity.getZfbAccount() ) );
                break;
            case 3:
                helper.setVisible( R.id.img_withdraw_failed_reason, true );
                helper.setImageResource( R.id.img_withdraw_failed_reason, R.drawable.icon_point_withdraw_remind );
                helper.setText( R.id.tv_withdraw_status_str, "提现失败" );
                mImgArrow.setColorFilter( mContext.getResources().getColor( R.color.color_FE3738 ) );
                helper.setTextColor( R.id.tv_withdraw_status_str, mContext.getResources().getColor( R.color.color_FE3738 ) );
                helper.setTextColor( R.id.tv_withdraw_amount, mContext.getResources().getColor( R.color.color_999999 ) );
                helper.setText( R.id.tv_withdraw_account, StringUtils.maskEmail( withdrawListEntity.getZfbAccount() ) );
                // Registers the QA area as a child click, so BaseQuickAdapter routes its taps to
                // the adapter's child-click listener.
                helper.addOnClickListener( R.id.linear_withdraw_qa_base );
                break;
            case 5:
                helper.setVisible( R.id.img_withdraw_failed_reason, false );
                helper.setText( R.id.tv_withdraw_status_str, "已退回" );
                mImgArrow.setColorFilter( mContext.getResources().getColor( R.color.color_15BF49 ) );
                helper.setTextColor( R.id.tv_withdraw_status_str, mContext.getResources().getColor( R.color.color_15BF49 ) );
                helper.setTextColor( R.id.tv_withdraw_amount, mContext.getResources().getColor( R.color.color_333333 ) );
                helper.setText( R.id.tv_withdraw_account, "--" );
                break;
            // Unlisted statuses set no status text and no status or arrow colour.
            default:
                helper.setVisible( R.id.img_withdraw_failed_reason, false );
                helper.setTextColor( R.id.tv_withdraw_amount, mContext.getResources().getColor( R.color.color_333333 ) );
                helper.setText( R.id.tv_withdraw_account, StringUtils.maskEmail( withdrawListEntity.getZfbAccount() ) );
                break;
        }
        helper.setText( R.id.tv_withdraw_time, withdrawListEntity.getCreateTime() );
        // The amount is the money_fla string followed by PriceUtil.formatPrice of the amount; its
        // colour was already chosen in the switch.
        helper.setText( R.id.tv_withdraw_amount, mContext.getResources().getString( R.string.money_fla ) + PriceUtil.formatPrice( withdrawListEntity.getAmount() ) );
    }
}
