/*
 * Lets a user lay out a team's players on a field, edit each player, dress them in jersey packs
 * (one of them sold through Play Billing), and save the result as images. The fragment builds or
 * reloads draggable player views inside the field layout. A tap opens an edit dialog and a drag
 * moves the view; a new team of eleven is placed on a formation grid after the first layout pass.
 * Jersey choices go to the view model, while a paid pack goes through a preview dialog, a billing
 * flow and onPurchasesUpdated, which matches the purchase against the shared selectedTeamKey. When
 * the view is destroyed, the players are read back from their views and saved under a folder named
 * by the stored team id.
 */
package com.garberel.eleven.albetro

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.team.model.Flag
import app.team.model.Player
import app.team.model.Team
import app.ui.binding.AlbeTroBaseBinding
import app.hilt.fragment.InjectableFragment
import app.hilt.fragment.AlbeTroFragmentArgs
import app.hilt.fragment.JerseyStateObserver
import app.hilt.fragment.SelectShirtObserver
import app.hilt.fragment.BillingSetupListener
import app.ui.jersey.JerseyPagerAdapter
import app.ui.jersey.TeamListAdapter
import app.albetro.ui.dialog.RateUsDialog
import h.a.a.g.result.Result
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.garberel.eleven.R
import com.garberel.eleven.albetro.dialog.EditPlayerDialog
import com.garberel.eleven.albetro.dialog.JerseyPackPreviewDialog
import com.garberel.eleven.albetro.dialog.SelectLeagueBottomSheetDialog
import com.garberel.eleven.utils.TeamOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Acts as its own touch listener for every player view and as the purchase listener of its
 * BillingClient, so drags, taps and billing results all arrive in this class.
 */
class AlbeTroFragment : InjectableFragment<AlbeTroBaseBinding>(), View.OnTouchListener , PurchasesUpdatedListener {

    /**
     * True from initViews until the first updateTeamViews call, so an edited team is resized to
     * the requested size only on its first load into a new view.
     */
    private var isFirstLoad = false
    /**
     * Set when the leagues result arrives; onTouch checks isInitialized and uses an empty list
     * before then.
     */
    lateinit var leagueList: List<Flag>
    var selectLeagueDialog: SelectLeagueBottomSheetDialog? = null
    /**
     * Jersey last chosen for the whole team. saveTeamImages uses it as the team bitmap when it is
     * set and then clears it, and it is also cleared before leaving for the new-team or settings
     * screen.
     */
    private var lastJersey: Drawable? = null
    var playerDrawable: Drawable? get() = lastJersey; set(value) { lastJersey = value }
    @JvmField
    var billingFlowParams: BillingFlowParams? = null
    @JvmField
    var interstitialAd: InterstitialAd? = null
    @JvmField
    var jerseyPackPreviewDialog: JerseyPackPreviewDialog? = null
    private val args: AlbeTroFragmentArgs by navArgs()
    val viewModel: AlbeTroViewModel by viewModels()
    val albeTroViewModel: AlbeTroViewModel get() = viewModel
    /**
     * Player views on the field, in order. Index 0 is the central spot in the eleven-player
     * layout, and saveTeamImages numbers the saved files by this order.
     */
    @JvmField
    var playerViews: MutableList<View> = ArrayList()
    /**
     * Price text passed into the league and preview dialogs; each dialog receives the string as it
     * stands when the dialog is built, and later changes do not reach a dialog already built.
     */
    @JvmField
    var productPrice: String = ""
    /**
     * Decides whether initViews inflates blank players for a new team. It is set false before
     * leaving for another screen, so the view recreated on return loads the saved team instead;
     * initViews resets it to true at its end.
     */
    private var shouldAddPlayers = true
    var isStayingOnField: Boolean get() = shouldAddPlayers; set(value) { shouldAddPlayers = value }
    /**
     * Assigned in initViews; the acknowledge, product query and billing flow calls all go through
     * this client.
     */
    lateinit var billingClient: BillingClient
    @JvmField
    val jerseyAdapter: Lazy<JerseyPagerAdapter> = lazy { JerseyPagerAdapter(JerseyPagerLoadLambda(JerseyPagerAdapterOwner(this))) }
    /**
     * Lazy because requireContext only works once the fragment is attached, which is later than
     * property initialisation.
     */
    private val layoutInflate by lazy { LayoutInflater.from(requireContext()) }
    /**
     * Callback handed to the league dialog. It records the chosen pack as selectedTeamKey, which
     * onPurchasesUpdated compares against later, then routes the choice through handleShirtClick.
     */
    private val jerseyPagerAdapter by lazy {
        { jerseyPackType: String, position: Int, packTitle: String ->
            selectedTeamKey = jerseyPackType

            handleShirtClick(jerseyPackType, position, packTitle)
        }
    }
    /**
     * Team list for the drawer; the second lambda closes the drawer and opens a menu of actions
     * for the given team.
     */
    val teamListAdapter: TeamListAdapter by lazy {
        TeamListAdapter(
            TeamSelectAction(TeamListAdapterOwner(this@AlbeTroFragment)),
            { team ->
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) binding.drawerLayout.closeDrawer(GravityCompat.START)

                // Menu items are matched by index: 0 copies the team and 1 deletes it, and both
                // return true to mark the item handled; any other index returns false.
                val dropdownMenu = teamListAdapter.buildDropdownMenu(
                    context = requireContext(),
                    anchor = binding.teamListRecyclerView,
                    teamViews = null,
                    positionX = null,
                    positionY = null,
                    onMenuItemClick = { item ->
                        when (item) {
                            0 -> {
                                // Copy Team
                                lifecycle.coroutineScope.launch {
                                    // The copy is a suspend call, so it runs in a coroutine of the
                                    // fragment's lifecycle scope instead of blocking the click.
                                    viewModel.copyTeam(teamId = team.teamId)
                                }
                                true
                            }
                            1 -> {
                                // Delete Team
                                lifecycle.coroutineScope.launch {
                                    DeleteTeamAction(TeamListAdapterOwner(this@AlbeTroFragment)).invoke(team)
                                }
                                true
                            }
                            else -> false
                        }
                    }
                )
                dropdownMenu.show()
                binding.drawerLayout.closeDrawers()
            }
        )
    }

    /**
     * Time of the last ACTION_DOWN, compared with clickTimeout on ACTION_UP to tell a tap from a
     * drag.
     */
    private var touchDownTime: Long = 0
    /**
     * In milliseconds; a press released sooner than this counts as a tap, even if the view moved
     * in between.
     */
    private val clickTimeout = 200

    /**
     * Difference between the view's position and the raw pointer at ACTION_DOWN, so a dragged view
     * keeps the point where it was grabbed.
     */
    private var dragOffsetX: Float = 0f
    private var dragOffsetY: Float = 0f


    /**
     * Acknowledges a completed purchase that is not yet marked acknowledged; pending and already
     * acknowledged purchases are left alone. The suspend acknowledge call runs on the IO
     * dispatcher.
     */
    private suspend fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)

                val ackPurchaseResult = withContext(Dispatchers.IO) {
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
                }
            }
        }
    }

    /**
     * Receives the outcome of launchBillingFlow. On OK, each purchase is acknowledged in its own
     * coroutine, and only purchases in the PURCHASED state count. The jersey loads when a
     * purchase's first sku equals selectedTeamKey, and any completed purchase stores the
     * "legendJerseyPurchase" flag that unlocks position 0 in handleShirtClick and onTouch.
     * Response codes with no branch here, such as a cancelled flow, leave the preview dialog open.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when(billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A null purchase list under OK leaves everything as it was, including the open
                // preview dialog.
                purchases?.let {
                    var hasPurchased = false
                    for (purchase in it) {
                        lifecycleScope.launch {
                            handlePurchase(purchase)
                        }
                        // The acknowledgement was already launched above, but handlePurchase skips
                        // anything not PURCHASED, so pending purchases get neither an
                        // acknowledgement nor a jersey.
                        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
                        hasPurchased = true
                        // Requires selectedTeamKey to have been assigned, because reading an
                        // unassigned lateinit property throws; an empty key skips the load.
                        if (selectedTeamKey.isNotEmpty()) {
                            // Only the first sku of each purchase is compared, so a purchase that
                            // covers several products matches on its first one alone.
                            val key = purchase.skus[0]
                            if (key == selectedTeamKey) {
                                viewModel.loadJersey(key)
                            }
                        }
                    }
                    if (hasPurchased) {
                        val sharedPreferences = viewModel.sharedPreferences
                        sharedPreferences.edit().putBoolean("legendJerseyPurchase", true).apply()
                    }
                    jerseyPackPreviewDialog?.dismiss()
                }
            }
            // Buying a pack the account already owns is treated as a success: the flag is stored
            // and the selected pack loads at once.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                val sharedPreferences = viewModel.sharedPreferences
                sharedPreferences.edit().putBoolean("legendJerseyPurchase", true).apply()
                viewModel.loadJersey(selectedTeamKey)
                jerseyPackPreviewDialog?.dismiss()
            }
        }
    }

    /**
     * Shows the progress bar and loads one team onto the field. The id -1 means the current team,
     * whose id is fetched from the view model first; any other id is used directly. On success
     * updateTeamViews hides the bar, and on error the bar is hidden and the field is left as it
     * is.
     */
    fun loadTeam(teamId: Long) {
        binding.loadTeamProgressBar.visibility = View.VISIBLE

        if (teamId == -1L) {
            viewModel.getCurrentTeamId()

            // The current id arrives untyped, is cast to Long and then narrowed to Int for
            // getTeamById.
            viewModel.currentTeamIdData.observe(viewLifecycleOwner) { currentTeamId ->
                viewModel.getTeamById((currentTeamId as Long).toInt())

                viewModel.teamByIdData.observe(viewLifecycleOwner) { result ->
                    if (result is Result.Success) {
                        val team = result.data
                        updateTeamViews(team)
                    } else if (result is Result.Error) {
                        binding.loadTeamProgressBar.visibility = View.GONE
                    }
                }
            }
        } else {
            viewModel.getTeamById(teamId.toInt())

            viewModel.teamByIdData.observe(viewLifecycleOwner) { result ->
                if (result is Result.Success) {
                    val team = result.data
                    updateTeamViews(team)
                } else if (result is Result.Error) {
                    binding.loadTeamProgressBar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Both public names share removePlayerViews, which detaches every player view from the field
     * layout and then swaps in a new empty list.
     */
    fun clearField() = removePlayerViews()
    fun clearPlayers() = removePlayerViews()
    private fun removePlayerViews() {
        for (i in 0 until playerViews.size) {
            binding.albeTroLayout.removeView(playerViews[i])
        }
        playerViews = ArrayList()
    }

    /**
     * Fills the header and appends one draggable view per stored player at its saved x and y.
     * Views already in playerViews stay, so a second call adds to them instead of replacing them.
     */
    private fun updateTeamViews(team: Team) {
        binding.albeTroTeamName.text = team.teamName
        binding.albeTroTeamTag.text = team.teamTag

        for (i in team.players.indices) {
            val playerData = team.players[i]
            // Inflated without attaching, so that the view can be added to playerViews and to the
            // layout in matching order.
            val playerView = layoutInflate.inflate(R.layout.layout_player, binding.albeTroLayout, false)
            playerView.setOnTouchListener(this)
            playerViews.add(playerView)
            binding.albeTroLayout.addView(playerView)

            playerView.x = playerData.positionX
            playerView.y = playerData.positionY

            val playerName = playerView.findViewById<TextView>(R.id.playerName)
            playerName.text = playerData.playerName

            val playerSubname = playerView.findViewById<TextView>(R.id.playerSubname)
            playerSubname.text = playerData.playerSubname

            val playerNumber = playerView.findViewById<TextView>(R.id.playerNumber)
            playerNumber?.text = playerData.jerseyNumber

            // The !! makes a non-null jerseyNumber a precondition here; a blank number hides the
            // number badge.
            playerView.findViewById<TextView>(R.id.playerNumber)?.visibility = if (playerData.jerseyNumber?.isNotBlank()!!) View.VISIBLE else View.GONE
            playerView.findViewById<TextView>(R.id.playerCaptain)?.visibility = if (playerData.isCaptain) View.VISIBLE else View.GONE

            // Jerseys are read from their saved files with both Glide caches bypassed, so a file
            // rewritten at the same path shows its new content.
            Glide.with(this)
                .load(Uri.fromFile(File(playerData.jerseyPath)))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(playerView.findViewById<ImageView>(R.id.playerImage))
        }
        binding.loadTeamProgressBar.visibility = View.GONE

        // Applies only to an edited team with a requested size, and only on the first load after
        // initViews: the field grows with blank players or shrinks from the end to args.teamSize.
        // For example, a stored team of 11 with a size of 7 removes indices 10 down to 7, and a
        // size of 13 adds two blank views.
        if (args.teamSize != -1 && args.teamOperation == TeamOperation.EDIT_TEAM) {
            if (isFirstLoad) {
                if (args.teamSize > playerViews.size) {
                    for (i in playerViews.size until args.teamSize) {
                        val playerView = layoutInflate.inflate(
                            R.layout.layout_player,
                            binding.albeTroLayout,
                            false
                        )
                        playerView.setOnTouchListener(this)
                        playerViews.add(playerView)
                        binding.albeTroLayout.addView(playerView)
                    }
                } else {
                    // Counting down keeps the lower indices valid while removeAt shifts the list;
                    // when the sizes are equal the range is empty and nothing changes.
                    for (i in playerViews.size - 1 downTo args.teamSize) {
                        binding.albeTroLayout.removeView(playerViews[i])
                        playerViews.removeAt(i)
                    }
                }
            }
        }

        isFirstLoad = false
    }

    /**
     * Renders the field layout into a new ARGB bitmap of its current size. The layout must already
     * be measured, because Bitmap.createBitmap rejects a zero width or height.
     */
    private fun captureAlbeTro(): Bitmap {
        val bitmap = Bitmap.createBitmap(binding.albeTroLayout.width, binding.albeTroLayout.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        binding.albeTroLayout.draw(canvas)
        return bitmap
    }

    /**
     * Back closes the team drawer when it is open; otherwise finishAffinity closes this activity
     * and the activities below it in the task.
     */
    override fun onBackPressed(activity: AppCompatActivity) {
        val isDrawerOpen = binding.drawerLayout.isDrawerOpen(GravityCompat.START)
        if (isDrawerOpen) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            activity.finishAffinity()
        }
    }

    /**
     * Sets up the screen each time the view is created: billing client, ads, the rate-us counter,
     * the league and jersey observers, the player views and the buttons. The billing client is
     * built with this fragment as its listener before its connection is started, so purchase
     * results have a receiver.
     */
    override fun initViews() {
        billingClient = BillingClient
            .newBuilder(requireActivity())
            .enablePendingPurchases()
            .setListener(this)
            .build()

        MobileAds.initialize(requireContext()) {}

        // A failed load leaves interstitialAd null, and the save path then shows no ad.
        InterstitialAd.load(requireContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                interstitialAd = null
            }

            override fun onAdLoaded(newInterstitialAd: InterstitialAd) {
                interstitialAd = newInterstitialAd
            }
        })

        val sharedPreferences = viewModel.sharedPreferences
        // The counter advances on each entry until the user has acted on the dialog. Stored counts
        // 0, 1 and 2 just increment. At 3 the count moves to 4 and the dialog shows, and the same
        // happens at 6 and 9, so the fourth, seventh and tenth entries show it. Once
        // rateUsDialogFlag is true, the counter stops, except that a count of 0 still moves to 1.
        val count = sharedPreferences.getInt("rateUsDialogCount", 0)
        val flag = sharedPreferences.getBoolean("rateUsDialogFlag", false)

        val showRateUsDialog = when {
            !flag && count % 3 == 0 && count != 0 -> {
                sharedPreferences.edit().putInt("rateUsDialogCount", count + 1).apply()
                true
            }
            (!flag && count % 3 != 0) || count == 0 -> {
                sharedPreferences.edit().putInt("rateUsDialogCount", count + 1).apply()
                false
            }
            else -> false
        }
        if (showRateUsDialog) {
            showRateUsDialog()
        }

        val adRequestBuilder: AdRequest.Builder = (AdRequest.Builder()).let {
            it
        }
        binding.bannerAd.loadAd(adRequestBuilder.build())
        billingClient.startConnection(BillingSetupListener(this))

        viewModel.getLeagues()

        // Each league result rebuilds the league dialog, reading the purchase flag and the price
        // at that moment; an empty list or an error keeps the previous dialog.
        viewModel.leaguesLiveData.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Success -> {
                    leagueList = result.data
                    if (leagueList.isNotEmpty()) {
                        selectLeagueDialog = SelectLeagueBottomSheetDialog(
                            flags = leagueList,
                            productPrice = productPrice,
                            legendJerseyPurchased = viewModel.sharedPreferences.getBoolean("legendJerseyPurchase", false),
                            onSelectLeague = jerseyPagerAdapter
                        )
                    }
                }
            }
        })

        viewModel.jerseyLiveData.observe(viewLifecycleOwner, JerseyStateObserver<Any>(this))
        binding.selectShirtImage.setOnClickListener(LeagueSelectClickListener(binding, this))
        binding.selectShirtImage.isClickable = false
        viewModel.leaguesLiveData.observe(viewLifecycleOwner, SelectShirtObserver<Any>(this))

        // Arms the one-time resize in updateTeamViews for this view.
        isFirstLoad = true
        // Blank views are inflated only for a brand-new team that is not returning from another
        // screen; every other case reloads the current team through loadTeam(-1L).
        if (args.teamOperation == TeamOperation.CREATE_NEW_TEAM && shouldAddPlayers) {
            for (i in 0 until args.teamSize) {
                val playerView =
                    layoutInflate.inflate(R.layout.layout_player, binding.albeTroLayout, false)
                playerView.setOnTouchListener(this)
                playerViews.add(playerView)
                binding.albeTroLayout.addView(playerView)
            }
            // The formation layout needs eleven views; for other sizes the inflated views stay
            // where the layout puts them.
            if (args.teamSize == 11) {
                // View sizes are known only after layout, so the listener waits for the first
                // global layout pass and removes itself at its end, so that it runs once.
                binding.playerViewLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {

                        val dvWidth = binding.playerViewLayout.width
                        val dvHeight = binding.playerViewLayout.height


                        // Every player view is treated as having the same size as view 0.
                        val playerViewWidth = playerViews[0].width
                        val playerViewHeight = playerViews[0].height

                        // Example with a 1000×2000 field and 100×150 player views: centerX = (1000
                        // − 100) / 2 = 450 and centerY = (1600 − 150) / 2 = 725, where 1600 is the
                        // upper 80% of the height.
                        val centerX = (dvWidth - playerViewWidth).toFloat() / 2
                        val centerY = ((dvHeight-(dvHeight*.2f)) - playerViewHeight).toFloat() / 2

                        playerViews[0].x = centerX
                        playerViews[0].y = centerY

                        // In the example, view 10 goes to y = 400 − 150 = 250. The loop further
                        // down writes index + 1 for each generated position, so when ten positions
                        // are generated, view 10 is moved again.
                        playerViews[10].x = centerX
                        playerViews[10].y = ((dvHeight*.2f) - playerViewHeight)

                        // Builds one (x, y) pair per player, row by row from the top. Row i sits
                        // at y = (0.8 × height − player height) × i / (rows − 1), so with four
                        // rows in the example the rows land at 0, about 483, about 967 and 1450.
                        fun generatePlayerPositions(
                            rows: Int,
                            columns: List<Int>,
                            constantX: Boolean
                        ): List<Pair<Float, Float>> {
                            val playerPositions = mutableListOf<Pair<Float, Float>>()
                            for (i in 0 until rows) {
                                for (j in 0 until columns[i]) {
                                    var calculatedCenterX = (dvWidth - playerViewWidth).toFloat() / 2
                                    // A one-player row goes to the left edge when it is the first
                                    // row and to the right edge otherwise. A three-player row
                                    // spreads to x = 225, 450 and 675 in the example. Rows of any
                                    // other size stack their players on the centre x.
                                    if (columns[i] == 1) {
                                        calculatedCenterX = if (i == 0) 0.toFloat() else (dvWidth - playerViewWidth).toFloat()
                                    } else if (columns[i] == 3) {
                                        calculatedCenterX =
                                            if (j == 0) (calculatedCenterX / 2f) else (if (j == 1) (dvWidth - playerViewWidth).toFloat() / 2
                                            else (dvWidth - (calculatedCenterX / 2f)) - playerViewWidth.toFloat())
                                    }
                                    val calculatedCenterY =
                                        if (rows > 3) {
                                            ((dvHeight * 0.8f) - playerViewHeight)  * (i.toFloat() / (rows - 1).toFloat())
                                        } else {
                                            ((dvHeight-(dvHeight*.2f)) - playerViewHeight) * (i.toFloat() / (rows - 1).toFloat())
                                        }

                                    // constantX would put every player on centerX; both calls
                                    // below pass false.
                                    val x = if (constantX) centerX else calculatedCenterX
                                    val y = calculatedCenterY

                                    playerPositions.add(Pair(x, y))
                                }
                            }
                            return playerPositions
                        }

                        // Reshapes a formation so that its rows add up to players. The largest
                        // row, or the first of several equal largest rows, absorbs the difference:
                        // 1-5-2-3 with 10 players becomes 1-4-2-3. If that leaves a row below one,
                        // the formation is replaced by one more row than before, all of size one,
                        // and the loop corrects that in turn.
                        fun getAdjustedColumns(initialRows : Int, initialColumns : List<Int>, players: Int): List<Int> {
                            var rows = initialRows
                            val columns = initialColumns.toMutableList()
                            var remainingPlayers = players

                            while (remainingPlayers != columns.sum()) {
                                // An empty formation is returned as it is.
                                val maxIndex = columns.indices.maxByOrNull { columns[it] } ?: return columns
                                columns[maxIndex] += remainingPlayers - columns.sum()
                                // After this line remainingPlayers equals the sum, which the
                                // adjustment just set to players, so the loop ends unless the
                                // reset below changes the sum.
                                remainingPlayers = columns.sum()

                                if (columns.any { it < 1 }) {
                                    rows += 1
                                    columns.clear()
                                    columns.addAll(List(rows) { 1 })
                                }
                            }
                            return columns
                        }

                        // Maps the formation string to row sizes for the ten players other than
                        // view 0; the first number becomes row 0, the top row. Several names share
                        // one shape, such as 5-3-2(W) and 1-5-2-3, and unknown strings fall back
                        // to 4-2-3-1.
                        val formation = viewModel.formation
                        var initialRows = when(formation) {
                            "4-2-3-1" -> listOf(4, 2, 3, 1)

                            "5-2-3" -> listOf(5, 2, 3)

                            "3-5-2" -> listOf(3, 5, 2)

                            "3-4-3" -> listOf(3, 4, 3)

                            "4-1-4-1" -> listOf(4, 1, 4, 1)

                            "4-4-2" -> listOf(4, 4, 2)

                            "5-3-2", "3-5-2(W)" -> listOf(5, 3, 2)

                            "5-2-2-1" -> listOf(5, 2, 2, 1)

                            "3-5-1-1" -> listOf(3, 5, 1, 1)

                            "4-5-1" -> listOf(4, 5, 1)

                            "3-6-1" -> listOf(3, 6, 1)

                            "4-3-3" -> listOf(4, 3, 3)

                            "3-5-2(M)" -> listOf(3, 5, 2)

                            "5-3-1-1" -> listOf(5, 3, 1, 1)

                            "4-4-1-1" -> listOf(4, 4, 1, 1)

                            "5-4-1" -> listOf(5, 4, 1)

                            "4-1-2-3" -> listOf(4, 1, 2, 3)

                            "2-8" -> listOf(2, 8)

                            "2-5-3" -> listOf(2, 5, 3)

                            "2-4-4" -> listOf(2, 4, 4)

                            "1-5-3-1" -> listOf(1, 5, 3, 1)

                            "3-5-1-1(M)" -> listOf(3, 5, 1, 1)

                            "5-1-3-1" -> listOf(5, 1, 3, 1)

                            "5-3-2(W)", "1-5-2-3" -> listOf(1, 5, 2, 3)

                            "3-6-1(W)" -> listOf(3, 6, 1)

                            "4-3-3(M)" -> listOf(4, 3, 3)

                            "3-4-2-1" -> listOf(3, 4, 2, 1)

                            "3-4-2-1(W)" -> listOf(3, 4, 2, 1)

                            "4-3-3(W)" -> listOf(4, 3, 3)

                            "4-5-1(W)" -> listOf(4, 5, 1)

                            "5-3-1-1(W)" -> listOf(5, 3, 1, 1)

                            "4-2-3-1(W)" -> listOf(4, 2, 3, 1)

                            else -> {
                                listOf(4, 2, 3, 1)
                            }
                        }

                        initialRows = getAdjustedColumns(initialRows = initialRows.size, initialColumns = initialRows, players = 10)

                        // The grid builder is given at most four rows; a reshaped formation with
                        // more rows is replaced by a fixed 4-1-2-3 layout.
                        val playerPositions = if (initialRows.size <= 4) generatePlayerPositions(initialRows.size, initialRows, false) else generatePlayerPositions(
                            4,
                            listOf(4, 1, 2, 3), false
                        )

                        // Positions go to views 1 onward, so view 0 keeps its centre spot; ten
                        // positions need views up to index 10, which a team size of 11 provides.
                        for ((index, position) in playerPositions.withIndex()) {
                            playerViews[index + 1].x = position.first
                            playerViews[index + 1].y = position.second
                        }
                        binding.playerViewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }

                })
            }
        } else {
            loadTeam(-1L)
        }
        // Reset after use, so that only the single return following a navigation away skips the
        // blank players.
        shouldAddPlayers = true

        // The header first shows the names from the navigation arguments; a loaded team overwrites
        // them later in updateTeamViews.
        binding.albeTroTeamName.text = args.teamName
        binding.albeTroTeamTag.text = args.teamTag

        binding.teamSettingButton.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }

        // A View holds one click listener, so this replaces the drawer-opening lambda set just
        // above.
        binding.teamSettingButton.setOnClickListener(AlbeTroClickListener(0, this))

        binding.teamListButton.setOnClickListener(AlbeTroClickListener(1, this))

        binding.saveTeamButton.setOnClickListener(AlbeTroClickListener(2, this))

        binding.addTeamLayout.setOnClickListener(AlbeTroClickListener(3, this))

        binding.teamListRecyclerView.adapter = teamListAdapter
        binding.teamListRecyclerView.addItemDecoration(DividerItemDecoration(contextWrapper, LinearLayoutManager.VERTICAL))
    }

    val requestPermissionLauncher get() = permissionLauncher
    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the fragment is created. When permission is granted, the screenshot path continues;
     * when it is denied, a dialog offers to open the app's system settings page, built from the
     * package name.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                navigateToSaveScreenshot()
            } else {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.permission_title)
                    .setMessage(R.string.permission_message)
                    .setPositiveButton(R.string.permission_settings) { _, _ ->
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().packageName, null)
                            )
                        )
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }

    fun saveImage() = navigateToSaveScreenshot()
    /**
     * Captures the field while its views are still attached, then navigates. The bitmap travels
     * through the shared screenshot field, because the navigation passes no arguments. Clearing
     * shouldAddPlayers makes the return trip reload the saved team.
     */
    private fun navigateToSaveScreenshot() {
        screenshot = captureAlbeTro()

        NavHostFragment.findNavController(this)
            .navigate(R.id.action_albeTroFragment_to_saveScreenshotFragment, null)
        shouldAddPlayers = false
    }

    override val layoutId: Int = R.layout.fragment_soccer_field

    /**
     * Drops the dialog references and the view list once the fragment itself is destroyed, so that
     * no old views are held.
     */
    override fun onDestroy() {
        super.onDestroy()
        selectLeagueDialog = null
        jerseyPackPreviewDialog = null
        playerViews = ArrayList()
    }

    /**
     * Handles drag and tap for every player view. It always returns true, which keeps the MOVE and
     * UP events that follow a DOWN coming to this listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Example: a view at x = 300 pressed at rawX = 350 stores −50, and moving the
                // pointer to rawX = 500 puts the view at 450. Raw coordinates are screen-based,
                // and the offset cancels the layout's own position on screen.
                dragOffsetX = if (v != null) v.x - event.rawX else 0f
                dragOffsetY = if (v != null) v.y - event.rawY else 0f
                touchDownTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                v?.x = event.rawX + dragOffsetX

                v?.y = event.rawY + dragOffsetY
            }
            MotionEvent.ACTION_UP -> {
                val currentTime = System.currentTimeMillis()
                val timeElapsed = currentTime - touchDownTime

                // A release within 200 ms opens the editor (for instance, down at time 1000 and up
                // at 1150 gives 150); a longer press ends the drag with no dialog.
                if (timeElapsed < clickTimeout) {
                    v?.let {

                        // Requires a captain badge in the view, since the !! throws when it is
                        // missing.
                        val playerCaptain = v.findViewById<TextView>(R.id.playerCaptain)
                        val isCapitan = playerCaptain?.isVisible!!

                        // The player is rebuilt from what the view currently shows, with an empty
                        // path string and the view's current x and y, so earlier edits and drags
                        // are included.
                        val player = Player(
                            v.findViewById<TextView>(R.id.playerName)?.text.toString(),
                            v.findViewById<TextView>(R.id.playerSubname)?.text.toString(),
                            v.findViewById<TextView>(R.id.playerNumber)?.text.toString(),
                            isCapitan,
                            v.findViewById<ImageView>(R.id.playerImage)?.drawable,
                            "",
                            v.x,
                            v.y
                        )

                        val leagueList = if (this::leagueList.isInitialized) leagueList else emptyList()
                        val productPrice = productPrice

                        // Uses the same routing as handleShirtClick: position 0 is the paid pack,
                        // which is shown as a preview until the purchase flag is set, and every
                        // other position loads at once. The lambda returns
                        // viewModel.jerseyLiveData to the dialog.
                        val updateJersey = { key: String, position: Int, packTitle: String ->
                            if (position == 0) {
                                if (viewModel.sharedPreferences.getBoolean("legendJerseyPurchase", false).not()) {
                                    loadJerseyPreview(key, packTitle)
                                } else {
                                    viewModel.loadJersey(key)
                                }
                            } else {
                                viewModel.loadJersey(key)
                            }

                            viewModel.jerseyLiveData
                        }

                        // Writes the edited values back into the tapped view; making this player
                        // captain hides the badge on every other view, so the field shows a single
                        // captain after the edit.
                        val onSave: (Player) -> Unit = { data ->
                            it.findViewById<TextView>(R.id.playerName).text = data.playerName
                            it.findViewById<TextView>(R.id.playerSubname).text = data.playerSubname
                            it.findViewById<TextView>(R.id.playerNumber)?.text = data.jerseyNumber
                            it.findViewById<TextView>(R.id.playerNumber)?.visibility = if (data.jerseyNumber?.isNotBlank()!!) View.VISIBLE else View.GONE
                            it.findViewById<ImageView>(R.id.playerImage)?.setImageDrawable(data.jerseyDrawable)
                            it.findViewById<TextView>(R.id.playerCaptain)?.visibility = if (data.isCaptain) View.VISIBLE else View.GONE
                            if (data.isCaptain) {
                                playerViews.forEach { view ->
                                    if (view != it) view.findViewById<TextView>(R.id.playerCaptain).visibility = View.GONE
                                }
                            }
                        }

                        EditPlayerDialog(
                            player = player,
                            leagueList = leagueList,
                            productPrice = productPrice,
                            onSelectLeagueListener = updateJersey,
                            onSaveClickListener = onSave,
                        ).show(parentFragmentManager, EditPlayerDialog::class.java.name)
                    }
                }
            }
        }
        return true
    }

    /**
     * The dialog's callback stores rateUsDialogFlag, which stops the counter in initViews from
     * scheduling the dialog again.
     */
    fun showRateUsDialog() {
        val rateUsDialog = RateUsDialog(
            requireActivity(),
            {
                run {
                    viewModel.sharedPreferences.edit().putBoolean("rateUsDialogFlag", true).apply()
                }
            }
        )

        rateUsDialog.show(parentFragmentManager, "rateUsDialog")
    }

    /**
     * Dispatches by view id: save, new team, team-list drawer and settings. Before leaving for the
     * new-team or settings screen, it clears shouldAddPlayers and lastJersey, so the view rebuilt
     * on return reloads the saved team.
     */
    private fun handleClick(v: View) {
        when(v.id) {

            R.id.albeTroSaveTeam -> {
                // Saving needs WRITE_EXTERNAL_STORAGE. When it is already granted, the
                // interstitial shows if one has loaded and the screenshot path runs at once.
                // Otherwise the permission request continues the path in permissionLauncher's
                // callback, with no ad.
                val permissionStatus = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                    interstitialAd?.show(requireActivity())
                    navigateToSaveScreenshot()
                } else {
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }

            R.id.albeTroAddTeamLayout -> {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) binding.drawerLayout.closeDrawer(GravityCompat.START)
                shouldAddPlayers = false
                lastJersey = null
                NavHostFragment.findNavController(this@AlbeTroFragment).navigate(R.id.action_albeTroFragment_to_mainFragment)
            }

            R.id.albeTroTeamList -> {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }

            R.id.albeTroTeamSetting -> {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) binding.drawerLayout.closeDrawer(GravityCompat.START)
                shouldAddPlayers = false
                lastJersey = null
                NavHostFragment.findNavController(this@AlbeTroFragment).navigate(R.id.action_albeTroFragment_to_settingsFragment)
            }

        }
    }

    /**
     * Position 0 is the paid pack: without the stored purchase flag it opens a preview with a buy
     * action. With the flag, and for every other position, the jersey loads through the view
     * model.
     */
    private fun handleShirtClick(jerseyPackType: String, position: Int, packTitle: String) {
        if (position == 0) {
            if (viewModel.sharedPreferences.getBoolean("legendJerseyPurchase", false).not()) {
                loadJerseyPreview(jerseyPackType, packTitle)
            } else {
                viewModel.loadJersey(jerseyPackType)
            }
        } else {
            viewModel.loadJersey(jerseyPackType)
        }
    }

    fun showJerseyDialogForPurchase(jerseyPackType: String, packTitle: String) = loadJerseyPreview(jerseyPackType, packTitle)
    /**
     * Requests the pack's preview and shows a purchase dialog when it arrives. The buy action
     * records the pack as selectedTeamKey, queries its in-app product details and launches the
     * billing flow with the first result; the outcome comes back through onPurchasesUpdated. An
     * error result shows nothing.
     */
    private fun loadJerseyPreview(jerseyPackType: String, packTitle: String) {
        viewModel.getJerseyForPreview(jerseyPackType)

        viewModel.jerseyPreviewData.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Success -> {
                    val data = result.data

                    jerseyPackPreviewDialog = JerseyPackPreviewDialog(
                        shirtData = data,
                        title = packTitle,
                        price = productPrice,
                        onBuyMatch = {
                            selectedTeamKey = jerseyPackType

                            val skuList: MutableList<String> = mutableListOf()
                            skuList.add(jerseyPackType)

                            val skuDetailsParams =
                                SkuDetailsParams.newBuilder()
                                    .setSkusList(skuList)
                                    .setType(BillingClient.SkuType.INAPP)
                                    .build()

                            lifecycleScope.launch(Dispatchers.IO) {
                                billingClient.querySkuDetailsAsync(skuDetailsParams) { billingResult, skuDetailsList ->
                                    val billingFlowParams = skuDetailsList?.get(0)?.let {
                                        if (skuDetailsList.isNullOrEmpty().not()) {
                                            BillingFlowParams.newBuilder()
                                                .setSkuDetails(it)
                                                .build()
                                        } else return@querySkuDetailsAsync
                                    }
                                    if (billingFlowParams != null) {
                                        billingClient.launchBillingFlow(requireActivity(), billingFlowParams)
                                    }
                                }
                            }
                        },
                        onClose = {
                            jerseyPackPreviewDialog?.dismiss()
                        }
                    )

                    jerseyPackPreviewDialog?.show(parentFragmentManager, JerseyPackPreviewDialog::class.java.name)
                }
            }
        })
    }

    /**
     * Reads every player back from its view, builds a Team, and hands it to the view model to
     * write under the app's external files directory, in a subfolder named by the stored teamId.
     * Does nothing when there are no player views.
     */
    fun saveTeamImages() {
        if (playerViews.isNullOrEmpty()) return

        val externalStorageDirectory = contextWrapper?.getExternalFilesDir(null)?.absolutePath

        val playersList = mutableListOf<Player>()

        val teamName = binding.albeTroTeamName.text.toString()
        val teamTag = binding.albeTroTeamTag.text.toString()
        val teamPlayers = playerViews.size
        var teamBitmap: Bitmap

        for (view in playerViews) {
            val player = Player(
                view.findViewById<TextView>(R.id.playerName)?.text.toString(),
                view.findViewById<TextView>(R.id.playerSubname)?.text.toString(),
                view.findViewById<TextView>(R.id.playerNumber)?.text.toString(),
                view.findViewById<TextView>(R.id.playerCaptain)?.isVisible!!,
                view.findViewById<ImageView>(R.id.playerImage)?.drawable,
                "",
                view.x,
                view.y
            )
            playersList.add(player)
        }

        val team = Team(
            teamName,
            teamTag,
            teamPlayers,
            playersList,
            ""
        )

        // The team shirt comes from lastJersey, or else from player 1's image. Either one must be
        // a BitmapDrawable for the cast, and the fallback needs at least two player views.
        if (lastJersey == null) {
            teamBitmap = (team.players[1].jerseyDrawable as BitmapDrawable).bitmap
        } else {
            teamBitmap = (lastJersey as BitmapDrawable).bitmap
        }

        val teamId = viewModel.sharedPreferences.getLong("teamId", 0)
        val folderPath = "$externalStorageDirectory/$teamId"
        val folder = File(folderPath)

        if (!folder.exists()) folder.mkdirs()
        // Files are numbered from 1 in playerViews order, so the third view maps to 3.png, with
        // teamshirt.png beside them.
        for (i in team.players.indices) {
            val player = team.players[i]
            player.jerseyPath =  "$folderPath/${i + 1}.png"
        }

        team.teamJerseyPath = "$folderPath/teamshirt.png"

        // The view model's scope outlives this view, and NonCancellable keeps the write going even
        // if that scope is cancelled; the bitmap is passed in, so the write does not read views
        // that are being destroyed.
        viewModel.viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            viewModel.saveImageToStorage(team, folderPath, teamId, teamBitmap)
        }
        lastJersey = null
    }

    /**
     * Saving here means every path that destroys the view, including navigation to other screens,
     * stores the current field first.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        saveTeamImages()
        // The fragment outlives its view on the back stack; the next view loads its own players.
        playerViews = ArrayList()
    }

    /**
     * Holds the fragment for LoadingStateObserver, under the name that observer reads.
     */
    class TeamLoadListener(@JvmField val `this$0`: AlbeTroFragment)

    /**
     * Shared across instances: screenshot carries the captured field to the save screen,
     * selectedTeamKey links the chosen pack to the purchase result, and the static helpers give
     * outside classes the binding and the private view methods.
     */
    companion object {
        var screenshot: Bitmap? = null

        /**
         * Must be assigned before it is read, because reading an unassigned lateinit property
         * throws.
         */
        lateinit var selectedTeamKey: String
        var selectedJerseyKey: String get() = selectedTeamKey; set(value) { selectedTeamKey = value }

        @JvmStatic
        fun getBinding(f: AlbeTroFragment): AlbeTroBaseBinding = f.binding

        @JvmStatic
        fun showTeam(f: AlbeTroFragment, team: Team) = f.updateTeamViews(team)

        @JvmStatic
        fun clearTeamViews(f: AlbeTroFragment) = f.removePlayerViews()
    }
}
