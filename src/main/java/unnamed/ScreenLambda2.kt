/*
 * Packs several unrelated one-argument callbacks into one Callback class. Each instance stores an
 * int kind and four untyped slots, and invoke casts both its argument and the slots to whatever
 * that kind's body expects. The bodies build the next AppUiState (a new Urge record or a replaced
 * partner link), write Compose MutableState values, launch a loader coroutine, create a VideoView
 * whose listeners update state, save alarm settings, or register navigation destinations on a
 * NavGraphBuilder. Plain values in the slots are fixed when the instance is built, while
 * MutableState slots are read or written only when invoke runs. Nothing checks that a kind matches
 * the slot contents, so a mismatch surfaces only as a ClassCastException when that body runs.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared holder for several one-argument lambda bodies; [kind] selects which body [invoke] runs
 * and the four slots hold whatever that body captured.
 */
class ScreenLambda2 : Callback {
    /**
     * Chooses the branch in invoke. It is set once by a constructor and never changes, so one
     * instance always runs the same body.
     */
    val kind: Int
    /**
     * The four slots have no fixed meaning, and their names don't match most of their uses. Each
     * body casts them to its own types. coroutineScope, for example, holds a MutableState<Boolean>
     * for kind 7, a String for kind 11, a CoroutineScope for kind 12, AlarmSettings for kind 15, a
     * Callback for kind 10 and an AppViewModel for the fallback body. Go by the casts in each
     * body, not by the field name.
     */
    val coroutineScope: Any?
    val preparedState: Any?
    val host: Any?
    val mediaSource: Any?

    constructor(host: EntryTemplate, mediaSource: MutableIntState, preparedState: MutableState<*>, coroutineScope: MutableState<*>) { kind = 7; this.host = host; this.mediaSource = mediaSource; this.preparedState = preparedState; this.coroutineScope = coroutineScope }

    /**
     * Used only by kind 14. mediaSource is the video URI string, which is parsed only when invoke
     * runs. preparedState feeds the prepared and info listeners, coroutineScope feeds the error
     * listener, and host receives the created view.
     */
    constructor(preparedState: MutableState<*>, coroutineScope: MutableState<*>, host: MutableState<*>, mediaSource: String) { kind = 14; this.mediaSource = mediaSource; this.preparedState = preparedState; this.coroutineScope = coroutineScope; this.host = host }

    /**
     * This constructor and the next one take the kind from the caller. Kinds 0, 10, 11, 12, 15 and
     * the fallback body can only be set through these two, because the other two constructors
     * hard-code 7 and 14. The two differ in parameter order and in whether preparedState must
     * already be a MutableState.
     */
    constructor(coroutineScope: Any?, host: Any?, mediaSource: Any?, preparedState: MutableState<*>, kind: Int) { this.kind = kind; this.coroutineScope = coroutineScope; this.host = host; this.mediaSource = mediaSource; this.preparedState = preparedState }

    /**
     * Takes every slot as Any?, so the compiler checks nothing. A wrong type is only caught by the
     * cast inside the body for this kind.
     */
    constructor(preparedState: Any?, coroutineScope: Any?, host: Any?, mediaSource: Any?, kind: Int) { this.kind = kind; this.preparedState = preparedState; this.coroutineScope = coroutineScope; this.host = host; this.mediaSource = mediaSource }

    /**
     * Kinds 7 and 11 return the next state value and kind 14 returns the new VideoView. Every
     * other body returns Unit.INSTANCE.
     */
    override fun invoke(p1: Any?): Any? {
        // Any kind without its own branch falls through to the else branch and is treated as a
        // keyboard action for submitEmail. Each branch casts p1 before use, so a wrong argument
        // type throws ClassCastException and no state is changed.
        when (kind) {
            // Kind 0 takes a tag string from the caller and passes it to selectTag, which stores
            // it and clears three text states.
            0 -> { val tag = p1 as String; return selectTag(tag) }
            7 -> {
                val state = p1 as AppUiState
                val currentTimeMillis = System.currentTimeMillis()
                // All four captured states are read here, when the callback runs, not when it was
                // built. If the counter was changed just before this call, the new value is the
                // one recorded.
                val id = (host as EntryTemplate).id
                val intValue = (mediaSource as MutableIntState).intValue
                // The casts to generic types are unchecked because of type erasure. A set holding
                // something other than UrgeTag is not caught here, only later when its elements
                // are used.
                val value = (preparedState as MutableState<Set<*>>).value
                // Maps the boolean state to a mode number: true gives 2 and false gives 1. For
                // example, if the state holds false, the Urge is built with mode 1.
                val mode = if ((coroutineScope as MutableState<Boolean>).value) 2 else 1
                // The result of RecoveryData.withUrge is returned as the next state. The time is
                // taken when this body runs, and the template id, counter, selection and mode are
                // read from their states at that same moment.
                return RecoveryData.withUrge(state, Urge(currentTimeMillis, id, intValue, value as Set<UrgeTag>, mode))
            }
            // Kind 10 registers every destination on the given builder and returns Unit. The
            // builder itself is the result, changed in place.
            10 -> { val graph = p1 as NavGraphBuilder; return composableScreen(graph) }
            // Builds the next state. The captured PartnerLink is copied with the three captured
            // strings as its first three copy parameters, in the order coroutineScope, host,
            // mediaSource. Every other field of the state is kept by AppUiState.copy. Because the
            // link and strings were captured at construction, repeated calls always give the same
            // partnerLink.
            11 -> { val state = p1 as AppUiState; return state.copy(partnerLink = (preparedState as PartnerLink).copy((coroutineScope as String), (host as String), (mediaSource as String))) }
            // Kind 12 passes its boolean argument on as the schedule flag of a new loader.
            12 -> return screenLambda(p1 as Boolean)
            // Kind 14 is the only body that returns an Android view.
            14 -> return createVideoView(p1 as Context)
            // Kind 15 passes its boolean argument on as the new enabled value of the captured
            // alarm settings.
            15 -> return saveAlarm(p1 as Boolean)
            else -> { val scope = p1 as KeyboardActionScope; return submitEmail(scope) }
        }
    }

    /**
     * Creates a fresh WidgetHintLoader on every call, with the Context from host, the given flag,
     * the counter state and a boolean state. The trailing null is passed through unchanged.
     */
    private fun screenLambda(schedule: Boolean): Any? {
        val loader = WidgetHintLoader(host as Context, schedule, mediaSource as MutableIntState, preparedState as MutableState<Boolean>, null)
        (coroutineScope as CoroutineScope).launch(block = loader as suspend CoroutineScope.() -> Unit)
        // Returns as soon as the coroutine is started, not when it finishes. Whatever the loader
        // writes to the two states arrives later, and cancelling the scope cancels the loader with
        // it.
        return Unit
    }

    /**
     * Builds a new VideoView on each call, wires it to three state-holding listeners, starts
     * loading the URI from mediaSource, and publishes the view through the host state.
     */
    private fun createVideoView(context: Context): VideoView {
        // keepScreenOn stops the display from sleeping while this view is attached. The controller
        // is anchored to the video view itself, so its playback controls are positioned against
        // that view.
        val view = VideoView(context).also { video -> video.keepScreenOn = true; val controller = MediaController(context); video.setMediaController(controller.also { mc -> mc.setAnchorView(video) }) }
        val prepared = preparedState as MutableState<*>
        // The prepared and info listeners share the same preparedState, so either callback can
        // change the value other code reads from it.
        view.setOnPreparedListener(VideoPreparedListener(prepared, 1))
        view.setOnInfoListener(VideoInfoListener(prepared))
        // Errors go to a separate state held in coroutineScope, so an error doesn't overwrite the
        // prepared state.
        view.setOnErrorListener(VideoErrorListener(coroutineScope as MutableState<*>, 1))
        // Called after all listeners are attached, so they are already in place when loading
        // starts. Uri.parse does not check the string; a malformed value shows up only later,
        // through the error listener.
        view.setVideoURI(Uri.parse(mediaSource as String))
        (host as MutableState<VideoView?>).value = view
        return view
    }

    /**
     * Stores the chosen tag, then clears the three text fields to empty strings. Any earlier input
     * is dropped each time a tag is picked, even if the same tag is picked again.
     */
    private fun selectTag(tag: String): Any? {
        (preparedState as MutableState<String?>).value = tag
        (coroutineScope as MutableState<String>).value = ""
        (host as MutableState<String>).value = ""
        (mediaSource as MutableState<String>).value = ""
        return Unit
    }

    /**
     * The update starts from the AlarmSettings captured when this instance was built, not from the
     * current value in the state. Only the first copy parameter is replaced by enabled; every
     * other field keeps its captured value.
     */
    private fun saveAlarm(enabled: Boolean): Any? {
        val updated = (coroutineScope as AlarmSettings).copy(enabled)
        val scope = mediaSource as CoroutineScope
        val state = preparedState as MutableState<AlarmSettings>
        (host as Context).saveAlarmSettings(scope, state, updated)
        return Unit
    }

    /**
     * Registers each destination once, in source order. Every screen body is a holder object
     * selected by its own kind number, wrapped in composableLambdaInstance with a fixed integer
     * key. The same viewModel, onNavigate, routeState and bridge instances are shared by all
     * destinations built in one call. Kind numbers belong to each holder class: ReportSender 4
     * ("walk") and ScreenEntry 4 ("bring_data") are unrelated. Within one class each number picks
     * one body, and the only number used twice here is ScreenBinding 21.
     */
    private fun composableScreen(graph: NavGraphBuilder): Any? {
        // This cast runs before anything is registered. The casts of the other slots below run
        // after "onboarding" has already been added, so a wrong slot type there leaves the graph
        // partly built.
        val viewModel = preparedState as AppViewModel
        // The onboarding body receives only the view model, with no navigation callback or route
        // state.
        graph.addDestination("onboarding", null, composableLambdaInstance(251645546, true, ViewModelBinding(1, viewModel)), 254)
        val onNavigate = coroutineScope as Callback
        val routeState = host as State<*>
        graph.addDestination("home", null, composableLambdaInstance(-1388613023, true, ReportSender(viewModel, onNavigate, routeState, 3)), 254)
        graph.addDestination("walk", null, composableLambdaInstance(700711906, true, ReportSender(viewModel, onNavigate, routeState, 4)), 254)
        graph.addDestination("faith", null, composableLambdaInstance(-1504930461, true, ReportSender(viewModel, onNavigate, routeState, 6)), 254)
        graph.addDestination("cycle", null, composableLambdaInstance(584394468, true, ReportSender(viewModel, onNavigate, routeState, 7)), 254)
        graph.addDestination("mens_health", null, composableLambdaInstance(-1621247899, true, ReportSender(viewModel, onNavigate, routeState, 8)), 254)
        // The bridge is cast only here, after the six view-model routes above it are already
        // registered.
        val bridge = mediaSource as ContextBridge
        graph.addDestination("account", null, composableLambdaInstance(468077030, true, BridgeScreen(bridge, 11)), 254)
        graph.addDestination("backup", null, composableLambdaInstance(-1737565337, true, BridgeScreen(bridge, 16)), 254)
        graph.addDestination("bring_data", null, composableLambdaInstance(351759592, true, ScreenEntry(viewModel, onNavigate, bridge, routeState, 4)), 254)
        graph.addDestination("body", null, composableLambdaInstance(-1853882775, true, ScreenEntry(viewModel, onNavigate, bridge, routeState, 7)), 254)
        graph.addDestination("baby", null, composableLambdaInstance(-354729899, true, ComposableContent(viewModel, onNavigate, bridge, routeState, 4)), 254)
        graph.addDestination("new_parents", null, composableLambdaInstance(1734595030, true, ComposableContent(bridge, viewModel, onNavigate, routeState)), 254)
        graph.addDestination("chat", null, composableLambdaInstance(-471047337, true, ReportSender(viewModel, onNavigate, routeState, 1)), 254)
        graph.addDestination("devotional", null, composableLambdaInstance(1618277592, true, ViewModelStateScreen(viewModel, routeState, 0)), 254)
        graph.addDestination("audio", null, composableLambdaInstance(-587364775, true, ComposableContent(viewModel, onNavigate, bridge, routeState, 13)), 254)
        graph.addDestination("journal", null, composableLambdaInstance(1501960154, true, ViewModelStateScreen(viewModel, routeState, 1)), 254)
        graph.addDestination("rewards", null, composableLambdaInstance(-703682213, true, ViewModelStateScreen(viewModel, routeState, 2)), 254)
        graph.addDestination("profile", null, composableLambdaInstance(1385642716, true, ReportSender(viewModel, onNavigate, routeState, 2)), 254)
        graph.addDestination("how_it_works", null, composableLambdaInstance(-819999651, true, BridgeScreen(bridge, 3)), 254)
        graph.addDestination("app_update", null, composableLambdaInstance(1269325278, true, BridgeScreen(bridge, 4)), 254)
        // The path placeholder sits in the route string while the argument list is null. Only the
        // query-style routes below pass an argument list.
        graph.addDestination("legal/{doc}", null, composableLambdaInstance(-10166540, true, BridgeScreen(bridge, 5)), 254)
        graph.addDestination("prayer_list", null, composableLambdaInstance(2079158389, true, ViewModelStateScreen(viewModel, routeState, 3)), 254)
        graph.addDestination("verses", null, composableLambdaInstance(-126483978, true, ViewModelStateScreen(viewModel, routeState, 4)), 254)
        graph.addDestination("prayer_walk", null, composableLambdaInstance(1962840951, true, ScreenBinding(viewModel, bridge, routeState, 16)), 254)
        graph.addDestination("mindful_walk", null, composableLambdaInstance(-242801416, true, ScreenBinding(viewModel, bridge, routeState, 17)), 254)
        graph.addDestination("walk_session", null, composableLambdaInstance(1846523513, true, ComposableContent(viewModel, bridge, onNavigate, routeState, 14)), 254)
        // Each query argument is paired with a property built from a name and its own
        // ComposableDispatcher number (13 to 16 here). Routes with such a list pass 252 where the
        // others pass 254.
        graph.addDestination("walk_live?go={go}&venue={venue}&plan={plan}&prayer={prayer}",
            CollectionUtils.listOf("go".createStateProperty(ComposableDispatcher(13)), "venue".createStateProperty(ComposableDispatcher(14)),
                "plan".createStateProperty(ComposableDispatcher(15)), "prayer".createStateProperty(ComposableDispatcher(16))),
            composableLambdaInstance(-359118854, true, ComposableContent(viewModel, bridge, onNavigate, routeState, 15)), 252)
        // The id placeholder is part of the path, unlike the optional query parameters of
        // "walk_live" above.
        graph.addDestination("walk_summary/{id}", null, composableLambdaInstance(1730206075, true, ScreenBinding(viewModel, bridge, routeState, 18)), 254)
        graph.addDestination("walk_stats", null, composableLambdaInstance(-475436292, true, ComposableContent(viewModel, bridge, onNavigate, routeState, 16)), 254)
        graph.addDestination("journeys", null, composableLambdaInstance(1613888637, true, ReportSender(viewModel, onNavigate, routeState, 5)), 254)
        graph.addDestination("search", null, composableLambdaInstance(334396819, true, CallbackScreen(bridge, onNavigate, routeState, 2)), 254)
        graph.addDestination("sleep", null, composableLambdaInstance(-1871245548, true, ComposableContent(viewModel, onNavigate, bridge, routeState, 17)), 254)
        graph.addDestination("mind/{hub}", null, composableLambdaInstance(218079381, true, ComposableContent(viewModel, onNavigate, bridge, routeState, 18)), 254)
        graph.addDestination("mind_talks/{hub}", null, composableLambdaInstance(-1987562986, true, ComposableContent(viewModel, onNavigate, bridge, routeState, 19)), 254)
        // Same pattern as "walk_live": two named query arguments, using dispatcher numbers 17 and
        // 18, together with 252.
        graph.addDestination("calm_check?tag={tag}&session={session}",
            CollectionUtils.listOf("tag".createStateProperty(ComposableDispatcher(17)), "session".createStateProperty(ComposableDispatcher(18))),
            composableLambdaInstance(101761943, true, ScreenBinding(viewModel, bridge, routeState, 19)), 252)
        // Dispatcher numbers 19 and 20 continue the sequence. Every dispatcher number used in this
        // method appears only once.
        graph.addDestination("bible?book={book}&ch={ch}",
            CollectionUtils.listOf("book".createStateProperty(ComposableDispatcher(19)), "ch".createStateProperty(ComposableDispatcher(20))),
            composableLambdaInstance(-2103880424, true, ComposableContent(viewModel, onNavigate, bridge, routeState, 20)), 252)
        graph.addDestination("kids", null, composableLambdaInstance(-14555495, true, ComposableContent(viewModel, onNavigate, bridge, routeState, 21)), 254)
        graph.addDestination("kids_mode/{id}", null, composableLambdaInstance(2074769434, true, ComposableContent(viewModel, onNavigate, bridge, routeState, 22)), 254)
        graph.addDestination("bible_highlights", null, composableLambdaInstance(-130872933, true, ComposableContent(viewModel, onNavigate, bridge, routeState, 23)), 254)
        graph.addDestination("weekly_report", null, composableLambdaInstance(1958451996, true, ComposableContent(viewModel, onNavigate, bridge, routeState, 24)), 254)
        graph.addDestination("skin_journal", null, composableLambdaInstance(678960178, true, ScreenBinding(viewModel, bridge, routeState, 20)), 254)
        graph.addDestination("wake_alarm", null, composableLambdaInstance(-1526682189, true, BridgeStateScreen(bridge, routeState, 2)), 254)
        graph.addDestination("pricing", null, composableLambdaInstance(562642740, true, ScreenBinding(viewModel, bridge, routeState, 21)), 254)
        // The plan reminders' route (PlanReminderWorker: "Tap to pick a plan"): the pricing screen.
        graph.addDestination("plans", null, composableLambdaInstance(562642741, true, ScreenBinding(viewModel, bridge, routeState, 21)), 254)
        graph.addDestination("join?c={c}&t={t}", null, composableLambdaInstance(-1642999627, true, ScreenBinding(viewModel, bridge, routeState, 22)), 254)
        graph.addDestination("reading_together", null, composableLambdaInstance(446325302, true, ComposableContent(viewModel, onNavigate, bridge, routeState, 25)), 254)
        graph.addDestination("reading_together/{id}", null, composableLambdaInstance(-1759317065, true, ComposableContent(viewModel, onNavigate, bridge, routeState, 26)), 254)
        graph.addDestination("church", null, composableLambdaInstance(330007864, true, ComposableContent(viewModel, onNavigate, bridge, routeState, 27)), 254)
        graph.addDestination("church/{id}", null, composableLambdaInstance(-1875634503, true, ComposableContent(viewModel, onNavigate, bridge, routeState, 28)), 254)
        graph.addDestination("pray_about", null, composableLambdaInstance(213690426, true, CallbackScreen(onNavigate, bridge, routeState, 3)), 254)
        graph.addDestination("pray_about/{id}", null, composableLambdaInstance(-1991951941, true, ComposableContent(viewModel, onNavigate, bridge, routeState, 29)), 254)
        graph.addDestination("sermon_notes", null, composableLambdaInstance(1023523537, true, ScreenEntry(viewModel, onNavigate, bridge, routeState, 0)), 254)
        graph.addDestination("morning_light", null, composableLambdaInstance(-1182118830, true, ScreenEntry(viewModel, onNavigate, bridge, routeState, 1)), 254)
        graph.addDestination("food_water", null, composableLambdaInstance(907206099, true, BridgeScreen(bridge, 6)), 254)
        graph.addDestination("habits", null, composableLambdaInstance(-1298436268, true, FreedomCoachMindRoute(viewModel, onNavigate, bridge, routeState, 4)), 254)
        graph.addDestination("strength_log", null, composableLambdaInstance(790888661, true, FreedomCoachMindRoute(viewModel, onNavigate, bridge, routeState, 5)), 254)
        graph.addDestination("her_cycle", null, composableLambdaInstance(-1414753706, true, BridgeStateScreen(bridge, routeState, 3)), 254)
        graph.addDestination("men_care", null, composableLambdaInstance(674571223, true, CallbackScreen(onNavigate, bridge, routeState, 4)), 254)
        graph.addDestination("women_care", null, composableLambdaInstance(-1531071144, true, CallbackScreen(onNavigate, bridge, routeState, 5)), 254)
        graph.addDestination("trust", null, composableLambdaInstance(558253785, true, CallbackBridgeScreen(1, onNavigate, bridge)), 254)
        graph.addDestination("preg_tools", null, composableLambdaInstance(-1647388582, true, BridgeScreen(bridge, 9)), 254)
        graph.addDestination("symptom_severity", null, composableLambdaInstance(1368086896, true, BridgeStateScreen(bridge, routeState, 4)), 254)
        graph.addDestination("cycle_log", null, composableLambdaInstance(-837555471, true, BridgeScreen(bridge, 10)), 254)
        graph.addDestination("men_mood", null, composableLambdaInstance(1251769458, true, FreedomCoachMindRoute(viewModel, onNavigate, bridge, routeState, 8)), 254)
        graph.addDestination("blood_pressure", null, composableLambdaInstance(-953872909, true, BridgeStateScreen(bridge, routeState, 6)), 254)
        graph.addDestination("numbers", null, composableLambdaInstance(1135452020, true, FreedomCoachMindRoute(viewModel, onNavigate, bridge, routeState, 6)), 254)
        graph.addDestination("mind_tracks", null, composableLambdaInstance(-1070190347, true, CallbackScreen(onNavigate, bridge, routeState, 6)), 254)
        graph.addDestination("mind_track/{id}", null, composableLambdaInstance(1019134582, true, CallbackScreen(onNavigate, bridge, routeState, 7)), 254)
        graph.addDestination("np_helpers", null, composableLambdaInstance(-1186507785, true, BridgeScreen(bridge, 12)), 254)
        graph.addDestination("np_nights", null, composableLambdaInstance(902817144, true, BridgeScreen(bridge, 13)), 254)
        graph.addDestination("np_sessions", null, composableLambdaInstance(-1302825223, true, CallbackBridgeScreen(2, onNavigate, bridge)), 254)
        graph.addDestination("np_session/{id}", null, composableLambdaInstance(1712650255, true, BridgeScreen(bridge, 14)), 254)
        graph.addDestination("np_safety", null, composableLambdaInstance(-492992112, true, BridgeScreen(bridge, 15)), 254)
        graph.addDestination("about_you", null, composableLambdaInstance(1596332817, true, ScreenEntry(viewModel, onNavigate, bridge, routeState, 2)), 254)
        graph.addDestination("fasting", null, composableLambdaInstance(-609309550, true, ScreenBinding(viewModel, bridge, routeState, 23)), 254)
        graph.addDestination("breath_prayer", null, composableLambdaInstance(1480015379, true, FreedomCoachMindRoute(viewModel, onNavigate, bridge, routeState, 7)), 254)
        graph.addDestination("spatial_sanctuary", null, composableLambdaInstance(-725626988, true, ScreenBinding(viewModel, bridge, routeState, 24)), 254)
        graph.addDestination("tradition_practice", null, composableLambdaInstance(1363697941, true, BridgeStateScreen(bridge, routeState, 8)), 254)
        graph.addDestination("adaptive_coach", null, composableLambdaInstance(-841944426, true, ScreenBinding(viewModel, bridge, routeState, 25)), 254)
        graph.addDestination("walk_tracking", null, composableLambdaInstance(1247380503, true, ScreenBinding(viewModel, bridge, routeState, 26)), 254)
        graph.addDestination("cycle_headaches", null, composableLambdaInstance(-958261864, true, ScreenBinding(viewModel, bridge, routeState, 27)), 254)
        graph.addDestination("breath_pace", null, composableLambdaInstance(2057213614, true, ScreenEntry(viewModel, onNavigate, bridge, routeState, 3)), 254)
        graph.addDestination("bible_sermons", null, composableLambdaInstance(-148428753, true, BridgeScreen(bridge, 18)), 254)
        graph.addDestination("sermon_topics", null, composableLambdaInstance(1940896176, true, BridgeScreen(bridge, 19)), 254)
        graph.addDestination("true_stories", null, composableLambdaInstance(-264746191, true, CallbackScreen(onNavigate, bridge, routeState, 8)), 254)
        graph.addDestination("rhythms", null, composableLambdaInstance(1824578738, true, CallbackScreen(onNavigate, bridge, routeState, 9)), 254)
        graph.addDestination("temperature", null, composableLambdaInstance(-381063629, true, ScreenBinding(viewModel, bridge, routeState, 28)), 254)
        graph.addDestination("headaches", null, composableLambdaInstance(1708261300, true, ScreenEntry(viewModel, onNavigate, bridge, routeState, 5)), 254)
        graph.addDestination("my_reminders", null, composableLambdaInstance(-497381067, true, CallbackBridgeScreen(bridge, onNavigate)), 254)
        graph.addDestination("year_review", null, composableLambdaInstance(1591943862, true, BridgeStateScreen(bridge, routeState, 9)), 254)
        graph.addDestination("bible_quiz", null, composableLambdaInstance(-613698505, true, ActivityScreen(viewModel, bridge, routeState, 1)), 254)
        graph.addDestination("prayer_garden", null, composableLambdaInstance(-1893190323, true, ActivityScreen(viewModel, bridge, routeState, 0)), 254)
        // Unlike the other ScreenEntry uses, this overload takes no kind number and a different
        // argument order.
        graph.addDestination("bible_walk", null, composableLambdaInstance(196134606, true, ScreenEntry(bridge, onNavigate, viewModel, routeState)), 254)
        graph.addDestination("health_helper", null, composableLambdaInstance(-2009507761, true, ComposableContent(viewModel, onNavigate, bridge, routeState, 0)), 254)
        graph.addDestination("programs", null, composableLambdaInstance(79817168, true, CallbackScreen(onNavigate, bridge, routeState, 0)), 254)
        graph.addDestination("program/{id}", null, composableLambdaInstance(-2125825199, true, ComposableContent(viewModel, onNavigate, bridge, routeState, 1)), 254)
        graph.addDestination("season/{id}", null, composableLambdaInstance(-36500270, true, ScreenBinding(viewModel, bridge, routeState, 0)), 254)
        graph.addDestination("form_coach", null, composableLambdaInstance(2052824659, true, ScreenBinding(viewModel, bridge, routeState, 1)), 254)
        graph.addDestination("challenges", null, composableLambdaInstance(-152817708, true, ScreenBinding(viewModel, bridge, routeState, 2)), 254)
        graph.addDestination("leagues", null, composableLambdaInstance(1936507221, true, ScreenBinding(viewModel, bridge, routeState, 3)), 254)
        graph.addDestination("faith_leagues", null, composableLambdaInstance(-269135146, true, ComposableContent(viewModel, bridge, onNavigate, routeState, 2)), 254)
        graph.addDestination("duels", null, composableLambdaInstance(1630875873, true, ComposableContent(viewModel, bridge, onNavigate, routeState, 3)), 254)
        graph.addDestination("family_relay", null, composableLambdaInstance(-574766494, true, ScreenBinding(viewModel, bridge, routeState, 4)), 254)
        graph.addDestination("partner_coaching", null, composableLambdaInstance(1514558435, true, ScreenBinding(viewModel, bridge, routeState, 5)), 254)
        graph.addDestination("cycle_circles", null, composableLambdaInstance(-691083932, true, ScreenBinding(viewModel, bridge, routeState, 6)), 254)
        graph.addDestination("testimony_wall", null, composableLambdaInstance(1398240997, true, ScreenBinding(viewModel, bridge, routeState, 7)), 254)
        graph.addDestination("coach", null, composableLambdaInstance(-807401370, true, ComposableContent(bridge, onNavigate, viewModel, routeState, 5)), 254)
        graph.addDestination("coach_routine/{id}", null, composableLambdaInstance(1281923559, true, ComposableContent(viewModel, bridge, onNavigate, routeState, 6)), 254)
        graph.addDestination("trends", null, composableLambdaInstance(-923718808, true, ScreenBinding(bridge, viewModel, routeState, 8)), 254)
        graph.addDestination("vitality", null, composableLambdaInstance(1165606121, true, ReportSender(viewModel, onNavigate, routeState, 0)), 254)
        graph.addDestination("habit_circles", null, composableLambdaInstance(-1040036246, true, ComposableContent(viewModel, bridge, onNavigate, routeState, 7)), 254)
        graph.addDestination("sanctuary/{id}", null, composableLambdaInstance(1975439232, true, ScreenBinding(viewModel, bridge, routeState, 9)), 254)
        graph.addDestination("freedom", null, composableLambdaInstance(-230203135, true, ComposableContent(viewModel, onNavigate, bridge, routeState, 8)), 254)
        graph.addDestination("freedom_urge", null, composableLambdaInstance(1859121794, true, FreedomCoachMindRoute(viewModel, onNavigate, bridge, routeState, 0)), 254)
        graph.addDestination("freedom_setup", null, composableLambdaInstance(-346520573, true, FreedomCoachMindRoute(viewModel, onNavigate, bridge, routeState, 1)), 254)
        graph.addDestination("freedom_slip", null, composableLambdaInstance(1742804356, true, ComposableContent(viewModel, bridge, onNavigate, routeState, 10)), 254)
        graph.addDestination("freedom_settings", null, composableLambdaInstance(-462838011, true, CallbackBridgeScreen(0, onNavigate, bridge)), 254)
        graph.addDestination("freedom_plan", null, composableLambdaInstance(1626486918, true, FreedomCoachMindRoute(viewModel, onNavigate, bridge, routeState, 2)), 254)
        graph.addDestination("freedom_insights", null, composableLambdaInstance(-579155449, true, FreedomCoachMindRoute(viewModel, onNavigate, bridge, routeState, 3)), 254)
        graph.addDestination("health_connect", null, composableLambdaInstance(1510169480, true, ScreenBinding(bridge, viewModel, routeState, 10)), 254)
        graph.addDestination("safety", null, composableLambdaInstance(-695472887, true, ScreenBinding(bridge, viewModel, routeState, 11)), 254)
        graph.addDestination("freedom_partner", null, composableLambdaInstance(-1974964705, true, BridgeStateScreen(bridge, routeState, 1)), 254)
        graph.addDestination("freedom_block", null, composableLambdaInstance(114360224, true, BridgeScreen(bridge, 1)), 254)
        graph.addDestination("bible_studies", null, composableLambdaInstance(-2091282143, true, ScreenBinding(bridge, viewModel, routeState, 12)), 254)
        graph.addDestination("bible_hard_days", null, composableLambdaInstance(-1957214, true, ComposableContent(viewModel, onNavigate, bridge, routeState, 11)), 254)
        graph.addDestination("ancient", null, composableLambdaInstance(2087367715, true, BridgeScreen(bridge, 2)), 254)
        graph.addDestination("music", null, composableLambdaInstance(-118274652, true, ScreenBinding(bridge, viewModel, routeState, 13)), 254)
        graph.addDestination("music_mine", null, composableLambdaInstance(1971050277, true, ScreenBinding(bridge, viewModel, routeState, 14)), 254)
        graph.addDestination("music_hymns", null, composableLambdaInstance(-234592090, true, ScreenBinding(bridge, viewModel, routeState, 15)), 254)
        // Uses dispatcher numbers 10 to 12 and the bridge-first ComposableContent overload with
        // kind 12.
        graph.addDestination("live_room?ct={ct}&cid={cid}&rid={rid}",
            CollectionUtils.listOf("ct".createStateProperty(ComposableDispatcher(10)), "cid".createStateProperty(ComposableDispatcher(11)),
                "rid".createStateProperty(ComposableDispatcher(12))),
            composableLambdaInstance(1854732839, true, ComposableContent(bridge, onNavigate, viewModel, routeState, 12)), 252)
        return Unit
    }

    /**
     * The fallback body, run for any kind without its own branch. The keyboard scope is received
     * but not read.
     */
    private fun submitEmail(scope: KeyboardActionScope): Any? {
        // All four slots are cast before anything is read, so a wrong type throws before the view
        // model is called.
        val checkout = mediaSource as PlayCheckout
        val emailState = preparedState as MutableState<String>
        val viewModel = coroutineScope as AppViewModel
        val product = host as GiftCodeProduct
        // Reads the text at the moment the keyboard action fires, so the latest typed value is
        // sent. An empty field is passed on as an empty string, without any check here.
        val email = emailState.value
        // Passes the product, the checkout's enabled flag and the email, in that order. Whatever
        // happens next is up to the view model.
        viewModel.updateEmail(product, checkout.enabled, email)
        return Unit
    }
}
