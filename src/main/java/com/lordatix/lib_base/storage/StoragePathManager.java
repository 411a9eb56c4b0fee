/*
 * Resolves a single root directory for app storage and builds file paths under it, with one
 * subdirectory per StorageType value. Callers are expected to call setRootDir first, because every
 * path method and the space check read basePath, which stays null until then. setRootDir picks the
 * caller's directory or a default under external storage, then creates each type's subdirectory
 * and a .nomedia marker. getFilePath and getExistingFilePath then join that type directory with a
 * file name, and the remaining methods report mount state and free bytes for the root.
 */
package com.lordatix.lib_base.storage;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * 路径已其分配管理
 */
public class StoragePathManager {

    /**
     * Root path; once set it always ends in "/", so a type path can be appended to it directly.
     */
    private String basePath = null;
    private static StoragePathManager instance;

    private StoragePathManager() {
    }

    public static synchronized StoragePathManager getInstance() {
        if (instance == null) {
            instance = new StoragePathManager();
        }
        return instance;
    }

    public void setRootDir(Context ctx, String source) {
        if (!TextUtils.isEmpty(source)) {
            File file = new File(source);
            if (!file.exists()) {
                file.mkdirs();
            }
            // A source that turns out to be a plain file is rejected, and basePath keeps its
            // previous value; a valid "/data/demo" is stored as "/data/demo/".
            if (file.exists() && !file.isFile()) {
                basePath = source;
                // 路径以“/”结尾
                if (!source.endsWith("/")) {
                    basePath = source + "/";
                }
            }
        }

        // Falls back to the default only while no root has ever been set, so an unusable source
        // after an earlier valid call keeps the earlier root.
        if (TextUtils.isEmpty(basePath)) {
            initDefaultRootDir(ctx);
        }

        createStorageDirs();
    }

    private void initDefaultRootDir(Context ctx) {
        basePath = Environment.getExternalStorageDirectory().getPath() + "/" + ctx.getPackageName() + "/";
    }

    private void createStorageDirs() {
        File base = new File(basePath);
        // A plain file sitting on the root path is removed so that mkdirs can build the directory
        // tree there.
        if (base.exists() && !base.isDirectory()) {
            base.delete();
        }
        boolean ret = true;
        for (StorageType type : StorageType.values()) {
            // The non-short-circuit &= still tries every remaining type's directory after one
            // fails.
            ret &= mkdirsIfAbsent(basePath + type.getStoragePath());
        }
        // The .nomedia marker is written only when every subdirectory exists.
        if (ret) {
            createNoMediaFile(basePath);
        }
    }

    private boolean mkdirsIfAbsent(String path) {
        File f = new File(path);
        boolean ret = f.exists();
        if (!ret) {
            ret = f.mkdirs();
        }
        return ret;
    }

    protected static String NOMEDIA_FILE_NAME = ".nomedia";

    private void createNoMediaFile(String path) {
            File f = new File(path + "/" + NOMEDIA_FILE_NAME);
        try {
            if (!f.exists())
                f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public String getFilePath(String fileName, StorageType type) {
        return buildPath(fileName, type, false, false);
    }

    private String buildPath(String fileName, StorageType type, boolean dir, boolean checkExist) {
        String dirPath = getStorageDir(type);
        StringBuilder pathBuilder = new StringBuilder(dirPath);
        if (!dir) {
            pathBuilder.append(fileName);
        }
        String path = pathBuilder.toString();
        File file = new File(path);
        if (checkExist) {
            // With checkExist, the path survives only if it exists and its kind matches: a
            // directory when dir is true, a non-directory otherwise; anything else yields "".
            path = (file.exists() && ((dir && file.isDirectory()) || (!dir && !file.isDirectory()))) ? path : "";
        }
        return path;
    }

    public String getStorageDir(StorageType type) {
        return basePath + type.getStoragePath();
    }

    /**
     * 获取指定存储类型中的文件存储路径。如果文件不存在则返回空字符串而不是null。
     *
     * @param fileName 文件名称
     * @param type     存储类型
     * @return
     */
    public String getExistingFilePath(String fileName, StorageType type) {
        // An empty or null name returns "" without touching the file system.
        if (TextUtils.isEmpty(fileName)) return "";

        return buildPath(fileName, type, false, true);
    }

    public boolean isStorageAvailable() {
        String rootFilePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Mount state is checked only when the root lies under the external storage root; any
        // other root is reported as available.
        if (basePath.startsWith(rootFilePath)) {
            return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        }
        return true;
    }


    /**
     * 获取剩余空间
     *
     * @return 剩余空间的字节数
     */
    public long getAvailableSize() {
        return getAvailableBytes(basePath);
    }

    private long getAvailableBytes(String path) {
        long blockSize;
        int avaiableBlocks;
        try {
            // Any exception from StatFs, such as one for a path that does not exist, makes the
            // result 0 bytes.
            StatFs fs = new StatFs(path);
            // 以Block为单位
            blockSize = fs.getBlockSize();
            // 剩余的Block数
            avaiableBlocks = fs.getAvailableBlocks();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
        // The int block count is widened to long before multiplying, so 1000 blocks of 4096 bytes
        // give 4,096,000.
        return avaiableBlocks * blockSize;
    }
}
