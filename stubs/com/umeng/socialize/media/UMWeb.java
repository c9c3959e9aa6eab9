// Stand-in for Umeng share's UMWeb (com.umeng.socialize.media, not served by any registry): a link
// to share, with its title; the share stand-in sends nothing, so neither is kept.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }
}
