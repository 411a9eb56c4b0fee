/*
 * Describes one message-list entry: id, title, content, a type label, a pin flag and a creation
 * time. All values are stored and returned unchanged.
 */
package com.lordatix.lib_base.entity.new_2022.bean;

/**
 * 消息列表的一项. is_top 为 1 时置顶, create_time_stamp 为毫秒.
 */
public class MsgListBean {

    private String id;
    private String title;
    private String content;
    /**
     * type_desc is display text for the message type, not a code to compare against.
     */
    private String type_desc;
    /**
     * Any value other than 1, including the default 0, means the message is not pinned.
     */
    private int is_top;
    /**
     * A long is needed because millisecond times exceed the int range: 1700000000000 is far above
     * 2147483647.
     */
    private long create_time_stamp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType_desc() {
        return type_desc;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public long getCreate_time_stamp() {
        return create_time_stamp;
    }

    public void setCreate_time_stamp(long create_time_stamp) {
        this.create_time_stamp = create_time_stamp;
    }
}
