/*
 * Immutable pair of a jump code and a display title for one bottom tab. Both are fixed in the
 * constructor and are stored without checks, so either may be null.
 */
package com.sybezo.ljxh.a_new2022.page.index;

/**
 * 首页底部tab对应的页面：code 为跳转值（main、CategoryPage、Collection、OwnPage、Things 或网页地址），title 为标题
 */
public class IndexTab {
    private final String code;
    private final String title;

    public IndexTab(String code, String title) {
        this.code = code;
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
