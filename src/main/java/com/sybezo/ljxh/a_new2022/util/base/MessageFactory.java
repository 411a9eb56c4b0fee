/*
 * Builds pooled Message objects for the dialog queue.
 */
package com.sybezo.ljxh.a_new2022.util.base;

import android.os.Message;

/**
 * 弹窗队列消息：what 为 0/1（弹窗结束/进行中），obj 为弹窗类型
 */
public class MessageFactory {

    public static Message createMessage(int what, Object obj) {
        // Message.obtain takes a Message from the global pool instead of allocating a new one.
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        return message;
    }

    public static Message obtain(int what, Object obj) {
        return createMessage(what, obj);
    }
}
