package com.crashlytics.android.answers;

/**
 * Stand-in for the Answers analytics kit, which no registry serves: logCustom takes the event and
 * sends nothing.
 */
public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    /**
     * Drops the event, unlike the real Answers kit, which records it.
     */
    public void logCustom(CustomEvent event) {
    }
}
