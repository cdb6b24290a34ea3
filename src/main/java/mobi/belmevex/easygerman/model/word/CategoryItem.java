/*
 * Holds one category and its sync bookkeeping for DBFlow to save. Local edits go through
 * changedDirty, which flags the row for upload and stamps the edit time, while the server
 * constructor builds a row already in step with the server. The getters and setters expose each
 * field unchanged, with no checks.
 */
package mobi.belmevex.easygerman.model.word;

import com.raizlabs.android.dbflow.structure.BaseModel;

import mobi.belmevex.easygerman.model.sync.CategoryServer;

/**
 * A notebook category, row of the `category` table. Like WordReviewItem it carries its sync state:
 * dirty, deleted, sync_timestamp and update_timestamp; idFromServer is 0 until the server knows it.
 */
public class CategoryItem extends BaseModel {
    int id;
    String name;
    double date;
    int idFromServer;
    /**
     * Starts at 1, so a category made locally counts as not yet sent until something sets it to 0.
     */
    int dirty = 1;
    int deleted = 0;
    int sync_timestamp;
    int update_timestamp;

    public CategoryItem() {
    }

    /**
     * A category received from the server: clean, with the server's id, name, creation time
     * (seconds) and sync time.
     */
    public CategoryItem(CategoryServer categoryServer) {
        name = categoryServer.getName();
        // The server's creation time when given, else now in seconds: 12345678 ms gives 12345.
        date = categoryServer.getCreatedAt() != null ? categoryServer.getCreatedAt() : System.currentTimeMillis() / 1000;
        // A null server id leaves idFromServer at 0, the value for a category the server does not
        // know.
        if (categoryServer.getId() != null) idFromServer = categoryServer.getId();
        // Both stamps take the server's sync time, so the row starts with no local edit newer than
        // its sync; a null sync time leaves both at 0.
        if (categoryServer.getSyncTime() != null) {
            sync_timestamp = categoryServer.getSyncTime();
            update_timestamp = categoryServer.getSyncTime();
        }
        // A null deleted flag counts as not deleted.
        deleted = Boolean.TRUE.equals(categoryServer.getDeleted()) ? 1 : 0;
        // Overrides the field's default of 1, so a row built from the server counts as clean.
        dirty = 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getDate() {
        return date;
    }

    public void setDate(double date) {
        this.date = date;
    }

    public int getIdFromServer() {
        return idFromServer;
    }

    public void setIdFromServer(int idFromServer) {
        this.idFromServer = idFromServer;
    }

    public int getDirty() {
        return dirty;
    }

    public void setDirty(int dirty) {
        this.dirty = dirty;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getSync_timestamp() {
        return sync_timestamp;
    }

    public void setSync_timestamp(int sync_timestamp) {
        this.sync_timestamp = sync_timestamp;
    }

    public int getUpdate_timestamp() {
        return update_timestamp;
    }

    public void setUpdate_timestamp(int update_timestamp) {
        this.update_timestamp = update_timestamp;
    }

    public void changedDirty() {
        dirty = 1;
        // Seconds since the epoch, cast to int like sync_timestamp.
        update_timestamp = (int) (System.currentTimeMillis() / 1000);
    }
}
