/*
 * Supplies the intro ViewPager with image pages that repeat the slide list without end. getCount
 * makes the pager effectively unbounded. instantiateItem inflates image_slider for a position,
 * shows the drawable of the slide at that position modulo the list size, and adds the page to the
 * container. destroyItem removes that page again.
 */
package com.lanbefen.introductionScreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import in.wellazo.R;

import java.util.ArrayList;

public class IntroSliderAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<IntroductionSlide> slides;

    public IntroSliderAdapter(ArrayList<IntroductionSlide> slides, Context context) {
        this.context = context;
        this.slides = slides;
    }

    @Override
    public int getCount() {
        // Reported as the largest int so the pager can keep moving forward. The slide list must
        // not be empty, or the modulo in instantiateItem divides by zero and throws
        // ArithmeticException.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page object is the inflated view itself, so the root of image_slider must be a
        // LinearLayout for this cast and the one in destroyItem.
        return view == ((LinearLayout) o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pages repeat the slides in order: page n shows slide n modulo their count.
        IntroductionSlide slide = slides.get(position % slides.size());
        inflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        View  viewLayout = inflater.inflate (R.layout.image_slider , container, false);
        ImageView imageView = viewLayout.findViewById(R.id.sliderImage);
        imageView.setImageResource(slide.getImageResId());
        container.addView(viewLayout, 0);

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
