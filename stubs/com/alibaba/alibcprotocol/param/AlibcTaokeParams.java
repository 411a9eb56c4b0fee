// Stand-in for the Alibaba Baichuan (Taobao) trade/login SDK, a service that cannot be had here: the commission (taoke) parameters of a trade page.
package com.alibaba.alibcprotocol.param;

public class AlibcTaokeParams {

    private final String pid;

    public AlibcTaokeParams(String pid) {
        this.pid = pid;
    }

    @Override
    public String toString() {
        return "AlibcTaokeParams[" + pid + "]";
    }
}
