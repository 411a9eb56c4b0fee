/*
 * Turns a share-sheet choice into an action. share first builds one text from the item. The action
 * type then decides whether that text is sent as plain text to one app's send screen, copied to
 * the clipboard, or copied before that app is opened directly. Any other action type does nothing
 * beyond the debug log, and a missing app is reported with a short toast.
 */
package com.sybezo.ljxh.a_new2022.widget.share.handler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.sybezo.ljxh.a_new2022.util.base.ClipboardUtil;
import com.sybezo.ljxh.a_new2022.widget.share.model.ShareItem;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.log.Logger;

/**
 * 分享弹窗选项的处理：按 actionType 把文案交给对应应用，或复制链接。
 * actionType：1 QQ，2 微信好友，3 微博，4 复制链接，7 微信朋友圈
 */
public class ShareHandler {

    private static final String PACKAGE_QQ = "com.tencent.mobileqq";
    private static final String PACKAGE_WECHAT = "com.tencent.mm";
    private static final String PACKAGE_WEIBO = "com.sina.weibo";

    public static void share(Activity activity, ShareItem shareItem) {
        // A null activity or item ends the call silently, with no toast.
        if (activity == null || shareItem == null) {
            return;
        }
        String text = shareText(shareItem);
        Logger.logDebug("ShareHandler_share--->" + shareItem.getActionType() + "&&" + text);
        switch (shareItem.getActionType()) {
            case 1:
                sendText(activity, PACKAGE_QQ, "QQ", text);
                break;
            case 2:
                sendText(activity, PACKAGE_WECHAT, "微信", text);
                break;
            case 3:
                sendText(activity, PACKAGE_WEIBO, "微博", text);
                break;
            case 4:
                ClipboardUtil.copy(text);
                ToastUtil.show("复制成功");
                break;
            case 7:
                // 朋友圈不接收纯文字：复制文案后打开微信，由用户粘贴发布
                ClipboardUtil.copy(text);
                // A null launch intent means the package has no launchable activity, which is
                // reported as not installed; the text has already been copied by then.
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage(PACKAGE_WECHAT);
                if (launch == null) {
                    ToastUtil.show("未安装微信");
                } else {
                    ToastUtil.show("文案已复制，请到朋友圈粘贴发布");
                    activity.startActivity(launch);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 分享文案：source、content、description 中第一个非空的；有链接且文案里没有时接在后面
     */
    private static String shareText(ShareItem shareItem) {
        // Example: with an empty source, content "Sale" and url "X", the result is "Sale", a line
        // break, then "X"; with all three texts empty it is just "X".
        String text = shareItem.getSource();
        if (TextUtils.isEmpty(text)) {
            text = shareItem.getContent();
        }
        if (TextUtils.isEmpty(text)) {
            text = shareItem.getDescription();
        }
        // The description can still be null here, and the contains call below needs a non-null
        // string.
        if (text == null) {
            text = "";
        }
        String url = shareItem.getUrl();
        if (!TextUtils.isEmpty(url) && !text.contains(url)) {
            text = TextUtils.isEmpty(text) ? url : text + "\n" + url;
        }
        return text;
    }

    private static void sendText(Activity activity, String packageName, String appName, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // setPackage limits the send to that one app; if no activity there accepts it,
        // startActivity throws ActivityNotFoundException and the toast names the app.
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("未安装" + appName);
        }
    }
}
