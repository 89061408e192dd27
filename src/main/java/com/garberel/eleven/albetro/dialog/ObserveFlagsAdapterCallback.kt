/*
 * Callback that shows the jersey drawable it receives in the player edit dialog's jersey image.
 */
package com.garberel.eleven.albetro.dialog

import android.graphics.drawable.Drawable
import app.ui.binding.PlayerEditBaseBinding

class ObserveFlagsAdapterCallback(private val binding: PlayerEditBaseBinding) : (Drawable, String) -> Unit {
    override fun invoke(jersey: Drawable, name: String) {
        binding.playerEditJersey.setImageDrawable(jersey)
    }
}
