/*
 * Performs team writes on the IO dispatcher inside viewModelScope and signals completion through
 * ready. insertTeam saves the id returned by the repository under "teamId" in shared preferences,
 * and updateTeamInfo reads that key back to pick the team row to change.
 */
package com.garberel.eleven.createteam

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.eleven.core.event.MutableEvent
import app.team.model.Team
import app.team.usecase.InsertTeamUseCase
import app.team.usecase.UpdateTeamIdUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateTeamViewModel @ViewModelInject constructor(
    val insertTeamUseCase: InsertTeamUseCase,
    val updateTeamUseCase: UpdateTeamIdUseCase,
    val sharedPref: SharedPreferences
) : ViewModel() {
    val ready = MutableEvent<Boolean>()

    fun insertTeam(team: Team) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                insertTeamUseCase.teamRepository.insertTeam(team).also {
                    sharedPref.edit {
                        putLong("teamId", it)
                    }
                    // Posted only after the id has been stored, so the next screen can already
                    // read it; postValue is used because this runs off the main thread.
                    ready.postValue(true)
                }
            }
        }
    }

    fun updateTeamInfo(teamName: String, teamTag: String, teamSize: Int) {
        // The lookup falls back to 0 when no team id has been saved yet.
        val teamId = sharedPref.getLong("teamId", 0)

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                updateTeamUseCase.teamRepository.updateTeamInfo(
                    teamName,
                    teamTag,
                    teamSize,
                    teamId
                )
                ready.postValue(true)
            }
        }
    }
}
