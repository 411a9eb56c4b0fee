/*
 * Holds the values needed for an upload: a host, a file key and a token, each stored and returned
 * unchanged.
 */
package com.lordatix.lib_base.entity;

/**
 * 七牛上传凭证: 上传域名、文件名 (key) 和 token.
 */
public class UserQiNiuTokenEntity {

    private String host;
    /**
     * The snake_case name is matched by getFile_name and setFile_name, so the accessors keep that
     * spelling as well.
     */
    private String file_name;
    private String token;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
