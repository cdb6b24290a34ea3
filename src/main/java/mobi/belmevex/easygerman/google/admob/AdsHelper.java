/*
 * Event object posted on EventBus after an ad click, carrying REMOVE_ADS.
 */
package mobi.belmevex.easygerman.google.admob;

public class AdsHelper {
    public enum State {
        REMOVE_ADS
    }

    private State state;

    public AdsHelper(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
