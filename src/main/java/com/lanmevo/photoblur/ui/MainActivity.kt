package com.lanmevo.photoblur.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.lanmevo.photoblur.R
import com.lanmevo.photoblur.Utility.AppUpdateManager

import java.util.concurrent.TimeUnit

class MainActivity : AppCompatActivity() {

    lateinit var fireBaseConfig: FirebaseRemoteConfig

    /*
        Fetches and activates the remote config values (at most every 12 hours),
        then checks for an app update on the UI thread.
     */
    private fun fetchFireBaseConfig() {

        // Get Remote Config instance.
        fireBaseConfig = FirebaseRemoteConfig.getInstance()

        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12))
            .build()
        fireBaseConfig.setConfigSettingsAsync(settings)

        // Bound to this activity, so the listener is removed when the activity stops.
        fireBaseConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    runOnUiThread(Runnable {
                        checkForAppUpdate()
                    })
                } else {
                    Toast.makeText(this@MainActivity, "Fetch failed",
                        Toast.LENGTH_SHORT).show()
                }
            }
    }

    // Asks for an update to the remote app version when a forced update is enabled.
    internal fun checkForAppUpdate() {
        // A key that was never set reads as false, so no update check runs.
        val shouldShowUpdate = fireBaseConfig.getBoolean(FORCE_UPDATE)
        if (shouldShowUpdate) {
            val appUpdateManager = AppUpdateManager(this@MainActivity)
            appUpdateManager.checkForUpdate(fireBaseConfig.getString(APP_VERSION))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState stops the superclass from restoring saved
        // fragment and view state, so the activity always starts fresh.
        super.onCreate(null)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById(R.id.toolbar))

        fetchFireBaseConfig()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return true
    }

    companion object {

        val APP_VERSION = "app_version"
        val FORCE_UPDATE = "force_update"

        init {
            // Runs once, when the class is first initialized, so the native library is loaded
            // before any instance exists; it throws UnsatisfiedLinkError if the library is
            // missing.
            System.loadLibrary("NativeImageProcessor")
        }
    }
}
