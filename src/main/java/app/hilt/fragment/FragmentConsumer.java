/*
 * Single-method callback that receives an AlbeTroFragment to act on.
 */
package app.hilt.fragment;

import com.garberel.eleven.albetro.AlbeTroFragment;

public interface FragmentConsumer {
    void accept(AlbeTroFragment f);
}
