package task;

/** Loads the users who recently subscribed to the ai plan, for the premium sheet. */
public class UserProfileTask extends PremiumUserTask {
    public interface ProfileCallback extends UserCallback {
    }

    public UserProfileTask(ProfileCallback callback) {
        super("ai", callback);
    }
}
