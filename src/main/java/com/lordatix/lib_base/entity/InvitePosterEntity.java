/*
 * Groups an invite code and a download address, both strings, with a list of poster image
 * addresses.
 */
package com.lordatix.lib_base.entity;

import java.util.List;

/**
 * 邀请海报: 邀请码、下载地址和海报图片列表.
 */
public class InvitePosterEntity {

    private String inviteCode;
    private String downloadAddress;
    /**
     * The list is null until set. Callers must check for null as well as for an empty list before
     * picking a poster.
     */
    private List<String> posterList;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    public void setDownloadAddress(String downloadAddress) {
        this.downloadAddress = downloadAddress;
    }

    public List<String> getPosterList() {
        return posterList;
    }

    public void setPosterList(List<String> posterList) {
        this.posterList = posterList;
    }
}
