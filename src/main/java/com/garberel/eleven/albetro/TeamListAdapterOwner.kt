package com.garberel.eleven.albetro

/**
 * The field screen behind the team list's row actions (TeamSelectAction, DeleteTeamAction).
 */
class TeamListAdapterOwner(@JvmField val fragment: AlbeTroFragment)
