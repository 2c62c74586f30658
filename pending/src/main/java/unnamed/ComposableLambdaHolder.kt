/*
 * Packs up to four captured values and an integer selector into one three-argument function
 * object, then routes each call to the branch the selector picks. Five constructors fill the same
 * four untyped fields, differing only in which argument lands in which field, so a field's real
 * type depends on the selector and not on its name. Most branches read the arguments as a scope, a
 * Composer and an Int and hand them, with the captured values, to a content function. Branch 2
 * writes the arguments into captured states and branch 20 starts a coroutine, and both return
 * Unit.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.alvalio.app.data.AppViewModel
import java.io.Serializable
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every call goes through the single invoke override, and the selector is fixed at construction,
 * so one instance always behaves as the same branch.
 */
class ComposableLambdaHolder : (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke: 0 to 21 each have their own case, and any other value,
     * negative ones included, falls to the last branch.
     */
    val type: Int
    /**
     * The four captured slots are typed Any? and cast only inside invoke, so a value of the wrong
     * type for the chosen branch is not caught when the object is built but fails at the cast when
     * invoke runs.
     */
    val nestedSettings: Any?
    val securityUtils: Any?
    val showBackupDialog: Any?
    val imagePath: Any?

    constructor(
        state: MutableState<*>,
        state1: State<*>,
        state2: State<*>,
        state3: MutableIntState,
        background: Int
    ) {
        // Layout read by branch 16: the MutableState goes to nestedSettings, the two States to
        // securityUtils and showBackupDialog, and the MutableIntState to imagePath.
        type = background
        nestedSettings = state
        securityUtils = state1
        showBackupDialog = state2
        imagePath = state3
    }

    constructor(
        serializable: Serializable,
        configModel: Any?,
        context: Context,
        state: MutableState<*>,
        files: Int
    ) {
        // Puts the Context in nestedSettings, the MutableState in showBackupDialog and the
        // Serializable in securityUtils, the order that branches 5 and 12 read.
        type = files
        securityUtils = serializable
        imagePath = configModel
        nestedSettings = context
        showBackupDialog = state
    }

    constructor(
        value: Any?,
        settings: UiSettings,
        model: AppViewModel,
        state: State<*>,
        type: Int
    ) {
        // Order read by branches 4 and 8: item in nestedSettings, UiSettings in imagePath,
        // AppViewModel in showBackupDialog, State in securityUtils.
        this.type = type
        nestedSettings = value
        imagePath = settings
        showBackupDialog = model
        securityUtils = state
    }

    constructor(
        value: Any?,
        context: Context,
        value1: Any?,
        value2: Any?,
        type: Int
    ) {
        // The first value goes to securityUtils, not nestedSettings, which holds the Context; this
        // matches the order branch 19 reads.
        this.type = type
        securityUtils = value
        nestedSettings = context
        imagePath = value1
        showBackupDialog = value2
    }

    constructor(
        nestedSettings: Any?,
        securityUtils: Any?,
        imagePath: Any?,
        showBackupDialog: Any?,
        type: Int
    ) {
        // Assigns by name with no reordering, so here the positional order is nestedSettings,
        // securityUtils, imagePath, showBackupDialog, unlike the other constructors.
        this.type = type
        this.nestedSettings = nestedSettings
        this.securityUtils = securityUtils
        this.imagePath = imagePath
        this.showBackupDialog = showBackupDialog
    }

    /**
     * The casts to generic states cannot be checked at run time because of erasure, hence the
     * suppression; only the outer class of each cast is verified.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (type) {
            // Layout shared by most branches: p1 is the receiver scope, p2 the Composer and p3 an
            // Int, all three forwarded after the four captured values to the branch's content
            // function, whose result is returned.
            0 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                counterContent(
                    nestedSettings as Context,
                    securityUtils as State<*>,
                    imagePath as MutableIntState,
                    showBackupDialog as MutableLongState,
                    scope, composer, intValue
                )
            }
            1 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                entryDialogContent(
                    nestedSettings as Context,
                    securityUtils as EntryModel,
                    imagePath as MutableState<*>,
                    showBackupDialog as MutableState<*>,
                    scope, composer, intValue
                )
            }
            // Callback branch: p1 is a String, p2 an Int and p3 a nullable Int, with no scope or
            // Composer involved.
            2 -> {
                val s = p1 as String
                val intValue = p2 as Int
                // p3 may be null and is stored as is; for arguments ("a", 2, null) the flag in
                // nestedSettings becomes false, the state in securityUtils null, the text state
                // "a" and the counter 2.
                val integer = p3 as Int?
                (nestedSettings as MutableState<Any?>).value = false
                (securityUtils as MutableState<Any?>).value = integer
                (showBackupDialog as MutableState<Any?>).value = s
                (imagePath as MutableIntState).intValue = intValue
                Unit
            }
            3 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                recordContent(
                    securityUtils as RecordData,
                    nestedSettings as Context,
                    imagePath as RecordOptions,
                    showBackupDialog as (Any?) -> Unit,
                    scope, composer, intValue
                )
            }
            // Branches 4, 8 and 18 take a LazyItemScope rather than a ColumnScope, so they must be
            // invoked with a lazy list item scope; passing a ColumnScope fails the cast.
            4 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                listEntryItem(
                    nestedSettings as ListEntry,
                    imagePath as UiSettings,
                    showBackupDialog as AppViewModel,
                    securityUtils as State<*>,
                    scope, composer, intValue
                )
            }
            // Branch 5 reads securityUtils as a nullable Int, and branch 7 does the same with
            // nestedSettings, so a null number is accepted there, unlike the non-null casts
            // elsewhere.
            5 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                selectionContent(
                    securityUtils as Int?,
                    imagePath as List<*>,
                    nestedSettings as Context,
                    showBackupDialog as MutableState<*>,
                    scope, composer, intValue
                )
            }
            6 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                screenStateContent(
                    nestedSettings as UiSettings,
                    securityUtils as (Any?) -> Unit,
                    imagePath as MutableState<*>,
                    showBackupDialog as ScreenState,
                    scope, composer, intValue
                )
            }
            7 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                labeledValueContent(
                    nestedSettings as Int?,
                    securityUtils as String,
                    imagePath as UiSettings,
                    showBackupDialog as MutableState<*>,
                    scope, composer, intValue
                )
            }
            8 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                feedItem(
                    nestedSettings as FeedItem,
                    imagePath as UiSettings,
                    showBackupDialog as AppViewModel,
                    securityUtils as State<*>,
                    scope, composer, intValue
                )
            }
            // Branches 9 and 10 take a PanelScope receiver instead of a column or item scope.
            9 -> {
                val scope = p1 as PanelScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                panelContent(
                    nestedSettings as Context,
                    securityUtils as () -> Unit,
                    imagePath as (Any?) -> Unit,
                    showBackupDialog as () -> Unit,
                    scope, composer, intValue
                )
            }
            10 -> {
                val scope = p1 as PanelScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                panelViewModelContent(
                    nestedSettings as () -> Unit,
                    securityUtils as UiSettings,
                    imagePath as AppViewModel,
                    showBackupDialog as (Any?) -> Unit,
                    scope, composer, intValue
                )
            }
            11 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                formContent(
                    nestedSettings as FormState,
                    securityUtils as State<*>,
                    imagePath as MutableState<*>,
                    showBackupDialog as MutableState<*>,
                    scope, composer, intValue
                )
            }
            12 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                pairContent(
                    securityUtils as Pair<*, *>,
                    imagePath as (Any?) -> Unit,
                    nestedSettings as Context,
                    showBackupDialog as MutableState<*>,
                    scope, composer, intValue
                )
            }
            13 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                stateListContent(
                    nestedSettings as Context,
                    securityUtils as SnapshotStateList<*>,
                    imagePath as MutableState<*>,
                    showBackupDialog as MutableState<*>,
                    scope, composer, intValue
                )
            }
            14 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                coroutineScopeContent(
                    nestedSettings as CoroutineScope,
                    securityUtils as MutableState<*>,
                    imagePath as MutableState<*>,
                    showBackupDialog as MutableState<*>,
                    scope, composer, intValue
                )
            }
            15 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                preferenceContent(
                    nestedSettings as (Any?) -> Unit,
                    securityUtils as PreferenceOption,
                    imagePath as SharedPreferences,
                    showBackupDialog as MutableState<*>,
                    scope, composer, intValue
                )
            }
            16 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                statesContent(
                    nestedSettings as MutableState<*>,
                    securityUtils as State<*>,
                    showBackupDialog as State<*>,
                    imagePath as MutableIntState,
                    scope, composer, intValue
                )
            }
            // Branches 17 and 18 each take two SimpleDateFormat instances, from imagePath and
            // showBackupDialog, in that order.
            17 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                dateRangeContent(
                    nestedSettings as DateEntry,
                    securityUtils as DateEntry,
                    imagePath as SimpleDateFormat,
                    showBackupDialog as SimpleDateFormat,
                    scope, composer, intValue
                )
            }
            18 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                dateListItem(
                    nestedSettings as List<*>,
                    securityUtils as MutableState<*>,
                    imagePath as SimpleDateFormat,
                    showBackupDialog as SimpleDateFormat,
                    scope, composer, intValue
                )
            }
            19 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                textValuesContent(
                    securityUtils as String,
                    nestedSettings as Context,
                    imagePath as String,
                    showBackupDialog as String,
                    scope, composer, intValue
                )
            }
            // p1 to p3 are three Strings, passed along with the captured AppViewModel, callback
            // and state into SubmitCoroutine.
            20 -> {
                val s = p1 as String
                val s1 = p2 as String
                val s2 = p3 as String
                // The coroutine object is built before launch; launch returns at once, so Unit is
                // returned without waiting for run to finish.
                val coroutine = SubmitCoroutine(
                    securityUtils as AppViewModel,
                    s, s1, s2,
                    imagePath as (Any?) -> Unit,
                    showBackupDialog as MutableState<*>
                )
                (nestedSettings as CoroutineScope).launch { coroutine.run() }
                Unit
            }
            21 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                sectionContent(
                    nestedSettings as SectionInfo,
                    securityUtils as List<*>,
                    imagePath as UiSettings,
                    showBackupDialog as MutableState<*>,
                    scope, composer, intValue
                )
            }
            else -> {
                // Reached for 22 and any other value, including negatives; it reads a UiSettings,
                // an AppViewModel and two no-argument callbacks.
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                viewModelActionsContent(
                    nestedSettings as UiSettings,
                    securityUtils as AppViewModel,
                    imagePath as () -> Unit,
                    showBackupDialog as () -> Unit,
                    scope, composer, intValue
                )
            }
        }
    }
}
