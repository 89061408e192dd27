/*
 * Injection hook reached by casting an activity's generated component; it accepts only a
 * MainActivity.
 */
package app.hilt;

import com.garberel.eleven.MainActivity;

public interface ActivityEntryPoint {

    void inject(MainActivity activity);
}
