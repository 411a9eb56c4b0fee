/*
 * Models a list of posts that may each carry one product, and lets a single post move between
 * Android components as a Parcelable. The outer holder only wraps an ArrayList of Data and is not
 * itself Parcelable. Each Data flattens its seventeen fields into a Parcel in one fixed sequence
 * and rebuilds them in that same sequence through its Parcel constructor, which CREATOR calls. The
 * nested GoodsBean is written inside that sequence and restored from it, so the write and read
 * orders of both classes must stay in step.
 */
package com.lordatix.lib_base.entity.new_2022.bean.things;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GoodsThingsBean {

    ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * One post with author, text, media and share data. It is Parcelable, but the GoodsThingsBean
     * that holds the list is not, so only individual Data items or a list of them can go into a
     * Parcel directly.
     */
    public static class Data implements Parcelable {
        private String id;
        private String avatar;//头像
        private String comment;//评论
        private String content;//内容
        private String first_pic_watermark;//第一张图片
        private GoodsBean goods; //商品信息
        private String name; //姓名
        private String publish_time;//发布时间
        /**
         * The long timestamp sits beside the text publish_time; the two are set separately, and
         * nothing here keeps them consistent.
         */
        private long publish_timestamp;
        private int share_num;//分享数
        private String share_pic;
        /**
         * share_type is a string, so a check for type 1 must compare against the text "1", not an
         * int.
         */
        private String share_type; //1：属于图片，2：属于视频,3:图片+视频
        private String video_cover;
        private String tag;//标签
        /**
         * Image height and width start at 0 until set, so any aspect ratio computed from them
         * needs a non-zero check first.
         */
        private int img_height;
        private int img_width;
        private String video_url; //视频地址

        public long getPublish_timestamp() {
            return publish_timestamp;
        }

        public void setPublish_timestamp(long publish_timestamp) {
            this.publish_timestamp = publish_timestamp;
        }

        public int getImg_height() {
            return img_height;
        }

        public void setImg_height(int img_height) {
            this.img_height = img_height;
        }

        public int getImg_width() {
            return img_width;
        }

        public void setImg_width(int img_width) {
            this.img_width = img_width;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFirst_pic_watermark() {
            return first_pic_watermark;
        }

        public void setFirst_pic_watermark(String first_pic_watermark) {
            this.first_pic_watermark = first_pic_watermark;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public int getShare_num() {
            return share_num;
        }

        public void setShare_num(int share_num) {
            this.share_num = share_num;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public void setShare_pic(String share_pic) {
            this.share_pic = share_pic;
        }

        public String getShare_type() {
            return share_type;
        }

        public void setShare_type(String share_type) {
            this.share_type = share_type;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public void setVideo_cover(String video_cover) {
            this.video_cover = video_cover;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        /**
         * An explicit no-argument constructor is needed because declaring the Parcel constructor
         * removes the implicit default one.
         */
        public Data() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(avatar);
            dest.writeString(comment);
            dest.writeString(content);
            dest.writeString(first_pic_watermark);
            // The product is written with its class name ahead of its contents; a null goods
            // writes a null marker instead, which readParcelable turns back into null.
            dest.writeParcelable(goods, flags);
            dest.writeString(name);
            dest.writeString(publish_time);
            dest.writeLong(publish_timestamp);
            dest.writeInt(share_num);
            dest.writeString(share_pic);
            dest.writeString(share_type);
            dest.writeString(video_cover);
            dest.writeString(video_url);
            dest.writeString(tag);
            dest.writeString(id);
            dest.writeInt(img_height);
            dest.writeInt(img_width);
        }

        protected Data(Parcel in) {
            // Reads in exactly the writer's order. Reading a long where an int was written, or
            // skipping one string, shifts every value after it.
            avatar = in.readString();
            comment = in.readString();
            content = in.readString();
            first_pic_watermark = in.readString();
            // GoodsBean's class loader is passed so the product can be instantiated from its
            // written class name.
            goods = in.readParcelable(GoodsBean.class.getClassLoader());
            name = in.readString();
            publish_time = in.readString();
            publish_timestamp = in.readLong();
            share_num = in.readInt();
            share_pic = in.readString();
            share_type = in.readString();
            video_cover = in.readString();
            video_url = in.readString();
            tag = in.readString();
            id = in.readString();
            img_height = in.readInt();
            img_width = in.readInt();
        }

        /**
         * The Parcelable contract needs this public static final field named CREATOR.
         * createFromParcel delegates to the Parcel constructor, and newArray returns an array of
         * nulls of the given size.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };


        /**
         * Product attached to a post. It is Parcelable on its own so it can be nested inside Data,
         * and all ten of its fields are strings.
         */
        public static class GoodsBean implements Parcelable {
            /**
             * Prices, profit and coupon amount are text, so sums or comparisons need parsing and
             * must cope with null or non-numeric values.
             */
            private String jiage;//券后价
            private String pic;//图片
            private String predict_profit;//利润
            private String title;
            private String yuanjia;//原价

            private String goodsid;
            private String id;

            private String quan_jine; //  优惠券价格(券面额)
            private String quan_time; // 优惠券时间
            /**
             * istmall is a string flag, so a check must compare against the text "1" or "0" rather
             * than a number.
             */
            private String istmall; // 是否天猫 1天猫 0淘宝


            public String getQuan_jine() {
                return quan_jine;
            }

            public void setQuan_jine(String quan_jine) {
                this.quan_jine = quan_jine;
            }

            public String getQuan_time() {
                return quan_time;
            }

            public void setQuan_time(String quan_time) {
                this.quan_time = quan_time;
            }

            public String getIstmall() {
                return istmall;
            }

            public void setIstmall(String istmall) {
                this.istmall = istmall;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public String getJiage() {
                return jiage;
            }

            public void setJiage(String jiage) {
                this.jiage = jiage;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getPredict_profit() {
                return predict_profit;
            }

            public void setPredict_profit(String predict_profit) {
                this.predict_profit = predict_profit;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getYuanjia() {
                return yuanjia;
            }

            public void setYuanjia(String yuanjia) {
                this.yuanjia = yuanjia;
            }

            public GoodsBean() {
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(jiage);
                dest.writeString(pic);
                dest.writeString(predict_profit);
                dest.writeString(title);
                dest.writeString(yuanjia);
                dest.writeString(goodsid);
                dest.writeString(id);
                dest.writeString(quan_jine);
                dest.writeString(quan_time);
                dest.writeString(istmall);
            }

            protected GoodsBean(Parcel in) {
                // Reads the ten strings back in that same sequence. All are strings, so a
                // mismatched order would not throw; it would silently swap values between fields.
                jiage = in.readString();
                pic = in.readString();
                predict_profit = in.readString();
                title = in.readString();
                yuanjia = in.readString();
                goodsid = in.readString();
                id = in.readString();
                quan_jine = in.readString();
                quan_time = in.readString();
                istmall = in.readString();
            }

            /**
             * Lets readParcelable in Data rebuild the product; Android finds it only under this
             * exact name with public static final modifiers.
             */
            public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
                @Override
                public GoodsBean createFromParcel(Parcel in) {
                    return new GoodsBean(in);
                }

                @Override
                public GoodsBean[] newArray(int size) {
                    return new GoodsBean[size];
                }
            };
        }
    }
}
