package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps a generic three-input form's inputs, submit button and progress bar.
 */
public abstract class FormBaseBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final Button submitButton;

    public final EditText firstInput;

    public final EditText secondInput;

    public final EditText thirdInput;

    /**
     * The three info labels and the title are passed in but not stored.
     */
    public FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar formProgressBar, Button formSubmit, EditText formText1, TextView formText1Info, EditText formText2, TextView formText2Info, EditText formText3, TextView formText3Info, TextView formTitle) {
        super(_bindingComponent, _root, _localFieldCount);

        this.progressBar = formProgressBar;

        this.submitButton = formSubmit;

        this.firstInput = formText1;

        this.secondInput = formText2;

        this.thirdInput = formText3;

    }
}
