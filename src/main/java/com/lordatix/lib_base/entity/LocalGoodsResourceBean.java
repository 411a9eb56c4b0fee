/*
 * Describes one carousel entry as an int type, an image url and an optional video address.
 * Implementing Parcelable lets instances pass through Intents and Bundles.
 */
package com.lordatix.lib_base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 详情页顶部轮播的一项: type 1 为图片, 3 为视频 (url 为封面图, video 为视频地址).
 */
public class LocalGoodsResourceBean implements Parcelable {

    private int type;
    private String url;
    private String video;

    /**
     * Leaves video null. It suits entries that carry only a picture.
     */
    public LocalGoodsResourceBean(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public LocalGoodsResourceBean(int type, String url, String video) {
        this.type = type;
        this.url = url;
        this.video = video;
    }

    /**
     * Reads type, url and video in exactly the order writeToParcel writes them. Reordering either
     * side without the other would put values into the wrong fields.
     */
    protected LocalGoodsResourceBean(Parcel in) {
        type = in.readInt();
        url = in.readString();
        video = in.readString();
    }

    /**
     * Required by Parcelable: it rebuilds single instances through the Parcel constructor and
     * sizes arrays for typed array reads.
     */
    public static final Creator<LocalGoodsResourceBean> CREATOR = new Creator<LocalGoodsResourceBean>() {
        @Override
        public LocalGoodsResourceBean createFromParcel(Parcel in) {
            return new LocalGoodsResourceBean(in);
        }

        @Override
        public LocalGoodsResourceBean[] newArray(int size) {
            return new LocalGoodsResourceBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(video);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
