// Stand-in for Umeng push's UMessage (com.umeng.message.entity, not served by any registry): a
// pushed message, with the custom content it carries.
package com.umeng.message.entity;

public class UMessage {
    public final String custom;

    public UMessage(String custom) {
        this.custom = custom;
    }
}
