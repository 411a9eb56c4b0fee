/*
 * Watches the clipboard and offers a search dialog for newly copied text. dismissAndCheckClipboard
 * closes any open dialog and, outside the launcher ad activity, schedules checkClipboard 500 ms
 * later. checkClipboard compares the clipboard with the last stored text, and for new non-empty
 * text requestProSearch posts it to the search API and hands a successful result to DialogManager.
 * showSearchDialog builds the fragment, keeps it in the shared static dialogFragment, and wires
 * its buttons to search, copy, convert-link and detail actions. Most buttons end by clearing both
 * the clipboard and the stored text, and each dismissal tells DialogManager to show its next
 * dialog.
 */
package com.sybezo.ljxh.a_new2022.view.search;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sybezo.ljxh.a_new2022.base.ActivityCollector;
import com.sybezo.ljxh.a_new2022.config.DialogManager;
import com.sybezo.ljxh.a_new2022.config.InitDataManager;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.constants.TipTexts;
import com.sybezo.ljxh.a_new2022.interfaces.FetchListener;
import com.sybezo.ljxh.a_new2022.net.api.ExOpenApiHelper;
import com.sybezo.ljxh.a_new2022.util.base.ClipboardUtil;
import com.sybezo.ljxh.a_new2022.util.base.LoginValidator;
import com.sybezo.ljxh.a_new2022.util.base.MessageFactory;
import com.sybezo.ljxh.a_new2022.util.jump.JumpHelper;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.util.prefs.ClipboardPrefs;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.ConvertTbActivity;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchDialogPro;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.util.SceneIdUtil;
import com.lordatix.lib_common.database.table.Goods_Search_Hot_New;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 剪切板弹窗辅助工具类
 */
public class SearchHelper {
    /**
     * Created without a looper argument, so it posts to the looper of the thread that first loads
     * this class; every delayed clipboard check goes through it.
     */
    private static final Handler handler = new Handler();
    /**
     * Holds the last fragment built by showSearchDialog; the button listeners and
     * dismissAndCheckClipboard dismiss whatever fragment this field holds at that moment.
     */
    private static SearchDialogFragment dialogFragment;

    /**
     * 关闭弹窗，检测剪切板内容
     */
    public static void dismissAndCheckClipboard(final FragmentActivity activity) {
        // Any exception from the dismissal or the activity check ends the call without scheduling
        // a clipboard check.
        try {
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
            // The check is skipped when the given activity is the launcher ad activity, so only
            // other screens can trigger the search dialog.
            if (!ActivityCollector.getInstance().isLauncherAdActivity(activity)) {
                postClipboardCheck(activity);
            }
        } catch (Exception e) {
        }
    }

    private static void postClipboardCheck(final FragmentActivity activity) {
        // checkClipboard runs 500 ms later, not within this call, and the lambda keeps the
        // activity referenced until then.
        handler.postDelayed(() -> checkClipboard(activity), 500);
    }

    /**
     * 检测剪切板内容，弹窗提示
     */
    private static void checkClipboard(final FragmentActivity activity) {
        String clipboardStrOri = ClipboardPrefs.getClipboardStr();// 上次的剪切板字符串
        String clipboardStrNow = ClipboardUtil.getText();// 现在的剪切板字符串
        Logger.logDebug("SearchDialogPro----clipboardStrOri--->" + activity.getLocalClassName() + "&&" + clipboardStrOri);
        Logger.logDebug("SearchDialogPro----clipboardStrNow--->" + activity.getLocalClassName() + "&&" + clipboardStrNow);
        // The comparison runs only when LoginValidator.intercept returns false for the current
        // text.
        if (!LoginValidator.intercept(activity, clipboardStrNow)) {
            try {
                // For example, with stored text "abc", a clipboard of "abc" or "" does nothing,
                // while "xyz" starts a request and stores "xyz", so the same text starts one
                // request until the stored value is cleared or replaced.
                if (!TextUtils.isEmpty(clipboardStrNow) && !clipboardStrNow.equals(clipboardStrOri)) {
                    requestProSearch(activity, clipboardStrNow);
                    // The text is stored right after the request starts, whatever its result, so a
                    // failed request is not retried for the same text.
                    ClipboardPrefs.setClipboardStr(clipboardStrNow);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 转链后弹窗提示
     */
    private static void requestProSearch(final FragmentActivity activity, String clipboardStrNow) {
        // Sends code 1 for the search-pro dialog style before the request; the success and error
        // callbacks both send code 0 for the same style, so each request is paired with a closing
        // message whatever its outcome.
        DialogManager.getInstance().handler.sendMessage(MessageFactory.createMessage(1, "DIALOG_STYLE_SEARCH_PRO"));
        Map<String, String> params = new HashMap<>();
        params.put("content", clipboardStrNow);
        // The scene id is derived from the clipboard text itself and turned into a string by
        // concatenation.
        params.put("biz_scene_id", SceneIdUtil.getSceneId(clipboardStrNow) + "");
        params.put("promotion_type", "2");
        // The request runs on the IO scheduler and both callbacks run on the main thread, where
        // DialogManager and the activity are used.
        ExOpenApiHelper.INSTANCE.getProSearchList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            DialogManager.getInstance().handler.sendMessage(MessageFactory.createMessage(0, "DIALOG_STYLE_SEARCH_PRO"));
            // 显示弹窗
            if (result.getCode() == 0 && result.getData() != null) {
                // Only a response with code 0 and non-null data adds a dialog; any other response
                // ends after the code-0 message.
                DialogManager.getInstance().addSearchProDialog(activity, result.getData());
            }
        }, throwable -> {
            DialogManager.getInstance().handler.sendMessage(MessageFactory.createMessage(0, "DIALOG_STYLE_SEARCH_PRO"));
            Logger.logError("getProSearchList-->" + Log.getStackTraceString(throwable));
        });
    }

    /**
     * 显示剪切板搜索弹窗并绑定按钮事件
     */
    public static void showSearchDialog(final FragmentActivity activity, final SearchDialogPro pro) {
        // The listeners below read dialogFragment when clicked, not when registered, so they act
        // on the fragment this field holds at click time.
        dialogFragment = SearchDialogFragment.newInstance(pro);
        dialogFragment.setCloseButton(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                clearClipboard();
                dialogFragment.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        dialogFragment.setGoSearchButton(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The platform is set before searchHotWord because it passes pro.getPlatType() to
                // the search page; the taobao, jd and pdd buttons differ only in this value.
                pro.setPlatType("taobao");
                searchHotWord(activity, pro);
                // Clearing the clipboard and its stored copy leaves nothing for the next check to
                // offer, so the dialog is not raised again for this text.
                clearClipboard();
                dialogFragment.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        dialogFragment.setGoJdSearchButton(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                pro.setPlatType("jd");
                searchHotWord(activity, pro);
                clearClipboard();
                dialogFragment.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        dialogFragment.setGoPddSearchButton(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                pro.setPlatType("pdd");
                searchHotWord(activity, pro);
                clearClipboard();
                dialogFragment.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        dialogFragment.setCopyTklButton(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Login and then authorization are required, each missing step showing its own tip
                // and leaving the dialog open. The short-link fetch is asynchronous: only
                // onSuccess copies and dismisses, while onError shows a toast and keeps the
                // dialog. This path does not clear the clipboard; copyCoupon writes the command
                // into it instead.
                if (UserInfoManager.getInstance().isLoggedIn(activity)) {
                    if (UserInfoManager.getInstance().isAuthorized()) {
                        JumpHelper.fetchGoodsShortLink(activity, pro.getItemName(), pro.getItemId(), pro.getCouponPrice(), pro.getCouponId(), new FetchListener<ConvertTbActivity>() {
                            @Override
                            public void onSuccess(ConvertTbActivity convertTpwdLink) {
                                // The returned tpwd is stored on pro first because copyCoupon
                                // reads it from there.
                                pro.setTpwd(convertTpwdLink.getTpwd());
                                copyCoupon(pro);
                                dialogFragment.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.showError("转链失败");
                            }
                        });
                    } else {
                        ToastUtil.show(TipTexts.taobaoAuthRequiredTip);
                    }
                } else {
                    ToastUtil.show(TipTexts.loginRequiredTip);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        dialogFragment.setCoverLinkButton(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The convert-link page receives the original clipboard text, not the parsed item.
                PageNavigator.goConvertLink(activity, pro.getOriginContent());
                clearClipboard();
                dialogFragment.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        dialogFragment.setGoDetailButton(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                openGoodsDetail(activity, pro);
                clearClipboard();
                dialogFragment.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Fires on every dismissal, from a button or otherwise, releasing DialogManager's
        // displaying flag and search-pro dialog before calling showNextDialog.
        dialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                DialogManager.getInstance().setDisplaying(false);
                DialogManager.getInstance().resetSearchProDialog();
                DialogManager.getInstance().showNextDialog();
            }
        });
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state, where commit would throw.
        activity.getSupportFragmentManager().beginTransaction().add(dialogFragment, "dialog_fragment_flag").commitAllowingStateLoss();
    }

    private static void openGoodsDetail(Activity activity, SearchDialogPro pro) {
        // Detail opens only for parse status 3 with a non-empty item id; otherwise the button just
        // clears the clipboard and dismisses.
        if (pro != null && pro.getParseStatus() == 3 && !TextUtils.isEmpty(pro.getItemId())) {
            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean(pro.getItemId(), pro.getPlatType());
            if ("taobao".equals(pro.getPlatType())) {
                // Only taobao items get a scene id, derived from the original clipboard text.
                intentGoodsDetailBean.setTbSceneId(SceneIdUtil.getSceneId(pro.getOriginContent()));
            }
            PageNavigator.goGoodsDetail(activity, intentGoodsDetailBean);
        }
    }

    private static void searchHotWord(Activity activity, SearchDialogPro pro) {
        // The search entry uses the original clipboard text as both name and description, with
        // fixed type and flag values.
        Goods_Search_Hot_New searchEntry = new Goods_Search_Hot_New();
        searchEntry.setDescribe(pro.getOriginContent());
        searchEntry.setName(pro.getOriginContent());
        searchEntry.setType(0);
        searchEntry.setAssign(1);
        searchEntry.setSearch_type(1);
        PageNavigator.goSearch(activity, searchEntry, pro.getPlatType());
    }

    private static void copyCoupon(SearchDialogPro pro) {
        // tlk stays empty unless pro is non-null and its tpwd has more than two characters.
        String tlk = "";
        if (pro != null) {
            String tpwd = pro.getTpwd();
            String full_tkl_config = InitDataManager.getInstance().getAppConfig().getFull_tkl_config();
            if (TextUtils.isEmpty(full_tkl_config)) {
                // Fallback template used when the app config gives none; in either template only
                // the "#无符号淘口令#" token is replaced.
                full_tkl_config = "1復制( CZ3457 #无符号淘口令#)打开tao寳抢购/";
            }
            if (tpwd != null && tpwd.length() > 2) {
                // The first and last characters of tpwd are dropped before substitution: tpwd
                // "XabcX" (5 chars) gives substring(1, 4) = "abc"; a 2-char tpwd would leave
                // nothing, hence the length check.
                tlk = full_tkl_config.replace("#无符号淘口令#", tpwd.substring(1, tpwd.length() - 1));
            }
        }
        // A null pro or a short or missing tpwd shows the failure toast and leaves the clipboard
        // unchanged.
        if (!TextUtils.isEmpty(tlk)) {
            ClipboardUtil.setText(tlk);
            ToastUtil.show("领券口令复制成功");
        } else {
            ToastUtil.show("复制失败");
        }
    }

    public static void clearClipboard() {
        // Clipboard and stored text are cleared together, so the next checkClipboard sees empty
        // text and requests nothing.
        ClipboardUtil.setText(null);
        ClipboardPrefs.clear();
    }
}
