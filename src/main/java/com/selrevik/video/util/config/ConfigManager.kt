package com.selrevik.video.util.config

import app.config.AppConfig
import app.config.Config

object ConfigManager {
    /**
     * Must run first at startup: every AppConfig getter reads this config.
     */
    fun init(config: Config) {
        AppConfig.config = config
    }
}
