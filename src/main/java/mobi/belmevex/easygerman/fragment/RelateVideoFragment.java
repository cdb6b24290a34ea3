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
}
