/*
 * init must run before load, because load starts the animation that init loads. load also needs
 * the activity's current layout to contain the login logo view, or findViewById returns null.
 */
package com.lanbefen.loader;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import in.wellazo.R;

/**
 * The login screen's sign-in cue: one turn of the login logo. It ends by itself, so nothing of it
 * stays up when the login fails.
 */
public class LoginLoader {
    private final Activity activity;
    private Animation rotation;

    public LoginLoader(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        rotation = AnimationUtils.loadAnimation(activity, R.anim.rotate);
    }

    public void load() {
        View logo = activity.findViewById(R.id.imgLoginLogo);
        logo.startAnimation(rotation);
    }
}
