/*
 * Implemented by the banner's host activity; receives the loaded banner height in pixels.
 */
package mobi.belmevex.easygerman.google.admob;

public interface BannerEvent {
    public void updateContentViewWithBanner(int heightBanner);
}
