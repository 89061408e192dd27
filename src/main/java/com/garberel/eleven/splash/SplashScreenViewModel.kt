/*
 * Loads the team list on the IO dispatcher and publishes it through teams, wrapped as a success or
 * an error.
 */
package com.garberel.eleven.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import h.a.a.g.result.Result
import app.team.model.Team
import app.team.usecase.GetTeamsUseCase
import com.garberel.eleven.utils.safeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashScreenViewModel(
    val getTeamsUseCase: GetTeamsUseCase
) : ViewModel() {

    val teams: MutableLiveData<Result<List<Team>>> = MutableLiveData<Result<List<Team>>>()

    fun getTeams() {
        viewModelScope.launch {
            val result = safeApiCall(Dispatchers.IO) {
                getTeamsUseCase.execute()
            }
            // postValue delivers on the main thread. If several values are posted before delivery,
            // only the last one reaches observers.
            teams.postValue(result)
        }
    }
}
