// Stand-in for Anko's startActivity, which is not served: starts activity T with the pairs as extras.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    params.forEach { (key, value) ->
        when (value) {
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
        }
    }
    startActivity(intent)
}
