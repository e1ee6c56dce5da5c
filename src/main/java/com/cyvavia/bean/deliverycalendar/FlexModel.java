/*
 * Holds one flex message as three strings: its text, its type and a type location. OptionModel
 * keeps a list of these, and the class has no logic beyond getters and setters.
 */
package com.cyvavia.bean.deliverycalendar;

import com.cyvavia.bean.AbsBindObject;

public class FlexModel extends AbsBindObject {
    private String msgText;
    private String msgType;
    private String msgTypeLocation;

    public String getMsgText() {
        return msgText;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMsgTypeLocation() {
        return msgTypeLocation;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMsgTypeLocation(String msgTypeLocation) {
        this.msgTypeLocation = msgTypeLocation;
    }
}
