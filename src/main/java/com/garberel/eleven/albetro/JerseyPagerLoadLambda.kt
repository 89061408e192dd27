/*
 * A two-argument callback that stores the loaded jersey drawable on the fragment and puts it on
 * every player view's image. The first view, the goalkeeper, instead gets a remote image when a
 * URL path is given.
 */
package com.garberel.eleven.albetro

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide

import com.garberel.eleven.R

import kotlin.jvm.internal.Lambda

/**
 * Sets the loaded jersey drawable on the player views of the [JerseyPagerAdapterOwner]'s fragment
 */
class JerseyPagerLoadLambda(
  /**
   * Owner
   */
  val owner: JerseyPagerAdapterOwner
) : Lambda<Unit>(2), Function2<Drawable, String, Unit> {
  override fun invoke(drawable: Drawable, gkImageUrl: String) {
    with(owner) {
      fragment.apply {
        playerDrawable = drawable
        playerViews.forEachIndexed { index, view ->
          /*
           * If it's GK,
           *  load remote image.
           */
          if (index == 0 && gkImageUrl.isNotEmpty()) {
            view.findViewById<ImageView>(R.id.playerImage).apply {
              // The full address is the server_url resource followed directly by gkImageUrl, with
              // no separator added.
              Glide.with(this).load("${context.getString(R.string.server_url)}$gkImageUrl").into(this)
            }
          }
          else {
            // With an empty gkImageUrl the goalkeeper falls through to here too, so every view
            // shows the same drawable.
            view.findViewById<ImageView>(R.id.playerImage).setImageDrawable(drawable)
          }
        }
      }
    }
  }
}
