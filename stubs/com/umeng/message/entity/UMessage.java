// Stand-in for Umeng push's UMessage (com.umeng.message.entity, not served by any registry): a
// pushed message; the app's click handler takes one and reads nothing from it.
package com.umeng.message.entity;

public class UMessage {
}
