/*
 * Shows the introduction screen: a pager of three image slides that turns by itself every five
 * seconds, a row of dots marking the current slide, and a button that opens LoginActivity.
 * onCreate builds the slide list sorted by id, hands it to IntroSliderAdapter, draws the dots and
 * starts the timer. A background Timer posts each tick to a Handler that advances the pager.
 * onPageSelected then redraws the dots for whichever page becomes current, whether the timer or
 * the user moved it.
 */
package com.lanbefen.introductionScreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.lanbefen.login.LoginActivity;

import in.wellazo.R;
import in.wellazo.databinding.IntroductionActivityBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

public class IntroductionActivity extends AppCompatActivity
{
    Context context = this;
    IntroductionActivityBinding binding;
    ArrayList<IntroductionSlide> slides;
        /**
         * This is the next page the timer will select. Only onCreate and the timer tick advance
         * it, so a manual swipe does not change where the next tick goes.
         */
        private int slidePosition = 0;
        private Timer slideTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding must exist before initSlides, the adapter or updateIndicators, since all of
        // them reach views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_introduction);
        initSlides();

        IntroSliderAdapter adapter = new IntroSliderAdapter(slides,context);
        binding.viewPager.setAdapter(adapter);
        // Marks dot 0 for the pager's starting page and moves slidePosition to 1. The first timer
        // tick, 250 ms later, therefore scrolls to page 1.
        updateIndicators(slidePosition++);
            startAutoSlide();

            binding.loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This screen is not finished here, so it stays on the back stack under
                    // LoginActivity.
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                }
            });

            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state)
                {

                }

                @Override
                public void onPageSelected(int position)
                {

                        // The active dot is the selected page's slide, as the adapter picks it.
                        updateIndicators(position % slides.size());
                }
            });


    }

    private void initSlides()
    {

            slides = new ArrayList<IntroductionSlide>();
            IntroductionSlide slide;

            slide = new IntroductionSlide();
            slide.setImageId(1);
            slide.setCaption("Introduction 1");
            slide.setImageResId(R.drawable.intro1);
            IntroductionSlide slide2;

            slide2 = new IntroductionSlide();
            slide2.setImageId(2);
            slide2.setCaption("Introduction 2");
            slide2.setImageResId(R.drawable.intro2);


            IntroductionSlide slide3;

            slide3 = new IntroductionSlide();
            slide3.setImageId(3);
            slide3.setCaption("Introduction 3");
            slide3.setImageResId(R.drawable.intro3);


        // The slides are added with ids 2, 3, 1. The sort below puts them back as 1, 2, 3, which
        // is the order the adapter pages and the dots follow.
        slides.add(0, slide2);
        slides.add(1, slide3);
        slides.add(2, slide);

        Collections.sort(slides, IntroductionSlide.ID_COMPARATOR);
    }



        /**
         * Must run after the adapter is set, since each tick calls setCurrentItem on
         * binding.viewPager. The Handler is created here on the main thread, so posting to it
         * moves each tick from the Timer's own thread onto the thread that may touch views.
         */
        private void startAutoSlide() {
            // This will be a handler, will be used
            // by the TimerTask
            final Handler handler = new Handler();

            // Create a Runnable
            final Runnable update = new Runnable() {
                public void run() {

                    // Wrap the position around before
                    // the counter overflows
                    if (slidePosition == Integer.MAX_VALUE) {
                        slidePosition = 0;
                    }

                    // Set the current item, this triggers
                    // the slider to slide
                    binding.viewPager.setCurrentItem(
                            slidePosition++, true);
                }
            };

            // Instantiating the Timer class
            slideTimer = new Timer();

            // Slide every 5 seconds after a short delay
            slideTimer.schedule(new TimerTask() {
                @Override

                // Take the handler and post the
                // runnable into it's message queue
                public void run() {
                    handler.post(update);
                }
            }, 250, 5000);
        }




    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The timer's thread would otherwise go on turning the pages of a closed screen.
        slideTimer.cancel();
        super.onDestroy();
    }

        /**
         * Rebuilds the dots from scratch on each call. The array holds three, so more than three
         * slides would throw ArrayIndexOutOfBoundsException. An activeIndex outside 0..2 leaves
         * every dot inactive.
         */
        private void updateIndicators(int activeIndex) {
            // Clearing first means each call ends with exactly one dot per slide instead of adding
            // to the old row.
            if (binding.dotsLayout.getChildCount() > 0) {
                binding.dotsLayout.removeAllViews();
            }
            ImageView[] indicators = new ImageView[3];
            for (int i = 0; i <slides.size(); i++) {
                indicators[i] = new ImageView(this);
                // Only the dot whose index equals activeIndex gets the active drawable. For
                // example, page 4 arrives as 4 % 3 = 1, which lights the second dot.
                if (i == activeIndex) {
                    indicators[i].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.active_pager_dots));
                } else {
                    indicators[i].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.inactive_pager_dots));
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins are in pixels: 5 on each side gives a 10-pixel gap between neighbouring
                // dots.
                layoutParams.setMargins(5, 0, 5, 0);
                binding.dotsLayout.addView(indicators[i], layoutParams);
            }
        }

    }
