package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics crash reporter, which no registry serves: an inert kit that the
 * splash screen hands to Fabric. It reports nothing.
 */
public class Crashlytics {
}
