/*
 * Contract for recording analytics: item selections (with an optional source), screen views,
 * shares and custom events by name.
 */
package com.lanmevo.photoblur.analytics;

public interface IFirebaseAnalytics {
    void onEvent(String itemId, String itemName);

    void onEvent(String itemId, String itemName, String source);

    void onEventScreenView(String itemId, String itemName);

    void onScreenView(String screenName);

    void onShareEvent(String appName);

    void onCustomEvent(String eventName, String eventType);
}
