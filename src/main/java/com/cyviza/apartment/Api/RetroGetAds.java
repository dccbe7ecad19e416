/*
 * Wraps the ads list Gson decodes from a response whose top-level key is ads. Each Ads item
 * carries images, text, a link, position and type numbers, a date string and a video flag. Values
 * are only read through getters, since neither class has setters.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RetroGetAds {
    @SerializedName("ads")
    private List<Ads> ads;

    public List<Ads> getAds() {
        return ads;
    }
    public static class Ads {
        @SerializedName("image")
        private ArrayList<String> image;
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        @SerializedName("link")
        private String link;
        /**
         * position and type are primitives, so a missing key leaves 0, and a missing video key
         * leaves false, indistinguishable from an explicit 0 or false.
         */
        @SerializedName("position")
        private int position;
        @SerializedName("type")
        private int type;
        @SerializedName("date")
        private String date;
        @SerializedName("video")
        private boolean video;

        public ArrayList<String> getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getLink() {
            return link;
        }

        public int getPosition() {
            return position;
        }

        public int getType() {
            return type;
        }

        public String getDate() {
            return date;
        }

        public boolean isVideo() {
            return video;
        }
    }
}
