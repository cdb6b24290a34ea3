/*
 * Gson builds this from the server reply: the "Singer" object maps to singer, and inside it the
 * fields have no annotations, so each matches the JSON key of its own name.
 */
package mobi.belmevex.easygerman.model.videos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A singer's profile from the media server ("Singer"), with the ids of the users following them. */
public class InforSingerObject {
    /**
     * Null when the reply has no "Singer" key.
     */
    @SerializedName("Singer")
    Singer singer;

    public Singer getSinger() {
        return singer;
    }

    /**
     * Only description and other can be changed after parsing; the rest are read through getters
     * only.
     */
    public static class Singer {
        String name;
        String image;
        String birthday;
        String description;
        String other;
        /**
         * Filled from a key spelled exactly listFolow; null, not empty, when the key is absent.
         */
        List<Integer> listFolow;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public List<Integer> getListFolow() {
            return listFolow;
        }
    }
}
