/*
 * Serves team, jersey and flag data to the UI. Each loader launches a coroutine in viewModelScope,
 * runs the repository call through safeApiCall on Dispatchers.IO, and assigns the result to a
 * LiveData or MutableEvent holder back on the main dispatcher. The selected team id is stored in
 * SharedPreferences under "teamId", written by updateCurrentTeamId and read into
 * currentTeamIdData. Deleting, copying and saving a team also touch image files on disk:
 * deleteTeam then reloads the first team, and copyTeam reloads the team list. saveImageToStorage
 * writes the player PNGs, then persists the team, then writes the shirt PNG.
 */
package com.garberel.eleven.albetro

import android.content.SharedPreferences
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import h.a.a.g.result.Result as Resource
import app.eleven.core.event.MutableEvent
import app.team.model.Flag
import app.team.model.Jersey
import app.team.model.Team
import app.team.usecase.DeleteTeamUseCase
import app.team.usecase.GetTeamUseCase as GetFirstTeamUseCase
import app.team.usecase.GetFlagsUseCase
import app.team.usecase.GetJerseysUseCase
import app.team.usecase.GetTableRecordUseCase
import app.team.usecase.GetTeamByIdUseCase
import app.team.usecase.GetTeamsUseCase
import app.team.usecase.UpdateTeamIdUseCase as UpdateTeamUseCase
import com.garberel.eleven.utils.safeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class AlbeTroViewModel(val getFlagsUseCase: GetFlagsUseCase,
                           val getJerseysUseCase: GetJerseysUseCase,
                           val updateTeamUseCase : UpdateTeamUseCase,
                           val getTeamsUseCase : GetTeamsUseCase,
                           val deleteTeamUseCase : DeleteTeamUseCase,
                           val getFirstTeamUseCase : GetFirstTeamUseCase,
                           val getTableRecordUseCase : GetTableRecordUseCase,
                           val getTeamById : GetTeamByIdUseCase,
                           val sharedPreferences: SharedPreferences) :
        ViewModel() {

    /**
     * As MutableLiveData, these two holders replay their latest value to every new observer.
     */
    val leaguesLiveData = MutableLiveData<Resource<List<Flag>>>()
    val jerseyLiveData = MutableLiveData<Resource<List<List<Jersey>>>>()
    val jerseyPreviewData = MutableEvent<Resource<List<List<Jersey>>>>()
    val allTeamsData = MutableEvent<Resource<List<Team>>>()
    val teamByIdData = MutableEvent<Resource<Team>>()
    @JvmField
    val firstTeamData = MutableEvent<Resource<Team>>()
    val currentTeamIdData = MutableEvent<Long>()
    @JvmField
    val tableRecordData = MutableEvent<Int>()

    var formation: String? = null

    fun updateCurrentTeamId(teamId: Long) {
        viewModelScope.launch(Dispatchers.Main) {
            // apply() commits asynchronously, so this returns before the write reaches disk. The
            // key must match the one read in getCurrentTeamId.
            sharedPreferences.edit().putLong("teamId", teamId).apply()
        }
    }

    /**
     * Both aliases delegate to updateCurrentTeamId, so all three write the same preference.
     */
    fun setCurrentTeamId(teamId: Long) = updateCurrentTeamId(teamId)
    fun saveCurrentTeamId(teamId: Long) = updateCurrentTeamId(teamId)

    fun loadJersey(key: String) {
        viewModelScope.launch {
            val jerseys = safeApiCall(Dispatchers.IO) {
                getJerseysUseCase.teamJerseyRepository.getJerseys(key)
            }

            jerseyLiveData.value = jerseys
        }
    }

    fun deleteTeam(teamId: Long, path: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                // The row is deleted before its image folder. The folder is removed recursively
                // only if it exists.
                deleteTeamUseCase.teamRepository.deleteTeam(teamId)
                val dir = File(path)
                if (dir.exists()) {
                    dir.deleteRecursively()
                }
                // getFirstTeam starts its own coroutine in viewModelScope, so firstTeamData
                // receives whichever team comes first after the removal.
                getFirstTeam()
            }
        }
    }

    fun getAllTeams() {
        viewModelScope.launch {
            val allTeams = safeApiCall(Dispatchers.IO) {
                getTeamsUseCase.teamRepository.getTeams()
            }
            allTeamsData.value = allTeams
        }
    }

    fun copyTeam(teamId: Long) {
        viewModelScope.launch {
            safeApiCall(Dispatchers.IO) {
                val repository = getTeamById.teamRepository
                // The repository takes an Int, so the Long id is narrowed with toInt(). The !!
                // throws when no team matches, and that throw stays inside the safeApiCall block,
                // whose result is ignored here.
                val team = repository.getTeamById(teamId.toInt())!!
                // insertTeam returns the new row id, which also names the copy's image folder.
                val copyId = repository.insertTeam(team)
                // The copy gets its own image folder, so deleting the original leaves its jerseys.
                val folder = File(team.teamJerseyPath).parentFile
                if (folder != null && folder.exists()) {
                    // Example: a jersey path "…/teams/7/shirt.png" gives folder "…/teams/7". With
                    // copyId 12 the copy folder is "…/teams/12", and each path swaps that prefix
                    // by string replacement.
                    val copyFolder = File(folder.parentFile, copyId.toString())
                    folder.copyRecursively(copyFolder, overwrite = true)
                    team.teamJerseyPath = team.teamJerseyPath.replace(folder.path, copyFolder.path)
                    team.players.forEach { it.jerseyPath = it.jerseyPath.replace(folder.path, copyFolder.path) }
                    // Saves the rewritten paths under the copy's id. If the original folder is
                    // missing, the copy keeps the original's paths.
                    repository.updateTeamId(team, copyId)
                }
            }
            // Runs after safeApiCall returns, so the refreshed list already contains the copy.
            getAllTeams()
        }
    }

    fun getCurrentTeamId(){
        viewModelScope.launch {
            // Yields 0 when no team id has been saved yet.
            val teamId = sharedPreferences.getLong("teamId", 0)
            currentTeamIdData.value = teamId
        }
    }

    fun getFirstTeam() {
        viewModelScope.launch {
            val firstTeam = safeApiCall(Dispatchers.IO) {
                getFirstTeamUseCase.teamRepository.getFirstTeam()
            }
            firstTeamData.value = firstTeam
        }
    }

    fun getJerseyForPreview(key: String) {
        viewModelScope.launch {
            val jerseys = safeApiCall(Dispatchers.IO) {
                getJerseysUseCase.teamJerseyRepository.getJerseys(key)
            }
            // Same source as loadJersey, but delivered through the event holder instead of
            // jerseyLiveData.
            jerseyPreviewData.value = jerseys
        }
    }

    fun getLeagues() {
        viewModelScope.launch {
            val flags = safeApiCall(Dispatchers.IO) {
                getFlagsUseCase.flagRepository.getFlags()
            }
            leaguesLiveData.value = flags
        }
    }

    fun getTableRecord(){
        viewModelScope.launch {
            // Unlike the other loaders, this call is neither wrapped in safeApiCall nor moved to
            // Dispatchers.IO.
            val tableRecord = getTableRecordUseCase.teamRepository.getTeamCount()
            tableRecordData.postValue(tableRecord)
        }
    }

    fun getTeamById(teamId: Int) {
        viewModelScope.launch {
            val team = safeApiCall(Dispatchers.IO) {
                getTeamById.teamRepository.getTeamById(teamId)
            }
            teamByIdData.value = team
        }
    }

    fun updateTeam(team: Team, teamId: Long) {
        // NonCancellable lets the write finish even if viewModelScope is cancelled, for example
        // when the ViewModel is cleared.
        viewModelScope.launch(NonCancellable) {
            withContext(Dispatchers.IO){
                updateTeamUseCase.teamRepository.updateTeamId(team, teamId)
            }
        }
    }

    // Writes each player's jersey as "<position>.png" and the team shirt as "teamshirt.png".
    fun saveImageToStorage(team: Team, photoPath: String, teamId: Long, teamShirtBitmap: Bitmap?){
        // Combining IO with NonCancellable keeps the file writes and the team update running after
        // the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            team.players.forEachIndexed { index, player ->
                val counter = index+1
                // The name comes from the player's one-based index in team.players. For example,
                // the third player is written to "3.png" inside photoPath.
                val imagePath = "$counter.png"
                val imageFile = File(photoPath, imagePath)
                var fos: FileOutputStream? = null

                try {
                    fos = FileOutputStream(imageFile)
                    val jerseyDrawable = player.jerseyDrawable
                    // The stream is opened before this check, so a player with no drawable still
                    // leaves an empty file.
                    if (jerseyDrawable != null) {
                        val jerseyBitmap = jerseyDrawable.toBitmap()
                        jerseyBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    }
                    fos.flush()

                }catch (e: Exception){
                    e.printStackTrace()
                } finally {
                    // The close in finally runs even when compress throws. Failures are only
                    // logged, and the loop moves on to the next player.
                    fos?.close()
                }
                // Drawables are cleared before updateTeam receives the team.
                player.jerseyDrawable = null
            }

            // updateTeam launches its own coroutine, so the shirt write below does not wait for
            // the database update.
            updateTeam(team, teamId)

            val imageFile = File(photoPath, "teamshirt.png")
            var fos: FileOutputStream? = null

            try {
                fos = FileOutputStream(imageFile)
                // A null teamShirtBitmap still leaves an empty teamshirt.png, because the file is
                // created by the stream.
                teamShirtBitmap?.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }catch (e: Exception){
                e.printStackTrace()
            } finally {
                fos?.close()
            }
        }
    }
}
