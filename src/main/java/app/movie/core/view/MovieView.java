/*
 * View contract for the movie screen: a loading state plus separate hooks for banners, one movie's
 * details, a movie list and the items from showMoivesByType.
 */
package app.movie.core.view;

import app.movie.core.base.BaseView;
import com.bestrie.aa.entity.Banners;
import com.bestrie.aa.entity.MoiveItem;
import com.bestrie.aa.entity.MoivesItem;
import com.bestrie.aa.entity.MovieDetails;

import java.util.List;

public interface MovieView extends BaseView {


    void showLoading();

    void showBanners(List<Banners> list);

    void showMovieDetails(MovieDetails movieDetails);
    void showMoives(List<MoiveItem> list);
    void showMoivesByType(List<MoivesItem> moivesItems);

}
