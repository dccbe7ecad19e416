/*
 * Holds one ad whose eight fields are all set once in the constructor, with only getters after
 * that, so no setter can change them later; the image URL list, though, is kept and returned as
 * the same List reference, so changes made to it from either end show up here.
 */
package com.cyviza.apartment.model;

import java.util.List;

public class ModelAds {

    private List<String> imageUrlList;
    private String title, link, desc, date;
    private int adType, position;
    private boolean video;

    /**
     * Arguments are stored as given with no null or range checks, so a null imageUrlList comes
     * back as null from getImageUrlList().
     */
    public ModelAds(List<String> imageUrlList, String title, String link, String desc, String date, int adType,
                    int position, boolean video) {
        this.imageUrlList = imageUrlList;
        this.title = title;
        this.link = link;
        this.desc = desc;
        this.date = date;
        this.adType = adType;
        this.position = position;
        this.video = video;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public String getTitle() {
        return title;
    }

    public int getAdType() {
        return adType;
    }

    public String getLink() {
        return link;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public int getPosition() {
        return position;
    }

    public boolean isVideo() {
        return video;
    }

}
