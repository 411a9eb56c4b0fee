/*
 * Carries a single converted text string, which stays null until setContent is called.
 */
package com.lordatix.lib_base.entity;

/**
 * 转链工具的结果: 转换后的文案.
 */
public class ToolsConvertedContent {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
