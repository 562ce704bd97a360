/*
 * Application entry point that keeps itself in a static field, sets up AppHolder and
 * ConfigManager, then builds and starts an Alpha startup project by hand. The project chains
 * BasicComponentsInitTask, CoreComponentsInitTask and OtherComponentsInitTask so each waits for
 * the one before it, and registers the chain under mode key 3. It then picks the project for the
 * current process and starts it; Flurry is initialised last.
 */
package com.selrevik.video

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.multidex.MultiDexApplication
import app.analytics.FlurryTracker
import app.config.AppConfig
import com.selrevik.video.util.config.ConfigManager
import app.startup.AppHolder
import com.selrevik.video.util.startup.BasicComponentsInitTask
import app.startup.CoreComponentsInitTask
import app.startup.OtherComponentsInitTask
import com.alibaba.android.alpha.AlphaConfig
import com.alibaba.android.alpha.AlphaManager
import com.alibaba.android.alpha.AlphaUtils
import com.alibaba.android.alpha.OnProjectExecuteListener
import com.alibaba.android.alpha.Project
import com.alibaba.android.alpha.StartupTimeLogger
import com.alibaba.android.alpha.Task

/**
 * @Description: app 的Application
 */
class FSApplication : MultiDexApplication() {



    companion object {
        private lateinit var app: Application
        /**
         * Throws UninitializedPropertyAccessException if called before onCreate assigns app.
         */
        fun getApp(): Application {
            return app
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()

        app = this;

        AppHolder.initApplication(this)

        AppHolder.init { this }

        val configBuilder = AppConfig.Builder()
        val application = AppHolder.app
        configBuilder.application = application
        configBuilder.appName = application.getString(R.string.app_name)
        configBuilder.debug = false
        // Version values are fixed here rather than read from package info.
        configBuilder.versionCode = 8
        configBuilder.versionName = "1.5"
        ConfigManager.init(configBuilder.build())

        // 启动任务按 Basic -> Core -> Other 的顺序依次执行
        val alphaManager = AlphaManager.getInstance(AppHolder.app)
        val projectBuilder = Project.Builder()
        projectBuilder.add(BasicComponentsInitTask)
        projectBuilder.add(CoreComponentsInitTask)
        val basicTask: Task = BasicComponentsInitTask
        // Links Basic to Core: Core becomes Basic's successor, and Basic is dropped from the
        // finish task's predecessors, so the finish task waits on Core.
        basicTask.addSuccessor(projectBuilder.lastTask)
        projectBuilder.finishTask.predecessors.remove(basicTask)
        projectBuilder.lastTaskPlaced = true
        projectBuilder.add(OtherComponentsInitTask)
        val coreTask: Task = CoreComponentsInitTask
        // Same linking one step on, so the finish task ends up waiting only on Other.
        coreTask.addSuccessor(projectBuilder.lastTask)
        projectBuilder.finishTask.predecessors.remove(coreTask)
        projectBuilder.lastTaskPlaced = true
        // The project is stored under key 3, which the selection below uses only when there is no
        // process-specific project and no suitable mode 1 or 2 project.
        val project = projectBuilder.project
        projectBuilder.create()
        alphaManager.projectsByMode.put(3, project)

        // 启动当前进程对应的启动项目
        val startManager = AlphaManager.getInstance(AppHolder.app)
        var startProject: Project? = null
        // Selection order: the current process's project, else mode 1 in the main process, else
        // mode 2 outside it, else mode 3.
        val currentProject = startManager.projectForCurrentProcess
        if (currentProject != null) {
            startProject = currentProject
        } else if (AlphaUtils.isInMainProcess(startManager.context) && startManager.projectsByMode.indexOfKey(1) >= 0) {
            startProject = startManager.projectsByMode.get(1) as Project
        } else if (!AlphaUtils.isInMainProcess(startManager.context) && startManager.projectsByMode.indexOfKey(2) >= 0) {
            startProject = startManager.projectsByMode.get(2) as Project
        } else if (startManager.projectsByMode.indexOfKey(3) >= 0) {
            startProject = startManager.projectsByMode.get(3) as Project
        }
        if (startProject != null) {
            startProject.addOnProjectExecuteListener(StartupTimeLogger(startManager))
            // The timing logger and finish listener are attached before the start task runs, so
            // they see the whole run.
            val listener: OnProjectExecuteListener = startManager.finishListener
            startProject.executeListeners.add(listener)
            startProject.startTask.start()
        } else {
            AlphaConfig.isLoggable()
            Log.e("==ALPHA==", "No startup project for current process.")
        }

        //初始化flurry
        FlurryTracker.initFlurry()
    }
}
