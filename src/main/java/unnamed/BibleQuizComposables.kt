/*
 * Runs the daily Bible quiz as a compact summary card and as a full screen that walks through
 * three questions and then shows a score. Both read appState.quizAnswers keyed by
 * StreakRewards.todayKey(). A non-null entry for today means the quiz is already done, so only the
 * score view is shown. During play, the screen keeps the question index, current pick, running
 * correct count and elapsed seconds in remembered Compose state. ProgramFinishHandler receives
 * those state holders, advances the index on each tap of the next button and, after the last
 * question, times the run and passes the result to AppViewModel.recordBibleQuizResult.
 */
@file:JvmName("BibleQuizScreenKt")
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import kotlin.random.Random

/**
 * Highlight colours for the right option and for a wrong pick; the feedback line also uses
 * correctColor when the pick is right.
 */
private val correctColor = Color(0xFF4CAF7A)
private val wrongColor = Color(0xFFE0605E)

@Composable
fun BibleQuizCard(appState: AppState, onClick: () -> Unit) {
    // todayAnswer stays null until a result for today is stored, and streak is whatever
    // countPrecedingKeys derives from today's key and the stored keys; both go to
    // bibleQuizCardBody together with the GlassCard scope.
    val today = StreakRewards.todayKey()
    val todayAnswer = appState.quizAnswers[today]
    val streak = BibleQuiz.countPrecedingKeys(today, appState.quizAnswers.keys)
    GlassCard(
        modifier = Modifier.padding(horizontal = 20.dp).clickable(onClick = onClick),
    ) {
        bibleQuizCardBody(todayAnswer, streak, this)
    }
}

@Composable
fun BibleQuizScreen(viewModel: AppViewModel, appState: AppState, onBack: () -> Unit) {
    val context = LocalContext.current
    // Remembered, so the day key and the question set built from it stay fixed across
    // recompositions of this screen.
    val today = remember { StreakRewards.todayKey() }
    // Everyone gets the same three questions on a given day
    val todayQuestions = remember {
        val pool = BibleQuiz.QUESTIONS
        // For example, if daysBetween returns 4, seed is 12 and positions 12, 13 and 14 are taken
        // modulo the pool size, each mapped through LOOKUP to a question; mod, unlike %, keeps a
        // position non-negative even for a negative day count.
        val seed = daysBetween("2026-01-01", today) * 3
        val lookup = (0 until 3).map { pool[BibleQuiz.LOOKUP[(it + seed).mod(pool.size)].toInt()] }
        lookup
    }
    val answers = appState.quizAnswers
    val todayAnswer = answers[today]

    // These holders are reset only when the screen leaves composition, and the holders themselves,
    // not their values, are handed to ProgramFinishHandler.
    val indexState = remember { mutableIntStateOf(0) }
    var index by indexState
    val selectedState = remember { mutableStateOf<String?>(null) }
    var selected by selectedState
    val correctCountState = remember { mutableIntStateOf(0) }
    var correctCount by correctCountState
    // elapsed stays 0 unless the last question is finished in this session, so reopening an
    // already-finished quiz shows no time.
    val startTime = remember { System.currentTimeMillis() }
    val elapsedState = remember { mutableIntStateOf(0) }
    val elapsed by elapsedState
    val streakDays = BibleQuiz.countPrecedingKeys(today, answers.keys)

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 120.dp),
    ) {
        Text("← Back", color = getTextMuted(), fontSize = 13.sp, modifier = Modifier.clickable(onClick = onBack))
        Spacer(modifier = Modifier.height(10.dp))
        Text("Daily Bible quiz", color = getTextPrimary(), fontSize = 26.sp, fontWeight = FontWeight.SemiBold)
        Text("Three questions, about 30 seconds. Everyone gets the same three today.", color = getTextMuted(), fontSize = 13.sp)

        Spacer(modifier = Modifier.height(16.dp))

        // Once ProgramFinishHandler pushes index up to the question count, this condition fails
        // and the score view appears, even if quizAnswers has no entry for today yet.
        if (todayAnswer == null && index < todayQuestions.size) {
            val q = todayQuestions[index]
            // Seeding from the day key plus the question text keeps the option order stable on
            // recomposition and the same for everyone that day; keying on index computes a fresh
            // order for each question.
            val shuffledOptions = remember(index) {
                (q.distractors + q.answer).shuffled(
                    Random("$today${q.question}".hashCode())
                )
            }
            // Progress counts finished questions, so the second question (index 1) shows 1/3.
            ProgressBar(progress = index.toFloat() / todayQuestions.size, color = accentDark(), modifier = Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(14.dp))
            Text(
                text = "Question ${index + 1} of ${todayQuestions.size}",
                color = getGoldText(), fontSize = 12.sp, fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(q.question, color = getTextPrimary(), fontSize = 20.sp, fontWeight = FontWeight.SemiBold, lineHeight = 27.sp)
            Spacer(modifier = Modifier.height(16.dp))

            // Before a pick, every option has a muted border and the resolved background. After a
            // pick, the correct option turns green, a wrong pick turns red, and only those two get
            // the 2dp border.
            shuffledOptions.forEach { opt ->
                val isAnsweredOption = selected != null
                val isCorrectOpt = opt == q.answer
                val borderColor = when {
                    !isAnsweredOption -> accentMuted().copy(alpha = 0.3f)
                    isCorrectOpt -> correctColor
                    selected == opt -> wrongColor
                    else -> accentMuted().copy(alpha = 0.3f)
                }
                val bgColor = when {
                    !isAnsweredOption -> ColorResolver.resolve()
                    isCorrectOpt -> correctColor.copy(alpha = 0.15f)
                    selected == opt -> wrongColor.copy(alpha = 0.15f)
                    else -> ColorResolver.resolve()
                }
                Box(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp)
                        .clip(RoundedCornerShape(14.dp)).background(bgColor).border(if (isAnsweredOption && (selected == opt || isCorrectOpt)) 2.dp else 1.dp, borderColor, RoundedCornerShape(14.dp)).clickable(enabled = !isAnsweredOption) {
                            selected = opt
                            if (opt == q.answer) correctCount += 1
                        }.padding(horizontal = 16.dp, vertical = 14.dp),
                ) {
                    Text(opt, color = getTextPrimary(), fontSize = 15.sp)
                }
            }

            selected?.let {
                val isCorrect = it == q.answer
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = if (isCorrect) "Correct! · ${q.explanation}" else "The answer is ${q.answer} · ${q.explanation}",
                    color = if (isCorrect) correctColor else getWrongAnswerText(),
                    fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
                )
                Spacer(modifier = Modifier.height(14.dp))
                // The handler is remembered per question list and view model; because it holds the
                // state objects, it reads the index and count at tap time, not at creation.
                val onNext = remember(todayQuestions, viewModel) { ProgramFinishHandler(todayQuestions, startTime, viewModel, selectedState, indexState, elapsedState, correctCountState) }
                Box(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(accentDark()).clickable(onClick = onNext).padding(vertical = 13.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // On the third question, index 2 gives 2 + 1 >= 3, so the button reads "See my
                    // score".
                    Text(if (index + 1 >= todayQuestions.size) "See my score" else "Next question", color = premiumTextDark, fontWeight = FontWeight.Bold)
                }
            }
        } else {
            // A stored answer takes precedence; otherwise the count gathered in this session is
            // shown after finishing here.
            val score = todayAnswer ?: correctCount
            // Perfect means all three of today's questions were answered correctly.
            val perfect = score == 3
            GlassCard {
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(if (perfect) "🏆" else if (score > 0) "📖" else "🌱", fontSize = 44.sp)
                    Text("$score of 3", color = getTextPrimary(), fontSize = 30.sp, fontWeight = FontWeight.ExtraBold)
                    val note = when {
                        perfect -> PluralFormatter.format(BibleQuiz.weight(score), "Perfect! +", " points")
                        score > 0 -> PluralFormatter.format(BibleQuiz.weight(score), "+", " points. Well done.")
                        else -> "Every question is a chance to learn. Try again tomorrow."
                    }
                    // The time is appended only for runs of 1 to 600 seconds; 0 (not finished in
                    // this session) or a longer run adds nothing.
                    val timeNote = if (elapsed in 1..600) PluralFormatter.format(elapsed, " · ", "s") else ""
                    Text("$note$timeNote", color = getGoldText(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
                    // A streak line appears only when streakDays is above 1.
                    if (streakDays > 1) {
                        Text("🔥 $streakDays days in a row", color = getTextMuted(), fontSize = 13.sp)
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    Text("Your correct answers count toward your Faith League this week.", color = getTextMuted(), fontSize = 12.sp, textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.height(14.dp))
                    // The share action is rebuilt only when the context, score or perfect flag
                    // changes.
                    val share = remember(context, score, perfect) { QuizShareAction(score, context, perfect) }
                    Box(
                        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(accentDark()).clickable { share.invoke() }.padding(vertical = 13.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(if (perfect) "Share my perfect score" else "Challenge a friend", color = premiumTextDark, fontWeight = FontWeight.Bold)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Text("A new quiz opens tomorrow.", color = getTextSubtle(), fontSize = 11.sp)
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
            Text("Today's answers", color = getTextPrimary(), fontSize = 15.sp, fontWeight = FontWeight.Bold)
            // After the quiz, every question is listed with its answer and explanation, whether or
            // not the user got it right.
            todayQuestions.forEach { q ->
                Spacer(modifier = Modifier.height(8.dp))
                Text(q.question, color = getTextMuted(), fontSize = 13.sp)
                Text("${q.answer} · ${q.explanation}", color = getTextPrimary(), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/**
 * Implements () -> Unit so it can be passed directly as the onClick of the next button.
 */
private class ProgramFinishHandler(
    private val todayQuestions: List<QuizQuestion>, private val startTime: Long, private val viewModel: AppViewModel,
    private val selected: MutableState<String?>, private val index: MutableIntState,
    private val elapsed: MutableIntState, private val correctCount: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // The pick is cleared first so the following question starts unanswered and its options
        // are clickable again.
        selected.value = null
        // With three questions, this fires when index is 2. Integer division truncates the time,
        // so a run of 31900 ms records 31 seconds.
        if (index.intValue + 1 >= todayQuestions.size) {
            val seconds = ((System.currentTimeMillis() - startTime) / 1000L).toInt()
            elapsed.intValue = seconds
            viewModel.recordBibleQuizResult(correct = correctCount.intValue, seconds = seconds)
        }
        // The increment runs after recording; on the last question it moves index to 3, equal to
        // the question count, which switches the screen to the score view.
        index.intValue += 1
    }
}

