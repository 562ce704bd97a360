/*
 * Builds the image hierarchy for an Android view that shows images, either from a hierarchy passed
 * in or from XML layout attributes. Each constructor that receives attributes hands them to
 * inflateHierarchy. That method reads each attribute actually set into a
 * GenericDraweeHierarchyBuilder and collects the rounded-corner and progress-rotation settings
 * into locals. It applies those settings after the loop, then sets the view's aspect ratio and
 * installs the built hierarchy. Two static helpers turn a single attribute into a Drawable or a
 * scale type. Rounding settings from several attributes all land in one RoundingParams object,
 * created lazily on the builder.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.common.internal.Preconditions;
import com.facebook.drawee.R;
import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.systrace.FrescoSystrace;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

public class GenericDraweeView extends DraweeView<GenericDraweeHierarchy> {
  /**
   * Uses the given hierarchy as is: no attributes are read and no builder is created, so the
   * view's aspect ratio is not set here.
   */
  public GenericDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
    super(context);
    setHierarchy(hierarchy);
  }

  public GenericDraweeView(Context context) {
    super(context);
    // With no attributes, inflateHierarchy takes its default path: a hierarchy from a fresh
    // builder, with no corner radius and no auto-rotating progress bar.
    inflateHierarchy(context, null);
  }

  public GenericDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inflateHierarchy(context, attrs);
  }

  public GenericDraweeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateHierarchy(context, attrs);
  }

  public GenericDraweeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inflateHierarchy(context, attrs);
  }

  /**
   * Public, so calling it again rebuilds the hierarchy from the given attributes and replaces the
   * current one through setHierarchy; a null attrs gives the builder's defaults.
   */
  public void inflateHierarchy(Context context, @Nullable AttributeSet attrs) {
    FrescoSystrace.isTracing();
    FrescoSystrace.isTracing();

    Resources resources = context.getResources();
    GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(resources);

    // These six locals are filled on both branches below and read only after parsing, because the
    // corner and rotation settings depend on several attributes that may arrive in any order.
    int progressBarAutoRotateInterval;
    int roundedCornerRadius;
    boolean topLeft;
    boolean topRight;
    boolean bottomRight;
    boolean bottomLeft;
    if (attrs != null) {
      TypedArray gdhAttrs =
          context.obtainStyledAttributes(attrs, R.styleable.GenericDraweeHierarchy);

      progressBarAutoRotateInterval = 0;
      roundedCornerRadius = 0;
      // All corner flags start true, so a radius set in XML rounds every corner unless a flag
      // turns one off; a corner is rounded only if both its absolute flag and its matching
      // start/end flag stay true.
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
        // getIndexCount counts only the attributes actually given, so builder defaults stay
        // untouched for anything left out of the XML.
        for (int position = 0; position < indexCount; position++) {
          int attr = gdhAttrs.getIndex(position);
          if (attr == R.styleable.GenericDraweeHierarchy_actualImageScaleType) {
            builder.setActualImageScaleType(getScaleTypeFromXml(gdhAttrs, attr));
          } else if (attr == R.styleable.GenericDraweeHierarchy_placeholderImage) {
            builder.setPlaceholderImage(getDrawable(context, gdhAttrs, attr));
          } else if (attr == R.styleable.GenericDraweeHierarchy_pressedStateOverlayImage) {
            Drawable drawable = getDrawable(context, gdhAttrs, attr);
            // The builder registers the overlay only for the pressed state, so nothing is drawn
            // over the image when the view is not pressed.
            builder.setPressedStateOverlay(drawable);
          } else if (attr == R.styleable.GenericDraweeHierarchy_progressBarImage) {
            builder.setProgressBarImage(getDrawable(context, gdhAttrs, attr));
          } else if (attr == R.styleable.GenericDraweeHierarchy_fadeDuration) {
            builder.setFadeDuration(gdhAttrs.getInt(attr, 0));
          } else if (attr == R.styleable.GenericDraweeHierarchy_viewAspectRatio) {
            builder.setDesiredAspectRatio(gdhAttrs.getFloat(attr, 0));
          } else if (attr == R.styleable.GenericDraweeHierarchy_placeholderImageScaleType) {
            builder.setPlaceholderImageScaleType(getScaleTypeFromXml(gdhAttrs, attr));
          } else if (attr == R.styleable.GenericDraweeHierarchy_retryImage) {
            builder.setRetryImage(getDrawable(context, gdhAttrs, attr));
          } else if (attr == R.styleable.GenericDraweeHierarchy_retryImageScaleType) {
            builder.setRetryImageScaleType(getScaleTypeFromXml(gdhAttrs, attr));
          } else if (attr == R.styleable.GenericDraweeHierarchy_failureImage) {
            builder.setFailureImage(getDrawable(context, gdhAttrs, attr));
          } else if (attr == R.styleable.GenericDraweeHierarchy_failureImageScaleType) {
            builder.setFailureImageScaleType(getScaleTypeFromXml(gdhAttrs, attr));
          } else if (attr == R.styleable.GenericDraweeHierarchy_progressBarImageScaleType) {
            builder.setProgressBarImageScaleType(getScaleTypeFromXml(gdhAttrs, attr));
          } else if (attr == R.styleable.GenericDraweeHierarchy_progressBarAutoRotateInterval) {
            // Kept aside instead of applied, since the progress bar image may be parsed after this
            // attribute; the wrapping happens after the loop.
            progressBarAutoRotateInterval =
                gdhAttrs.getInteger(attr, progressBarAutoRotateInterval);
          } else if (attr == R.styleable.GenericDraweeHierarchy_backgroundImage) {
            builder.setBackground(getDrawable(context, gdhAttrs, attr));
          } else if (attr == R.styleable.GenericDraweeHierarchy_overlayImage) {
            // An overlay attribute with no resource clears the overlay list; otherwise any earlier
            // list is replaced by a single-element list holding this drawable.
            Drawable drawable = getDrawable(context, gdhAttrs, attr);
            if (drawable == null) {
              builder.setOverlays(null);
            } else {
              builder.setOverlays(Arrays.asList(drawable));
            }
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundAsCircle) {
            // RoundingParams is created on first need and then shared, so the circle, overlay
            // color, border and padding attributes all add to the same object whatever their
            // order.
            if (builder.getRoundingParams() == null) {
              builder.setRoundingParams(new RoundingParams());
            }
            builder.getRoundingParams().setRoundAsCircle(gdhAttrs.getBoolean(attr, false));
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundedCornerRadius) {
            // Read in pixels, but applied to the corners only after the loop, once every corner
            // flag is known.
            roundedCornerRadius = gdhAttrs.getDimensionPixelSize(attr, roundedCornerRadius);
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundTopLeft) {
            roundTopLeft = gdhAttrs.getBoolean(attr, roundTopLeft);
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundTopRight) {
            roundTopRight = gdhAttrs.getBoolean(attr, roundTopRight);
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundBottomLeft) {
            roundBottomLeft = gdhAttrs.getBoolean(attr, roundBottomLeft);
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundBottomRight) {
            roundBottomRight = gdhAttrs.getBoolean(attr, roundBottomRight);
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundTopStart) {
            roundTopStart = gdhAttrs.getBoolean(attr, roundTopStart);
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundTopEnd) {
            roundTopEnd = gdhAttrs.getBoolean(attr, roundTopEnd);
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundBottomStart) {
            roundBottomStart = gdhAttrs.getBoolean(attr, roundBottomStart);
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundBottomEnd) {
            roundBottomEnd = gdhAttrs.getBoolean(attr, roundBottomEnd);
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundWithOverlayColor) {
            if (builder.getRoundingParams() == null) {
              builder.setRoundingParams(new RoundingParams());
            }
            RoundingParams roundingParams = builder.getRoundingParams();
            roundingParams.setOverlayColor(gdhAttrs.getColor(attr, 0));
            // Setting an overlay color also switches the rounding method to OVERLAY_COLOR.
            roundingParams.setRoundingMethod(RoundingParams.RoundingMethod.OVERLAY_COLOR);
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundingBorderWidth) {
            if (builder.getRoundingParams() == null) {
              builder.setRoundingParams(new RoundingParams());
            }
            RoundingParams roundingParams = builder.getRoundingParams();
            // The pixel size comes back as an int and is widened to float; a negative value makes
            // the precondition check throw and aborts inflation.
            float roundingBorderWidth = gdhAttrs.getDimensionPixelSize(attr, 0);
            Preconditions.checkArgument(roundingBorderWidth >= 0, "the border width cannot be < 0");
            roundingParams.setBorderWidth(roundingBorderWidth);
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundingBorderColor) {
            if (builder.getRoundingParams() == null) {
              builder.setRoundingParams(new RoundingParams());
            }
            builder.getRoundingParams().setBorderColor(gdhAttrs.getColor(attr, 0));
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundingBorderPadding) {
            if (builder.getRoundingParams() == null) {
              builder.setRoundingParams(new RoundingParams());
            }
            RoundingParams roundingParams = builder.getRoundingParams();
            float roundingBorderPadding = gdhAttrs.getDimensionPixelSize(attr, 0);
            Preconditions.checkArgument(roundingBorderPadding >= 0, "the padding cannot be < 0");
            roundingParams.setPadding(roundingBorderPadding);
          }
        }
      } finally {
        // The TypedArray is handed back to the system for reuse and not read again; because this
        // is in finally, it runs even if parsing throws.
        gdhAttrs.recycle();
        // Resolve start/end corners against the layout direction.
        final boolean isDirectionRtl =
            (context.getResources().getConfiguration().getLayoutDirection() ==
                View.LAYOUT_DIRECTION_RTL);
        // Example: with roundTopStart=false and every other flag true, a left-to-right layout gets
        // topLeft=false, while a right-to-left one gets topRight=false, since start is the right
        // side there.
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
      // Without attributes all four corners count as rounded, but the zero radius means no corner
      // radii are written below.
      bottomRight = true;
      bottomLeft = true;
      topRight = true;
      progressBarAutoRotateInterval = 0;
      topLeft = true;
      roundedCornerRadius = 0;
    }

    // Example: a progress bar image with autoRotateInterval 1000 is wrapped in an
    // AutoRotateDrawable with that interval; an interval of 0, or no image, leaves it unwrapped.
    if (builder.getProgressBarImage() != null && progressBarAutoRotateInterval > 0) {
      builder.setProgressBarImage(
          new AutoRotateDrawable(builder.getProgressBarImage(), progressBarAutoRotateInterval));
    }

    // Only a positive radius touches the corners; with zero, any RoundingParams built in the loop,
    // such as a circle, is left as it was.
    if (roundedCornerRadius > 0) {
      if (builder.getRoundingParams() == null) {
        builder.setRoundingParams(new RoundingParams());
      }
      RoundingParams roundingParams = builder.getRoundingParams();
      float cornerTopLeft = topLeft ? roundedCornerRadius : 0;
      float cornerTopRight = topRight ? roundedCornerRadius : 0;
      float cornerBottomRight = bottomRight ? roundedCornerRadius : 0;
      float cornerBottomLeft = bottomLeft ? roundedCornerRadius : 0;
      // An eight-entry array is created only if none exists, and every entry is then overwritten.
      if (roundingParams.getCornersRadii() == null) {
        roundingParams.setCornersRadii(new float[8]);
      }
      // Each corner takes two entries (x and y radius).
      float[] radii = roundingParams.getCornersRadii();
      // Corner order is top-left, top-right, bottom-right, bottom-left; for example, radius 16
      // with roundBottomLeft=false gives {16,16,16,16,16,16,0,0}.
      radii[1] = cornerTopLeft;
      radii[0] = cornerTopLeft;
      radii[3] = cornerTopRight;
      radii[2] = cornerTopRight;
      radii[5] = cornerBottomRight;
      radii[4] = cornerBottomRight;
      radii[7] = cornerBottomLeft;
      radii[6] = cornerBottomLeft;
    }

    FrescoSystrace.isTracing();

    // The aspect ratio goes to the view itself, not to the hierarchy, and is set before the
    // hierarchy is installed.
    setAspectRatio(builder.getDesiredAspectRatio());

    // Every overlay must be non-null before build; a null entry makes checkNotNull throw.
    List<Drawable> overlays = builder.getOverlays();
    if (overlays != null) {
      for (Drawable overlay : overlays) {
        Preconditions.checkNotNull(overlay);
      }
    }
    setHierarchy(builder.build());

    FrescoSystrace.isTracing();
  }

  // A drawable attribute, or null when it names no resource.
  @Nullable
  private static Drawable getDrawable(Context context, TypedArray gdhAttrs, int attr) {
    // Resource id 0 means the attribute holds no resource reference, for example a raw color
    // value.
    int resourceId = gdhAttrs.getResourceId(attr, 0);
    return resourceId == 0 ? null : context.getResources().getDrawable(resourceId);
  }

  // A scale-type attribute, by the enum values Fresco's attrs declare; "none" (-1) gives null.
  @Nullable
  private static ScalingUtils.ScaleType getScaleTypeFromXml(TypedArray gdhAttrs, int attr) {
    // Falls back to -1 when the attribute has no integer value; that value, or any other outside 0
    // to 8, returns null, which the builder's setter then receives.
    switch (gdhAttrs.getInt(attr, -1)) {
      case 0: return ScalingUtils.ScaleType.FIT_XY;
      case 1: return ScalingUtils.ScaleType.FIT_START;
      case 2: return ScalingUtils.ScaleType.FIT_CENTER;
      case 3: return ScalingUtils.ScaleType.FIT_END;
      case 4: return ScalingUtils.ScaleType.CENTER;
      case 5: return ScalingUtils.ScaleType.CENTER_INSIDE;
      case 6: return ScalingUtils.ScaleType.CENTER_CROP;
      case 7: return ScalingUtils.ScaleType.FOCUS_CROP;
      case 8: return ScalingUtils.ScaleType.FIT_BOTTOM_START;
      default: return null;
    }
  }
}
