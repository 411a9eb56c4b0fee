/*
 * Binds each MsgListBean to one list row: title, type description, pinned marker and a short time
 * label. bindItem first puts the message content into the time view, then formatTime replaces it
 * with a date or time string chosen by comparing the message time with ServerTimeUtil's current
 * time.
 */
package com.sybezo.ljxh.a_new2022.page.personal.msg;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybezo.ljxh.R;
import com.lordatix.lib_base.entity.new_2022.bean.MsgListBean;
import com.lordatix.lib_base.utinity.ServerTimeUtil;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 消息列表适配器
 */
public class MsgListAdapter extends BaseQuickAdapter<MsgListBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, MsgListBean item) {
        bindItem(baseViewHolder, item);
    }

    public MsgListAdapter(@Nullable List<MsgListBean> data) {
        super(R.layout.new_2022_layout_message_list_modules_message_item, data);
    }

    /**
     * The content view shows type_desc, not content. img_top's visibility depends on whether
     * is_top equals 1.
     */
    protected void bindItem(BaseViewHolder holder, MsgListBean data) {
        holder.setText(R.id.tv_msg_item_title, data.getTitle());
        holder.setText(R.id.tv_msg_item_content, data.getType_desc());
        holder.setGone(R.id.img_top,data.getIs_top() ==1);
        // The message content lands in the time view only as a fallback; formatTime overwrites it
        // unless formatting throws.
        holder.setText(R.id.tv_msg_item_time, data.getContent());
        formatTime(holder, data);
    }

    // Shows HH:mm for today, MM-dd for this year, yy-MM-dd otherwise
    private void formatTime(BaseViewHolder baseViewHolder, MsgListBean data) {
        try {
            String time = "";
            // create_time_stamp is treated as milliseconds and cut to whole seconds, while
            // ServerTimeUtil.getCurrentTime() is treated as seconds. Both are multiplied back to
            // milliseconds before formatting, in the device's default time zone.
            long msgTime = data.getCreate_time_stamp() / 1000;
            long currentTime = ServerTimeUtil.getCurrentTime();

            SimpleDateFormat yearTimeFormat = new SimpleDateFormat("yyyy");
            if (yearTimeFormat.format(msgTime * 1000).equals(yearTimeFormat.format(currentTime * 1000))) {
                SimpleDateFormat commonFormat = new SimpleDateFormat("yyyy-MM-dd");
                if (commonFormat.format(msgTime * 1000).equals(commonFormat.format(currentTime * 1000))) {
                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                    time = timeFormat.format(msgTime * 1000);
                } else {
                    SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd");
                    time = timeFormat.format(msgTime * 1000);
                }
            } else {
                SimpleDateFormat commonFormat = new SimpleDateFormat("MM-dd");
                String timeMMdd = commonFormat.format(msgTime * 1000);
                // Example: a message from 2023-05-14 viewed in 2024 takes "23" from
                // "2023".substring(2), which gives "23-05-14".
                time = yearTimeFormat.format(msgTime * 1000).substring(2) + "-" + timeMMdd;
            }
            // Every branch yields a non-empty string, so this check only matters if a branch
            // yields nothing; when an exception is thrown instead, the content text stays.
            if (!TextUtils.isEmpty(time)) {
                baseViewHolder.setText(R.id.tv_msg_item_time, time);
            }


        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
