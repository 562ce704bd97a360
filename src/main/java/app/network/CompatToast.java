/*
 * A Toast subclass that, before Android P, wraps the platform toast's internal show runnable and
 * its message handler. Any Throwable they raise then goes to the registered error listeners
 * instead of propagating. makeText builds the toast from the system transient_notification layout
 * and falls back to the stock Toast if that fails. Reflection helpers find a field by name up the
 * class hierarchy and read or write it; on failure they return null or do nothing.
 */
package app.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedList;
import java.util.List;

public class CompatToast extends Toast {
  public interface ToastErrorListener {
	void onError(Throwable th);
  }
  /**
   * Installed as the handler's own callback, it forwards each message to handleMessage on that
   * same handler inside a try; returning true stops Handler from dispatching the message to
   * handleMessage a second time.
   */
  public static class HandlerCallbackWrapper implements Handler.Callback {
	public Handler handler;
	public HandlerCallbackWrapper(Handler delegate) {
	  handler = delegate;
	}

	@Override
	public boolean handleMessage(Message message) {
	  try {
		handler.handleMessage(message);
	  } catch (Throwable th) {
		// Errors go to every listener in the shared static list; when the list is empty they are
		// dropped.
		for (ToastErrorListener listener : errorListeners) {
		  listener.onError(th);
		}
	  }
	  return true;
	}
  }
  
  public static class RunnableWrapper implements Runnable {
	public final Runnable runnable;

	public RunnableWrapper(Runnable delegate) {
	  runnable = delegate;
	}

	@Override
	public void run() {
	  try {
		runnable.run();
	  } catch (Throwable th) {
		for (ToastErrorListener listener : errorListeners) {
		  listener.onError(th);
		}
	  }
	}
  }
  
  /**
   * Shared by all instances and by both wrappers; it is a plain LinkedList with no
   * synchronization.
   */
  public static List<ToastErrorListener> errorListeners;
  /**
   * Set on the first show before P, so later calls do not wrap the internals a second time.
   */
  public boolean hooked;

  public CompatToast(Context context) {
	super(context);
	hooked = false;
  }

  static {
	errorListeners = new LinkedList<>();
  }

  /**
   * Walks from the runtime class up to, but not including, Object, and returns the first declared
   * field with that name, or null.
   */
  public static Field findField(Object obj, String name) {
	Class<?> cls = obj.getClass();
	while (cls != Object.class) {
	  try {
		return cls.getDeclaredField(name);
	  } catch (NoSuchFieldException e) {
		cls = cls.getSuperclass();
	  }
	}
	return null;
  }

  public static Object getFieldValue(Object obj, String name) {
	Field field = findField(obj, name);
	if (field != null) {
	  try {
		if (!field.isAccessible()) {
		  field.setAccessible(true);
		}
		return field.get(obj);
	  } catch (Exception e) {
		return null;
      }
    }
	return null;
  }

  public static void setFieldValue(Object target, String name, Object value) {
    Field field = findField(target, name);
    if (field != null) {
		try {
			// Clear the final modifier so the field can be overwritten
			if (Modifier.isFinal(field.getModifiers())) {
				Field accessFlags = Field.class.getDeclaredField("accessFlags");
				accessFlags.setAccessible(true);
				// -17 is ~0x10, which clears the Modifier.FINAL bit in the field's accessFlags;
				// any exception here or in set is swallowed.
				accessFlags.setInt(field, field.getModifiers() & -17);
			}
			if (!field.isAccessible()) {
				field.setAccessible(true);
			}
			field.set(target, value);
		} catch (Exception e) {
        }
    }
  }

  @SuppressLint("ShowToast")
  public static Toast makeText(Context context, CharSequence text, int duration) {
	// Created first but returned only if the custom layout is set up without an exception.
	Toast toast = new CompatToast(context);
	LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
	if (layoutInflater == null) {
	  return Toast.makeText(context, text, duration);
	}
	try {
	  Resources resources = context.getResources();
	  // Resource ids are looked up by name in the android package; a missing id makes the inflate
	  // or the findViewById call fail, and the catch then returns a stock Toast.
	  View layout = layoutInflater.inflate(resources.getIdentifier("transient_notification", "layout", "android"), null);
	  ((TextView) layout.findViewById(resources.getIdentifier("message", "id", "android"))).setText(text);
	  toast.setView(layout);
	  toast.setDuration(duration);
	  return toast;
	} catch (Exception e) {
	  return Toast.makeText(context, text, duration);
	}
  }

  @Override
  public void show() {
	// Wrap the toast's internal show runnable and handler so their errors are caught
	if (!hooked && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
	  try {
		// Set before the reflection runs, so a failed attempt is not retried on later calls.
		hooked = true;
		Object tn = getFieldValue(this, "mTN");
		if (tn != null) {
		  Object showRunnable = getFieldValue(tn, "mShow");
		  if (showRunnable instanceof Runnable) {
			setFieldValue(tn, "mShow", new RunnableWrapper((Runnable)showRunnable));
		  }
		  Object handler = getFieldValue(tn, "mHandler");
		  if (handler instanceof Handler) {
			// Replaces mCallback on the Handler itself, so every message it dispatches goes
			// through the wrapper.
			setFieldValue(handler, "mCallback", new HandlerCallbackWrapper((Handler)handler));
		  }
		}
	  } catch (Throwable th) {
	  }
	}
	super.show();
  }
}
