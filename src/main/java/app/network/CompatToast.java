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
   * Runs the wrapped handler's handleMessage and passes any throwable to the listeners instead of
   * letting it propagate.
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
		for (ToastErrorListener listener : errorListeners) {
		  listener.onError(th);
		}
	  }
	  // Always reports the message as handled, even after a failure.
	  return true;
	}
  }
  
  public static class RunnableWrapper implements Runnable {
	public final Runnable runnable;

	public RunnableWrapper(Runnable runnable2) {
	  runnable = runnable2;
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
   * Shared by every toast and both wrappers; while empty, caught errors are dropped silently.
   */
  public static List<ToastErrorListener> errorListeners;
  public boolean hooked;

  public CompatToast(Context context) {
	super(context);
	hooked = false;
  }

  static {
	errorListeners = new LinkedList<>();
  }

  public static Field findField(Object obj, String str) {
	Class<?> cls = obj.getClass();
	// Walks up the superclasses and returns the first declared match; null when none is found
	// before Object.
	while (cls != Object.class) {
	  try {
		return cls.getDeclaredField(str);
	  } catch (NoSuchFieldException e) {
		cls = cls.getSuperclass();
	  }
	}
	return null;
  }

  /**
   * Returns null both when the field is absent and when reading it fails.
   */
  public static Object getFieldValue(Object obj, String str) {
	Field findField = findField(obj, str);
	if (findField != null) {
	  try {
		if (!findField.isAccessible()) {
		  findField.setAccessible(true);
		}
		return findField.get(obj);
	  } catch (Exception e) {
		return null;
      }
    }
	return null;
  }

  public static void setFieldValue(Object target, String field, Object value) {
    Field f = findField(target, field);
    if (f != null) {
		try {
			// Clear the final modifier so the field can be overwritten
			if (Modifier.isFinal(f.getModifiers())) {
				Field f2 = Field.class.getDeclaredField("accessFlags");
				f2.setAccessible(true);
				// -17 is ~0x10, so only the Modifier.FINAL bit is cleared.
				f2.setInt(f, f.getModifiers() & -17);
			}
			if (!f.isAccessible()) {
				f.setAccessible(true);
			}
			// Every failure is swallowed, so callers cannot tell whether the write happened.
			f.set(target, value);
		} catch (Exception e) {
        }
    }
  }

  @SuppressLint("ShowToast")
  public static Toast makeText(Context context, CharSequence charSequence, int i) {
	// Inflates the platform toast layout so this instance looks standard; any failure falls back
	// to a plain Toast.
	Toast makeText = new CompatToast(context);
	LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
	if (layoutInflater == null) {
	  return Toast.makeText(context, charSequence, i);
	}
	try {
	  Resources resources = context.getResources();
	  View inflate = layoutInflater.inflate(resources.getIdentifier("transient_notification", "layout", "android"), null);
	  ((TextView) inflate.findViewById(resources.getIdentifier("message", "id", "android"))).setText(charSequence);
	  makeText.setView(inflate);
	  makeText.setDuration(i);
	  return makeText;
	} catch (Exception e) {
	  return Toast.makeText(context, charSequence, i);
	}
  }

  @Override
  public void show() {
	// Wrap the toast's internal show runnable and handler so their errors are caught
	if (!hooked && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
	  try {
		// Set before the reflection so a failed hook is not retried on a later show.
		hooked = true;
		Object fieldValue = getFieldValue(this, "mTN");
		if (fieldValue != null) {
		  Object fieldValue2 = getFieldValue(fieldValue, "mShow");
		  if (fieldValue2 instanceof Runnable) {
			setFieldValue(fieldValue, "mShow", new RunnableWrapper((Runnable)fieldValue2));
		  }
		  Object fieldValue3 = getFieldValue(fieldValue, "mHandler");
		  if (fieldValue3 instanceof Handler) {
			// Handler consults its callback first, and a true return skips its own dispatch, so
			// handleMessage runs only inside the wrapper.
			setFieldValue(fieldValue3, "mCallback", new HandlerCallbackWrapper((Handler)fieldValue3));
		  }
		}
	  } catch (Throwable th) {
	  }
	}
	// Shows the toast whether or not the hook succeeded.
	super.show();
  }
}
