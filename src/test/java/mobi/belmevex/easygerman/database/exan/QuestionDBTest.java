/*
 * Checks under Robolectric that QuestionDB keeps one JSON string per type key. A second insert
 * under the same key replaces the stored JSON instead of adding a second entry. After a delete by
 * key, findByType returns null.
 */
package mobi.belmevex.easygerman.database.exan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.question.QuestionDBItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionDBTest {
    @Test
    public void questionSavedReadBackReplacedAndDeleted() {
        Context context = ApplicationProvider.getApplicationContext();
        QuestionDB.Companion.insert(context, new QuestionDBItem("3_1", "{\"q\":1}"));
        assertEquals("{\"q\":1}", QuestionDB.Companion.findByType(context, "3_1").getDataJson());

        // Inserting under the key "3_1" again is expected to overwrite the first JSON, so the
        // lookup returns the newer one.
        QuestionDB.Companion.insert(context, new QuestionDBItem("3_1", "{\"q\":2}"));
        assertEquals("{\"q\":2}", QuestionDB.Companion.findByType(context, "3_1").getDataJson());

        QuestionDB.Companion.deleteByType(context, "3_1");
        assertNull(QuestionDB.Companion.findByType(context, "3_1"));
    }
}
