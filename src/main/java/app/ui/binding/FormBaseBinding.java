/*
 * Exposes a progress bar, a submit button and three text inputs of a form layout as final fields,
 * each set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FormBaseBinding extends ViewDataBinding {

    public final ProgressBar createTeamProgressBar;

    public final Button submitButton;

    public final EditText createTeamTeamNameEdittext;

    public final EditText createTeamTeamSizeEdittext;

    public final EditText createTeamTeamTagEdittext;

    /**
     * formText1, formText2 and formText3 become createTeamTeamNameEdittext,
     * createTeamTeamSizeEdittext and createTeamTeamTagEdittext in that order. All three are
     * EditText, so swapped arguments would still compile and wire the wrong input to a field.
     */
    public FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar formProgressBar, Button formSubmit, EditText formText1, TextView formText1Info, EditText formText2, TextView formText2Info, EditText formText3, TextView formText3Info, TextView formTitle) {
        super(_bindingComponent, _root, _localFieldCount);

        this.createTeamProgressBar = formProgressBar;

        this.submitButton = formSubmit;

        this.createTeamTeamNameEdittext = formText1;

        this.createTeamTeamSizeEdittext = formText2;

        this.createTeamTeamTagEdittext = formText3;

    }
}
