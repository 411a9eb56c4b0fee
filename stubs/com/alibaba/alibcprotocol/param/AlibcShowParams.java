// Stand-in for the Alibaba Baichuan (Taobao) trade/login SDK, a service that cannot be had here: how a trade page is shown.
package com.alibaba.alibcprotocol.param;

public class AlibcShowParams {

    private OpenType openType;
    private String clientType;
    private String backUrl;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    @Override
    public String toString() {
        return "AlibcShowParams[" + openType + ", " + clientType + ", " + backUrl + "]";
    }
}
