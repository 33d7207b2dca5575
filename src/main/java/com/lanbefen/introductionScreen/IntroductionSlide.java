package com.lanbefen.introductionScreen;

import b.a.b.v.a_2;
import b.a.b.v.c_2;

import java.util.Comparator;

public class IntroductionSlide {


    @a_2
    @c_2("ImageID")
    private Integer imageId;
    @a_2
    @c_2("ImagePath")
    private int imageResId;

    /**
     * Orders slides by imageId ascending. Every slide needs setImageId first, since a null imageId
     * throws NullPointerException here.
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
