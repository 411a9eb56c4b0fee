/*
 * Presenter that sends input text through ConvertLinkRepository and reports loading, the converted
 * text or an error message back to the attached view.
 */
package com.sybezo.ljxh.a_new2022.page.tools.cover_link;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ToolsConvertedContent;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_net.exception.ApiException;

/**
 * Presenter-转链
 */
public class ConvertLinkPresenter extends BasePresenter2<ConvertLinkContract.View>
        implements ConvertLinkContract.Presenter {

    private final ConvertLinkContract.Repository repository;

    public ConvertLinkPresenter() {
        this.repository = new ConvertLinkRepository();
    }

    @Override
    public void convertLink(Context context,String content) {
        // With no attached view nothing is requested and no loading dialog appears.
        if(!isViewAttached()){
            return;
        }

        getView().showLoading("");
        // The view supplies the disposal binding. The repository already delivers results on the
        // main thread, so both callbacks may touch views directly.
        repository.convertLink(context, content).as(getView().bindAutoDispose())
                .subscribe(this::onConvertSuccess, this::onConvertFailure);
    }

    private void onConvertSuccess(BaseResult<ToolsConvertedContent> result) throws Exception {
        getView().hideLoading();
        // Only code 0 updates the view. Any other code just closes the loading dialog, with no
        // message.
        if (result.getCode() == 0) {
            getView().showConvertedLink(result.getData().getContent());
        }
    }

    private void onConvertFailure(Throwable throwable) throws Exception {
        if(!isViewAttached()){
            return;
        }

        getView().hideLoading();
        // ApiException messages are shown as they are; any other failure gets a generic message.
        if (throwable instanceof ApiException) {
            getView().showToast(throwable.getMessage());
        } else {
            getView().showToast("转链出错");
        }
    }
}
