package com.elvotec.androidcar.model.bean;

import com.elvotec.androidcar.model.base.ModelBean;

/**
 * One message from Message/getlist. rec_id identifies the message itself (read, delete); id is the
 * demand (task) and msg_id the order the message is about. All numbers are primitive ints.
 */
public class MessageBean extends ModelBean {
    //消息记录id
    private int rec_id;
    //内容
    private String content;
    //时间
    private String createtime_text;
    //是否已读 0 未读 1 已读
    private int is_see;
    //消息类型 1 需求 3 订单
    private int msg_type;
    //需求id
    private int id;
    //订单id
    private int msg_id;

    public int getRecId() {
        return rec_id;
    }
    public void setRecId(int rec_id) {
        this.rec_id = rec_id;
    }

    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetimeText() {
        return createtime_text;
    }
    public void setCreatetimeText(String createtime_text) {
        this.createtime_text = createtime_text;
    }

    public int getIs_see() {
        return is_see;
    }
    public void setIs_see(int is_see) {
        this.is_see = is_see;
    }

    public int getMsgType() {
        return msg_type;
    }
    public void setMsgType(int msg_type) {
        this.msg_type = msg_type;
    }

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public int getMsgId() {
        return msg_id;
    }
    public void setMsgId(int msg_id) {
        this.msg_id = msg_id;
    }
}
