/*
 * Keeps the last-name field's placeholder in step with what it holds. Only afterTextChanged does
 * any work; the other two TextWatcher callbacks are empty, so each edit sets the hint once, after
 * the text has changed.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.view.fragment.FragmentEditAccountDetails;

import kotlin.text.StringsKt;

/**
 * Sets the hint on second_name: a string resource while the field is null or blank, an empty hint
 * once it has text.
 */
public final class LastNameHintWatcher implements TextWatcher {
    public final FragmentEditAccountDetails details;

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public LastNameHintWatcher(FragmentEditAccountDetails fragmentEditAccountDetails) {
        this.details = fragmentEditAccountDetails;
    }

    /**
     * The Editable argument is ignored. The field is looked up by id each time, so the hint always
     * follows second_name.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        EditText editText;
        CharSequence charSequence;
        // The fragment's view must exist when this runs, since the looked-up field is used without
        // a null check.
        EditText lastName = (EditText) this.details._$_findCachedViewById(R.id.second_name);
        Editable text = lastName.getText();
        boolean blank = false;
        // Null text is treated as blank without calling isBlank.
        if (text == null || StringsKt.isBlank(text)) {
            blank = true;
        }
        // For example, typing "Ali" makes the text non-blank, so the hint is cleared. Deleting
        // back to "   " makes it blank again under isBlank, and the last_name string returns.
        if (blank) {
            editText = (EditText) this.details._$_findCachedViewById(R.id.second_name);
            charSequence = this.details.getResources().getString(R.string.last_name);
        } else {
            editText = (EditText) this.details._$_findCachedViewById(R.id.second_name);
            charSequence = "";
        }
        editText.setHint(charSequence);
    }
}
