/*
 * Notice body. images expects a path already returned by an upload, so the upload has to finish
 * before this is sent.
 */
package com.qualelor.forestmanage.bean.request;

/**
 * 发布通知
 */
public class RqNoticeAdd {
    private String token;
    private String title;
    private String content;
    //上传后的图片路径
    private String images;

    public void setToken(String token) {
        this.token = token;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
