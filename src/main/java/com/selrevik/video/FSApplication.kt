package com.selrevik.video

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.multidex.MultiDexApplication
import app.startup.AppHolder as ContextHolder
import app.analytics.FlurryTracker
import app.config.AppConfig
import com.selrevik.video.util.config.ConfigManager
import app.startup.AppHolder
import com.selrevik.video.util.startup.BasicComponentsInitTask
import app.startup.CoreComponentsInitTask
import app.startup.OtherComponentsInitTask
import com.stx.xhb.xbanner.R
import com.alibaba.android.alpha.d
import com.alibaba.android.alpha.e
import com.alibaba.android.alpha.i_2
import com.alibaba.android.alpha.j_2
import com.alibaba.android.alpha.k_2

/**
 * @Description: app 的Application
 */
class FSApplication : MultiDexApplication() {



    companion object {
        /**
         * Set in onCreate; getApp() throws UninitializedPropertyAccessException if called before
         * then.
         */
        private lateinit var app: Application
        fun getApp(): Application {
            return app
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()

        // Assigned first so code run later in onCreate can already reach getApp().
        app = this;

        // Must run before AppHolder.app is read for the config below.
        AppHolder.initApplication(this)

        ContextHolder.init { this }

        val configBuilder = AppConfig.Builder()
        val application = AppHolder.app
        configBuilder.application = application
        configBuilder.appName = application.getString(R.string.app_name)
        configBuilder.debug = false
        configBuilder.versionCode = 8
        configBuilder.versionName = "1.5"
        val config = configBuilder.build()
        ConfigManager.init(config)

        // 启动任务按 Basic -> Core -> Other 的顺序依次执行
        val alphaManager = d.b(AppHolder.app)
        val projectBuilder = j_2.c()
        projectBuilder.a(BasicComponentsInitTask)
        projectBuilder.a(CoreComponentsInitTask)
        val basicTask: k_2 = BasicComponentsInitTask
        basicTask.e(projectBuilder.a)
        projectBuilder.c.h.remove(basicTask)
        projectBuilder.b = true
        projectBuilder.a(OtherComponentsInitTask)
        val coreTask: k_2 = CoreComponentsInitTask
        coreTask.e(projectBuilder.a)
        projectBuilder.c.h.remove(coreTask)
        projectBuilder.b = true
        val project = projectBuilder.e
        projectBuilder.b()
        // Stored under key 3, the fallback the selection below uses when neither key 1 nor key 2
        // applies.
        alphaManager.b.put(3, project)

        // 启动当前进程对应的启动项目
        val startManager = d.b(AppHolder.app)
        var startProject: j_2? = null
        // An already set project wins; otherwise key 1 or key 2 is tried depending on the same
        // check, then key 3.
        val currentProject = startManager.a
        if (currentProject != null) {
            startProject = currentProject as j_2
        } else if (e.b(startManager.c) && startManager.b.indexOfKey(1) >= 0) {
            startProject = startManager.b.get(1) as j_2
        } else if (!e.b(startManager.c) && startManager.b.indexOfKey(2) >= 0) {
            startProject = startManager.b.get(2) as j_2
        } else if (startManager.b.indexOfKey(3) >= 0) {
            startProject = startManager.b.get(3) as j_2
        }
        // With no project found, only an error is logged and onCreate still goes on to Flurry.
        if (startProject != null) {
            startProject.d(com.alibaba.android.alpha.c(startManager))
            val listener: i_2 = startManager.e_3
            startProject.n.add(listener)
            startProject.l.i()
        } else {
            com.alibaba.android.alpha.b.b()
            Log.e("==ALPHA==", "No startup project for current process.")
        }

        //初始化flurry
        FlurryTracker.initFlurry()
    }
}
