/*
 * Holds one video's title, cover image URL and playable path, all fixed at construction because
 * the fields are final and have no setters.
 */
package com.mivelio.shuigop.entity;

/**
 * A tutorial video: its title, the URL of its cover image and the path of the video itself.
 */
public final class VideoEntity {

    private final String title;
    private final String img;
    private final String path;

    public VideoEntity(String title, String img, String path) {
        this.title = title;
        this.img = img;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getPath() {
        return path;
    }
}
