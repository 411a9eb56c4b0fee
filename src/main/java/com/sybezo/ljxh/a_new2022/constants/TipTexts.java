/*
 * Holds user-facing text as static fields: two help texts, a share message, a search hint and two
 * prompts.
 */
package com.sybezo.ljxh.a_new2022.constants;

public class TipTexts {


    public static String inviteDescription =
                     " 1. 通过朋友推荐下载的，您可以向您的推荐人询问获取\n\n" +
                     "\n" +
                     "2. 通过邀请下载APP的广告页下载的，您可以在邀请页面上获取\n";


    public static String effectiveUserDescription =
                    " 全部用户：您邀请的所有直属及间接（直属粉丝邀请）注册用户的总和数量\n\n" +
                    "有效人数：购买过商品的注册用户，就是有效粉丝(包含已失效商品)\n\n" +
                    "用户模块内的「邀请人数」：该粉丝累计邀请的粉丝总人数\n";



    /**
     * The escaped \\r\\n puts a literal backslash, r, backslash, n into the string rather than
     * actual line breaks.
     */
    public static String shareMessage = "【好物精选】每日万款品质尖货，独家优惠券，抢到手软\\r\\n" +
            "赶快下载畅享优惠吧\\r\\n" +
            "https://invite.example/#/invitation/register/app?gift=0&system=1&appEdition=1&token=YOUR_SHARE_TOKEN";



    public static String searchHint = "输入商品名或粘贴宝贝标题搜索";


    public static String loginRequiredTip = "请先完成登录";

    public static String taobaoAuthRequiredTip = "请先淘宝授权";
}
