/*
 * A single string builder that turns an HTML fragment into a full page ready for a WebView.
 */
package com.sybezo.ljxh.a_new2022.util;

/**
 * 消息详情的富文本（后台 Quill 编辑器产出的 HTML 片段）包装成可直接加载的完整网页
 */
public class HtmlHelper {

    /**
     * 把片段放进 class 为 ql-editor 的容器里，加上移动端 viewport 和 Quill 常用排版样式，
     * 图片按屏宽缩放。null 按空内容处理
     */
    public static String wrapQuillEditor(String content) {
        // Null content becomes an empty body, so the page still renders with only the styles.
        String body = content == null ? "" : content;
        // The ql-container, ql-snow and ql-editor wrapper classes let the style rules match Quill
        // class names in the fragment, such as ql-align-center. The viewport fixes the width to
        // the device width and turns off user zoom. The margin resets remove default browser
        // spacing around paragraphs, headings and lists.
        return "<!DOCTYPE html>"
                + "<html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">"
                + "<style>"
                + "body{margin:0;padding:0;word-wrap:break-word;}"
                + ".ql-editor{box-sizing:border-box;padding:12px 15px;line-height:1.6;font-size:15px;color:#333333;white-space:normal;}"
                + ".ql-editor p,.ql-editor h1,.ql-editor h2,.ql-editor h3,.ql-editor ol,.ql-editor ul{margin:0;padding:0;}"
                + ".ql-editor img{max-width:100%;height:auto;}"
                + ".ql-editor .ql-align-center{text-align:center;}"
                + ".ql-editor .ql-align-right{text-align:right;}"
                + ".ql-editor .ql-align-justify{text-align:justify;}"
                + "</style>"
                + "</head><body>"
                + "<div class=\"ql-container ql-snow\"><div class=\"ql-editor\">" + body + "</div></div>"
                + "</body></html>";
    }
}
