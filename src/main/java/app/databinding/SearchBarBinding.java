/*
 * Abstract binding for a search bar that holds a header label, an EditText for the query and a
 * clear-button image, each stored in a final field after ViewDataBinding's constructor;
 * SearchBarLayoutBinding supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {
    public final TextView headerText;
    public final EditText searchInput;
    public final ImageView clearButton;

    public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView headerText, EditText searchInput, ImageView clearButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
    }
}
