/*
 * Drives paging for the message list. page holds the next page number to request; loadFirstPage
 * resets it to 1, and each success with result code 0 passes the data to the view and then moves
 * page forward. Non-zero codes and stream errors pass null, which the view treats as empty or as
 * the end of paging. Each subscription is tied to the view through bindAutoDispose.
 */
package com.sybezo.ljxh.a_new2022.page.personal.msg;

import android.content.Context;

import com.lordatix.lib_base.mvp.BasePresenter2;

public class MsgListPresenter extends BasePresenter2<MsgListContract.View> implements MsgListContract.Presenter {
    private final MsgListContract.Repository repository = new MsgListRepositoryImpl();

    private int page = 1;

    @Override
    public void loadFirstPage(Context context) {
        // The reset happens before the attachment check, so even a skipped load restarts paging
        // from page 1.
        page = 1;
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading("");
        repository.fetchMessages(context, page).as(getView().bindAutoDispose()).subscribe(result ->
                {
                    getView().hideLoading();
                    if (result.getCode() == 0) {
                        getView().showMessages(result.getData());
                        // page moves forward only after the view has the data; after a failure,
                        // the next request asks for the same page again.
                        page++;
                    } else {
                        getView().showMessages(null);
                    }
                },
                e -> {
                    e.printStackTrace();
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().hideLoading();
                    getView().showMessages(null);
                });
    }

    @Override
    public void loadNextPage(Context context) {
        // No loading indicator is shown for next pages, but hideLoading still runs when the
        // response arrives.
        repository.fetchMessages(context, page).as(getView().bindAutoDispose()).subscribe(result ->
                {
                    getView().hideLoading();
                    if (result.getCode() == 0) {
                        getView().appendMessages(result.getData());
                        page++;
                    } else {
                        getView().appendMessages(null);
                        // A non-zero code ends load-more through appendMessages(null) and shows
                        // the server's message as a toast.
                        getView().showToast(result.getMsg());
                    }
                },
                e -> {
                    e.printStackTrace();
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().hideLoading();
                    getView().appendMessages(null);
                });
    }
}
