/*
 * Builds the copy and delete popup for a team row and returns it unshown, so the caller decides
 * when to show it.
 */
package com.garberel.eleven.albetro

import android.content.Context
import android.view.View
import android.widget.PopupMenu
import app.ui.jersey.TeamListAdapter
import com.garberel.eleven.R

/**
 * The team row's menu, placed by its anchor: item 0 copies the team, item 1 deletes it; a click
 * hands the item id to [onMenuItemClick].
 */
fun TeamListAdapter.buildDropdownMenu(
    context: Context,
    anchor: View,
    teamViews: List<View>?,
    positionX: Float?,
    positionY: Float?,
    onMenuItemClick: (Int) -> Boolean
): PopupMenu {
    val menu = PopupMenu(context, anchor)
    menu.menu.add(0, 0, 0, R.string.copy_team)
    menu.menu.add(0, 1, 1, R.string.delete)
    // The item id, 0 or 1, goes to the callback, and the Boolean it returns tells PopupMenu
    // whether the click was handled.
    menu.setOnMenuItemClickListener { item -> onMenuItemClick(item.itemId) }
    return menu
}
