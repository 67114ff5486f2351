/*
 * Wraps the Firebase Analytics client behind IFirebaseAnalytics and turns each call into a
 * logEvent call with a Bundle of parameters. getInstance lazily builds one shared wrapper from the
 * Context passed on its first call and ignores the contexts passed on later calls. The public
 * constructor can also be called directly, which creates a separate wrapper. Each event method
 * builds a fresh Bundle, so no parameter state carries over from one event to the next.
 */
package com.lanmevo.photoblur.analytics;

import android.content.Context;
import android.os.Bundle;

public class FirebaseAnalytics implements IFirebaseAnalytics {

    /**
     * Set by the first getInstance call and returned unchanged from then on.
     */
    private static FirebaseAnalytics mInstance;
    private com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics;

    public FirebaseAnalytics(Context context) {
        // The Firebase client is obtained from the given Context once and reused for every event
        // this wrapper logs.
        mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
    }

    /**
     * Only the first caller's context is used; for example, a later call with another Activity
     * still returns the wrapper built from the first one.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new FirebaseAnalytics(context);
        }
        return mInstance;
    }

    @Override
    public void onEvent(String itemId, String itemName) {
        Bundle bundle = new Bundle();
        bundle.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_NAME, itemName);
        // Logged as the standard select_content event, with the standard item_id and item_name
        // parameter keys.
        mFirebaseAnalytics.logEvent(com.google.firebase.analytics.FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    @Override
    public void onEvent(String itemId, String itemName, String source) {
        Bundle bundle = new Bundle();
        bundle.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_NAME, itemName);
        // "source" is a custom key added alongside the two standard keys, so the same event can be
        // split by origin.
        bundle.putString("source", source);
        mFirebaseAnalytics.logEvent(com.google.firebase.analytics.FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    @Override
    public void onEventScreenView(String itemId, String itemName) {
        Bundle bundle = new Bundle();
        bundle.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_NAME, itemName);
        // Sends the same event name and parameters as the two-argument onEvent.
        mFirebaseAnalytics.logEvent(com.google.firebase.analytics.FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    @Override
    public void onScreenView(String screenName) {

    }

    @Override
    public void onShareEvent(String appName) {
        Bundle bundle = new Bundle();
        bundle.putString("app_name", appName);
        // Uses the custom event name "share_image", with the target app stored under "app_name".
        mFirebaseAnalytics.logEvent("share_image", bundle);
    }

    @Override
    public void onCustomEvent(String eventName, String extra) {
        mFirebaseAnalytics.logEvent(eventName, null);
    }
}
