/*
 * Binds the QR-code row of the customer service page: title and tip from the item, an image loaded
 * from the first contact entry's value used as a URL, and a save button that stores that image.
 * The constructor finds the four views once. bindData fills them and registers a fresh save
 * listener on every bind, so the listener always saves the URL of the latest item that had
 * entries.
 */
package com.sybezo.ljxh.a_new2022.page.personal.custom_service.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.personal.custom_service.contact.ContactItem;
import com.sybezo.ljxh.a_new2022.widget.share.image.ShareHandler;
import com.lordatix.lib_base.entity.ContactBean;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 客服页微信二维码：标题、二维码图片、提示和保存按钮。
 */
public class CustomWxVH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;
    private TextView titleText;
    private ImageView codeImage;
    private TextView tipText;
    private View saveView;

    public CustomWxVH(View itemView, Context context, Activity activity) {
        super(itemView);
        this.context = context;
        this.activity = activity;
        titleText = itemView.findViewById(R.id.tv_service_wx_title);
        codeImage = itemView.findViewById(R.id.img_service_wx_code);
        tipText = itemView.findViewById(R.id.tv_service_wx_tip);
        saveView = itemView.findViewById(R.id.tv_service_wx_save);
    }

    public void bindData(int position, ContactItem item) {
        titleText.setText(item.getTitle());
        tipText.setText(item.getTip());
        // With no entries only the title and tip are updated; the image and the save listener are
        // not touched.
        if (item.getItems() == null || item.getItems().isEmpty()) {
            return;
        }
        // Only the first entry is used, and its value serves both as the image source and as the
        // save target.
        ContactBean bean = item.getItems().get(0);
        String url = bean.getValue();
        PicLoadUtil.loadImage(context, url, codeImage);
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // An empty URL saves nothing; the file is named after the last part of the URL.
                if (!TextUtils.isEmpty(url)) {
                    // Example: for a URL ending in /img/qr.png, substring from lastIndexOf("/")
                    // gives "/qr.png", keeping the leading slash.
                    ShareHandler.saveImage(activity, url, url.substring(url.lastIndexOf("/")), "素材已成功下载到本地，打开微信任一对话框上传图片并查看，长按识别二维码即可添加客服", "", "我知道了");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
