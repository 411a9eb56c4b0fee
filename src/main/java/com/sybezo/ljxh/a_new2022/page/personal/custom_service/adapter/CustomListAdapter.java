/*
 * Shows a list of contact entries as adapter rows, choosing each row's icon, labels and tap action
 * from the entry's type string. getView inflates a row only when no recycled row is given, caches
 * its views in a ListHolder stored as the row's tag, and then rebinds that row to the contact at
 * the position. Tapping a weixin or qq row copies its value to the clipboard, a phone row dials
 * its value, and a qrcode row opens a dialog that shows the image at the value URL and can save
 * it. The activity is used for dialing and dialogs, the context for inflation and image loading.
 */
package com.sybezo.ljxh.a_new2022.page.personal.custom_service.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.dialog.ServiceCodeDialog;
import com.sybezo.ljxh.a_new2022.util.base.ClipboardUtil;
import com.sybezo.ljxh.a_new2022.util.jump.PhoneDialer;
import com.sybezo.ljxh.a_new2022.widget.share.image.ShareHandler;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.ContactBean;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CustomListAdapter extends BaseAdapter {
    private Activity activity;
    private Context context;
    private List<ContactBean> contacts;
    private OnItemClickListener itemClickListener;
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    /**
     * The list is kept by reference, not copied, and getCount and getView read it directly, so it
     * must be non-null before the adapter is attached.
     */
    public CustomListAdapter(Activity activity, Context context, List<ContactBean> contacts) {
        this.activity = activity;
        this.context = context;
        this.contacts = contacts;
    }
    /**
     * Replaces the backing list, and notifyDataSetChanged makes the attached list view ask again
     * for the count and every visible row.
     */
    public void setData(List<ContactBean> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }
    /**
     * Delegates to BaseAdapter, which returns 0 for every position, so all rows share one type and
     * any recycled row can be reused for any contact type.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    @Override
    public int getCount() {
        return contacts.size();
    }
    @Override
    public Object getItem(int i) {
        return contacts.get(i);
    }
    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when setData reorders or replaces the
        // list.
        return i;
    }
    @SuppressLint("InflateParams")
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ListHolder holder;
        View rowView = convertView;
        if (convertView == null) {
            holder = new ListHolder();
            // Passing the parent with attachToRoot false applies the parent's layout params
            // without adding the row to it yet.
            rowView = LayoutInflater.from(this.context).inflate(R.layout.layout_personal_service_item_list_item,
                    viewGroup,
                    false);
            holder.icon = rowView.findViewById(R.id.img_contact_type_pic);
            holder.remind = rowView.findViewById(R.id.tv_contact_remind);
            holder.valueText = rowView.findViewById(R.id.tv_contact_value);
            holder.opLayout = rowView.findViewById(R.id.linear_contact_op);
            holder.opRemind = rowView.findViewById(R.id.tv_contact_op_remind);
            holder.cutLine = rowView.findViewById(R.id.v_cut_line);
            rowView.setTag(holder);
        } else {
            // A recycled row carries its holder in the tag set when it was first inflated, so the
            // views are looked up only once per row.
            holder = (ListHolder) convertView.getTag();
        }
        ContactBean bean = contacts.get(i);
        // Only the last row hides its divider; for example, with 3 contacts only position 2 takes
        // this branch.
        if (i == contacts.size() - 1) {
            holder.cutLine.setVisibility(View.GONE);
        }
        // A switch on a String throws NullPointerException if the type is null, and any type
        // outside these four binds nothing to the row.
        switch (bean.getType()) {
            case "weixin":
                PicLoadUtil.loadImageResource(context, R.drawable.icon_personal_service_wx, holder.icon);
                String name = bean.getName();
                holder.remind.setText(name);
                // Copied to a local so the anonymous listener can capture it; each bind installs a
                // new listener, replacing the one from the row's previous position.
                String wxNameValue = bean.getValue();
                holder.valueText.setText(wxNameValue);
                holder.opLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        ClipboardUtil.copy(wxNameValue);
                        // Confirms the copy with a toast.
                        ToastUtil.show("复制成功");
                        // Reports the click to Sensors Analytics after the row's own action has
                        // run.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            case "qq":
                PicLoadUtil.loadImageResource(context, R.drawable.icon_personal_service_qq, holder.icon);
                String qqName = bean.getName();
                holder.remind.setText(qqName);
                String qqValue = bean.getValue();
                holder.valueText.setText(qqValue);
                holder.opLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        ClipboardUtil.copy(qqValue);
                        ToastUtil.show("复制成功");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            case "phone":
                PicLoadUtil.loadImageResource(context, R.drawable.icon_personal_service_phone, holder.icon);
                String phoneName = bean.getName();
                holder.remind.setText(phoneName);
                String value = bean.getValue();
                holder.valueText.setText(value);
                // Only phone and qrcode rows set the action label; weixin and qq rows leave it as
                // it already is.
                holder.opRemind.setText("拨打");
                holder.opLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Any Throwable from dialing is logged at debug level and swallowed, so
                        // the click is still tracked afterwards.
                        try {
                            PhoneDialer.dial(activity, value);
                        } catch (Throwable throwable) {
                            Logger.logDebug("WebViewAcPresenter_initWebView_shouldOverrideUrlLoading--throwable-->" + throwable.toString());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            case "qrcode":
                PicLoadUtil.loadImageResource(context, R.drawable.icon_personal_service_code, holder.icon);
                String qrcodeName = bean.getName();
                holder.remind.setText(qrcodeName);
                // For qrcode rows the value is an image URL, so it is passed to the dialog instead
                // of being shown; the row shows fixed text.
                String codeUrl = bean.getValue();
                holder.valueText.setText("扫码加微信客服");
                holder.opRemind.setText("查看二维码");
                holder.opLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        showSaveImageDialog(codeUrl);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            default:
                break;
        }
        return rowView;
    }
    /**
     * Caches the row's child views so findViewById runs once per inflated row instead of on every
     * bind.
     */
    private class ListHolder {
        ImageView icon;
        TextView remind;
        TextView valueText;
        LinearLayout opLayout;
        TextView opRemind;
        View cutLine;
    }
    /**
     * Builds a ServiceCodeDialog showing the image at url, with a close button that only dismisses
     * it and a save button that dismisses it and then downloads the image.
     */
    private void showSaveImageDialog(String url) {
        ServiceCodeDialog.Builder dialogBuilder;
        dialogBuilder = new ServiceCodeDialog.Builder(activity);
        dialogBuilder.setImageUrl(url);
        dialogBuilder.setCloseListener(new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        dialogBuilder.setSaveWxCodeListener(new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String uriStr = "";
                // For a null or empty url, nothing is saved, but the dialog has already been
                // dismissed.
                if (!TextUtils.isEmpty(url)) {
                    // The file name keeps the slash: for "a/b/code.png", lastIndexOf gives 3 and
                    // the substring is "/code.png".
                    uriStr = url.substring(url.lastIndexOf("/"));
                    ShareHandler.saveImage(activity, url, uriStr, "素材已成功下载到本地，打开微信任一对话框上传图片并查看，长按识别二维码即可添加客服", "", "我知道了");
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        dialogBuilder.setCanceledOnTouchOutside(false);
        ServiceCodeDialog dialog = dialogBuilder.build();
        // This comes after build and after the builder's false, so the value in effect when show
        // runs is true.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
