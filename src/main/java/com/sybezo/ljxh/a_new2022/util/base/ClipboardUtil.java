/*
 * Wraps the system clipboard for copying and reading text, and keeps a static cache of the latest
 * text for pasting. Every read goes through readText, which returns "" instead of null on any gap
 * or error. Every write goes through writeText. startListening and stopListening, and their
 * aliases, are meant to pair with page resume and pause. Starting reads the clipboard once and
 * refreshes the cache only when the text differs from lastSeen. It then registers one shared
 * listener, guarded by the listening flag, and each later clipboard change overwrites both cache
 * and lastSeen. All state is static, so it is shared across pages.
 */
package com.sybezo.ljxh.a_new2022.util.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.sybezo.ljxh.GuideApplication;
import com.lordatix.lib_base.log.Logger;

/**
 * 系统剪切板：复制、读取，以及页面在前台时监听剪切板变化并缓存最新文字
 */
public class ClipboardUtil {

    /**
     * 监听到的最新剪切板文字（转链页粘贴用）
     */
    private static String cache;

    /**
     * A single static listener instance, so the same object that was added can be removed later.
     */
    private static final ClipboardManager.OnPrimaryClipChangedListener clipChangedListener =
            new ClipboardManager.OnPrimaryClipChangedListener() {
                @Override
                public void onPrimaryClipChanged() {
                    cache = readText(GuideApplication.getAppContext());
                    lastSeen = cache;
                    Logger.logDebug("ClipboardUtil_onPrimaryClipChanged--->" + cache);
                }
            };

    /**
     * Stops the listener from being added twice when a page resumes more than once.
     */
    private static boolean listening;

    /**
     * 上次读到的剪切板文字：回到前台时只有文字变了才更新缓存，已粘贴并清空的缓存不会被同一段文字重新填上
     */
    private static String lastSeen;

    /**
     * Uses the application context so static callers do not keep an activity alive.
     */
    private static ClipboardManager manager(Context context) {
        return (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private static String readText(Context context) {
        try {
            ClipboardManager clipboardManager = manager(context);
            if (clipboardManager == null || !clipboardManager.hasPrimaryClip()) {
                return "";
            }
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData == null || clipData.getItemCount() == 0) {
                return "";
            }
            // Only the first item is read. coerceToText turns non-text items, such as uris or
            // intents, into text.
            CharSequence text = clipData.getItemAt(0).coerceToText(context);
            return text == null ? "" : text.toString();
        } catch (Exception e) {
            Logger.logError("ClipboardUtil_readText--->" + e.getMessage());
            return "";
        }
    }

    private static void writeText(String text) {
        ClipboardManager clipboardManager = manager(GuideApplication.getAppContext());
        if (clipboardManager != null) {
            // Null is written as "" under the label "text".
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /**
     * 复制文字到剪切板；null 写入空文字，即清空剪切板
     */
    public static void copy(String text) {
        writeText(text);
    }

    /**
     * Same as copy.
     */
    public static void copyText(String text) {
        writeText(text);
    }

    /**
     * Same as copy.
     */
    public static void setText(String text) {
        writeText(text);
    }

    /**
     * 当前剪切板文字，没有时为 ""
     */
    public static String getText() {
        return readText(GuideApplication.getAppContext());
    }

    /**
     * Same as getText.
     */
    public static String getClipboardText() {
        return readText(GuideApplication.getAppContext());
    }

    /**
     * 当前剪切板里的内容（用来确定场景 id）
     */
    public static String getContext() {
        // Same as getText.
        return readText(GuideApplication.getAppContext());
    }

    /**
     * Null until something sets it, or after setCache(null).
     */
    public static String getCache() {
        return cache;
    }

    /**
     * 设置缓存；非 null 的文字同时复制到剪切板，null 只清空缓存
     */
    public static void setCache(String text) {
        // Writing to the clipboard also fires the listener while it is registered, which stores
        // the same text back into cache and lastSeen.
        cache = text;
        if (text != null) {
            writeText(text);
        }
    }

    /**
     * 开始监听剪切板，并先读一次当前文字（应用在前台时才能读到剪切板），有新文字时放入缓存
     */
    public static void startListening(Context context) {
        ClipboardManager clipboardManager = manager(context);
        if (clipboardManager == null) {
            return;
        }
        String now = readText(context);
        // On the first start lastSeen is null, so even an empty clipboard sets the cache to "".
        // Later, if the cache was cleared and the clipboard still holds the lastSeen text "abc",
        // the cache stays null.
        if (!now.equals(lastSeen)) {
            cache = now;
            lastSeen = now;
        }
        if (!listening) {
            clipboardManager.addPrimaryClipChangedListener(clipChangedListener);
            listening = true;
        }
    }

    public static void stopListening(Context context) {
        ClipboardManager clipboardManager = manager(context);
        // The listener is removed only if it was registered, but the flag is reset in every case.
        if (clipboardManager != null && listening) {
            clipboardManager.removePrimaryClipChangedListener(clipChangedListener);
        }
        listening = false;
    }

    /**
     * Alias of startListening.
     */
    public static void startMonitor(Context context) {
        startListening(context);
    }

    /**
     * Alias of stopListening.
     */
    public static void stopMonitor(Context context) {
        stopListening(context);
    }

    /**
     * Pairs with onPagePause, so listening runs only while the page is in the foreground.
     */
    public static void onPageResume(Context context) {
        startListening(context);
    }

    /**
     * Alias of stopListening, paired with onPageResume.
     */
    public static void onPagePause(Context context) {
        stopListening(context);
    }
}
