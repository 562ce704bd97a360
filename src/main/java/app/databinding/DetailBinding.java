/*
 * Holds typed references to the views of a detail screen laid out as ten numbered rows, each row
 * with its own ConstraintLayout, plus a top view and the second row's title. Subclasses resolve
 * the views from an inflated layout and pass them in through the single constructor. The
 * constructor keeps twelve of them as final fields for callers. The class declares no binding
 * variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout secondRowLayout;

  @NonNull
  public final ConstraintLayout ninthRowLayout;

  @NonNull
  public final ConstraintLayout fourthRowLayout;

  @NonNull
  public final ConstraintLayout tenthRowLayout;

  @NonNull
  public final ConstraintLayout thirdRowLayout;

  @NonNull
  public final ConstraintLayout firstRowLayout;

  @NonNull
  public final ConstraintLayout sixthRowLayout;

  @NonNull
  public final ConstraintLayout fifthRowLayout;

  @NonNull
  public final ConstraintLayout eighthRowLayout;

  @NonNull
  public final ConstraintLayout seventhRowLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView secondRowTitle;

  /**
   * Subclasses call this with views cast from their bindings array in exactly this parameter
   * order. Many neighbouring parameters share a type, so swapping two of them still compiles but
   * wires a field to the wrong view.
   */
  public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout secondRowLayout, LinearLayout listLayout, ConstraintLayout ninthRowLayout,
      ConstraintLayout fourthRowLayout, ConstraintLayout tenthRowLayout,
      ConstraintLayout thirdRowLayout, ConstraintLayout firstRowLayout,
      ConstraintLayout sixthRowLayout, ConstraintLayout fifthRowLayout,
      ConstraintLayout eighthRowLayout, ConstraintLayout seventhRowLayout,
      ImageView topImage, ImageView secondRowStartImage, ImageView secondRowEndImage,
      ImageView ninthRowStartImage, ImageView ninthRowEndImage,
      ImageView fourthRowStartImage, ImageView fourthRowEndImage,
      ImageView tenthRowStartImage, ImageView tenthRowEndImage,
      ImageView thirdRowStartImage, ImageView thirdRowEndImage,
      ImageView firstRowImage, TextView firstRowValue,
      ImageView sixthRowStartImage, ImageView sixthRowEndImage,
      ImageView fifthRowStartImage, ImageView fifthRowEndImage,
      ImageView eighthRowStartImage, ImageView eighthRowEndImage,
      ImageView seventhRowStartImage, ImageView seventhRowEndImage,
      View secondRowDivider, View ninthRowDivider, View thirdRowDivider, View topView,
      ScrollView scrollView, View headerView,
      TextView secondRowTitle, TextView ninthRowTitle, TextView fourthRowTitle,
      TextView tenthRowTitle, TextView topTitle, TextView thirdRowTitle, TextView firstRowTitle,
      TextView sixthRowTitle, TextView fifthRowTitle, TextView eighthRowTitle,
      TextView seventhRowTitle) {
    // The local field count tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.secondRowLayout = secondRowLayout;
    this.ninthRowLayout = ninthRowLayout;
    this.fourthRowLayout = fourthRowLayout;
    this.tenthRowLayout = tenthRowLayout;
    this.thirdRowLayout = thirdRowLayout;
    this.firstRowLayout = firstRowLayout;
    this.sixthRowLayout = sixthRowLayout;
    this.fifthRowLayout = fifthRowLayout;
    this.eighthRowLayout = eighthRowLayout;
    this.seventhRowLayout = seventhRowLayout;
    // topView comes from a parameter placed after the divider views, so its position in the
    // argument list, not its name, decides which view a subclass supplies.
    this.topView = topView;
    this.secondRowTitle = secondRowTitle;
  }
}
