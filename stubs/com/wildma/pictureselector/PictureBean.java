// Stand-in for PictureSelector 1.x (com.wildma.pictureselector), which is not served here: the picked picture, as returned under "picture_result".
package com.wildma.pictureselector;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PictureBean implements Parcelable {

    private final String path;
    private final Uri uri;
    private final boolean isCut;

    PictureBean(String path, Uri uri, boolean isCut) {
        this.path = path;
        this.uri = uri;
        this.isCut = isCut;
    }

    protected PictureBean(Parcel in) {
        path = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        isCut = in.readByte() != 0;
    }

    /** Path of the cropped file; null for a picture that was not cropped. */
    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    /** true when the picture was cropped (then getPath() is its file). */
    public boolean isCut() {
        return isCut;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        dest.writeByte((byte) (isCut ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            return new PictureBean(in);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
