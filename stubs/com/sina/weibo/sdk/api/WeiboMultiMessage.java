package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Sina Weibo SDK, which no registry serves: a Weibo message of text and image.
 */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
