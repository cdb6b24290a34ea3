package mobi.belmevex.easygerman.fragment;

import android.os.Bundle;

/**
 * The related page under the player: the list the video was opened from (its URL), or new videos
 * of the same type.
 */
public class RelateVideoFragment extends VideoFragment {

    public static RelateVideoFragment newInstance(String playlistUrl, String videoType, int paramOfList, int singerIdOfList, int typeHot) {
        Bundle args = new Bundle();
        args.putString("URL", playlistUrl);
        args.putString("VIDEO_TYPE", videoType);
        args.putInt("PARAM_OF_LIST", paramOfList);
        args.putInt("ID_SINGER_OF_LIST", singerIdOfList);
        args.putInt("TYPE_HOT", typeHot);
        RelateVideoFragment fragment = new RelateVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String listUrl() {
        String url = requireArguments().getString("URL");
        return url == null || url.isEmpty() ? NEW_VIDEOS : url;
    }

    @Override
    protected String videoType() {
        String type = requireArguments().getString("VIDEO_TYPE");
        return type == null ? "" : type;
    }

    /** An album, the chart and a singer's list take the album id, the chart's period, the singer id. */
    @Override
    protected String pageUrl() {
        String url = listUrl();
        Bundle args = requireArguments();
        if (url.contains("album_id=%d")) return String.format(url, args.getInt("PARAM_OF_LIST"), 20, 0);
        if (url.contains("topViewVideo")) return String.format(url, videoType(), 20, args.getInt("TYPE_HOT"), 0);
        if (url.contains("id_singer=%s")) return String.format(url, 20, 0, args.getInt("ID_SINGER_OF_LIST"));
        return super.pageUrl();
    }
}
