/*
 * Serializable holder for one installer download: file name, download url, version name and a
 * force-update flag. It has plain getters and setters with no checks. Being Serializable lets it
 * travel as an Intent or Bundle extra.
 */
package com.sybezo.ljxh.a_new2022.update;

import java.io.Serializable;

/**
 * 安装包下载任务：文件名、下载地址、版本号，以及是否强制更新
 */
public class DownloadTaskBean implements Serializable {

    private String fileName;
    private String fileUrl;
    private String fileVersionName;
    /**
     * Defaults to false, meaning an optional update, until it is set.
     */
    private boolean force;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileVersionName() {
        return fileVersionName;
    }

    public void setFileVersionName(String fileVersionName) {
        this.fileVersionName = fileVersionName;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
