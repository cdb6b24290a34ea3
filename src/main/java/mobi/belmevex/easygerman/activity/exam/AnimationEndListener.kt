/*
 * Runs when the loading animation ends: it swaps the loading view for the exam content and footer,
 * starts the timer if a limit is set, logs a screen-view event for the exam type and refreshes the
 * progress bar. For part 4 only, it also numbers every content item in the activity's skill list
 * and builds an answer map and history object from them. It then saves that record on an IO
 * coroutine through SaveHistoryExamCoroutine. All state it reads and writes lives on the activity.
 */
package mobi.belmevex.easygerman.activity.exam

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.view.View
import android.view.animation.Animation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.api.exams.ExamsApiHelper
import mobi.belmevex.easygerman.model.exams.DetailSkillExamObject
import mobi.belmevex.easygerman.model.exams.answer.ObjectPushHistoryExam

class AnimationEndListener(private val activity: ExamQuestionActivity) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        activity.binding.loadingView.visibility = View.GONE
        activity.binding.contentView.visibility = View.VISIBLE
        activity.binding.footerView.visibility = View.VISIBLE

        // A zero limit means the exam is untimed, so no timer is started.
        if (activity.timeLimitMillis != 0L) activity.startTimer()

        // Any exam type other than "telc" is logged as a Goethe practice view.
        if (activity.examType == "telc") {
            AnalyticsTracker.logEvent(AnalyticsEvent.TELC_PRACTICE_SCR_VIEW.label, "", "")
        } else {
            AnalyticsTracker.logEvent(AnalyticsEvent.GOETHE_PRACTICE_SCR_VIEW.label, "", "")
        }

        activity.updateProgressBar()

        // Only part 4 pushes a history record here; other parts just reveal the content.
        if (activity.partNumber == 4) {
            // Seconds since the epoch; the same value goes into the history object as timeToDone
            // and is also passed to the coroutine.
            val timeStamp = System.currentTimeMillis() / 1000
            val answerMap = hashMapOf<String, String>()
            // Number every content in order and record the chosen answer under that number
            activity.skillList?.let {
                var i = 1
                for (skill: DetailSkillExamObject in it) {
                    skill.question?.let {
                        for (q: DetailSkillExamObject.Question in it) {
                            q.contents?.let {
                                for (c: DetailSkillExamObject.Content in it) {
                                    // The counter runs across all skills and questions, so ids are
                                    // unique within the list: two skills with three contents each
                                    // get ids 1 to 6. Any id the content already had is
                                    // overwritten.
                                    c.id = i++
                                    answerMap[(c.id ?: 0).toString()] = c.yourChoose ?: ""
                                }
                            }
                        }
                    }
                }
            }
            // Written after the numbered entries, so it sits in the same map next to the answers.
            answerMap["number_correct"] = "0"

            val exam = ObjectPushHistoryExam(
                examId = activity.examId,
                report = 0f,
                part = activity.partNumber,
                timeToDone = timeStamp,
                answerTelc = answerMap,
                typeExam = activity.examType
            )
            val token = activity.preferenceHelper?.getString(0) ?: ""
            // A new scope is created here, so the save is not tied to the activity's lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                SaveHistoryExamCoroutine(
                    activity, timeStamp, 0f, answerMap, ExamsApiHelper(), token, exam
                ).run()
            }
        }
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

}
