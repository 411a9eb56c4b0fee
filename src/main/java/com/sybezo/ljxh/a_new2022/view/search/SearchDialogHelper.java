/*
 * Watches the clipboard and offers a search dialog for new content. checkClipboard closes any open
 * dialog and, outside the launcher ad screen, checks the clipboard 500 ms later; text that differs
 * from the last stored copy goes to the search API, and a usable reply opens SearchDialogFragment.
 * showSearchDialog wires every button to a navigation or copy action, and most of them clear both
 * the clipboard and the stored copy before dismissing. The latest dialog is held in one static
 * field shared by all these methods.
 */
package com.sybezo.ljxh.a_new2022.view.search;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sybezo.ljxh.a_new2022.constants.TipTexts;
import com.sybezo.ljxh.a_new2022.config.DialogManager;
import com.sybezo.ljxh.a_new2022.config.InitDataManager;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.base.ActivityCollector;
import com.sybezo.ljxh.a_new2022.interfaces.FetchListener;
import com.sybezo.ljxh.a_new2022.net.api.ExOpenApiHelper;
import com.sybezo.ljxh.a_new2022.util.base.ClipboardUtil;
import com.sybezo.ljxh.a_new2022.util.base.LoginValidator;
import com.sybezo.ljxh.a_new2022.util.prefs.ClipboardPrefs;
import com.sybezo.ljxh.a_new2022.util.jump.JumpHelper;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.ConvertTbActivity;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchDialogPro;
import com.lordatix.lib_base.util.SceneIdUtil;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_common.database.table.Goods_Search_Hot_New;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class SearchDialogHelper {

    /**
     * Holds only the most recent dialog; showSearchDialog overwrites it, and its listeners dismiss
     * whatever instance it holds at click time.
     */
    private static SearchDialogFragment searchDialog;
    /**
     * One shared Handler queues the delayed clipboard checks.
     */
    private static final Handler handler = new Handler();

    /**
     * Dismisses the current dialog before checking so that at most one search dialog from this
     * helper stays on screen.
     */
    public static void checkClipboard(FragmentActivity activity) {
        try {
            if (searchDialog != null) {
                searchDialog.dismiss();
            }
            // The launcher ad activity is skipped entirely, so no clipboard check is posted while
            // it is in front.
            if (!ActivityCollector.getInstance().isLauncherAdActivity(activity)) {
                postCheckClipboard(activity);
            }
        } catch (Exception exception) {

        }
    }

    /**
     * 延迟检查剪切板内容
     */
    private static void postCheckClipboard(FragmentActivity activity) {
        // The check runs 500 ms later on the Handler rather than immediately.
        handler.postDelayed(() -> checkClipboardContent(activity), 500);
    }

    private static void checkClipboardContent(FragmentActivity activity) {
        // The stored string is the last clipboard text that was already sent for searching;
        // comparing against it keeps the same text from triggering again.
        String oldClipStr = ClipboardPrefs.getClipboardStr();
        String newClipboardStr = ClipboardUtil.getClipboardText();
        Logger.logDebug("SearchDialogPro----clipboardStrOri--->" + activity.getLocalClassName() + "&&" + oldClipStr);
        Logger.logDebug("SearchDialogPro----clipboardStrNow--->" + activity.getLocalClassName() + "&&" + newClipboardStr);
        // LoginValidator may stop the check for this activity and text before anything is compared
        // or stored.
        if (LoginValidator.shouldSkip(activity, newClipboardStr)) {
            return;
        }
        try {
            // Empty text or text equal to the stored copy is ignored; e.g. copying "abc" twice
            // sends one request only.
            if (!TextUtils.isEmpty(newClipboardStr) && !newClipboardStr.equals(oldClipStr)) {
                requestProSearch(activity, newClipboardStr);
                // The text is stored right after the request is started, without waiting for its
                // reply, so even a failed request will not be retried for the same text.
                ClipboardPrefs.setClipboardStr(newClipboardStr);
            }
        } catch (Exception exception) {

        }
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread, since showSearchDialog
     * touches the fragment manager and views.
     */
    private static void requestProSearch(FragmentActivity activity, String clipboardStr) {

        Map<String, String> params = new HashMap<>();
        params.put("content", clipboardStr);
        // The scene id is derived from the clipboard text itself and sent as a string through +
        // "".
        params.put("biz_scene_id", SceneIdUtil.getSceneId(clipboardStr) + "");
        params.put("promotion_type", "2");
        ExOpenApiHelper.INSTANCE.getProSearchList(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<SearchDialogPro>>() {
                    @Override
                    public void accept(BaseResult<SearchDialogPro> baseResult) throws Exception {

                        // A dialog opens only for result code 0 with non-null data; other codes
                        // are dropped without notice and errors are only logged.
                        if (baseResult.getCode() == 0 && baseResult.getData() != null) {
                            showSearchDialog(activity, baseResult.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logError("getProSearchList-->" + Log.getStackTraceString(throwable));
                    }
                });

    }

    /**
     * All listeners are set before the fragment is added, which the fragment requires because it
     * binds them in onCreateView.
     */
    public static void showSearchDialog(FragmentActivity activity, SearchDialogPro searchDialogPro) {
        searchDialog = SearchDialogFragment.newInstance(searchDialogPro);
        searchDialog.setCloseButton(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Clearing the clipboard and the stored copy before dismissing means the same text
                // will not bring the dialog back on the next check.
                clearClipboardCache();
                searchDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        searchDialog.setGoSearchButton(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The keyword search buttons overwrite the platform on the shared bean, "taobao",
                // "jd" or "pdd", before openSearchResult reads it.
                searchDialogPro.setPlatType("taobao");
                openSearchResult(activity, searchDialogPro);
                clearClipboardCache();
                searchDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        searchDialog.setGoJdSearchButton(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                searchDialogPro.setPlatType("jd");
                openSearchResult(activity, searchDialogPro);
                clearClipboardCache();
                searchDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        searchDialog.setGoPddSearchButton(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                searchDialogPro.setPlatType("pdd");
                openSearchResult(activity, searchDialogPro);
                clearClipboardCache();
                searchDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        searchDialog.setCopyTklButton(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Needs a logged-in and authorized user; otherwise only a tip toast is shown and
                // the dialog stays open.
                if (UserInfoManager.getInstance().isLoggedIn(activity)) {
                    if (UserInfoManager.getInstance().isAuthorized()) {
                        JumpHelper.fetchGoodsShortLink(activity, searchDialogPro.getItemName(), searchDialogPro.getItemId(), searchDialogPro.getCouponPrice(), searchDialogPro.getCouponId(), new FetchListener<ConvertTbActivity>() {
                            @Override
                            public void onSuccess(ConvertTbActivity convertTbActivity) {
                                // The fetched command is stored on the bean first because
                                // copyTklCommand reads it from there; this path dismisses without
                                // clearing the clipboard cache.
                                searchDialogPro.setTpwd(convertTbActivity.getTpwd());
                                copyTklCommand(searchDialogPro);
                                searchDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.showErrorToast("转链失败");
                            }
                        });
                    } else {
                        ToastUtil.showToast(TipTexts.taobaoAuthRequiredTip);
                    }
                } else {
                    ToastUtil.showToast(TipTexts.loginRequiredTip);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        searchDialog.setCoverLinkButton(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                PageNavigator.goConvertLink(activity, searchDialogPro.getOriginContent());
                clearClipboardCache();
                searchDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        searchDialog.setGoDetailButton(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                openGoodsDetail(activity, searchDialogPro);
                clearClipboardCache();
                searchDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Every dismissal, whatever its cause, resets DialogManager's displaying flag and its
        // search-dialog state.
        searchDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                DialogManager.getInstance().setDisplaying(false);
                DialogManager.getInstance().resetSearchProDialog();
            }
        });

        // Added by transaction under DIALOG_FRAGMENT_FLAG rather than show();
        // commitAllowingStateLoss lets this commit even after the activity saved its state.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(searchDialog, SearchDialogFragment.DIALOG_FRAGMENT_FLAG)
                .commitAllowingStateLoss();

    }

    /**
     * Returns silently unless the bean exists, its parse status is 3 and its item id is non-empty.
     */
    private static void openGoodsDetail(Activity activity, SearchDialogPro searchDialogPro) {
        if (searchDialogPro == null) {
            return;
        }
        if (searchDialogPro.getParseStatus() != 3) {
            return;
        }
        if (TextUtils.isEmpty(searchDialogPro.getItemId())) {
            return;
        }

        // Only "taobao" items also get a scene id, computed from the original clipboard text.
        IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean(searchDialogPro.getItemId(), searchDialogPro.getPlatType());
        if ("taobao".equals(searchDialogPro.getPlatType())) {
            intentGoodsDetailBean.setTbSceneId(SceneIdUtil.getSceneId(searchDialogPro.getOriginContent()));
        }
        PageNavigator.goGoodsDetail(activity, intentGoodsDetailBean);
    }

    /**
     * The original text serves as both name and description of the search entry, and the platform
     * set by the clicked button picks the result tab.
     */
    private static void openSearchResult(Activity activity, SearchDialogPro searchDialogPro) {
        Goods_Search_Hot_New searchHotBean = new Goods_Search_Hot_New();
        searchHotBean.setDescribe(searchDialogPro.getOriginContent());
        searchHotBean.setName(searchDialogPro.getOriginContent());
        searchHotBean.setType(0);
        searchHotBean.setAssign(1);
        searchHotBean.setSearch_type(1);
        PageNavigator.goSearch(activity, searchHotBean, searchDialogPro.getPlatType());
    }

    /**
     * 复制淘口令
     */
    private static void copyTklCommand(SearchDialogPro searchDialogPro) {
        String tpwd;
        String toBeCopied;
        // Marker in the command template that the stripped command replaces.
        String placeholder = "#无符号淘口令#";
        if (searchDialogPro != null) {
            String tkl = searchDialogPro.getTpwd();
            // A remotely configured template is used when present; an empty or null one falls back
            // to the built-in template.
            String cmd = InitDataManager.getInstance().getAppConfig().getFull_tkl_config();
            if (TextUtils.isEmpty(cmd)) {
                cmd = "1復制( CZ3457 #无符号淘口令#)打开tao寳抢购/";
            }
            // The command must be longer than 2 characters because its first and last characters
            // are cut off, e.g. "XabcY" becomes "abc"; a shorter or null command leaves nothing to
            // copy.
            if (tkl != null && tkl.length() > 2) {
                tpwd = tkl.substring(1, tkl.length() - 1);
                toBeCopied = cmd.replace(placeholder, tpwd);
            } else {
                toBeCopied = "";
            }
        } else {
            toBeCopied = "";
        }
        // A failure toast is shown when the bean is null, the command is too short, or the
        // replaced text is empty.
        if (!TextUtils.isEmpty(toBeCopied)) {
            ClipboardUtil.copyText(toBeCopied);
            ToastUtil.showToast("领券口令复制成功");
        } else {
            ToastUtil.showToast("复制失败");
        }
    }

    /**
     * 清空剪切板及已缓存的剪切板内容
     */
    private static void clearClipboardCache() {
        // Overwrites the system clipboard with null and clears the stored copy, so the next check
        // finds empty text and makes no request.
        ClipboardUtil.copyText(null);
        ClipboardPrefs.clear();
    }
}
