/*
 * Plain holder for one media item: an id, a voice source and duration, a video source and
 * duration, and an image. Getters return fields as stored, and a duration absent from the response
 * reads as 0.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * 冒险红包任务的一条媒体（语音 / 视频 / 图片）。
 */
public class RedPacketsMedia {
    public int id;
    public String voice;
    public int voiceTime;
    public String video;
    public int videoTime;
    public String img;

    public int getId() {
        return id;
    }

    public String getVoice() {
        return voice;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public String getVideo() {
        return video;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public String getImg() {
        return img;
    }
}
