/*
 * Robolectric tests for the intro screen: its timer pages the ViewPager forward, the three dots
 * follow the current page, swiping shows each page's slide, and the login button opens
 * LoginActivity. The helpers read drawables through Robolectric shadows. slide finds the pager
 * child laid out at a page, and activeDot finds the highlighted dot. The last test closes the
 * activity and checks that the timer turns no more pages.
 */
package com.lanbefen.introductionScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lanbefen.login.LoginActivity;

import in.wellazo.R;
import in.wellazo.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IntroductionActivityTest {

    /** The drawable resource an image shows. */
    private static int art(ImageView image) {
        // Robolectric records the resource id each drawable was inflated from, so comparing with
        // R.drawable ids needs no bitmap check.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** The art of the slide laid out at the page. */
    private static int slide(ViewPager pager, int page) {
        // Advances the main looper clock 700 ms so pending scroll and layout work runs before
        // child positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // ViewPager places each page one pager-width apart, so a 480 px pager puts page 2 at
            // left 960.
            if (child.getLeft() == page * pager.getWidth()) {
                return art(child.findViewById(R.id.sliderImage));
            }
        }
        // Fails when no child sits at that offset, which happens once the page is outside the
        // views the pager keeps laid out.
        throw new AssertionError("page " + page + " is not laid out");
    }

    /** Which of the three dots is the active one (-1: none). */
    private static int activeDot(IntroductionActivity a) {
        LinearLayout dots = a.findViewById(R.id.layoutDots);
        int active = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            // The loop keeps the last matching index, so it returns -1 only when no dot uses the
            // active drawable.
            if (art((ImageView) dots.getChildAt(i)) == R.drawable.active_pager_dots) {
                active = i;
            }
        }
        // Checked after the scan so a missing or extra dot fails even when one of them is active.
        assertEquals(3, dots.getChildCount());
        return active;
    }

    @Test
    public void slidesAdvanceEveryFiveSecondsWithTheDotsAndLoginOpensLogin() {
        IntroductionActivity a = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.viewPager);
        AppTestSupport.idleUntil(() -> pager.getCurrentItem() == 1);
        // Taken right after the first automatic move so the next move can be timed from it.
        long firstMove = System.currentTimeMillis();
        assertEquals(1, activeDot(a));
        assertEquals(R.drawable.intro1, slide(pager, 0));
        assertEquals(R.drawable.intro2, slide(pager, 1));
        assertEquals(R.drawable.intro3, slide(pager, 2));

        AppTestSupport.idleUntil(() -> pager.getCurrentItem() == 2);
        assertEquals(2, pager.getCurrentItem());
        // The bound sits below the five-second interval, leaving slack for looper timing while
        // still catching a move that comes too soon.
        assertTrue(System.currentTimeMillis() - firstMove > 3500);
        assertEquals(2, activeDot(a));

        a.findViewById(R.id.btnLogin).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void swipingForwardAndBackShowsEachPagesSlideWithItsDot() {
        IntroductionActivity a = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.viewPager);
        // After the timer's first move the next one is five seconds away.
        AppTestSupport.idleUntil(() -> pager.getCurrentItem() == 1);
        // Page 3 is beyond the three images, so page % 3 maps it to art[0] and to dot 0. This
        // checks that both the slides and the dots repeat.
        int[] pages = {2, 3, 2, 1, 0};
        int[] art = {R.drawable.intro1, R.drawable.intro2, R.drawable.intro3};
        for (int page : pages) {
            // Without animation the jump is immediate, and slide() then only has to idle for
            // layout.
            pager.setCurrentItem(page, false);
            assertEquals("page " + page, art[page % 3], slide(pager, page));
            assertEquals("page " + page, page % 3, activeDot(a));
        }
    }

    @Test
    public void aClosedIntroTurnsNoMorePages() throws InterruptedException {
        ActivityController<IntroductionActivity> intro = Robolectric.buildActivity(IntroductionActivity.class).setup();
        ViewPager pager = intro.get().findViewById(R.id.viewPager);
        AppTestSupport.idleUntil(() -> pager.getCurrentItem() == 1);
        intro.pause().stop().destroy();
        // Waits in real time past the five-second interval, then runs whatever was posted to the
        // main looper, so a timer left running would have moved the pager to 2.
        Thread.sleep(5300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
    }
}
