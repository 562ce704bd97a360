/*
 * Defines an exception type that carries only a text message.
 */
package com.selrevik.video.module.video

class IjkPlayerException(message: String) :
    Exception(message)
