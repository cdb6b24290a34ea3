/*
 * Calls ExamsApiHelper and ExamRepository directly against StubServer, with a user signed in on
 * the server before each test. One test checks the exam lists by level and provider, and that the
 * third skill's detail needs a token. The other test submits a result and then checks how
 * PinnedState places the signed-in user on the weekly leaderboard.
 */
package mobi.belmevex.easygerman.exams

import kotlinx.coroutines.runBlocking
import mobi.belmevex.easygerman.api.exams.ExamsApiHelper
import mobi.belmevex.easygerman.model.exams.answer.ObjectPushHistoryExam
import mobi.belmevex.easygerman.network.ExamRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ranking.PinnedState
import server.StubServer

/** The exam clients against the stub server: the rules the exam screens rest on. */
@RunWith(RobolectricTestRunner::class)
class ExamServerTest {
    private val helper = ExamsApiHelper()

    @Before
    fun setUp() {
        StubServer.start()
        // The user signed in here, "token-anna" with id 7 and name Anna, is the one both tests
        // rely on.
        StubServer.signIn("token-anna", 7, "Anna")
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Submits answer pairs for an exam and skill, with the other fields fixed, and returns the
     * score from the reply; the !! make the test fail if the reply is empty.
     */
    private fun submit(token: String, exam: Int, skill: Int, vararg answers: Pair<String, String>) = runBlocking {
        helper.pushHistoryExam(token, ObjectPushHistoryExam(exam, 100f, skill, 60, hashMapOf(*answers)))!!.data!!.score
    }

    @Test
    fun aLevelListsItsExamAndTheWritingPartNeedsSignIn() = runBlocking {
        // Level 2 of goethe has a single exam with skills 1, 2 and 3, and the third is marked
        // premium.
        val exam = helper.getListExam(2, "goethe")!!.single()
        assertEquals(listOf(1, 2, 3), exam.skills!!.map { it.id })
        assertEquals(1, exam.skills!![2].premium)
        assertEquals(102, helper.getListExam(2, "telc")!!.single().id)
        // A level with no exams gives an empty list, not null.
        assertTrue(helper.getListExam(9, "goethe")!!.isEmpty())
        // With an empty token the skill detail is null; with Anna's token, its first part has kind
        // 4.
        assertNull(ExamRepository.getDetailSkillExam("", 2, 3, "goethe"))
        assertEquals(4, ExamRepository.getDetailSkillExam("token-anna", 2, 3, "goethe")!!.data!![0].kind)
    }

    @Test
    fun rankingShowsTheSignedInUser() = runBlocking {
        // The score is not used; the submission only puts Anna on the weekly board.
        submit("token-anna", 3, 1, "1" to "2", "2" to "1")
        val week = helper.getLeaderboard("week")!!.leaderboard!!
        // Anna (id 7) is in the top group, and InTop carries her entry. An id not on the board
        // gives NotInTop, and a signed-out user gives NotLoggedIn whatever the id.
        val pinned = PinnedState.create(true, 7, week) as PinnedState.InTop
        assertEquals("Anna", pinned.entry.user!!.name)
        assertEquals(PinnedState.NotInTop, PinnedState.create(true, 99, week))
        assertEquals(PinnedState.NotLoggedIn, PinnedState.create(false, 7, week))
        // The monthly board is expected to hold more entries than the weekly one.
        assertTrue(helper.getLeaderboard("month")!!.leaderboard!!.size > week.size)
    }
}
