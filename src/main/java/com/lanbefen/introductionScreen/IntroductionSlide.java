/*
 * Holds one intro slide's numeric id and drawable resource id, with Gson field names for both, and
 * provides a comparator that orders slides by id.
 */
package com.lanbefen.introductionScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class IntroductionSlide {


    @Expose
    @SerializedName("ImageID")
    private Integer imageId;
    @Expose
    @SerializedName("ImagePath")
    private int imageResId;

    /**
     * Orders slides by ascending imageId. Both slides need an id set, since a null imageId makes
     * compareTo throw NullPointerException.
     */
    public static final Comparator<IntroductionSlide> ID_COMPARATOR = new Comparator<IntroductionSlide>() {
        @Override
        public int compare(final IntroductionSlide lhs, final IntroductionSlide rhs) {
            return lhs.imageId.compareTo(rhs.imageId);
        }
    };

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setCaption(String s) {
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }
}
