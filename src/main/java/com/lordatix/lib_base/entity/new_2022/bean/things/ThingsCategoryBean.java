/*
 * Holds a two-level category tree: a list of top-level categories, each with an id, a name and
 * child categories. Only the innermost ChildBean implements Parcelable, so a single child can be
 * put into a Bundle or Intent while the outer levels cannot.
 */
package com.lordatix.lib_base.entity.new_2022.bean.things;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 发圈素材分类: 一级分类及其二级分类.
 */
public class ThingsCategoryBean {

    private List<CategoriesBean> categories;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    public static class CategoriesBean {

        private String id;
        private String name;
        private List<ChildBean> child;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        public static class ChildBean implements Parcelable {

            private String id;
            private String name;

            /**
             * Reads fields in the same order that writeToParcel writes them, id then name;
             * changing the order in one place but not the other swaps or corrupts the values.
             */
            protected ChildBean(Parcel in) {
                id = in.readString();
                name = in.readString();
            }

            /**
             * Android looks up this exact static field named CREATOR to rebuild ChildBean objects
             * and arrays from a Parcel.
             */
            public static final Creator<ChildBean> CREATOR = new Creator<ChildBean>() {
                @Override
                public ChildBean createFromParcel(Parcel in) {
                    return new ChildBean(in);
                }

                @Override
                public ChildBean[] newArray(int size) {
                    return new ChildBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0 because no file descriptors are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // A new field must be written here and read in the constructor at the same
                // position.
                dest.writeString(id);
                dest.writeString(name);
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
