/*
 * Subdirectory names under the app's storage root, one for each kind of stored file.
 */
package com.lordatix.lib_base.storage;

/**
 * 存储目录类型，每种类型在根目录下有自己的子目录。
 */
public enum StorageType {
    TYPE_LOG("log/"),
    TYPE_IMAGE("image/"),
    TYPE_FILE("file/"),
    TYPE_TEMP("temp/");

    /**
     * Each path ends with "/", so it can be appended to a root path directly.
     */
    private final String storagePath;

    StorageType(String storagePath) {
        this.storagePath = storagePath;
    }

    public String getStoragePath() {
        return storagePath;
    }
}
