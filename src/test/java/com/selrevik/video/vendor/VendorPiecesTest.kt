/*
 * Robolectric tests that drive vendored Android pieces through their public entry points and check
 * what comes out. One creator rebuilds an object that was written into a Parcel. Another reads a
 * hand-built safe-parcel object and ignores a field id it does not handle. A third test shrinks a
 * declared object size to make the reader overrun its bounds. A custom-tabs binder stub is fed a
 * raw transaction, and a drawee view builds its hierarchy from an attribute set.
 */
package com.selrevik.video.vendor

import android.app.Application
import android.os.IBinder
import android.os.Parcel
import android.support.customtabs.ICustomTabsService
import auth.identity.creators.SavePasswordRequestCreator
import auth.identity.creators.SignInPasswordCreator
import com.facebook.common.internal.Supplier
import com.facebook.drawee.R
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.auth.api.identity.SignInPassword
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import f.a.a.CustomTabsServiceStub
import i.f.a.c.b.a.transfer.TransferSessionCreator
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VendorPiecesTest {
    @Test
    fun creatorsReadTheSafeParcelLayout() {
        val parcel = Parcel.obtain()
        SignInPassword("ann", "secret").writeToParcel(parcel, 0)
        // Rewinds the parcel to its start, because writing left the position at the end and the
        // creator would otherwise read nothing.
        parcel.setDataPosition(0)
        val password = SignInPasswordCreator().createFromParcel(parcel) as SignInPassword
        assertEquals("ann" to "secret", password.id to password.password)

        val request = Parcel.obtain()
        // The returned position lies just after the header's size slot, and finishObjectHeader
        // fills that slot once all fields are written.
        val start = SafeParcelWriter.beginObjectHeader(request)
        SafeParcelWriter.writeInt(request, 9, 77) // an id the creator does not know is skipped
        SafeParcelWriter.writeParcelable(request, 1, password, 0, false)
        SafeParcelWriter.writeString(request, 2, "session", false)
        SafeParcelWriter.finishObjectHeader(request, start)
        request.setDataPosition(0)
        val saved = SavePasswordRequestCreator().createFromParcel(request) as SavePasswordRequest
        assertEquals("secret", saved.signInPassword.password)
    }

    @Test
    fun readingPastTheObjectEndFails() {
        val parcel = Parcel.obtain()
        val start = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeString(parcel, 3, "a string longer than the declared size", false)
        SafeParcelWriter.finishObjectHeader(parcel, start)
        // Overwrites the object's declared size, the int just before start, with 4. The object
        // then ends at start + 4, so reading the longer string field must cross that end, as the
        // message check below expects.
        parcel.setDataPosition(start - 4)
        parcel.writeInt(4)
        parcel.setDataPosition(0)
        val error = assertThrows(SafeParcelReader.ParseException::class.java) { TransferSessionCreator().createFromParcel(parcel) }
        assertTrue(error.message!!.startsWith("Overread allowed size end=${start + 4} "))
    }

    @Test
    fun binderTransactionReachesTheServiceMethod() {
        val calls = mutableListOf<List<Any?>>()
        // The dynamic proxy records each call as its method name followed by its arguments. It
        // answers true to every call, so warmup reports success.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICustomTabsService::class.java)) { _, method, args ->
            calls += listOf(method.name) + args.orEmpty()
            true
        } as ICustomTabsService
        // Combines the stub's transaction dispatch with delegation of each service method to the
        // recording proxy. asBinder returns the stub itself so that transact reaches its own
        // onTransact.
        val stub = object : CustomTabsServiceStub(), ICustomTabsService by service {
            override fun asBinder(): IBinder = this
        }
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        // The interface token must match the descriptor the stub checks before it reads any
        // arguments.
        data.writeInterfaceToken("android.support.customtabs.ICustomTabsService")
        data.writeLong(42L)
        data.setDataPosition(0)
        assertTrue(stub.transact(2, data, reply, 0))
        reply.setDataPosition(0)
        // Consumes the reply's exception header, which throws if the service failed. After that,
        // the boolean result is read as the int 1.
        reply.readException()
        assertEquals(1, reply.readInt())
        assertEquals(listOf("warmup", 42L), calls.single())
    }

    @Test
    fun draweeViewBuildsItsHierarchyFromAttributes() {
        // The test only reads the view's hierarchy and never asks for a controller, so a supplier
        // that always gives null is enough for initialization.
        @Suppress("UNCHECKED_CAST")
        SimpleDraweeView.initialize(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Supplier::class.java)) { _, _, _ -> null } as Supplier<AbstractDraweeControllerBuilder<*, *, *, *>>)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.fadeDuration, "123")
            .addAttribute(R.attr.actualImageScaleType, "centerCrop")
            .addAttribute(R.attr.roundedCornerRadius, "8px")
            .addAttribute(R.attr.roundTopLeft, "false")
            .build()
        val view = SimpleDraweeView(RuntimeEnvironment.getApplication(), attrs)
        assertEquals(123, view.hierarchy.fadeDuration)
        assertEquals(ScalingUtils.ScaleType.CENTER_CROP, view.hierarchy.actualImageScaleType)
        // The radii are x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners. With roundTopLeft false, the first pair is 0 and the other three keep 8px,
        // which gives 8f each.
        assertArrayEquals(floatArrayOf(0f, 0f, 8f, 8f, 8f, 8f, 8f, 8f), view.hierarchy.roundingParams!!.cornersRadii, 0f)
    }
}
