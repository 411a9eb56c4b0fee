/*
 * Describes an image label that is either a remote image string or a local resource id, together
 * with its width and height. Which source is used depends on the constructor: one fills
 * imgResource, the other fills img, and the setters can change either later.
 */
package com.lordatix.lib_base.entity.goods;

/**
 * 图片标签: 图片地址或本地图片资源, 以及宽高.
 */
public class ImgLabelBean {

    /**
     * Width and height are plain ints with no unit or range check; both are 0 after the
     * no-argument constructor.
     */
    private int width;
    private int height;
    private String img;
    private int imgResource;

    public ImgLabelBean() {
    }

    /**
     * Leaves img null, so a label built this way can be recognised by img being null.
     */
    public ImgLabelBean(int width, int height, int imgResource) {
        this.width = width;
        this.height = height;
        this.imgResource = imgResource;
    }

    /**
     * Leaves imgResource at 0, so a label built from a string carries no resource id.
     */
    public ImgLabelBean(int width, int height, String img) {
        this.width = width;
        this.height = height;
        this.img = img;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getImgResource() {
        return imgResource;
    }

    public void setImgResource(int imgResource) {
        this.imgResource = imgResource;
    }
}
