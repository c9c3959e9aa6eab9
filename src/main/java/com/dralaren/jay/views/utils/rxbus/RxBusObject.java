/*
 * Holds one bus event, a string tag paired with any payload, both changeable through setters;
 * create is a static shorthand for the constructor that RxBus.post uses.
 */
package com.dralaren.jay.views.utils.rxbus;

public class RxBusObject {
    private String tag;
    private Object payload;

    public RxBusObject(String tag, Object payload) {
        this.tag = tag;
        this.payload = payload;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public static RxBusObject create(String tag, Object payload) {
        return new RxBusObject(tag,payload);
    }
}
