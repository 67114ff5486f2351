/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config),
 * which no registry here serves. Only the members the app calls. There is no server: the values
 * come from a local properties file named by the system property "firebase.remoteconfig.file".
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * fetchAndActivate() reads the file named by "firebase.remoteconfig.file". With none set there
 * are no values (getBoolean false, getString ""); a named file that can't be read fails the
 * fetch with the IOException. Task listeners run on the main looper (Tasks' default).
 */
public class FirebaseRemoteConfig {

    private static final String FILE_PROPERTY = "firebase.remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private Properties values = new Properties();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Nothing to configure without a server; completes at once. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /** Result: true when values were read from the file and activated. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null) {
            values = new Properties();
            source.setResult(false);
            return source.getTask();
        }
        Properties read = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            read.load(in);
        } catch (IOException e) {
            source.setException(e);
            return source.getTask();
        }
        values = read;
        source.setResult(true);
        return source.getTask();
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(values.getProperty(key, "false").trim());
    }

    public String getString(String key) {
        return values.getProperty(key, "");
    }
}
