/*
 * Groups the materials for offline promotion as seven independent strings: a cloud-disk link with
 * its extraction code, two content images, and a strategy entry made of a banner, a name and a
 * content image. Each field is set and read on its own, and no field depends on another.
 */
package com.lordatix.lib_base.entity;

/**
 * 地推物料: 百度网盘地址和提取码、内容图、攻略入口图和攻略内容.
 */
public class UserMarketingMatEntity {

    /**
     * The link and the extraction code are stored separately and nothing ties them together, so a
     * caller that shows one should check the other is non-null too.
     */
    private String baiduCloudDiskUrl;
    private String baiduCloudDiskExtractCode;
    /**
     * contentPic and contentPic2 are two separate slots; setting one never fills or clears the
     * other.
     */
    private String contentPic;
    private String contentPic2;
    /**
     * These three fields make up the strategy entry: the banner is what is shown first, and the
     * name and content image go with it, but the class does not require that all three be present
     * together.
     */
    private String strategyBanner;
    private String strategyName;
    private String strategyContentPic;

    public String getBaiduCloudDiskUrl() {
        return baiduCloudDiskUrl;
    }

    public void setBaiduCloudDiskUrl(String baiduCloudDiskUrl) {
        this.baiduCloudDiskUrl = baiduCloudDiskUrl;
    }

    public String getBaiduCloudDiskExtractCode() {
        return baiduCloudDiskExtractCode;
    }

    public void setBaiduCloudDiskExtractCode(String baiduCloudDiskExtractCode) {
        this.baiduCloudDiskExtractCode = baiduCloudDiskExtractCode;
    }

    public String getContentPic() {
        return contentPic;
    }

    public void setContentPic(String contentPic) {
        this.contentPic = contentPic;
    }

    public String getContentPic2() {
        return contentPic2;
    }

    public void setContentPic2(String contentPic2) {
        this.contentPic2 = contentPic2;
    }

    public String getStrategyBanner() {
        return strategyBanner;
    }

    public void setStrategyBanner(String strategyBanner) {
        this.strategyBanner = strategyBanner;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public String getStrategyContentPic() {
        return strategyContentPic;
    }

    public void setStrategyContentPic(String strategyContentPic) {
        this.strategyContentPic = strategyContentPic;
    }
}
