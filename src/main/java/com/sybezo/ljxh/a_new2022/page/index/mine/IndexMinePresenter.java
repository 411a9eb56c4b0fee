/*
 * Drives the personal-center screen: it fetches profile, sign-in and tutor WeChat data through the
 * repository and hands results to the attached view, posts WeChat binding and copy flags, checks
 * for app updates, and builds the tool grid entries locally. Most network calls first check that a
 * view is attached, then subscribe through the converter returned by the view's bindAutoDispose.
 * Success is decided by a result code of 0. The update check also rewrites the locally stored
 * update record so it holds the latest server answer.
 */
package com.sybezo.ljxh.a_new2022.page.index.mine;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.InitDataManager;
import com.sybezo.ljxh.a_new2022.update.AppUpdateNewUtil;
import com.sybezo.ljxh.a_new2022.util.DateTimeUtil;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.PersonalToolsBean;
import com.lordatix.lib_base.entity.PersonalWeChatRemindBean;
import com.lordatix.lib_base.entity.new_2022.bean.home.MineInfoBean;
import com.lordatix.lib_base.entity.new_2022.bean.user.SignInfoBean;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_base.utinity.ServerTimeUtil;
import com.lordatix.lib_common.database.biz.UpdateInfoBiz;
import com.lordatix.lib_common.database.biz.ibiz.IUpdateInfoBiz;
import com.lordatix.lib_common.database.table.Update_Info;
import com.google.gson.JsonElement;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * @Description 个人中心-Presenter
 */
public class IndexMinePresenter extends BasePresenter2<IndexMineContract.View>
        implements IndexMineContract.Presenter {

    /**
     * Local store for update info; checkAppUpdate clears it and writes the newest record on every
     * update answer.
     */
    private IUpdateInfoBiz updateInfoBiz = new UpdateInfoBiz();

    /**
     * Source of every network Flowable used below; its streams deliver on the Android main thread,
     * so the callbacks here can touch the view directly.
     */
    private IndexMineContract.Repository repository = new IndexMineRepository();

    @Override
    public void checkAppUpdate(Activity activity, Fragment fragment, int versionCode, String versionName) {
        // The trailing 60001 is passed through unchanged to AppUpdateNewUtil; onUpdateAvailable
        // chooses between prompting and a toast by comparing the running versionName with the
        // server's version.
        AppUpdateNewUtil.checkAppUpdate(activity, versionCode, versionName, new AppUpdateNewUtil.UpdateCallback() {
            @Override
            public void onUpdateAvailable(Update_Info update_info) {
                // Both branches delete all stored update info before saving, so the store ends
                // with this server record rather than keeping an older one beside it; only an
                // older running version reaches the view.
                if (AppUpdateNewUtil.isVersionOlder(versionName, update_info.getVersion())) { // 当前版本低于最新版，提示更新
                    // 先删除所有数据
                    updateInfoBiz.deleteAllUpdateInfo();
                    // 保存最新数据
                    updateInfoBiz.saveUpdateInfo(update_info);
                    // This callback does not check isViewAttached, so the view must still be
                    // attached when the update answer arrives.
                    getView().onHaveNewUpdate(update_info);
                } else {  // 当前版本与最新版一致，提示已是最新版
                    // 先删除所有数据
                    updateInfoBiz.deleteAllUpdateInfo();
                    // 保存最新数据
                    updateInfoBiz.saveUpdateInfo(update_info);

                    ToastUtil.show("已是最新版");
                }
            }

            @Override
            public void onNoUpdate() {
                // Same toast as the up-to-date branch above, so the user sees no difference
                // between having no update data and already running the current version.
                ToastUtil.show("已是最新版");
            }
        }, 60001);
    }

    @Override
    public void loadWeChatRemind(Context context) {
        // getView() is needed for bindAutoDispose in the next statement, so without a view the
        // request is not sent at all.
        if (!isViewAttached()) {
            return;
        }
        repository.getWeChatRemindInfo(context)
                .as(getView().bindAutoDispose())
                .subscribe(this::onWeChatRemindResult, this::onWeChatRemindError);
    }

    private void onWeChatRemindResult(BaseResult<PersonalWeChatRemindBean> result) throws Exception {
        // Only code 0 reaches the view; any other code is dropped with no message.
        if (result.getCode() == 0) {
            PersonalWeChatRemindBean resultBean = result.getData();
            getView().onGetWeChatRemindInfo(resultBean);
        }
    }

    private void onWeChatRemindError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {

        }
    }

    @Override
    public void reportWeChatCopied(Context context, int copied) {
        if (!isViewAttached()) {
            return;
        }
        // copied is sent to the server as decimal text, so 1 becomes "1" in the isCopy field built
        // by the repository.
        repository.setWeChatCopyFlag(context, copied)
                .as(getView().bindAutoDispose())
                .subscribe(IndexMinePresenter::onCopySettingResult, this::onCopySettingError);
    }

    private static void onCopySettingResult(BaseResult<JsonElement> result) throws Exception {
        if (result.getCode() == 0) {
        } else {
        }
    }

    private void onCopySettingError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {

        }
    }

    @Override
    public void bindWeChat(Context context, String weChat) {
        if (!isViewAttached()) {
            return;
        }
        repository.bindWeChat(context, weChat)
                .as(getView().bindAutoDispose())
                .subscribe(this::onWeChatSetResult, this::onWeChatSetError);
    }

    /**
     * A reply with a non-zero code shows the same retry toast as the error path below, so the user
     * cannot tell a server refusal from a network failure.
     */
    private void onWeChatSetResult(BaseResult<JsonElement> result) throws Exception {
        if (result.getCode() == 0) {
            getView().onSetWeChatSuccess();
        } else {
            ToastUtil.show("设置失败，请重试");
        }
    }

    private void onWeChatSetError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        ToastUtil.show("设置失败，请重试");
    }

    @Override
    public void loadMineInfo() {
        // Unlike the other loaders there is no isViewAttached check, and
        // getView().bindAutoDispose() runs at once, so this must only be called while the view is
        // attached.
        repository.getMineInfo()
                .as(getView().bindAutoDispose())
                .subscribe(this::onMineInfoResult, IndexMinePresenter::onMineInfoError);
    }

    private void onMineInfoResult(BaseResult<MineInfoBean> result) throws Exception {
        if (result.getCode() == 0) {
            // Loading is hidden only on code 0; a non-zero code or an error leaves it showing.
            getView().hideLoading();
            MineInfoBean info = result.getData();
            getView().getMineInfoSuccess(info);
        }
    }

    private static void onMineInfoError(Throwable throwable) throws Exception {
        // Failures are only logged; the view is not told, so any loading indicator stays.
        throwable.printStackTrace();
    }

    /**
     * Builds the grid in a fixed order: eight entries always, then the tutor WeChat entry when
     * myService.getWechat() is 1, then the version-update entry last, giving nine or ten items.
     * myService must be non-null because getWechat is called on it without a check.
     */
    @Override
    public ArrayList<PersonalToolsBean> buildToolList(MineInfoBean.MyService myService) {
        ArrayList<PersonalToolsBean> toolsList = new ArrayList<>();
        // Server-side clock, so the "new" tag below follows server time rather than the device
        // clock.
        long serviceTimeCurrent = ServerTimeUtil.currentTimeMillis();
        PersonalToolsBean toolsBean;

        // 订单找回
        toolsBean = new PersonalToolsBean();
        toolsBean.setPicResourceId(R.drawable.icon_personal_center_order_search);
        // 早于该时间标记新
        long newLabShowMillTimeStart = DateTimeUtil.stringToMillis("2020-08-01 00:00:00");
        // The order-search entry gets the "new" tag only while server time is earlier than the
        // cutoff parsed above; after that it carries no tag.
        if (newLabShowMillTimeStart > serviceTimeCurrent) {
            toolsBean.setNewLab("new");
        }
        toolsBean.setName("订单找回");
        toolsBean.setJump_type(MineFragment.TYPE_ORDER_SEARCH);
        toolsBean.setJump_value("");
        toolsList.add(toolsBean);
        // 地推物料
        toolsBean = new PersonalToolsBean();
        toolsBean.setPicResourceId(R.drawable.user_personal_tools_marketing_mat);
        toolsBean.setName("地推物料");
        toolsBean.setJump_type(MineFragment.TYPE_MARKETING_MAT);
        toolsBean.setJump_value("");
        toolsList.add(toolsBean);
        // 个人助手-收藏
        toolsBean = new PersonalToolsBean();
        toolsBean.setPicResourceId(R.drawable.view_mine_collect_ic);
        toolsBean.setName("我的收藏");
        toolsBean.setJump_type(MineFragment.TYPE_COLLECT);
        toolsBean.setJump_value("");
        toolsList.add(toolsBean);
        // 个人助手-浏览足迹
        toolsBean = new PersonalToolsBean();
        toolsBean.setPicResourceId(R.drawable.view_mine_footmark_ic);
        toolsBean.setName("浏览足迹");
        toolsBean.setJump_type(MineFragment.TYPE_FOOTMARK);
        toolsBean.setJump_value("");
        toolsList.add(toolsBean);
        // 分享APP
        toolsBean = new PersonalToolsBean();
        toolsBean.setPicResourceId(R.drawable.icon_personal_center_share_app);
        toolsBean.setName("分享APP");
        toolsBean.setJump_type(MineFragment.TYPE_SHARE_APP);
        toolsList.add(toolsBean);
        // 专属客服
        toolsBean = new PersonalToolsBean();
        toolsBean.setPicResourceId(R.drawable.icon_personal_center_custom_service);
        toolsBean.setName("专属客服");
        toolsBean.setJump_type(MineFragment.TYPE_SERVICE);
        toolsList.add(toolsBean);
        // 帮助中心
        toolsBean = new PersonalToolsBean();
        toolsBean.setPicResourceId(R.drawable.icon_personal_center_help_center);
        toolsBean.setName("帮助中心");
        toolsBean.setJump_type(MineFragment.TYPE_HELP_CENTER);
        // The only entry whose jump value comes from configuration: the help-center value in
        // InitDataManager's local URL settings, read again each time the list is built.
        toolsBean.setJumpValue(InitDataManager.getInstance().getLocalUrl().getNewHelpCenter().getJump_value());
        toolsList.add(toolsBean);
        // 意见反馈
        toolsBean = new PersonalToolsBean();
        toolsBean.setPicResourceId(R.drawable.icon_personal_center_feedback);
        toolsBean.setName("意见反馈");
        toolsBean.setJump_type(MineFragment.TYPE_FEEDBACK);
        toolsList.add(toolsBean);
        // 导师微信
        if (myService.getWechat() == 1) {
            toolsBean = new PersonalToolsBean();
            toolsBean.setPicResourceId(R.drawable.view_mine_we_chat_ic);
            toolsBean.setName("导师微信");
            toolsBean.setNewLab("New");
            toolsBean.setJump_type(MineFragment.TYPE_WE_CHAT);
            toolsBean.setJump_value("");
            toolsList.add(toolsBean);
        }
        // 版本检测
        toolsBean = new PersonalToolsBean();
        toolsBean.setPicResourceId(R.drawable.icon_personal_center_download);
        toolsBean.setName("版本更新");
        toolsBean.setJump_type(MineFragment.TYPE_DOWNLOAD_APP);
        toolsList.add(toolsBean);
        return toolsList;
    }

    @Override
    public void loadSignInfo(Context context) {
        if (!isViewAttached()) {
            return;
        }
        // Both failure kinds, a non-zero code and an error, end in onGetSignInfo(null), so the
        // view must treat null as no sign info.
        repository.getSignInfo(context)
                .as(getView().bindAutoDispose())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The raw Consumer receives Object, so the value is cast back to the
                        // result type before handling.
                        handleSignInfo((BaseResult<SignInfoBean>) o);
                    }

                    public void handleSignInfo(BaseResult<SignInfoBean> result) throws Exception {
                        if (result.getCode() == 0) {
                            getView().onGetSignInfo(result.getData());
                        } else {
                            getView().onGetSignInfo(null);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleSignInfoError((Throwable) o);
                    }

                    public void handleSignInfoError(Throwable throwable) throws Exception {
                        // Checked here because the request can finish after the view detaches; the
                        // success path above calls getView() without this check.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().onGetSignInfo(null);
                    }
                });

    }
}
