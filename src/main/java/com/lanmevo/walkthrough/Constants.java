/*
 * Holds the walkthrough's fixed values: string keys that name the walkthrough and each of its
 * screens or views, and an animation duration.
 */
package com.lanmevo.walkthrough;

/**
 * first launch constants
 *
 */
public class Constants
{

    public static final String WALKTHROUGH_PREF = "walkthroughpref";
    public static final String IS_FIRST_LAUNCH_COMPLETE = "first_launch_complete";
    public static final String FIRST_LAUNCH_MAIN_SCREEN = "homescreen";
    public static final String FIRST_LAUNCH_WEEK = "week_view";
    public static final String FIRST_LAUNCH_MONTH_VIEW = "month_view";
    public static final String FIRST_LAUNCH_MONTH_ENLARGE = "month_enlarge";
    public static final String FIRST_LAUNCH_FESTIVAL = "daily_festival";
    public static final String BACK_DAILY_VIEW = "back_daily_view";
    public static final String FIRST_LAUNCH_ENLARGE_WEEK = "week_enlarge_view";
    /**
     * This is an alias of FIRST_LAUNCH_WEEK, so both hold "week_view" and a lookup by either key
     * reaches the same entry.
     */
    public static final String FIRST_LAUNCH_WEEK_VIEW = FIRST_LAUNCH_WEEK;
    public static final int ANIM_DURATION = 1000;
}
