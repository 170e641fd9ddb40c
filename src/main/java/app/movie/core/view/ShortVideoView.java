/*
 * View contract that shows a loading state, then a list of short videos.
 */
package app.movie.core.view;

import app.movie.core.base.BaseView;
import com.bestrie.aa.shortvideo.bean.ShortVideo;

import java.util.List;

public interface ShortVideoView extends BaseView {


    void showLoading();
    void showShortVideos(List<ShortVideo> shortVideos);


}
