// Stand-in for the Umeng share SDK (com.umeng.socialize), a service that cannot be had here: the share targets.
package com.umeng.socialize.bean;

/**
 * Only five targets; the Umeng enum has many more.
 */
public enum SHARE_MEDIA {
    QQ("QQ"),
    QZONE("QQ空间"),
    WEIXIN("微信"),
    WEIXIN_CIRCLE("朋友圈"),
    SINA("新浪微博");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    /** Name shown on the share board. */
    public String getShowWord() {
        return showWord;
    }
}
