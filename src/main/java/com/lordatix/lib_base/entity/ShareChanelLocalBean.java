/*
 * Holds one share-channel entry as a label plus two ints, and is Parcelable so it can pass through
 * Intents and Bundles.
 */
package com.lordatix.lib_base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 本地分享渠道: 名称、图标资源 id 和序号.
 */
public class ShareChanelLocalBean implements Parcelable {

    private String label;
    private int pid;
    private int type;

    /**
     * Leaves label null and both ints 0; the fields are filled later through setters.
     */
    public ShareChanelLocalBean() {
    }

    /**
     * Reads label, pid and type in the same order writeToParcel writes them. Changing the order on
     * one side only would mix up the two int fields.
     */
    protected ShareChanelLocalBean(Parcel in) {
        label = in.readString();
        pid = in.readInt();
        type = in.readInt();
    }

    /**
     * Rebuilds single instances through the Parcel constructor and sizes arrays for typed array
     * reads.
     */
    public static final Creator<ShareChanelLocalBean> CREATOR = new Creator<ShareChanelLocalBean>() {
        @Override
        public ShareChanelLocalBean createFromParcel(Parcel in) {
            return new ShareChanelLocalBean(in);
        }

        @Override
        public ShareChanelLocalBean[] newArray(int size) {
            return new ShareChanelLocalBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeInt(pid);
        dest.writeInt(type);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
