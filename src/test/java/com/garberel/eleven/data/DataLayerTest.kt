/*
 * Robolectric tests of the data layer with no app shell. One test runs a Room database through
 * TeamRepositoryImp: insert, read, full and partial update, delete, then reading from the empty
 * table through safeApiCall. Another reads flags and jersey pages from the catalogue server on
 * port 8089 through Retrofit with Gson. The last points Retrofit at a port with nothing listening
 * and expects safeApiCall to hand the IOException back as Result.Error.
 */
package com.garberel.eleven.data

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.remote.FlagsApi
import app.remote.JerseyPageApi
import app.team.model.Flag
import app.team.model.Jersey
import app.team.model.Player
import app.team.model.Team
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.garberel.eleven.data.repository.FlagRepositoryImp
import com.garberel.eleven.data.repository.TeamJerseyRepositoryImp
import com.garberel.eleven.data.repository.TeamRepositoryImp
import com.garberel.eleven.data.utils.AppDatabase
import com.garberel.eleven.utils.safeApiCall
import h.a.a.g.mapper.FlagMapper
import h.a.a.g.mapper.JerseyMapper
import h.a.a.g.mapper.TeamMapper
import h.a.a.g.result.Result
import java.io.IOException
import java.net.ServerSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The data layer: Room stores teams; Retrofit reads the catalogue from the server stand-in; failures come back
 * as Result.Error. A plain Application: the data layer needs no app shell.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    // Built as AppComponentImpl builds it.
    private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder().baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(ChuckerInterceptor(context)).build())
        .addConverterFactory(GsonConverterFactory.create()).build()

    @Test
    fun teamsAreStoredUpdatedReadAndDeleted() = runBlocking {
        val builder = Room.databaseBuilder(context, AppDatabase::class.java, "teamDatabase")
        // On a schema version mismatch Room drops and rebuilds the tables instead of failing.
        builder.fallbackToDestructiveMigration()
        val db = builder.build()
        val repo = TeamRepositoryImp(db.teamDao(), TeamMapper())
        val players = arrayListOf(
            Player("Ana", "Lima", "10", true, null, "images/jerseys/north1.png", 0.25f, 0.75f),
            Player(null, null, null, false, null, "", 0.5f, 0.1f))
        // insertTeam returns the new row id, which the later Team values carry as teamId.
        val reds = repo.insertTeam(Team("Reds", null, 11, players, "images/jerseys/north1.png"))
        val blues = repo.insertTeam(Team("Blues", "BLU", 5, arrayListOf(), "images/jerseys/coast1.png"))
        assertEquals(2, repo.getTeamCount())
        // On insert the null tag is read back as null, unlike the full update below, which stores
        // it as "".
        assertEquals(Team("Reds", null, 11, players, "images/jerseys/north1.png", reds), repo.getTeamById(reds.toInt()))
        assertEquals(reds, repo.getFirstTeam()!!.teamId)
        // Compared as sets, because the order getTeams returns is not checked.
        assertEquals(setOf(reds, blues), repo.getTeams().map { it.teamId }.toSet())

        // Full update; its null tag is stored as "".
        val moved = arrayListOf(Player("Ana", "Lima", "7", false, null, "images/jerseys/elite1.png", 0.3f, 0.6f))
        // Replaces every column of the row with the given team while keeping the id reds.
        repo.updateTeamId(Team("Reds FC", null, 7, moved, "images/jerseys/elite1.png"), reds)
        assertEquals(Team("Reds FC", "", 7, moved, "images/jerseys/elite1.png", reds), repo.getTeamById(reds.toInt()))
        // Info only: players and jersey stay.
        repo.updateTeamInfo("Reds", "RED", 11, reds)
        assertEquals(Team("Reds", "RED", 11, moved, "images/jerseys/elite1.png", reds), repo.getTeamById(reds.toInt()))

        repo.deleteTeam(reds)
        // Only blues is left after deleting reds.
        assertEquals(listOf(blues), repo.getTeams().map { it.teamId })
        repo.deleteTeam(blues)
        assertEquals(0, repo.getTeamCount())
        // No first team in an empty table: an error, not a crash.
        val first = safeApiCall(Dispatchers.IO) { repo.getFirstTeam() }
        assertTrue((first as Result.Error<*>).error is NullPointerException)
        db.close()
    }

    @Test
    fun flagsAndJerseyPagesComeFromTheCatalogueServer() = runBlocking {
        CatalogueServer.start(8089)
        val retrofit = retrofit("http://127.0.0.1:8089/")
        val flags = FlagRepositoryImp(retrofit.create(FlagsApi::class.java), FlagMapper()).getFlags()
        // The third flag; only it is not free, so isFree reads 1, 1, 0.
        assertEquals(Flag("images/flags/elite.png", "elite", "Elite Series", 0), flags[2])
        assertEquals(listOf(1, 1, 0), flags.map { it.isFree })

        val pages = TeamJerseyRepositoryImp(retrofit.create(JerseyPageApi::class.java), JerseyMapper()).getJerseys("elite")
        // The elite jerseys come as two pages: four on the first, one on the second.
        assertEquals(listOf(4, 1), pages.map { it.size })
        assertEquals(Jersey("images/jerseys/elite1_gk.png", "elite1", "images/jerseys/elite1.png"), pages[0][0])
        // A jersey with no goalkeeper image maps that image to "".
        assertEquals(Jersey("", "elite2", "images/jerseys/elite2.png"), pages[0][1])
    }

    @Test
    fun aServerThatIsDownGivesResultError() = runBlocking {
        // Binds a free port and closes it at once, so nothing listens there and the connection is
        // refused.
        val port = ServerSocket(0).use { it.localPort }
        val api = retrofit("http://127.0.0.1:$port/").create(FlagsApi::class.java)
        val result = safeApiCall(Dispatchers.IO) { FlagRepositoryImp(api, FlagMapper()).getFlags() }
        // The refused connection surfaces as an IOException, wrapped in Result.Error.
        assertTrue((result as Result.Error<*>).error is IOException)
    }
}
