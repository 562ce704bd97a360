package app.startup

import android.content.Context
import com.facebook.drawee.view.SimpleDraweeView
import app.config.AppConfig
import com.selrevik.video.app.memory.BitmapMemory
import app.memory.MemoryCacheFactory
import app.storage.MmkvManager
import com.selrevik.video.util.PackageManager
import i.b.a.a.k_2
import i.d.c0.e.j_2
import i.d.c0.e.l_2
import i.d.c0.e.m_2
import i.d.z.b.a.e
import java.lang.reflect.InvocationTargetException

object CoreComponentsInitTask : k_2("CoreComponentsInitTask") {
    override fun h() {
        MmkvManager.instance.initOnce()

        //Fresco初始化，只执行一次
        if (!BitmapMemory.initialized) {
            val builder = j_2.a(AppConfig.appContext, null)
            builder.a = MemoryCacheFactory
            val diskCacheBuilder = i.d.t.b.b.b_2(AppConfig.appContext, null)
            // 41943040 is 40 × 1024 × 1024, so this is 40 MiB.
            diskCacheBuilder.d = 41943040L
            builder.e = i.d.t.b.b(diskCacheBuilder)
            builder.c = true
            val config = j_2(builder, null)
            val context = AppConfig.appContext
            i.d.c0.r.b.b()
            // A second initialization only logs the warning, because the message says repeated
            // calls leak memory.
            if (i.d.z.b.a.b.c) {
                i.d.v.m.a.l(
                    i.d.z.b.a.b.a,
                    "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!"
                )
            } else {
                i.d.z.b.a.b.c = true
            }
            m_2.a = true
            if (!i.d.h0.m.a.b()) {
                i.d.c0.r.b.b()
                // The four reflection failures all get the same fallback, so startup does not
                // throw. Other exceptions still propagate.
                try {
                    Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer")
                        .getMethod("init", Context::class.java).invoke(null, context)
                } catch (ex: ClassNotFoundException) {
                    i.d.h0.m.a.a(i.d.h0.m.c())
                } catch (ex: IllegalAccessException) {
                    i.d.h0.m.a.a(i.d.h0.m.c())
                } catch (ex: InvocationTargetException) {
                    i.d.h0.m.a.a(i.d.h0.m.c())
                } catch (ex: NoSuchMethodException) {
                    i.d.h0.m.a.a(i.d.h0.m.c())
                } finally {
                    i.d.c0.r.b.b()
                }
            }
            val applicationContext = context.applicationContext
            l_2.j(config)
            i.d.c0.r.b.b()
            val supplier = e(applicationContext)
            i.d.z.b.a.b.b = supplier
            SimpleDraweeView.m = supplier
            i.d.c0.r.b.b()
            i.d.c0.r.b.b()
            // This is set only after every step above, so an exception earlier leaves it false and
            // a later run retries.
            BitmapMemory.initialized = true
        }

        // This runs on every call, outside the once-only guard.
        PackageManager.init()
    }
}
