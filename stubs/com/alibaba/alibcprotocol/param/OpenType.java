// Stand-in for the Alibaba Baichuan (Taobao) trade/login SDK, a service that cannot be had here: how a trade page is opened.
package com.alibaba.alibcprotocol.param;

public enum OpenType {
    /** In the Taobao app. */
    Native
}
