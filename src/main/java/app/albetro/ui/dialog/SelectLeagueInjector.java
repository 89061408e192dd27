/*
 * Injection entry point that HiltInjectableFragment casts its generated component to, for
 * SelectLeagueBottomSheetDialog.
 */
package app.albetro.ui.dialog;

import com.garberel.eleven.albetro.dialog.SelectLeagueBottomSheetDialog;

public interface SelectLeagueInjector {

    void inject(SelectLeagueBottomSheetDialog selectLeagueBottomSheetDialog);
}
