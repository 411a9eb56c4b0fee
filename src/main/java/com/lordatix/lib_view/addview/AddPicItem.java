/*
 * Plain holder for one picture in AddPicView: a content Uri, a file path, a file name and a type
 * code; AddPicView loads the Uri when one is set and the path otherwise.
 */
package com.lordatix.lib_view.addview;

import android.net.Uri;

/**
 * AddPicView 中的一张图片：本地图片的 Uri、文件路径和上传用的文件名。
 */
public class AddPicItem {

    /**
     * 本地选取的图片
     */
    public static final int TYPE_LOCAL = 1;

    private Uri uri;
    private String path;
    private String fileName;
    /**
     * Only TYPE_LOCAL is defined; when unset the type stays 0.
     */
    private int type;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
