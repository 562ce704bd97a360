package com.selrevik.video

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceTableTest {
    @Test
    fun appThemeResolvesAndLayoutInflates() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.AppTheme)
        val attrs = context.obtainStyledAttributes(intArrayOf(com.google.android.material.R.attr.colorPrimary))
        assertTrue(attrs.hasValue(0))
        attrs.recycle()
        val view = View.inflate(context, R.layout.dialog_confirm, null)
        assertNotNull(view.findViewById<TextView>(R.id.confirm_dialog_confirm))
    }
}
