package com.facebook.drawee.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.generic.RoundingParams;

import i.d.c0.r.b;
import i.d.z.g.a;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

public class GenericDraweeView extends DraweeView<a> {
  public GenericDraweeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    c(context, attrs);
  }

  public GenericDraweeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    c(context, attrs);
  }

  /**
   * Builds the hierarchy from XML attributes. With null attrs the corner radius stays 0 and
   * auto-rotation stays off, so neither takes effect.
   */
  public void c(Context context, @Nullable AttributeSet attrs) {
    b.b();
    b.b();

    Resources resources = context.getResources();
    i.d.z.g.b builder = new i.d.z.g.b(resources);

    int progressBarAutoRotateInterval;
    int roundedCornerRadius;
    boolean topLeft;
    boolean topRight;
    boolean bottomRight;
    boolean bottomLeft;
    // Every round flag starts true, so a corner is rounded unless an attribute turns it off.
    if (attrs != null) {
      TypedArray gdhAttrs =
          context.obtainStyledAttributes(attrs, i.d.z.a.GenericDraweeHierarchy);

      progressBarAutoRotateInterval = 0;
      roundedCornerRadius = 0;
      boolean roundTopLeft = true;
      boolean roundTopRight = true;
      boolean roundBottomRight = true;
      boolean roundBottomLeft = true;
      boolean roundTopStart = true;
      boolean roundTopEnd = true;
      boolean roundBottomStart = true;
      boolean roundBottomEnd = true;
      try {
        final int indexCount = gdhAttrs.getIndexCount();
        for (int position = 0; position < indexCount; position++) {
          int attr = gdhAttrs.getIndex(position);
          if (attr == i.d.z.a.GenericDraweeHierarchy_actualImageScaleType) {
            builder.l = g.x.a.e0(gdhAttrs, attr);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_placeholderImage) {
            builder.d = g.x.a.V(context, gdhAttrs, attr);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_pressedStateOverlayImage) {
            Drawable drawable = g.x.a.V(context, gdhAttrs, attr);
            if (drawable == null) {
              builder.q = null;
            } else {
              // The overlay is registered only for the pressed state, so nothing is drawn over the
              // image when the view is not pressed.
              StateListDrawable stateListDrawable = new StateListDrawable();
              stateListDrawable.addState(
                  new int[] { android.R.attr.state_pressed },
                  drawable);
              builder.q = stateListDrawable;
            }
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_progressBarImage) {
            builder.j = g.x.a.V(context, gdhAttrs, attr);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_fadeDuration) {
            builder.b = gdhAttrs.getInt(attr, 0);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_viewAspectRatio) {
            builder.c = gdhAttrs.getFloat(attr, 0);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_placeholderImageScaleType) {
            builder.e = g.x.a.e0(gdhAttrs, attr);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_retryImage) {
            builder.f = g.x.a.V(context, gdhAttrs, attr);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_retryImageScaleType) {
            builder.g = g.x.a.e0(gdhAttrs, attr);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_failureImage) {
            builder.h = g.x.a.V(context, gdhAttrs, attr);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_failureImageScaleType) {
            builder.i = g.x.a.e0(gdhAttrs, attr);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_progressBarImageScaleType) {
            builder.k = g.x.a.e0(gdhAttrs, attr);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_progressBarAutoRotateInterval) {
            // The previous value is the fallback, so an unreadable value keeps 0 and leaves the
            // progress image unrotated.
            progressBarAutoRotateInterval =
                gdhAttrs.getInteger(attr, progressBarAutoRotateInterval);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_backgroundImage) {
            builder.o = g.x.a.V(context, gdhAttrs, attr);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_overlayImage) {
            Drawable drawable = g.x.a.V(context, gdhAttrs, attr);
            if (drawable == null) {
              builder.p = null;
            } else {
              // A fixed-size list holding just this one overlay.
              builder.p = Arrays.asList(drawable);
            }
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_roundAsCircle) {
            // Rounding params are created on first use, so they stay null when no rounding
            // attribute is given.
            if (builder.r == null) {
              builder.r = new RoundingParams();
            }
            builder.r.b = gdhAttrs.getBoolean(attr, false);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_roundedCornerRadius) {
            // Whole pixels; a zero or negative result skips corner rounding below.
            roundedCornerRadius = gdhAttrs.getDimensionPixelSize(attr, roundedCornerRadius);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_roundTopLeft) {
            roundTopLeft = gdhAttrs.getBoolean(attr, roundTopLeft);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_roundTopRight) {
            roundTopRight = gdhAttrs.getBoolean(attr, roundTopRight);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_roundBottomLeft) {
            roundBottomLeft = gdhAttrs.getBoolean(attr, roundBottomLeft);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_roundBottomRight) {
            roundBottomRight = gdhAttrs.getBoolean(attr, roundBottomRight);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_roundTopStart) {
            roundTopStart = gdhAttrs.getBoolean(attr, roundTopStart);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_roundTopEnd) {
            roundTopEnd = gdhAttrs.getBoolean(attr, roundTopEnd);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_roundBottomStart) {
            roundBottomStart = gdhAttrs.getBoolean(attr, roundBottomStart);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_roundBottomEnd) {
            roundBottomEnd = gdhAttrs.getBoolean(attr, roundBottomEnd);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_roundWithOverlayColor) {
            if (builder.r == null) {
              builder.r = new RoundingParams();
            }
            RoundingParams roundingParams = builder.r;
            roundingParams.d = gdhAttrs.getColor(attr, 0);
            // Setting an overlay colour also switches the rounding method to OVERLAY_COLOR.
            roundingParams.a = RoundingParams.RoundingMethod.OVERLAY_COLOR;
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_roundingBorderWidth) {
            if (builder.r == null) {
              builder.r = new RoundingParams();
            }
            RoundingParams roundingParams = builder.r;
            // Whole pixels, widened to float before the check.
            float roundingBorderWidth = gdhAttrs.getDimensionPixelSize(attr, 0);
            g.x.a.l(roundingBorderWidth >= 0, "the border width cannot be < 0");
            roundingParams.e = roundingBorderWidth;
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_roundingBorderColor) {
            if (builder.r == null) {
              builder.r = new RoundingParams();
            }
            builder.r.f = gdhAttrs.getColor(attr, 0);
          } else if (attr == i.d.z.a.GenericDraweeHierarchy_roundingBorderPadding) {
            if (builder.r == null) {
              builder.r = new RoundingParams();
            }
            RoundingParams roundingParams = builder.r;
            float roundingBorderPadding = gdhAttrs.getDimensionPixelSize(attr, 0);
            g.x.a.l(roundingBorderPadding >= 0, "the padding cannot be < 0");
            roundingParams.g = roundingBorderPadding;
          }
        }
      } finally {
        // Recycling in finally returns the TypedArray even when reading an attribute throws.
        gdhAttrs.recycle();
        // Resolve start/end corners against the layout direction.
        final boolean isDirectionRtl =
            (context.getResources().getConfiguration().getLayoutDirection() ==
                View.LAYOUT_DIRECTION_RTL);
        // In RTL, start is the right edge. A corner is rounded only when both its physical and its
        // relative flag are true. Example: roundTopEnd=false under RTL clears topLeft.
        if (isDirectionRtl) {
          topLeft = roundTopLeft && roundTopEnd;
          topRight = roundTopRight && roundTopStart;
          bottomRight = roundBottomRight && roundBottomStart;
          bottomLeft = roundBottomLeft && roundBottomEnd;
        } else {
          topLeft = roundTopLeft && roundTopStart;
          topRight = roundTopRight && roundTopEnd;
          bottomRight = roundBottomRight && roundBottomEnd;
          bottomLeft = roundBottomLeft && roundBottomStart;
        }
      }
    } else {
      // All corners are flagged, but with radius 0 the rounding block below never runs.
      bottomRight = true;
      bottomLeft = true;
      topRight = true;
      progressBarAutoRotateInterval = 0;
      topLeft = true;
      roundedCornerRadius = 0;
    }

    // Auto-rotation needs both a progress image and a positive interval.
    if (builder.j != null && progressBarAutoRotateInterval > 0) {
      builder.j =
          new AutoRotateDrawable(builder.j, progressBarAutoRotateInterval);
    }

    if (roundedCornerRadius > 0) {
      if (builder.r == null) {
        builder.r = new RoundingParams();
      }
      RoundingParams roundingParams = builder.r;
      float cornerTopLeft = topLeft ? roundedCornerRadius : 0;
      float cornerTopRight = topRight ? roundedCornerRadius : 0;
      float cornerBottomRight = bottomRight ? roundedCornerRadius : 0;
      float cornerBottomLeft = bottomLeft ? roundedCornerRadius : 0;
      // An existing radii array is reused and overwritten rather than replaced.
      if (roundingParams.c == null) {
        roundingParams.c = new float[8];
      }
      // Each corner takes two entries (x and y radius).
      float[] radii = roundingParams.c;
      // Pairs go clockwise from top-left. Example: radius 16 with topLeft off gives
      // [0,0,16,16,16,16,16,16].
      radii[1] = cornerTopLeft;
      radii[0] = cornerTopLeft;
      radii[3] = cornerTopRight;
      radii[2] = cornerTopRight;
      radii[5] = cornerBottomRight;
      radii[4] = cornerBottomRight;
      radii[7] = cornerBottomLeft;
      radii[6] = cornerBottomLeft;
    }

    b.b();

    setAspectRatio(builder.c);

    List<Drawable> overlays = builder.p;
    if (overlays != null) {
      for (Drawable overlay : overlays) {
        g.x.a.o(overlay);
      }
    }
    setHierarchy(new a(builder));

    b.b();
  }
}
