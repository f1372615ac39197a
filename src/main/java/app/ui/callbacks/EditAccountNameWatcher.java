package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import kotlin.text.StringsKt;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.view.fragment.FragmentEditAccountDetails;

/**
 * Watches the first-name field. It shows a prompt hint only while the text is null or matches the
 * isBlank check.
 */
public final class EditAccountNameWatcher implements TextWatcher {

    public final FragmentEditAccountDetails details;

    public EditAccountNameWatcher(FragmentEditAccountDetails fragmentEditAccountDetails)
    {
        this.details = fragmentEditAccountDetails;
    }

    /**
     * Only afterTextChanged acts; this callback and onTextChanged do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence editable , int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence editable, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        EditText firstName = (EditText) this.details._$_findCachedViewById(R.id.first_name);

        Editable text = firstName.getText();

        // Stays empty on the else path, so any text that fails the check clears the hint.
        String str = "";
        // A null text is tested first, so isBlank never receives null.
        if (text == null || StringsKt.isBlank(text)) {
            View firstNameView = this.details._$_findCachedViewById(R.id.first_name);

            str = details.getResources().getString(R.string.entrerfirstname);
            ((EditText) firstNameView).setHint(str);
        } else {
            View firstNameView = this.details._$_findCachedViewById(R.id.first_name);

            ((EditText) firstNameView).setHint(str);
        }
    }
}
