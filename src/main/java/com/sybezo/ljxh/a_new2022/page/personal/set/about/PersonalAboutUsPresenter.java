/*
 * Wires the about page's agreement and statement rows to in-app web pages, and shows the share
 * popup anchored at the share row. loadData must be called once the view's rows exist. It also
 * copies three addresses from a fresh App_Config into fields.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.about;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sybezo.ljxh.a_new2022.constants.WebUrls;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.widget.share.SharePopup;
import com.lordatix.lib_common.database.table.App_Config;

public class PersonalAboutUsPresenter implements IPersonalAboutUsAcPresenter {

    private IPersonalAboutUsActivity view;
    private Activity activity;
    private Context context;

    String aboutUrl;
    String protocolUrl;
    String policyUrl;

    private App_Config appConfig = new App_Config();

    public PersonalAboutUsPresenter(IPersonalAboutUsActivity view) {
        this.view = view;
        activity = view.getActivity();
        context = activity.getApplicationContext();
    }

    @Override
    public void loadData() {
        // Repeated calls rebind the same two listeners and reread the config.
        bindClickListeners();
        if (appConfig != null) {
            aboutUrl = appConfig.getAbout();
            protocolUrl = appConfig.getProtocol();
            policyUrl = appConfig.getPolicy();
        }
    }

    private void bindClickListeners(){
        // Both rows open fixed WebUrls addresses, titled user agreement and privacy policy.
        view.getAgreementLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PageNavigator.openWeb(context,"用户协议", WebUrls.userAgreementUrl);
            }
        });

        view.getStatementLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PageNavigator.openWeb(context,"隐私政策", WebUrls.privacyAgreementUrl);
            }
        });
    }

    @Override
    public void share() {

        // The share row view serves as the popup's anchor.
        SharePopup.showDefault(activity, view.getShareLayout());
    }
}
