/*
 * Receives a link and shows no UI of its own. If MainTabActivity is running, the intent's data URI
 * goes to AppUtils.openScheme; otherwise the data is copied onto an intent for StartActivity.
 * Either way this activity finishes straight after.
 */
package com.pelmevex.app268747.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app268747.MainTabActivity
import lib.common.app.util.AppUtils
import h.k0.i.ContextProvider

class SchemeCenterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ContextProvider.isActivityRunning(MainTabActivity::class.java)) {
            // When the intent has no data, the template passes the text "null".
            AppUtils.openScheme(this@SchemeCenterActivity, "${intent.data}", false)
        } else
         {  val intent = Intent(this, StartActivity::class.java)
             intent.data = getIntent().data
             startActivity(intent)
        }
        // Finishing after either branch keeps this activity off the back stack.
        finish()
    }
}
