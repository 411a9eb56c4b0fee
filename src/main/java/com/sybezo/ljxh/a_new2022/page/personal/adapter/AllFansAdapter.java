/*
 * Binds one UserFansEntity per row of the all-fans list: nickname, formatted phone, registration
 * date, an invite count with red digits, a level tag styled by level, and a circular avatar.
 * convert casts each raw item and hands it to bindFan, which sets these fields in that order on
 * the same view holder.
 */
package com.sybezo.ljxh.a_new2022.page.personal.adapter;

import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.UcmManager;
import com.sybezo.ljxh.a_new2022.widget.AvatarCircleImageView;
import com.lordatix.lib_base.entity.UserFansEntity;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_base.utinity.TimeUtil;

import java.util.List;

public class AllFansAdapter extends BaseQuickAdapter {

    public AllFansAdapter(List data) {
        super(R.layout.layout_cell_fans_all, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every element of the adapter's list must be a UserFansEntity, or this cast throws
        // ClassCastException.
        UserFansEntity userFansEntity = (UserFansEntity) item;
        bindFan(helper, userFansEntity);
    }

    protected void bindFan(BaseViewHolder helper, UserFansEntity item) {

        //用户昵称
        helper.setText(R.id.tv_user_name, TextUtils.isEmpty(item.getNickName())
                ? "暂无昵称" : item.getNickName());

        //手机号
        helper.setText(R.id.tv_phone, PriceUtil.formatPhone(item.getPhone()));

        // An empty registration time skips the date. A parse or format failure only prints the
        // stack trace, and the remaining fields still bind.
        try {
            if (!TextUtils.isEmpty(item.getRegTime())) {
                long regTime = TimeUtil.parseTime(item.getRegTime());
                helper.setText(R.id.tv_time, TimeUtil.formatDate(regTime));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //邀请人数大于0时显示人数
        helper.setVisible(R.id.tv_count_arrow, item.getFansNum() > 0);

        // When the count is zero or less, the label is hidden and gets no text and no click
        // listener.
        if (item.getFansNum() > 0) {
            String count = item.getFansNum() + "";
            String showCount = String.format("邀请%s人", count);
            SpannableString sp = new SpannableString(showCount);
            // The count is found within the formatted text so that only its digits are coloured;
            // for example, 12 gives "邀请12人" with the span running from index 2 to 4.
            int start = showCount.indexOf(count);
            sp.setSpan(new ForegroundColorSpan
                            (mContext.getResources().getColor(R.color.color_FE3738)), start,
                    start + count.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_count_arrow, sp);

            // Taps on the count label reach the adapter's item-child click listener under the id
            // tv_count_arrow.
            helper.addOnClickListener(R.id.tv_count_arrow);
        }


        //用户类型
        //根据vip等级，决定tag颜色


        int level = item.getLevel();

        AppCompatTextView textView = helper.getView(R.id.tv_tag);
        // Levels above 2 use color_FE3738 text on the ffe9e9 shape; level 2 and below use #575757
        // text on the f5f5f5 shape.
        if (level > 2) {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_FE3738));
            textView.setBackgroundResource(R.drawable.view_ffe9e9_rect_shape_13dp);
        } else {
            textView.setTextColor(Color.parseColor("#575757"));
            textView.setBackgroundResource(R.drawable.view_f5f5f5_rect_shape_13dp);
        }

        // The level is passed to UcmManager as its decimal string, for example 3 becomes "3", and
        // the returned text fills the tag.
        helper.setText(R.id.tv_tag, UcmManager.getInstance().getUserLevel("" + item.getLevel()));

        // 用户头像
        AvatarCircleImageView mImageView = helper.getView(R.id.img_avater);

        // The avatar is cropped to a circle, and the default avatar shows until the load finishes.
        Glide.with(mContext)
                .load(item.getImg())
                
                .apply(RequestOptions.circleCropTransform()

                        .placeholder(R.mipmap.ic_default_avatar))
                .into(mImageView);

    }
}
