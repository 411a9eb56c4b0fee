/*
 * Builds web page addresses by adding a route query to the base web URL taken from ApiConfig, plus
 * one fixed invite address.
 */
package com.sybezo.ljxh.a_new2022.constants;

import com.lordatix.lib_base.constant.api.ApiConfig;

public class WebUrls {

    public final static String baseUrl = ApiConfig.WEB_URL;

    /**
     * Each route goes in the r query parameter, for example baseUrl followed by ?r=/check for
     * checkUrl; baseUrl must therefore carry no query string of its own.
     */
    public final static String privacyAgreementUrl = baseUrl + "?r=/privacyAgreement";

    public final static String userAgreementUrl = baseUrl + "?r=/userAgreement";

    public final static String checkUrl = baseUrl + "?r=/check";

    public final static String inviteUrl =
    "https://invite.example/#/invitation/register/app?gift=0&system=1&appEdition=1&token=YOUR_INVITE_TOKEN";
}
